package app.avatar

import app.prefs.PreferenceStore
import com.google.gson.Gson

/**
 * Objects kept across launches as JSON in one preferences file.
 */
object KeyValueStore {

    private val gson = Gson()

    private val prefs get() = PreferenceStore.get("pulse_key_value_store")

    /** The stored object, or null when nothing is stored or the JSON no longer parses. */
    fun <T> get(key: String, clazz: Class<T>): T? {
        val json = prefs.getString(key, null)
        if (json.isNullOrEmpty()) {
            return null
        }
        return try {
            gson.fromJson(json, clazz)
        } catch (e: Exception) {
            null
        }
    }

    /** A null value removes the stored copy. */
    fun put(key: String, value: Any?) {
        prefs.put(key, if (value == null) null else gson.toJson(value))
    }
}
