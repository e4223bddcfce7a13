/*
 * Serves boolean feature switches from a JSON object fetched from the "pulse-user/biz-gray"
 * endpoint. requestConfig empties the in-memory cache and starts a GET. A non-empty response is
 * stored under a key made from the current user id and also kept in memory. getBoolean first
 * checks its per-key cache; otherwise it parses the in-memory config, or failing that the stored
 * copy, and caches the result. If no config is available, or the key is absent or unparseable, the
 * caller's default is returned.
 */
package app.pelnozo

import android.text.TextUtils
import app.config.ApiConfig
import app.http.HttpRequests
import app.net.callback.CommonResponseCallback
import app.prefs.PreferenceStore
import app.user.UserManager
import com.selnenor.android.runtime.log.Logger2
import com.selnenor.android.runtime.log.Logs
import com.selnenor.pulse.common.exception.SelnenorException
import org.json.JSONObject

object PulseGrayConfig {

    /**
     * Only controls debug logging; it has no effect on lookups.
     */
    private val ENABLED = Logs.isDebugEnabled()

    private const val CACHE_KEY_PREFIX = "pulse_gray_config_"

    /**
     * Holds the latest response body and takes precedence over the stored copy. It carries no user
     * id, so it keeps applying after a user change until clearCache runs.
     */
    private var overrideConfig: String? = null

    // Results already read, by key.
    private val cache = HashMap<String, Boolean>()

    /**
     * For example, user id 42 gives "pulse_gray_config_42", so each user's config is stored
     * separately.
     */
    private fun buildCacheKey(): String {
        return CACHE_KEY_PREFIX + UserManager.getUserId()
    }

    fun getBoolean(key: String, defaultValue: Boolean): Boolean {
        // An empty key returns the default without touching the cache.
        if (TextUtils.isEmpty(key)) {
            return defaultValue
        }
        val cached = cache[key]
        if (cached != null) {
            return cached
        }
        val value = readLocalValue(key, defaultValue)
        cache[key] = value
        return value
    }

    fun clearCache() {
        cache.clear()
        // Dropping the in-memory config means reads fall back to the current user's stored copy
        // while the new request is in flight.
        overrideConfig = null
        requestConfig()
    }

    fun requestConfig() {
        if (ENABLED) {
            logger.debug("requestGrayConfig")
        }
        // overrideConfig is left untouched here, so reads made before the response arrives still
        // use it.
        cache.clear()
        HttpRequests.get(ApiConfig.getApiUrl("pulse-user/biz-gray"), GrayConfigCallback())
    }
 
    /**
     * The logger is fetched again on every access.
     */
    private val logger: Logger2
        get() = Logs.getLogger("PulseGrayConfig")

    // Uses the config held in memory, else the copy stored for the current user.
    private fun readLocalValue(key: String, defaultValue: Boolean): Boolean {
        val config = if (overrideConfig.isNullOrEmpty()) {
            PreferenceStore.get("selnenor_app_settings").getString(buildCacheKey(), "")
        } else {
            overrideConfig
        }
        if (config.isNullOrEmpty()) {
            return defaultValue
        }
        return try {
            val json = JSONObject(config)
            // optBoolean yields false for values that are neither booleans nor "true"/"false"
            // strings. For example, {"a": 1} gives false for "a", not the default.
            if (json.has(key)) json.optBoolean(key) else defaultValue
        } catch (e: Throwable) {
            defaultValue
        }
    }

    private class GrayConfigCallback : CommonResponseCallback<String>() {

        /**
         * Errors are only logged; the stored and in-memory configs stay as they were.
         */
        override fun handleBusinessError(exception: SelnenorException) {
            if (ENABLED) {
                logger.errorWithThrowable(exception, "requestGrayConfig error: %s", exception.errorMsg)
            }
        }

        /**
         * The body is passed on unchanged, so onSuccess receives the raw JSON string.
         */
        override fun parseData(dataString: String): String {
            if (ENABLED) {
                logger.debug("requestGrayConfig parseResponse: %s", dataString)
            }
            return dataString
        }

        override fun onSuccess(data: String, code: Int) {
            // An empty response keeps the previous config. Values cached since requestConfig
            // cleared the cache are dropped when a new config arrives.
            if (!TextUtils.isEmpty(data)) {
                // The key uses the user id at the time the response arrives.
                PreferenceStore.get("selnenor_app_settings").putString(buildCacheKey(), data)
                overrideConfig = data
                cache.clear()
            }
        }
    }
}
