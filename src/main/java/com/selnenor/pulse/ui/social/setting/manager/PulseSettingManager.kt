/*
 * Keeps the user's fiat currency, its display sign and the fingerprint-authentication switch in
 * memory, backed by preferences, and sends setting changes to the server through ApiRequest2. Fiat
 * currency and sign load lazily, where an empty string means not loaded yet, and setFiatCurrency
 * refreshes both together. The fingerprint flag is read from a per-user preference key when the
 * object first initializes. It is rewritten through setBioAuthEnabled when modifySetting succeeds
 * for that key or when queryUserSettings reads the server list.
 */
package com.selnenor.pulse.ui.social.setting.manager

import app.net.callback.SelnenorCallback
import com.google.gson.reflect.TypeToken
import com.selnenor.pulse.common.exception.SelnenorException
import com.selnenor.pulse.common.util.ApiRequest2
import com.selnenor.pulse.ui.social.wallet.bean.WalletAssetConfigBean
import com.selnenor.pulse.ui.social.wallet.manager.PulseWalletManager
import app.util4.LocaleUtil
import app.util2.PrefsUtils
import app.ui.SnackbarHelper
import app.user.UserManager

object PulseSettingManager {
    /**
     * Empty means not loaded; getFiatCurrency fills it from preferences on first call.
     */
    private var fiatCurrency = ""
    /**
     * Stays empty if the fiat has no entry in the supported list, so getCurrencySign repeats the
     * lookup on every call in that case.
     */
    private var currencySign = ""
    /**
     * Read once at object initialization, with the key built from the user id at that moment, so
     * the cached flag belongs to that user until setBioAuthEnabled runs.
     */
    private var bioAuthEnabled =
        PrefsUtils.getBoolean2(bioAuthKey(), false) // 设置的指纹使用状态

    /**
     * Only sends the new default to the server; the local fiatCurrency is not changed here.
     */
    fun updateDefaultVsCurrency(vsCurrency: String, callback: SelnenorCallback<WalletAssetConfigBean>) {
        val params = hashMapOf(
            "defaultVsCurrency" to vsCurrency
        )
        ApiRequest2.post("pulse-wallet/asset/edit/config")
            .callback(callback)
            .params(params)
            .responseType(WalletAssetConfigBean::class.java)
            .build()
            .execute()
    }

    /**
     * 指纹认证开关使用的key
     */
    private fun bioAuthKey(): String {
        // The user id in the key gives each user on the device a separate switch.
        return "sp_bio_auth_${UserManager.getUserId()}"
    }

    fun getBioAuthEnabled(): Boolean {
        return bioAuthEnabled
    }

    fun getFiatCurrency(): String {
        // With nothing saved, the default is JPY when the app language is ja, otherwise USD.
        if (fiatCurrency == "") {
            fiatCurrency = PrefsUtils.getString2(
                "sp_pulse_fiat_currency",
                if (LocaleUtil.getAppLanguage() == "ja") "JPY" else "USD"
            )
        }
        return fiatCurrency
    }

    fun getCurrencySign(): String {
        if (currencySign == "") {
            currencySign =
                PulseWalletManager.getSupportedVsCurrencies().firstOrNull { it.currency == getFiatCurrency() }?.sign
                    ?: ""
        }
        return currencySign
    }

    /**
     * A null currency returns the cached sign without the lazy load, so it may be empty; an
     * unknown currency also falls back to that cached sign.
     */
    fun getCurrencySignFor(currency: String?): String? {
        return if (currency == null) {
            currencySign
        } else {
            PulseWalletManager.getSupportedVsCurrencies().firstOrNull { it.currency == currency }?.sign
                ?: currencySign
        }
    }

    /**
     * Sends one key/value pair. On success, the key bioAuthentication also stores the local flag
     * before onSuccess runs, where value "1" means on and anything else means off.
     */
    fun modifySetting(
        key: String,
        value: String,
        onSuccess: () -> Unit,
        onFail: (SelnenorException) -> Unit
    ) {
        ApiRequest2.post("pulse-user/users/settings/modify")
            .params(
                hashMapOf(
                    "key" to key,
                    "value" to value
                )
            )
            .doOnSuccess<String> { _ ->
                if (key == "bioAuthentication") {
                    setBioAuthEnabled(value == "1")
                }
                onSuccess.invoke()
            }
            .onError { status ->
                onFail.invoke(status)
            }
            .responseType(String::class.java)
            .build()
            .execute()
    }


    /**
     * 按业务类型拉取设置数据
     */
    fun querySettingsConfig(
        bizType: String,
        onSuccess: (List<Any>) -> Unit,
        onFail: (SelnenorException) -> Unit
    ) {
        // The body is parsed as a raw list; a null body makes the !! throw inside the success
        // handler instead of reaching onFail.
        ApiRequest2.get("pulse-user/users/settings/query")
            .params(mapOf("bizType" to bizType))
            .doOnSuccess<List<Any>?> { settingsConfig ->
                onSuccess.invoke(settingsConfig!!)
            }
            .onError { status ->
                onFail.invoke(status)
            }
            .responseType(object : TypeToken<List<Any?>?>() {}.type)
            .build()
            .execute()
    }

    /**
     * 请求用户所有设置信息
     */
    fun queryUserSettings(
        onSuccess: (List<Any>) -> Unit = { _ -> },
        onFail: (SelnenorException) -> Unit = { _ -> }
    ) {
        // 返回的接口数据是设置的列表 未做本地持久化
        // 目前此接口只用来获取指纹识别信息，要更多的东西，请另行设置变量进行本地持久化
        querySettingsConfig("userSetting", { config ->
            var result: String? = null
            // Non-map entries are skipped; if bioAuthentication appears twice the last value wins,
            // and if it is absent result stays null so the flag turns off.
            for (item in config) {
                // Each entry is a key/value pair, as modifySetting sends it
                val setting = item as? Map<*, *> ?: continue
                if (setting["key"] == "bioAuthentication") result = setting["value"]?.toString()
            }
            setBioAuthEnabled(result == "1")
            // The caller gets the full unfiltered list after the flag is stored.
            onSuccess(config)
        }, onFail)
    }

    // 设置 ‘指纹认证’ 开启状态
    fun setBioAuthEnabled(enable: Boolean) {
        // Memory and preference are updated together, so getBioAuthEnabled and the value read on
        // the next start agree.
        bioAuthEnabled = enable
        PrefsUtils.putBoolean2(bioAuthKey(), enable)
    }

    fun setFiatCurrency(fiat: String, requestServerUpdate: Boolean = false) {
        fiatCurrency = fiat
        // The sign is recomputed right away so it never keeps the previous currency's sign; it
        // becomes empty if the new fiat is not in the supported list.
        currencySign = PulseWalletManager.getSupportedVsCurrencies().firstOrNull {
            it.currency == getFiatCurrency()
        }?.sign.orEmpty()
        PrefsUtils.putString("sp_pulse_fiat_currency", fiat)
        // Failures of this optional server update only show a warning and do not undo the local
        // change.
        if (requestServerUpdate) {
            updateDefaultVsCurrency(fiatCurrency, AssetConfigCallback())
        }
    }

    /**
     * Ignores success and shows the failure's error message as a warning snackbar.
     */
    class AssetConfigCallback : SelnenorCallback<WalletAssetConfigBean> {
        override fun onSuccess(data: WalletAssetConfigBean) {}
        override fun onFailure(status: SelnenorException?) {
            SnackbarHelper.showWarning(status?.errorMsg)
        }
    }
}
