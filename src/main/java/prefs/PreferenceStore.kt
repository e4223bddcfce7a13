/*
 * Wraps one SharedPreferences file per name, and the companion caches the wrappers, so every get
 * with the same name returns the same instance. Reads go straight to the file. Each put or remove
 * opens its own editor, applies it and returns the store, so writes can be chained. The file is
 * opened against the application obtained by reflection from ActivityThread, so get only works
 * inside a running app process.
 */
package prefs

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.content.SharedPreferences

/**
 * A named SharedPreferences file of the app. Writes are applied at once; [commit] waits until
 * they are on disk.
 */
class PreferenceStore private constructor(private val sp: SharedPreferences) {

    fun getString(key: String, default: String?): String? = sp.getString(key, default)
    fun getBoolean(key: String, default: Boolean): Boolean = sp.getBoolean(key, default)
    fun getInt(key: String, default: Int): Int = sp.getInt(key, default)
    fun getLong(key: String, default: Long): Long = sp.getLong(key, default)
    fun get(key: String, default: Boolean): Boolean = sp.getBoolean(key, default)
    fun get(key: String, default: String?): String? = sp.getString(key, default)

    fun putString(key: String, value: String?): PreferenceStore = edit { putString(key, value) }
    fun putBoolean(key: String, value: Boolean): PreferenceStore = edit { putBoolean(key, value) }
    fun putInt(key: String, value: Int): PreferenceStore = edit { putInt(key, value) }
    fun putLong(key: String, value: Long): PreferenceStore = edit { putLong(key, value) }
    fun put(key: String, value: Boolean): PreferenceStore = edit { putBoolean(key, value) }
    fun put(key: String, value: String?): PreferenceStore = edit { putString(key, value) }
    fun remove(key: String): PreferenceStore = edit { remove(key) }
    fun contains(key: String): Boolean = sp.contains(key)

    /**
     * The editor carries no changes; commit blocks the calling thread until the write completes
     * and reports whether it succeeded.
     */
    fun commit(): Boolean = sp.edit().commit()

    /**
     * Every call opens a separate editor, so chained puts become separate apply calls rather than
     * one batch.
     */
    private inline fun edit(block: SharedPreferences.Editor.() -> Unit): PreferenceStore {
        sp.edit().apply(block).apply()
        return this
    }

    companion object {
        /**
         * Only read or written inside synchronized(stores) in get.
         */
        private val stores = HashMap<String, PreferenceStore>()

        @JvmStatic
        fun get(name: String): PreferenceStore = synchronized(stores) {
            // The file is opened once per name; later calls return the cached store.
            stores.getOrPut(name) {
                PreferenceStore(application().getSharedPreferences(name, Context.MODE_PRIVATE))
            }
        }

        @JvmStatic fun getPreferences(name: String): PreferenceStore = get(name)
        @JvmStatic fun of(name: String): PreferenceStore = get(name)
        @JvmStatic fun prefs(name: String): PreferenceStore = get(name)
        @JvmStatic fun open(name: String): PreferenceStore = get(name)

        /** The running application, read from the platform's current ActivityThread. */
        @SuppressLint("PrivateApi", "DiscouragedPrivateApi")
        private fun application(): Application =
            Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as Application
    }
}
