/*
 * Bitmap helpers for shrinking image files to a byte budget, decoding base64 images, rendering
 * views into bitmaps, loading images into ImageViews through GlideImageLoader, and saving bitmaps
 * as PNG. On Android Q or later, saveBitmap inserts into the MediaStore via saveBitmapToGallery;
 * otherwise it writes a file under the public Pictures directory with saveBitmapToDir and
 * broadcasts a media-scan intent. readFileBytes is compressFile's fallback whenever re-encoding
 * cannot meet the limit. drawViewToBitmap relies on createBitmapSafe to recover from an
 * out-of-memory error by collecting garbage and retrying once.
 */
package com.selnenor.pulse.common.util;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;

import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.selnenor.android.runtime.log.Logs;
import com.selnenor.pulse.R;

import app.core.AppContext;
import app.util2.DeviceCapabilities;
import app.util2.IoUtil;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;

public abstract class ImageUtil2 {
    public static final Bitmap.Config defaultConfig = Bitmap.Config.RGB_565;
    /**
     * Both save paths use PNG, which is lossless, so the quality of 100 passed to compress does
     * not change the output size.
     */
    public static final Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.PNG;

    /**
     * Re-encodes the image as JPEG with a growing sample size until it fits into maxBytes;
     * falls back to the raw file bytes after six attempts or on failure.
     */
    public static byte[] compressFile(String path, int maxBytes) {
        File file = new File(path);
        // A file already within the limit is returned as its raw bytes, without being decoded.
        if (file.length() <= maxBytes) {
            return ImageUtil2.readFileBytes(path);
        }
        ByteArrayOutputStream outputStream = null;
        try {
            // Example: a 4,000,000-byte file with maxBytes 500,000 gives ceil(4,000,000 / 500,000
            // / 2) = 4, so decoding keeps every 4th pixel in each dimension. Ratios of 2 or less
            // are raised to 2, so the first attempt always downsamples.
            int sampleSize = (int) Math.ceil(file.length() * 1.0f / maxBytes / 2.0f);
            if (sampleSize <= 1) {
                sampleSize = 2;
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = sampleSize;
            outputStream = new ByteArrayOutputStream();
            int attempt = 0;
            while (attempt < 6) {
                // The stream is reused across attempts, so it must be cleared before each encode;
                // otherwise earlier output would count toward the size.
                outputStream.reset();
                // A null decode result makes the compress call throw. The catch below turns that
                // into the raw-bytes fallback.
                NBSBitmapFactoryInstrumentation.decodeFile(path, options)
                        .compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                byte[] bytes = outputStream.toByteArray();
                if (bytes.length <= maxBytes) {
                    return bytes;
                }
                // Each oversized attempt raises the sample size by one, so a start of 4 tries
                // sizes 4 through 9.
                sampleSize++;
                options.inSampleSize = sampleSize;
                ++attempt;
            }
            return ImageUtil2.readFileBytes(path);
        }
        catch (Exception exception) {
            return ImageUtil2.readFileBytes(path);
        }
        finally {
            // This runs on every return path, including the early successful one.
            IoUtil.closeQuietly(outputStream);
        }
    }

    public static Bitmap decodeBase64Bitmap(String base64) {
        // The text is trimmed to its second part only if it splits into exactly two pieces on
        // commas. With more commas, the whole string, prefix included, goes to the decoder.
        if (base64.contains(",")) {
            // strip a "data:...;base64," prefix
            String[] parts = base64.split(",");
            if (parts.length == 2) {
                base64 = parts[1];
            }
        }
        try {
            byte[] bytes = Base64.decode(base64, 0);
            return NBSBitmapFactoryInstrumentation.decodeByteArray(bytes, 0, bytes.length);
        }
        catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    public static Bitmap captureView(View view, float scale, Bitmap.Config config) {
        // No background fill is drawn, so areas the view does not paint keep the new bitmap's
        // initial pixels.
        return ImageUtil2.drawViewToBitmap(view, false, 0, config, scale);
    }

    public static Bitmap drawViewToBitmap(View view, boolean drawBackground, int backgroundColor, Bitmap.Config config, float scale) {
        // A BitmapDrawable's own bitmap is returned directly, ignoring scale, config and
        // background, so the caller receives the bitmap the ImageView is displaying.
        if (view instanceof ImageView) {
            Drawable drawable = ((ImageView) view).getDrawable();
            if (drawable instanceof BitmapDrawable) {
                return ((BitmapDrawable) drawable).getBitmap();
            }
        }
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache();
        view.clearFocus();
        // The size is the view's size times scale, truncated; for example, a 300x200 view at 0.5
        // gives 150x100. A view with zero width or height makes createBitmap throw
        // IllegalArgumentException, which is not caught here.
        Bitmap bitmap = ImageUtil2.createBitmapSafe((int) (view.getWidth() * scale), (int) (view.getHeight() * scale), config, 1);
        if (bitmap != null) {
            Canvas canvas = new Canvas();
            canvas.setBitmap(bitmap);
            canvas.save();
            if (drawBackground) {
                canvas.drawColor(backgroundColor);
            }
            // The background is filled before scaling so it covers the whole bitmap, while the
            // view's own drawing is resized to fit.
            canvas.scale(scale, scale);
            view.draw(canvas);
            canvas.restore();
            canvas.setBitmap(null);
        }
        return bitmap;
    }

    /** Creates a bitmap, running the GC and retrying up to {@code retries} times on OutOfMemoryError. */
    public static Bitmap createBitmapSafe(int width, int height, Bitmap.Config config, int retries) {
        try {
            return Bitmap.createBitmap(width, height, config);
        }
        catch (OutOfMemoryError outOfMemoryError) {
            outOfMemoryError.printStackTrace();
            // retries counts the extra attempts left, so a value of 1 allows at most two
            // allocations.
            if (retries > 0) {
                System.gc();
                return ImageUtil2.createBitmapSafe(width, height, config, retries - 1);
            }
            return null;
        }
    }

    public static void loadAvatar(Context context, ImageView imageView, String url) {
        ImageUtil2.loadImage(context, imageView, url, R.drawable.ic_default_avtar);
    }

    public static void loadImage(Context context, ImageView imageView, String url, int placeholder) {
        GlideImageLoader.load2(context, imageView, url, placeholder);
    }

    public static byte[] readFileBytes(String path) {
        byte[] bytes = null;
        RandomAccessFile file = null;
        try {
            file = new RandomAccessFile(path, "r");
            // The file length is cast to int, so the whole file must fit in one array. Any
            // failure, including a missing file, leaves bytes null, and compressFile passes that
            // null on.
            bytes = new byte[(int) file.length()];
            file.readFully(bytes);
        }
        catch (Exception exception) {
            exception.printStackTrace();
        }
        finally {
            IoUtil.closeQuietly(file);
        }
        return bytes;
    }

    public static String saveBitmapToGallery(Bitmap bitmap, String displayName) {
        try {
            ContentValues values = new ContentValues();
            // These are raw MediaStore column names. relative_path is honoured from Android Q on,
            // which is why saveBitmap only sends calls here on Q or later.
            values.put("_display_name", displayName);
            values.put("relative_path", "DCIM/");
            values.put("mime_type", "image/PNG");
            ContentResolver contentResolver = AppContext.getAppContext().getContentResolver();
            Uri uri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            // insert returns null when the provider rejects the row.
            if (uri == null) {
                return null;
            }
            OutputStream outputStream = null;
            try {
                outputStream = contentResolver.openOutputStream(uri);
                bitmap.compress(compressFormat, 100, outputStream);
                outputStream.flush();
                // Closing inside the try makes sure the data is written before the URI is
                // returned; the close in finally then runs quietly a second time.
                outputStream.close();
                return uri.toString();
            }
            finally {
                IoUtil.closeQuietly(outputStream);
            }
        }
        catch (Exception exception) {
            Logs.getLogger("ImageUtil").errorWithThrowable(exception, "");
            return null;
        }
    }

    public static String saveBitmapToDir(Bitmap bitmap, String dirPath, String fileName) {
        // Returns null for a null or zero-sized bitmap, an empty string if writing fails, and the
        // absolute path on success. saveBitmap treats null and empty the same way.
        if (bitmap != null && bitmap.getWidth() != 0) {
            if (bitmap.getHeight() == 0) {
                return null;
            }
            if (fileName == null) {
                // With no name given, the current time in epoch milliseconds becomes the file
                // name.
                fileName = String.valueOf(System.currentTimeMillis());
            }
            OutputStream outputStream = null;
            try {
                File dir = new File(dirPath);
                if (!dir.exists()) {
                    // If the directory cannot be created, opening the stream below throws and the
                    // method returns an empty string.
                    dir.mkdirs();
                }
                // The .png extension is always added, matching compressFormat.
                File file = new File(dirPath + "/" + fileName + ".png");
                outputStream = new BufferedOutputStream(new FileOutputStream(file));
                bitmap.compress(compressFormat, 100, outputStream);
                outputStream.flush();
                return file.getAbsolutePath();
            }
            catch (Exception exception) {
                Logs.getLogger("ImageUtil").errorWithThrowable(exception, "");
                return "";
            }
            finally {
                IoUtil.closeQuietly(outputStream);
            }
        }
        return null;
    }

    public static String saveBitmap(Bitmap bitmap, String fileName) {
        // Failures here return an empty string rather than null, except in the gallery branch,
        // which can still return null from saveBitmapToGallery.
        if (bitmap != null && bitmap.getWidth() != 0) {
            if (bitmap.getHeight() == 0) {
                return "";
            }
            if (fileName == null) {
                fileName = String.valueOf(System.currentTimeMillis());
            }
            try {
                if (DeviceCapabilities.isQOrLater) {
                    return ImageUtil2.saveBitmapToGallery(bitmap, fileName);
                }
                String path = ImageUtil2.saveBitmapToDir(bitmap, Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath(), fileName);
                if (path == null || path.isEmpty()) {
                    return "";
                }
                Uri uri = Uri.fromFile(new File(path));
                AppContext.getAppContext().sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", uri));
                return uri.toString();
            }
            catch (Exception exception) {
                Logs.getLogger("ImageUtil").errorWithThrowable(exception, "");
                return "";
            }
        }
        return "";
    }

}
