/*
 * Finds PDF417 symbols in a bitmap with FinderLocator, then decodes each detected set of eight
 * points with zxing's PDF417ScanningDecoder. For each set, it estimates lower and upper bounds on
 * codeword width from the horizontal distances between point pairs. Each decoded symbol becomes a
 * Result that carries the error-correction level, any PDF417 extra metadata, the detection
 * rotation and a symbology identifier. The Reader-interface decode runs the multi-symbol path with
 * multiple=false and returns only the first result.
 */
package app.barcode.pdf417;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.ChecksumException;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.Reader;
import com.google.zxing.Result;
import com.google.zxing.ResultMetadataType;
import com.google.zxing.ResultPoint;

import app.barcode.DetectionResult;
import app.barcode.FinderLocator;
import com.google.zxing.common.DecoderResult;
import com.google.zxing.pdf417.decoder.PDF417ScanningDecoder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class Pdf417Reader implements Reader {
    public static final Result[] EMPTY_RESULTS = new Result[0];

    public static int computeMaxWidth(ResultPoint[] points) {
        // Takes the largest horizontal distance among four pairs: pairs 0–4 and 1–5 count in full,
        // while pairs 6–2 and 7–3 are scaled by 17/18 in integer arithmetic (multiply first, then
        // divide). For example, a 6–2 distance of 180 gives 180*17/18 = 170. A pair with a missing
        // point measures 0, so it cannot raise the maximum.
        return Math.max(Math.max(distance(points[0], points[4]), ((distance(points[6], points[2]) * 17) / 18) * 1), Math.max(distance(points[1], points[5]), ((distance(points[7], points[3]) * 17) / 18) * 1));
    }

    /**
     * Uses only the x coordinates and truncates the absolute difference to int, so 10.9 becomes
     * 10.
     */
    public static int distance(ResultPoint first, ResultPoint second) {
        if (first == null || second == null) {
            return 0;
        }
        return (int) Math.abs(first.getX() - second.getX());
    }

    public static int computeMinWidth(ResultPoint[] points) {
        // Mirrors computeMaxWidth with min instead of max. For the unscaled pairs 0–4 and 1–5, a
        // missing point yields Integer.MAX_VALUE from distanceOrMax, so that pair cannot be the
        // minimum.
        return Math.min(Math.min(distanceOrMax(points[0], points[4]), ((distanceOrMax(points[6], points[2]) * 17) / 18) * 1), Math.min(distanceOrMax(points[1], points[5]), ((distanceOrMax(points[7], points[3]) * 17) / 18) * 1));
    }

    public static int distanceOrMax(ResultPoint first, ResultPoint second) {
        if (first == null || second == null) {
            return Integer.MAX_VALUE;
        }
        return (int) Math.abs(first.getX() - second.getX());
    }

    @Override
    public Result decode(BinaryBitmap image, Map map) throws ChecksumException, FormatException, NotFoundException {
        // Throws NotFoundException both when nothing was detected and when the first slot is null,
        // so callers never receive null.
        Result[] decode = decode(image, map, false);
        if (decode.length == 0 || decode[0] == null) {
            throw NotFoundException.getNotFoundInstance();
        }
        return decode[0];
    }

    public static Result[] decode(BinaryBitmap image, Map map, boolean multiple) throws ChecksumException, FormatException, NotFoundException {
        ArrayList results = new ArrayList();
        // The detection result holds the bit matrix, the rotation and a list of eight-point
        // arrays; the loop turns each array into one Result.
        DetectionResult detectionResult = FinderLocator.locate(image, map, multiple);
        for (ResultPoint[] points : (List<ResultPoint[]>) detectionResult.getPoints()) {
            // Points 4 to 7 are passed as the four corner points. The width bounds come from all
            // eight points, so the same array drives both the position and the size estimate.
            DecoderResult decoderResult = PDF417ScanningDecoder.decode(detectionResult.getMatrix(), points[4], points[5], points[6], points[7], computeMinWidth(points), computeMaxWidth(points));
            Result result = new Result(decoderResult.getText(), decoderResult.getRawBytes(), points, BarcodeFormat.PDF_417);
            result.putMetadata(ResultMetadataType.ERROR_CORRECTION_LEVEL, decoderResult.getECLevel());
            com.google.zxing.pdf417.PDF417ResultMetadata pdf417ResultMetadata = (com.google.zxing.pdf417.PDF417ResultMetadata) decoderResult.getOther();
            if (pdf417ResultMetadata != null) {
                result.putMetadata(ResultMetadataType.PDF417_EXTRA_METADATA, pdf417ResultMetadata);
            }
            result.putMetadata(ResultMetadataType.ORIENTATION, detectionResult.getRotation());
            // The identifier is the fixed prefix "]L" followed by the modifier the decoder
            // reports.
            result.putMetadata(ResultMetadataType.SYMBOLOGY_IDENTIFIER, "]L" + decoderResult.getSymbologyModifier());
            results.add(result);
        }
        // When no symbols decode, toArray returns the shared zero-length EMPTY_RESULTS array
        // itself.
        return (Result[]) results.toArray(EMPTY_RESULTS);
    }

    @Override
    public void reset() {
    }

    @Override
    public Result decode(BinaryBitmap image) throws ChecksumException, FormatException, NotFoundException {
        // Delegates with null hints.
        return decode(image, null);
    }
}
