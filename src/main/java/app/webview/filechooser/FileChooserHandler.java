/*
 * Serves a WebView file chooser request: onShowFileChooser stores the page's callback and launches
 * this contract, createIntent builds a system chooser that offers the page's own picker plus
 * camera capture for image or video types, and the activity result returns through parseResult to
 * handleResult, which gives the chosen URIs to the stored callback. Capture targets are empty temp
 * files in the app's external files directory, shared through a FileProvider, and a capture counts
 * only if its file grew past zero bytes. The handler registers its launcher in its constructor,
 * and registerForActivityResult must run before the activity or fragment is started, so it has to
 * be created during setup.
 */
package app.webview.filechooser;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class FileChooserHandler extends ActivityResultContract<WebChromeClient.FileChooserParams, FileChooserHandler.FileChooserResult> {

    /**
     * Set by each buildChooserIntent call and checked first in handleResult; null when the
     * accepted types exclude images or the file could not be made.
     */
    public Uri photoUri;
    public Uri videoUri;
    /**
     * The page callback still awaiting an answer; set to null once it is answered.
     */
    public ValueCallback<Uri[]> filePathCallback;
    public final Context context;
    public final ActivityResultLauncher<WebChromeClient.FileChooserParams> launcher;

    public FileChooserHandler(AppCompatActivity activity) {
        this.context = activity;
        // The activity constructor sends results to onCaptureResult and the fragment one to
        // onPickResult; both end in handleResult.
        this.launcher = activity.registerForActivityResult(this, result -> this.onCaptureResult(result));
    }

    public FileChooserHandler(Context context, Fragment fragment) {
        this.context = context;
        this.launcher = fragment.registerForActivityResult(this, result -> this.onPickResult(result));
    }

    public final Boolean acceptsImage(String[] types) {
        return this.acceptsAnyType(types) || this.containsType(types, "image");
    }

    public final Boolean acceptsVideo(String[] types) {
        return this.acceptsAnyType(types) || this.containsType(types, "video");
    }

    public final Boolean acceptsAnyType(String[] types) {
        return types.length == 0 || types.length == 1 && types[0].length() == 0;
    }

    public final Boolean containsType(String[] types, String candidate) {
        for (String type : types) {
            if (type.contains(candidate)) {
                return true;
            }
        }
        return false;
    }

    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
        try {
            // A request still pending is answered with null so it is not left without a reply
            // before the new one replaces it.
            if (this.filePathCallback != null) {
                this.filePathCallback.onReceiveValue(null);
            }

            this.filePathCallback = filePathCallback;

            // launch makes the result API call createIntent with these params, which builds the
            // chooser.
            this.launcher.launch(fileChooserParams);

            // Returning true tells the WebView this request will be answered through
            // filePathCallback.
            return true;
        } catch (Exception exception) {
            exception.printStackTrace();
            return false;
        }
    }

    public void release() {
        this.launcher.unregister();
    }

    public final String[] getAcceptTypes(WebChromeClient.FileChooserParams params) {
        return params.getAcceptTypes();
    }

    public Intent buildChooserIntent(Context context, WebChromeClient.FileChooserParams fileChooserParams) {
        String[] types = this.getAcceptTypes(fileChooserParams);
        List extra = new ArrayList();
        // Both URIs are reset so handleResult cannot deliver a capture target left over from an
        // earlier launch.
        this.photoUri = null;
        this.videoUri = null;
        if (this.acceptsImage(types)) {
            Intent imageCapture = new Intent("android.media.action.IMAGE_CAPTURE");
            this.photoUri = this.createCaptureUri("android.media.action.IMAGE_CAPTURE");
            imageCapture.putExtra("output", this.photoUri);
            extra.add(imageCapture);
        }

        if (this.acceptsVideo(types)) {
            Intent videoCapture = new Intent("android.media.action.VIDEO_CAPTURE");
            this.videoUri = this.createCaptureUri("android.media.action.VIDEO_CAPTURE");
            videoCapture.putExtra("output", this.videoUri);
            extra.add(videoCapture);
        }

        // Mode 1 is MODE_OPEN_MULTIPLE, so multi-select is allowed only when the page asked for
        // several files.
        boolean multiple = fileChooserParams.getMode() == 1;
        Intent base = fileChooserParams.createIntent();
        base.putExtra("android.intent.extra.ALLOW_MULTIPLE", multiple);
        Intent[] initialIntents = (Intent[]) extra.toArray(new Intent[extra.size()]);
        // The chooser lists the capture intents first through INITIAL_INTENTS, next to the apps
        // that can handle the page's own picker intent.
        Intent chooserIntent = new Intent("android.intent.action.CHOOSER");
        chooserIntent.putExtra("android.intent.extra.INTENT", base);
        chooserIntent.putExtra("android.intent.extra.INITIAL_INTENTS", initialIntents);
        return chooserIntent;
    }

    public final Uri createCaptureUri(String type) {
        String prefix = "";
        String suffix = "";
        if ("android.media.action.IMAGE_CAPTURE".equals(type)) {
            prefix = "image-";
            suffix = ".jpg";
        } else if ("android.media.action.VIDEO_CAPTURE".equals(type)) {
            prefix = "video-";
            suffix = ".mp4";
        }

        try {
            // FileProvider builds a content URI under this authority, so the camera app can write
            // to a file inside the app's storage; only IOException is caught here.
            String authority = context.getPackageName() + ".fileprovider";
            File file = this.createMediaFile(prefix, suffix);
            return FileProvider.getUriForFile(this.context, authority, file);
        } catch (IOException exception) {
            exception.printStackTrace();
            return null;
        }
    }

    public final File createMediaFile(String prefix, String suffix) throws IOException {
        // The name is the prefix, an underscore and a timestamp such as "image-_" followed by
        // yyyyMMdd_HHmmss; createTempFile adds unique characters before the suffix, so two
        // captures in the same second still get different files.
        String timeStamp = (new SimpleDateFormat("yyyyMMdd_HHmmss")).format(new Date());
        String imageFileName = prefix + "_" + timeStamp;
        // If external storage is unavailable this is null, and createTempFile then uses the
        // default temp directory.
        File storageDirectory = this.context.getExternalFilesDir((String)null);
        return File.createTempFile(imageFileName, suffix, storageDirectory);
    }

    @Override
    public Intent createIntent(Context context, WebChromeClient.FileChooserParams fileChooserParams) {
        return this.buildChooserIntent(context, fileChooserParams);
    }

    /**
     * Reads the "_size" column of the URI's first row; any failure, including a null cursor or a
     * missing column, yields 0, which handleResult treats as no capture.
     */
    public final long getFileSize(Uri uri) {
        ContentResolver contentResolver = this.context.getContentResolver();

        try {
            Cursor cursor = contentResolver.query(uri, (String[])null, (String)null, (String[])null, (String)null);

            long l1;
            try {
                cursor.moveToFirst();
                l1 = cursor.getLong(cursor.getColumnIndex("_size"));
            } catch (Throwable throwable) {
                if (cursor != null) {
                    try {
                        cursor.close();
                    } catch (Throwable throwable2) {
                        throwable.addSuppressed(throwable2);
                    }
                }

                throw throwable;
            }

            cursor.close();
            return l1;
        } catch (Exception exception) {
            return 0L;
        }
    }

    public final Uri[] parseResultUris(Intent intent) {
        // A single pick arrives as the intent's data; a multiple pick arrives as ClipData, one URI
        // per item; when there is neither, the result is null.
        if (intent.getData() != null && intent.getDataString() != null) {
            return new Uri[]{Uri.parse(intent.getDataString())};
        } else {
            if (intent.getClipData() != null) {
                int count = intent.getClipData().getItemCount();
                Uri[] uris = new Uri[count];

                for(int i = 0; i < count; ++i) {
                    uris[i] = intent.getClipData().getItemAt(i).getUri();
                }

                return uris;
            }

            return null;
        }
    }

    public final void handleResult(int resultCode, Intent data) {
        try {
            Uri[] results = null;
            // -1 is RESULT_OK. The checks run photo, then video, then picked data: createTempFile
            // made both capture files empty, so a size above 0 means the camera wrote to it, and
            // otherwise the picked URIs are used.
            if (resultCode == -1) {
                if (this.photoUri != null && this.getFileSize(this.photoUri) > 0L) {
                    results = new Uri[]{this.photoUri};
                } else if (this.videoUri != null && this.getFileSize(this.videoUri) > 0L) {
                    results = new Uri[]{this.videoUri};
                } else if (data != null) {
                    results = this.parseResultUris(data);
                }
            }

            // Any result other than OK leaves results null, so the page is told the choice was
            // cancelled.
            if (this.filePathCallback != null) {
                this.filePathCallback.onReceiveValue(results);
                // Clearing the callback keeps the next onShowFileChooser from answering it a
                // second time.
                this.filePathCallback = null;
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }

    }

    public final void onPickResult(FileChooserResult result) {
        if (result == null) {
            return;
        }

        this.handleResult(result.resultCode, result.data);
    }

    public final void onCaptureResult(FileChooserResult result) {
        if (result == null) {
            return;
        }

        this.handleResult(result.resultCode, result.data);
    }

    @Override
    public FileChooserResult parseResult(int resultCode, Intent intent) {
        return new FileChooserResult(resultCode, intent);
    }

    public static class FileChooserResult {
        public int resultCode;
        public Intent data;

        public FileChooserResult(int resultCode, Intent data) {
            this.resultCode = resultCode;
            this.data = data;
        }
    }
}
