/*
 * Reads feature switches from Firebase Remote Config, where each switch is a field inside a JSON
 * string parameter. Creating the object sets a 600-second minimum fetch interval and starts a
 * background loop that fetches and activates every 30 minutes. The boolean getters parse the
 * parameter's JSON and fall back to a default when it is missing or invalid. The first answer for
 * each key and field is then cached. useAdjust is read once, from the separate "sdk_switch"
 * parameter, when the object is created.
 */
package com.selnenor.pulse.third.firebase

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import org.json.JSONObject
import java.util.HashMap
import java.util.concurrent.TimeUnit

object RemoteConfigManager {

    private val remoteConfig: FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()

    /**
     * The call forces the object to initialize, which runs both init blocks.
     */
    fun ensureInit() {
        // do nothing
    }

    private var useAdjust: Boolean = true

    /**
     * Keys are parameter and field joined by an underscore, e.g. "pulse_config_isHiddenWalletTab";
     * once stored, a value is returned even after later fetches activate new config.
     */
    private val cache = HashMap<String, Any>()

    /**
     * Kotlin runs init blocks in textual order, so the fetch loop is launched before loadSdkSwitch
     * runs. The fetch is asynchronous, so loadSdkSwitch sees whatever values are active at that
     * moment.
     */
    init {
        remoteConfig.setConfigSettingsAsync(
            FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(600L)
                .build(),
        )

        // refetch the remote config every 30 minutes while the scope is active
        CoroutineScope(SupervisorJob() + Dispatchers.IO).launch {
            while (isActive) {
                fetchRemoteConfig()
                delay(TimeUnit.MINUTES.toMillis(30))
            }
        }
    }

    private fun getBooleanConfig(key: String, field: String, def: Boolean): Boolean {
        val cacheKey = key + "_" + field
        val cached = cache[cacheKey]
        if (cached is Boolean) {
            return cached
        }
        val json = getJsonConfig(key)
        // A missing parameter, unparsable JSON or absent field all yield def, and that default is
        // cached too.
        val res = json?.optBoolean(field, def) ?: def
        cache[cacheKey] = res
        return res
    }

    private fun getJsonConfig(key: String?): JSONObject? {
        // A parse error is caught and reported as null, the same as an empty or missing parameter.
        try {
            if (key.isNullOrEmpty()) {
                return null
            }
            val config = remoteConfig.getString(key)
            if (config.isEmpty()) {
                return null
            }
            return JSONObject(config)
        } catch (e: Throwable) {
            // ignore
        }
        return null
    }

    private fun fetchRemoteConfig() {
        remoteConfig.fetchAndActivate()
            .addOnSuccessListener { }
            .addOnFailureListener { }
            .addOnCanceledListener { }
    }

    private fun loadSdkSwitch() {
        kotlin.runCatching {
            getJsonConfig("sdk_switch")
                ?.let {
                    // When "sdk_switch" is absent, useAdjust keeps its initial true.
                    useAdjust = it.optBoolean("use_adjust", true)
                }
        }
    }

    fun isSendbirdChatPushLogEnabled() = getBooleanConfig("pulse_config", "isSendbirdChatPushLogEnable", false)

    fun isHiddenWalletTab() = getBooleanConfig("pulse_config", "isHiddenWalletTab", false)

    fun isAndroidSwapOpen() = getBooleanConfig("pulse_config", "isAndroidSwapOpen", true)

    fun getUseAdjust() = useAdjust

    fun isUseChatOpt() = getBooleanConfig("pulse_config", "isUseChatOpt", true)

    fun isUseNewGoogleAuth() = getBooleanConfig("pulse_config", "isUseNewGoogleAuth", true)

    fun isWalletRecoverOpen() = getBooleanConfig("pulse_config", "isWalletRecoverOpen", true)

    init {
        loadSdkSwitch()
    }
}
