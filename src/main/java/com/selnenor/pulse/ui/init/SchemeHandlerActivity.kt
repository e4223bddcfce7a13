/*
 * Receives deep-link intents and routes them by URI scheme: pulse-app callbacks from the Phantom
 * wallet are passed first to PhantomAuthManager, then decoded or turned into error events, while
 * pulse and https links are stored in SchemeHandlerManager.pendingUri. onCreate calls routeIntent
 * once. If a handler returns true, the activity only finishes. Otherwise it opens
 * SocialTradeMainActivity when the tracker already holds one, or the guide screen when it does
 * not, and then finishes. The remaining overrides wrap the base lifecycle and input calls in NBS
 * instrumentation hooks.
 */
package com.selnenor.pulse.ui.init

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.MotionEvent
import androidx.lifecycle.lifecycleScope
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.selnenor.android.runtime.app.ActivityTracker
import com.selnenor.android.runtime.log.logException
import com.selnenor.pulse.manager.wallet.phantom.PhantomAuthManager
import com.selnenor.pulse.ui.base.BaseActivity
import com.selnenor.pulse.ui.login.phantom.event.PhantomRespEvent
import com.selnenor.pulse.ui.login.phantom.model.PhantomType
import com.selnenor.pulse.ui.social.SocialTradeMainActivity
import app.util2.PrefsUtils
import app.phantom.PhantomWallet
import org.greenrobot.eventbus.EventBus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 内部 Scheme 跳转页面. <br/>
 *
 * <b>功能：用来处理各种 Scheme Activate.</b><br/>
 * 有需要可以在这里加需要拦截的 Scheme.<br/>
 */
@NBSInstrumented
class SchemeHandlerActivity : BaseActivity() {

    /**
     * Clears the screen orientation stored in this activity's ActivityInfo via reflection.
     */
    private fun resetActivityOrientation() = runCatching<Unit> {
        // Reads Activity's private mActivityInfo by reflection. runCatching swallows any
        // exception, such as a missing field, so onCreate continues either way.
        val field = Activity::class.java.getDeclaredField("mActivityInfo")
        field.isAccessible = true
        (field.get(this) as ActivityInfo).screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        field.isAccessible = false
    }

    // 一个自定义 Scheme Uri 进来（pulse-app：//）
    fun handlePhantomUri(uri: Uri): Boolean {
        logException("phantom_tag", "---- SchemeHandlerActivity ----")
        // Reporting runs before the auth check, so every pulse-app URI is reported, including
        // those PhantomAuthManager consumes.
        GiveawayReporter.shared.reportActivate(uri)
        logException("phantom_tag", "phantom_resp_url : $uri")

        // 先给 PhantomAuthManager 消费掉和它相关的回调
        val hadPhantomAuth = PhantomAuthManager.handleDeepLink(this, uri)
        if (hadPhantomAuth) {
            finish()
            return true
        }

        // Missing query parameters become empty strings, which is why the branches below test
        // isNotEmpty rather than null.
        val data = uri.getQueryParameter("data") ?: ""
        val phantomEncryptionPublicKey = uri.getQueryParameter("phantom_encryption_public_key") ?: ""
        val nonce = uri.getQueryParameter("nonce") ?: ""
        val errorCode = uri.getQueryParameter("errorCode") ?: ""
        // Matching uses a prefix, so any host beginning with connect qualifies. A null host gives
        // false.
        val isConnect = uri.host?.startsWith("connect") == true
        if (isConnect) {
            // With a key, the key and nonce are saved to preferences and the response is decoded
            // on IO, then finish runs on Main. The method still returns true at once, so onCreate
            // also finishes without waiting for the coroutine.
            if (phantomEncryptionPublicKey.isNotEmpty()) {
                CoroutineScope(Dispatchers.IO).launch {
                    PrefsUtils.putString("key_phantom_connect_resp_phantomEncryptionPublicKey", phantomEncryptionPublicKey)
                    PrefsUtils.putString("key_phantom_connect_resp_nonce", nonce)

                    PhantomWallet.decodeConnectResponse(phantomEncryptionPublicKey, nonce, data)

                    withContext(Dispatchers.Main) {
                        finish()
                    }
                }
            } else if (errorCode.isNotEmpty()) {
                // Phantom Login Error
                EventBus.getDefault().post(PhantomRespEvent(PhantomType.ERROR_CODE.type, errorCode = errorCode))
                finish()
            }
            // Returns true even when neither the key nor errorCode is present, so nothing is
            // decoded or posted and the activity just finishes.
            return true
        }

        val isSignMessage = uri.host?.startsWith("signMessage") == true
        if (isSignMessage) {
            // This branch requires data rather than the encryption public key. Only the nonce is
            // stored before decoding.
            if (data.isNotEmpty()) {
                CoroutineScope(Dispatchers.IO).launch {
                    PrefsUtils.putString("key_phantom_sign_message_resp_nonce", nonce)

                    PhantomWallet.decodeSignMessageResponse(nonce, data)

                    withContext(Dispatchers.Main) {
                        finish()
                    }
                }
            } else if (errorCode.isNotEmpty()) {
                // Phantom SignMessage Error
                EventBus.getDefault().post(PhantomRespEvent(PhantomType.ERROR_CODE.type, errorCode = errorCode))
                finish()
            }
            return true
        }
        // Hosts that match neither prefix return false, so onCreate goes on to open the main or
        // guide screen.
        return false
    }

    // 一个 Https Uri 进来（https：//）
    fun handleHttpsUri(uri: Uri): Boolean {
        // Only a path beginning with /app/download reads the link parameter. Every other https
        // path becomes the pending URI as is.
        if (uri.path?.startsWith("/app/download") == true) {
            // Download link passed in the "link" query parameter
            uri.getQueryParameter("link")?.let { downloadLink ->
                runCatching {
                    // A link that is missing, fails to parse or is rejected leaves pendingUri
                    // unchanged.
                    val linkUri = Uri.parse(downloadLink)
                    if (isAcceptedDownloadLink(uri, linkUri)) {
                        SchemeHandlerManager.pendingUri = linkUri
                    }
                }
            }
        } else {
            // 将这次的 uri 设置为 Pending Uri
            SchemeHandlerManager.pendingUri = uri
            // Every branch of this method returns false, so onCreate still opens the main or guide
            // screen after any https link.
            return false
        }
        return false
    }

    // 只接受内部 pulse 链接，或与来源同域的 https 链接
    private fun isAcceptedDownloadLink(source: Uri, link: Uri): Boolean {
        // The scheme is lowercased before matching. A link with no scheme is rejected.
        val scheme = link.scheme?.lowercase() ?: return false
        return when (scheme) {
            "pulse" -> true
            "https" -> {
                val linkHost = link.host
                val sourceHost = source.host
                // For example, a source host and a link host that differ only in letter case pass
                // this check. A link host that differs in any other way, or a null host on either
                // side, fails.
                linkHost != null && sourceHost != null && linkHost.equals(sourceHost, ignoreCase = true)
            }
            else -> false
        }
    }

    // 根据 uri 的类型进行相应的分流处理
    fun routeIntent(intent: Intent?): Boolean {
        // A null intent or a URI-less intent counts as unhandled.
        val uri = intent?.data ?: return false
        // The when compares the scheme string exactly, so a scheme in a different letter case
        // falls to else.
        return when (uri.scheme) {
            "pulse-app" -> handlePhantomUri(uri)

            "pulse" -> handlePulseUri(uri)

            "https" -> handleHttpsUri(uri)

            else -> false
        }
    }

    /**
     * 处理内部跳转流程
     *
     * @param uri pulse://xxxxxx
     * @return true: 代表处理过，false: 代表未处理
     */
    fun handlePulseUri(uri: Uri): Boolean {
        // Always returns false, so onCreate continues to the main or guide screen.
        SchemeHandlerManager.pendingUri = uri
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        NBSAppInstrumentation.activityCreateBeginIns(this)
        // Applies only when the API level is exactly 26, and runs before super.onCreate.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            resetActivityOrientation()
        }
        super.onCreate(savedInstanceState)

        val handledIntent = routeIntent(intent)
        // On the handled path, activityCreateEndIns still runs before the early return, so each
        // begin hook is paired with an end.
        if (handledIntent) {
            finish()
            NBSAppInstrumentation.activityCreateEndIns()
            return
        }
        // If the tracker already holds a SocialTradeMainActivity, that screen is started again.
        // Otherwise the guide is started with the flag true.
        if (ActivityTracker.instance().hasActivity(SocialTradeMainActivity::class.java)) {
            SocialTradeMainActivity.start(this)
        } else {
            GuideActivity.startGuide(this, true)
        }
        finish()
        NBSAppInstrumentation.activityCreateEndIns()
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        // The touch event is passed to the gesture hook before the base class dispatches it.
        NBSGestureInstrument.dispatchTouchEvent(event)
        return super.dispatchTouchEvent(event)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        NBSActionInstrumentation.onKeyDownAction(keyCode)
        return super.onKeyDown(keyCode, event)
    }

    override fun onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this)
        super.onRestart()
        NBSAppInstrumentation.activityRestartEndIns()
    }

    override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this)
        super.onResume()
        NBSAppInstrumentation.activityResumeEndIns()
    }

    override fun onStart() {
        NBSAppInstrumentation.activityStartBeginIns(this)
        super.onStart()
        NBSAppInstrumentation.activityStartEndIns()
    }

    override fun onStop() {
        // Unlike the other lifecycle overrides, onStop makes a single instrumentation call, before
        // super.
        NBSAppInstrumentation.activityStop(this)
        super.onStop()
    }
}
