/*
 * Encodes text into a PDF417 BitMatrix with zxing's PDF417 encoder. encode turns hints into
 * encoder settings plus a margin, error-correction level and auto-ECI flag. encodeToMatrix builds
 * the symbol, turns it a quarter turn when its shape does not match the requested one, and picks
 * the largest integer scale that fits. toBitMatrix then copies the byte grid into a margin-padded
 * BitMatrix with its rows in reverse order.
 */
package app.barcode.pdf417;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.Writer;
import com.google.zxing.pdf417.encoder.Compaction;
import com.google.zxing.pdf417.encoder.Dimensions;

import com.google.zxing.common.BitMatrix;
import com.google.zxing.pdf417.encoder.PDF417;

import java.lang.reflect.Array;
import java.nio.charset.Charset;
import java.util.Map;

public final class Pdf417Writer implements Writer {
    public static BitMatrix toBitMatrix(byte[][] input, int margin) {
        // The output is input width plus twice the margin by input height plus twice the margin.
        // Width is read from row 0, so the input needs at least one row.
        int doubleMargin = margin * 2;
        BitMatrix bitMatrix = new BitMatrix(input[0].length + doubleMargin, input.length + doubleMargin);
        bitMatrix.clear();
        // Input row 0 lands on the lowest row inside the margin, so the picture is flipped
        // vertically. For example, with 10 rows and margin 2 the matrix is 14 high, and output
        // rows run from 11 down to 2.
        int yOutput = (bitMatrix.getHeight() - margin) - 1;
        int y = 0;
        while (y < input.length) {
            byte[] row = input[y];
            for (int x = 0; x < input[0].length; x++) {
                // Only bytes equal to 1 set a module; any other value stays clear.
                if (row[x] == 1) {
                    bitMatrix.set(x + margin, yOutput);
                }
            }
            y++;
            yOutput--;
        }
        return bitMatrix;
    }

    public static BitMatrix encodeToMatrix(PDF417 encoder, String contents, int errorCorrectionLevel, int width, int height, int margin, boolean autoEci) throws com.google.zxing.WriterException {
        boolean rotated;
        encoder.generateBarcodeLogic(contents, errorCorrectionLevel, autoEci);
        // Scales 1 horizontally and 4 vertically, so each module row is four pixels tall.
        byte[][] originalScale = encoder.getBarcodeMatrix().getScaledMatrix(1, 4);
        // Transposes when the requested shape and the symbol's shape disagree. For example, a
        // request with height > width for a symbol that is not taller than wide gets turned, and
        // so does the reverse case. A square request never triggers a turn for a wide symbol.
        if ((height > width) != (originalScale[0].length < originalScale.length)) {
            originalScale = transpose(originalScale);
            rotated = true;
        } else {
            rotated = false;
        }
        // Picks the largest whole scale that fits both sides. For example, a 600×200 target with a
        // 150×40 symbol gives min(4, 5) = 4.
        int min = Math.min(width / originalScale[0].length, height / originalScale.length);
        // A scale of 1 or 0 (0 when the target is smaller than the symbol) falls back to the
        // unscaled grid, so the output can be larger than the requested size.
        if (min <= 1) {
            return toBitMatrix(originalScale, margin);
        }
        // Rebuilds the grid from the barcode matrix at the chosen scale, keeping the 1:4 ratio.
        // The earlier transpose applied only to the unscaled copy, so this grid must be turned
        // again.
        byte[][] scaledMatrix = encoder.getBarcodeMatrix().getScaledMatrix(min, min * 4);
        if (rotated) {
            scaledMatrix = transpose(scaledMatrix);
        }
        return toBitMatrix(scaledMatrix, margin);
    }

    public static byte[][] transpose(byte[][] input) {
        byte[][] output = (byte[][]) Array.newInstance(byte.class, input[0].length, input.length);
        for (int i = 0; i < input.length; i++) {
            // Writes output[col][rows-1-row] = input[row][col], a quarter turn clockwise. For
            // example, a 2×3 input becomes 3×2, and input[0][0] lands at output[0][1].
            int length = (input.length - i) - 1;
            for (int i2 = 0; i2 < input[0].length; i2++) {
                output[i2][length] = input[i][i2];
            }
        }
        return output;
    }

    @Override
    public BitMatrix encode(String contents, BarcodeFormat barcodeFormat, int width, int height) throws com.google.zxing.WriterException {
        return encode(contents, barcodeFormat, width, height, null);
    }

    @Override
    public BitMatrix encode(String contents, BarcodeFormat barcodeFormat, int width, int height, Map map) throws com.google.zxing.WriterException {
        if (barcodeFormat == BarcodeFormat.PDF_417) {
            PDF417 encoder = new PDF417();
            // Without a matching hint, the margin is 30, error correction is level 2 and auto-ECI
            // is off.
            int margin = 30;
            int errorCorrectionLevel = 2;
            boolean autoEci = false;
            if (map != null) {
                EncodeHintType encodeHintType = EncodeHintType.PDF417_COMPACT;
                if (map.containsKey(encodeHintType)) {
                    // Hint values are read through toString, so both Boolean and String values
                    // work. parseBoolean treats anything other than a case-insensitive "true" as
                    // false.
                    encoder.setCompact(Boolean.parseBoolean(map.get(encodeHintType).toString()));
                }
                EncodeHintType encodeHintType2 = EncodeHintType.PDF417_COMPACTION;
                if (map.containsKey(encodeHintType2)) {
                    // Compaction.valueOf throws IllegalArgumentException for a name that is not a
                    // Compaction constant.
                    encoder.setCompaction(Compaction.valueOf(map.get(encodeHintType2).toString()));
                }
                EncodeHintType encodeHintType3 = EncodeHintType.PDF417_DIMENSIONS;
                if (map.containsKey(encodeHintType3)) {
                    // The dimensions hint sets the column and row limits of the symbol.
                    Dimensions dimensions = (Dimensions) map.get(encodeHintType3);
                    // Arguments are passed in the order maxCols, minCols, maxRows, minRows, and
                    // the hint value must be a Dimensions object or the cast fails.
                    encoder.setDimensions(dimensions.getMaxCols(), dimensions.getMinCols(), dimensions.getMaxRows(), dimensions.getMinRows());
                }
                EncodeHintType encodeHintType4 = EncodeHintType.MARGIN;
                if (map.containsKey(encodeHintType4)) {
                    // parseInt throws NumberFormatException for a non-numeric margin; the same
                    // applies to the error-correction hint below.
                    margin = Integer.parseInt(map.get(encodeHintType4).toString());
                }
                EncodeHintType encodeHintType5 = EncodeHintType.ERROR_CORRECTION;
                if (map.containsKey(encodeHintType5)) {
                    errorCorrectionLevel = Integer.parseInt(map.get(encodeHintType5).toString());
                }
                EncodeHintType encodeHintType6 = EncodeHintType.CHARACTER_SET;
                if (map.containsKey(encodeHintType6)) {
                    encoder.setEncoding(Charset.forName(map.get(encodeHintType6).toString()));
                }
                EncodeHintType encodeHintType7 = EncodeHintType.PDF417_AUTO_ECI;
                if (map.containsKey(encodeHintType7)) {
                    autoEci = Boolean.parseBoolean(map.get(encodeHintType7).toString());
                }
            }
            return encodeToMatrix(encoder, contents, errorCorrectionLevel, width, height, margin, autoEci);
        }
        // Reached for every format other than PDF_417.
        throw new IllegalArgumentException("Can only encode PDF_417, but got " + barcodeFormat);
    }
}
