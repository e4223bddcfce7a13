/*
 * Runs the start-up work of the social main screen. onMainCreated initialises services, refreshes
 * config, checks for an app update and logs a screen event, in that order. cleanup runs user,
 * token, operation and official-info refreshes once per instance, guarded by the initialized flag,
 * then reloads user and panel info on every call. The class also maps tab indices to analytics
 * names and layer targets. Its foreground callback tells the IM offline push manager when the app
 * comes to the front.
 */
package com.selnenor.pulse.ui.social

import analytics.Tracker
import android.app.Activity
import android.app.Application
import android.content.Context
import app.net.callback.SelnenorCallback
import com.selnenor.pulse.R
import com.selnenor.pulse.common.exception.SelnenorException
import com.selnenor.pulse.core.config.CoinInfoConfigManager
import com.selnenor.pulse.manager.operation.layer.LayerManager
import com.selnenor.pulse.manager.setting.item.TVersionResp
import com.selnenor.pulse.third.firebase.PushTokenManager
import com.selnenor.pulse.ui.init.SchemeHandlerManager
import com.selnenor.pulse.ui.social.manager.SocialCastManager
import com.selnenor.pulse.ui.social.manager.SocialManager
import com.selnenor.pulse.ui.social.setting.manager.PulseSettingManager
import com.selnenor.pulse.ui.social.wallet.manager.PulseWalletManager
import com.selnenor.pulse.ui.social.wallet.swap.manager.SwapManager
import com.selnenor.pulse.ui.web.WebManager
import com.calnotro.core.utils.util.ActivityUtils
import com.calnotro.core.utils.util.ForegroundDetector
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMManager
import app.core.AppContext
import app.dialog.ImageDialog
import app.pelnozo.PulseGrayConfig
import operation.OperationManager
import app.confirm.reporter.ConfirmReporterHolder
import reporter.DefaultConfirmReporter
import app.tag.TagSpanFormatter
import upload.CastVideoUploader
import app.user.OfficialInfoHolder
import app.user.UserAuthApi
import app.user.UserManager
import app.util2.AppInstallChecker
import app.util4.VersionManager
import viewmodel.BaseViewModel2

class SocialMainController @JvmOverloads constructor(
    application: Application = AppContext.getApplication()
) : BaseViewModel2(application) {

    /**
     * Only stored and read through the two accessors below; nothing else in this class sets it.
     */
    private var versionChecked = false
    /**
     * Starts true so the first cleanup call runs the one-time refreshes, after which it stays
     * false.
     */
    private var initialized = true
    private var foregroundCallback: ForegroundDetector.Callback? = null

    fun isVersionChecked() = versionChecked
    fun setVersionChecked(v: Boolean) { versionChecked = v }

    fun onMainCreated(activity: Activity) {
        initServices(activity)
        clearCaches()
        checkVersionUpdate(activity)
        Tracker.trackEvent("social_main")
    }

    fun initServices(activity: Activity) {
        PulseGrayConfig.clearCache()
        SchemeHandlerManager.endReferrerConnection(true)
        PushTokenManager.getInstance().setAnalyticsUserId(UserManager.userId.toString())
        ConfirmReporterHolder.setReporter(DefaultConfirmReporter())
        TagSpanFormatter.registerDisplayTextBuilder()
        PulseWalletManager.initWallet()
        CastVideoUploader.register(activity)
        SwapManager.restartPolling()
        PulseSettingManager.queryUserSettings()
        // User groups are loaded only while the live data holds no value, so a later creation with
        // groups already present skips the load.
        if (SocialManager.getInstance().userGroupLiveData.getValue() == null) {
            SocialManager.getInstance().loadUserGroups(null)
        }
    }

    fun checkVersionUpdate(context: Context) {
        VersionManager.getInstance().fetchVersion(object : SelnenorCallback<TVersionResp> {
            // Any successful response shows the dialog; whether a version warrants it is left to
            // fetchVersion.
            override fun onSuccess(data: TVersionResp) {
                showVersionDialog(context, data)
            }

            // Failures are ignored, so start-up continues with no dialog.
            override fun onFailure(error: SelnenorException) {}
        })
    }

    fun showVersionDialog(context: Context, resp: TVersionResp) {
        // The positive button carries the cancel text and the negative button the confirm text, so
        // only the negative listener opens the store page for this package; resp.force is passed
        // to setCancelable3.
        ImageDialog.Builder(context)
            .setTitle("Version:${resp.version}")
            .setMessage(resp.description)
            .setCancelable3(resp.force)
            .setPositiveText(context.getResources().getString(R.string.btn_cancel))
            .setNegativeText(context.getResources().getString(R.string.btn_confirm))
            .setNegativeListener { _, _ -> AppInstallChecker.openMarket(context, context.getPackageName()) }
            .build()
            .show()
    }

    fun clearCaches() {
        CoinInfoConfigManager.getInstance().updateSymbolList()
        SocialCastManager.getInstance().fetchCastLimit(null)
        SocialCastManager.getInstance().fetchCastConfig(null)
        SocialCastManager.getInstance().fetchEmojiConfig()
        // Called with empty strings for both arguments and no callback.
        PulseWalletManager.queryAssetSettings("", "", null)
    }

    fun cleanup() {
        if (initialized) {
            initialized = false
            UserAuthApi.fetchSelfUser(null)
            WebManager.getInstance().refreshToken(false)
            OperationManager.getInstance().refresh()
            OfficialInfoHolder.fetchOfficialInfo(null)
        }
        SocialManager.getInstance().loadUserInfo(null)
        SocialManager.getInstance().loadPanelInfo(null)
    }

    fun trackTab(tabIndex: Int) {
        // Any index other than 0 or 1, such as 2 or -1, is tracked as the square tab.
        val tabName = when (tabIndex) {
            0 -> "tab_wallet"
            1 -> "tab_group"
            else -> "tab_square"
        }
        Tracker.trackClick(tabName, tabName)
    }

    fun openGroupOrSquare(context: Activity, tabIndex: Int) {
        // -1 means no layer is shown; 0 or any other unknown index maps to an empty target, which
        // is still passed to showLayer.
        if (tabIndex == -1) return
        val target = when (tabIndex) {
            1 -> "Groups"
            2 -> "Square"
            else -> ""
        }
        LayerManager.getInstance().showLayer(context, target)
    }

    fun registerForegroundCallback() {
        // The callback is built only once and reused, so repeated calls register the same object.
        if (foregroundCallback == null) {
            foregroundCallback = object : ForegroundDetector.Callback {
                override fun onForeground(activity: Activity) {
                    // Both result callbacks are empty, so the outcome of doForeground is not acted
                    // on.
                    V2TIMManager.getOfflinePushManager().doForeground(object : V2TIMCallback {
                        override fun onSuccess() {}
                        override fun onError(code: Int, desc: String) {}
                    })
                }

                override fun onBackground(activity: Activity) {}
            }
        }
        // Registration runs on every call, including when the callback already existed.
        ActivityUtils.register(foregroundCallback!!)
    }
}
