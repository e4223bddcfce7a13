/*
 * Wraps one private SharedPreferences file whose name is fixed at construction. The file is opened
 * through the app context on the first read or write, and every getter and putter goes through
 * that one lazily set handle. Each put makes its own editor holding a single change and hands it
 * to save.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;

import app.core.AppContext;

/**
 * One named private preferences file, opened on first use. Writes apply on the main thread and
 * commit elsewhere, as in PrefsUtils.
 */
public class Preferences {

    private final String name;
    private SharedPreferences prefs;

    Preferences(String name) {
        this.name = name;
    }

    /**
     * Synchronized so that two threads making the first call open the file once and both get the
     * same handle.
     */
    private synchronized SharedPreferences getPrefs() {
        if (prefs == null) {
            prefs = AppContext.getAppContext().getSharedPreferences(name, Context.MODE_PRIVATE);
        }
        return prefs;
    }

    public String getString(String key, String defValue) {
        return getPrefs().getString(key, defValue);
    }

    public int getInt(String key, int defValue) {
        return getPrefs().getInt(key, defValue);
    }

    public void put(String key, String value) {
        putString(key, value);
    }

    public void putString(String key, String value) {
        save(getPrefs().edit().putString(key, value));
    }

    public void putInt(String key, int value) {
        save(getPrefs().edit().putInt(key, value));
    }

    private static void save(SharedPreferences.Editor editor) {
        if (Looper.getMainLooper() == Looper.myLooper()) {
            editor.apply();
        } else {
            editor.commit();
        }
    }
}
