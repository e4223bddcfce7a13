/*
 * Helper functions that turn requests from web pages into native actions. They route social page
 * names to screens, run a mint check and report its result back to the page, track crashes of the
 * renderer process, and save or open downloads. In the mint flow, requestMintPsp checks for smart
 * wallets and then asks the passkey service. The service's callbacks reach onMintSuccess or
 * onMintFailure, which choose between a script callback on jackpot pages and a posted event or
 * snackbar. startDownload sends base64 data URLs to saveImage and opens any other URL in an
 * external viewer.
 */
package app.social.webview

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import androidx.appcompat.app.AppCompatActivity
import app.util.PulseActions
import analytics.Tracker
import app.ui.SnackbarHelper
import org.greenrobot.eventbus.EventBus
import com.selnenor.android.runtime.log.Logs
import com.selnenor.pulse.R
import com.selnenor.pulse.common.exception.SelnenorException
import com.selnenor.pulse.common.util.ImageUtil2
import com.selnenor.pulse.ui.social.SocialTradeMainActivity
import com.selnenor.pulse.ui.social.wallet.SelectTokenActivity
import com.selnenor.pulse.ui.social.wallet.manager.PulseWalletManager
import com.selnenor.pulse.ui.web.SelnenorWebView
import com.calnotro.core.utils.util.ActivityUtils
import mint.MintStateEvent
import org.json.JSONObject

object WebViewUtils {

/**
 * True when the URL contains the jackpot path fragment anywhere in it; a null URL, such as from a
 * null web view, gives false.
 */
fun isJackpotUrl(url: String?): Boolean {
    return url != null && url.contains("app/pulse/jackpot")
}

/**
 * Uses the same substring test as isJackpotUrl, so both return the same result for every input.
 */
fun isJackpotPageUrl(url: String?): Boolean {
    return url != null && url.contains("app/pulse/jackpot")
}

/**
 * Names are compared exactly and case-sensitively; three group names lead to one screen, tab is
 * used only for the profile page, and an unknown name opens nothing.
 */
fun openSocialPage(context: Context, page: String, tab: Int) {
    if (TextUtils.equals(page, "MyGroups")
        || TextUtils.equals(page, "groups")
        || TextUtils.equals(page, "ExploreGroups")
    ) {
        SocialTradeMainActivity.startMyGroups(context)
    } else if (TextUtils.equals(page, "Marketplace")) {
        PulseActions.openHelpCenter(context)
    } else if (TextUtils.equals(page, "casts")) {
        SocialTradeMainActivity.startWallet(context)
    } else if (TextUtils.equals(page, "profile")) {
        SocialTradeMainActivity.startPersonalHome(context, tab)
    } else if (TextUtils.equals(page, "wallet")) {
        SocialTradeMainActivity.startWithSecondTab(context)
    }
}

fun openTokenSelect(context: Context) {
    // Without a smart wallet the user is sent to the wallet tab instead of the token picker.
    if (!PulseWalletManager.hasSmartWallets()) {
        openSocialWallet(context)
    } else {
        SelectTokenActivity.startReceive(context)
    }
}

fun openSocialWallet(context: Context) {
    SocialTradeMainActivity.startWithSecondTab(context)
}

/**
 * Needs a smart wallet and an AppCompatActivity context. view may be null, in which case success
 * only posts the event and failure only shows the snackbar.
 */
fun requestMintPsp(context: Context, view: SelnenorWebView?) {
    if (!PulseWalletManager.hasSmartWallets()) {
        openSocialWallet(context)
        return
    }
    // A context that is not an AppCompatActivity, such as the application, ends the call with no
    // feedback to the user.
    val activity = context as? AppCompatActivity ?: return
    PulseWalletManager.getPasskeyService().checkMintedStatus(
        activity,
        onSuccess = { onMintSuccess(view) },
        onFail = { error -> onMintFailure(view, error) }
    )
}

fun onMintSuccess(view: SelnenorWebView?) {
    val url = view?.url
    // Only jackpot pages get the script callback. Other pages are told through a posted
    // MintStateEvent instead.
    if (isJackpotUrl(url)) {
        SnackbarHelper.showInfoRes(R.string.lending_success)
        val map = mapOf("success" to true)
        // The JSON is wrapped in single quotes, so the page receives it as a string argument, e.g.
        // onMintPspCallback('{"success":true}').
        view?.runScript("onMintPspCallback('${JSONObject(map)}')")
    } else {
        EventBus.getDefault().post(MintStateEvent())
    }
}

fun onMintFailure(view: SelnenorWebView?, error: SelnenorException) {
    val url = view?.url
    if (isJackpotUrl(url)) {
        // The failure payload carries the exception's errorCode next to success set to false.
        val map = mapOf(
            "success" to false,
            "code" to error.errorCode
        )
        view?.runScript("onMintPspCallback('${JSONObject(map)}')")
    }
    // The warning is shown on every failure, whether or not the page is a jackpot page.
    SnackbarHelper.showWarning(error.errorMsg)
}

fun reportRenderGone(
    url: String,
    hasParams: Boolean = false,
    didCrash: Boolean = false,
    rendererPriorityAtExit: Int = 0
) {
    // Any Throwable from building the map or tracking the event is swallowed, so a reporting
    // failure never reaches the caller.
    try {
        val map = mapOf(
            "url" to url,
            "hasParams" to hasParams,
            "didCrash" to didCrash,
            "rendererPriorityAtExit" to rendererPriorityAtExit
        )
        Tracker.trackEventMap("renderProcessGone", map)
    } catch (th: Throwable) {
    }
}

/**
 * url is expected to hold base64 image data; the file name carries a millisecond timestamp, so two
 * saves get the same name only if they fall in the same millisecond.
 */
fun saveImage(url: String?) {
    try {
        val bitmap = ImageUtil2.decodeBase64Bitmap(url)
        val savePath = ImageUtil2.saveBitmap(bitmap, "pulse_" + System.currentTimeMillis())
        Logs.getLogger("WebviewUtils").debug("save path: %s", savePath as Any?)
    } catch (e: Exception) {
        Logs.getLogger("WebviewUtils").errorWithThrowable(e, "save error")
        // Returning here keeps the success snackbar from showing after a failed decode or save.
        return
    }
    SnackbarHelper.showInfo(ActivityUtils.getApp().getString(R.string.shareSavedsuccessfully))
}

fun startDownload(url: String) {
    if (TextUtils.isEmpty(url)) {
        return
    }
    if (Logs.isDebugEnabled()) {
        Logs.getLogger("WebviewUtils").verbose("startDownload: %s", url as Any?)
    }
    try {
        // Data URLs are saved as images; anything else is opened in a browser
        if (url.contains(";base64,")) {
            saveImage(url)
        } else {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.addCategory(Intent.CATEGORY_BROWSABLE)
            intent.setData(Uri.parse(url))
            // NEW_TASK is required because the activity is started from the application context,
            // not from an activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            ActivityUtils.getApp().startActivity(intent)
        }
    } catch (e: Exception) {
        // Covers cases such as no installed app being able to handle the URL; the failure is only
        // logged.
        Logs.getLogger("WebviewUtils").errorWithThrowable(e, "download error")
    }
}
}
