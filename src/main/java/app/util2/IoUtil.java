package app.util2;

import java.io.Closeable;

public abstract class IoUtil {

    /**
     * Closes the resource if it is not null and ignores any error from closing.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (Exception ignored) {
        }
    }
}
