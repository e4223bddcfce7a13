/*
 * Reads and writes typed values in one private SharedPreferences file, opened lazily from the
 * app-wide context and cached in a static field. Each put builds an editor for a single key and
 * chooses its write mode by thread. On the main thread it uses apply, which writes to disk
 * asynchronously. On any other thread it uses commit, which blocks until the write completes.
 */
package app.util2;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;

import app.core.AppContext;

public abstract class PrefsUtils {
    public static SharedPreferences prefs;

    public static SharedPreferences getPrefs() {
        if (prefs == null) {
            // Every key in this class shares the "selnenor_sp" file in private mode.
            prefs = AppContext.getAppContext().getSharedPreferences("selnenor_sp", Context.MODE_PRIVATE);
        }
        return prefs;
    }

    public static String getString2(String key, String defValue) {
        return getPrefs().getString(key, defValue);
    }

    public static void putString(String key, String value) {
        SharedPreferences.Editor editor = getPrefs().edit();
        editor.putString(key, value);
        if (isMainThread()) {
            editor.apply();
        } else {
            editor.commit();
        }
    }

    public static boolean getBoolean2(String key, boolean defValue) {
        return getPrefs().getBoolean(key, defValue);
    }

    public static int getInt2(String key, int defValue) {
        return getPrefs().getInt(key, defValue);
    }

    public static long getLong2(String key, long defValue) {
        return getPrefs().getLong(key, defValue);
    }

    public static void putInt(String key, int value) {
        SharedPreferences.Editor editor = getPrefs().edit();
        editor.putInt(key, value);
        if (isMainThread()) {
            editor.apply();
        } else {
            editor.commit();
        }
    }

    public static void putLong(String key, long value) {
        SharedPreferences.Editor editor = getPrefs().edit();
        editor.putLong(key, value);
        if (isMainThread()) {
            editor.apply();
        } else {
            editor.commit();
        }
    }

    /**
     * Follows the same thread rule as the other puts, written as chained calls.
     */
    public static void putBoolean2(String key, boolean value) {
        if (isMainThread()) {
            getPrefs().edit().putBoolean(key, value).apply();
        } else {
            getPrefs().edit().putBoolean(key, value).commit();
        }
    }

    public static boolean isMainThread() {
        // Compares the main looper's thread with the current thread, so the calling thread needs
        // no Looper of its own.
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }
}
