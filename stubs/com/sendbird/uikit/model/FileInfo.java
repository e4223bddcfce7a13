// Stand-in for the chat UIKit's picked-file record (not served): a local file's path, name, type and size,
// with images optionally re-encoded at the UIKit's compress quality before sending.
package com.sendbird.uikit.model;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.webkit.MimeTypeMap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sendbird.android.exception.SendbirdException;
import com.sendbird.android.params.FileMessageCreateParams;
import com.sendbird.uikit.SendbirdUIKit;
import com.sendbird.uikit.interfaces.OnResultHandler;

import java.io.File;
import java.io.FileOutputStream;

public class FileInfo {
    @NonNull private final String path;
    @NonNull private final String fileName;
    @NonNull private final String mimeType;
    private final int size;
    private final int width;
    private final int height;

    private FileInfo(@NonNull File file, @NonNull String mimeType, int width, int height) {
        this.path = file.getAbsolutePath();
        this.fileName = file.getName();
        this.mimeType = mimeType;
        this.size = (int) file.length();
        this.width = width;
        this.height = height;
    }

    @NonNull
    public String getPath() {
        return path;
    }

    @NonNull
    public String getFileName() {
        return fileName;
    }

    @NonNull
    public String getMimeType() {
        return mimeType;
    }

    public int getSize() {
        return size;
    }

    public int getThumbnailWidth() {
        return width;
    }

    public int getThumbnailHeight() {
        return height;
    }

    @NonNull
    public FileMessageCreateParams toFileParams() {
        FileMessageCreateParams params = new FileMessageCreateParams(new File(path));
        params.setFileName(fileName);
        params.setMimeType(mimeType);
        params.setFileSize(size);
        return params;
    }

    /** Reads the file off the main thread and hands the result to [handler] on the main thread. */
    public static void fromPath(@NonNull Context context, @NonNull String path, boolean useImageCompression,
                                @NonNull OnResultHandler<FileInfo> handler) {
        Handler main = new Handler(Looper.getMainLooper());
        Context app = context.getApplicationContext();
        new Thread(() -> {
            try {
                FileInfo info = read(app, new File(path), useImageCompression && SendbirdUIKit.shouldUseImageCompression());
                main.post(() -> handler.onResult(info));
            } catch (Exception e) {
                SendbirdException error = e instanceof SendbirdException ? (SendbirdException) e : new SendbirdException(e);
                main.post(() -> handler.onError(error));
            }
        }, "file-info").start();
    }

    private static FileInfo read(Context context, File file, boolean compress) throws Exception {
        if (!file.isFile()) throw new SendbirdException("File not found: " + file, 800110);
        String ext = MimeTypeMap.getFileExtensionFromUrl(file.getName());
        String mime = ext == null ? null : MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext.toLowerCase());
        if (mime == null) mime = "application/octet-stream";
        if (!mime.startsWith("image/")) return new FileInfo(file, mime, 0, 0);
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), bounds);
        if (!compress || mime.equals("image/gif")) return new FileInfo(file, mime, bounds.outWidth, bounds.outHeight);
        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
        if (bitmap == null) return new FileInfo(file, mime, bounds.outWidth, bounds.outHeight);
        File out = new File(context.getCacheDir(), "compressed_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream os = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, SendbirdUIKit.getCompressQuality(), os);
        }
        return new FileInfo(out, "image/jpeg", bitmap.getWidth(), bitmap.getHeight());
    }
}
