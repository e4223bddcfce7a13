/*
 * Reads a whole file from the application's assets into a String through the app-wide context from
 * AppContext. It returns null on an empty name or on any failure instead of throwing.
 */
package app.util2;

import android.text.TextUtils;

import app.core.AppContext;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

public abstract class AssetUtils {
    public static String readAsset(String fileName) {
        // A null or empty name returns null without touching the asset manager.
        if (TextUtils.isEmpty(fileName)) return null;
        InputStream inputStream = null;
        ByteArrayOutputStream outputStream = null;
        try {

            inputStream = AppContext.getAppContext().getAssets().open(fileName);
            outputStream = new ByteArrayOutputStream();
            // Copies in 4 KB chunks until read returns -1, so a 10,000-byte asset takes reads of
            // 4096, 4096 and 1808 bytes.
            byte[] buffer = new byte[1024 * 4];
            int len;
            while ((len = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, len);
            }
            // toString decodes the collected bytes with the platform default charset.
            return outputStream.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            // Both streams are closed on every path, and close failures are swallowed here.
            try {
                if (inputStream != null)
                    inputStream.close();
                if (outputStream != null)
                    outputStream.close();
            } catch (Exception ignored) {

            }
        }
    }
}
