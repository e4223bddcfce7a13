package com.selnenor.pulse.ui.web

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.os.Handler
import android.text.TextUtils
import android.util.AttributeSet
import android.webkit.JavascriptInterface
import android.webkit.RenderProcessGoneDetail
import android.webkit.SslErrorHandler
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView

import androidx.fragment.app.DialogFragment

import app.info.AppInfoManager
import app.auth.PulseTokenManager
import app.net.callback.SelnenorCallback
import app.config.SocialLinks
import app.core.AppContext
import app.core.ConfigProvider
import app.ext.ActivityUtils
import app.webview.filechooser.FileChooserHandler
import app.ui.handler.MainThreadHandler
import app.webview.JsBridge as JsMessageHandler
import app.util4.LocaleUtil
import mint.MintStateEvent
import rewarddialog.RewardGuideDialog
import pulse.router.UrlRouter
import script.ScriptRunner
import share.SnsShareGenerator
import app.ui.SnackbarHelper
import twitterauth.TwitterAuthManager
import app.user.UserManager
import app.util2.DeviceCapabilities
import app.util2.JsonUtils
import app.social.webview.WebViewUtils

import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.networkbench.agent.impl.instrumentation.NBSWebLoadInstrument
import com.networkbench.agent.impl.instrumentation.NBSWebViewClient
import com.selnenor.android.runtime.log.Logger2
import com.selnenor.android.runtime.log.Logs
import com.selnenor.pulse.R
import com.selnenor.pulse.common.exception.SelnenorException
import com.selnenor.pulse.common.util.ClipboardUtils
import com.selnenor.pulse.common.util.DeviceIdUtils
import com.selnenor.pulse.common.util.LoadingDialog
import com.selnenor.pulse.common.util.StringUtil
import com.selnenor.pulse.manager.wallet.data.ConnectData
import com.selnenor.pulse.manager.wallet.phantom.PhantomAuthManager
import com.selnenor.pulse.third.auth.WalletConnectAuthClient
import com.selnenor.pulse.ui.base.BaseActivity
import com.selnenor.pulse.ui.social.group.cast.CastDetailActivity
import com.selnenor.pulse.ui.social.group.cast.SocialCastPostActivity
import com.selnenor.pulse.ui.social.group.dialog.CreateGroupDialog
import com.selnenor.pulse.ui.social.h5.SocialWebActivity
import com.selnenor.pulse.ui.social.personal.PersonalHomePageActivity
import com.selnenor.pulse.ui.social.reward.PersonInfoActivity
import com.selnenor.pulse.ui.social.setting.auth.PulseAuthConnectActivity
import com.selnenor.pulse.ui.social.setting.bean.AuthInfoBean
import com.selnenor.pulse.ui.social.wallet.swap.SwapActivity

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

/**
 * Generic WebView wrapper for Pulse H5 pages.
 * Supports optional CustomDelegate for title/progress, file chooser hook, and interceptors.
 */
@NBSInstrumented
class SelnenorWebView:WebView,ScriptRunner {
    /**
     * Read once when the view is built, so a later change to the log level does not affect this
     * view.
     */
    private val debugEnabled = Logs.isDebugEnabled()
    private val logTag= "SelnenorWebView"

    /**
     * Fetched from Logs on every access instead of being cached in a field.
     */
    private val logger: Logger2
        get() = Logs.getLogger(logTag)

    /**
     * Stays null until setCustomDelegate is called; every use goes through ?., so without a
     * delegate the callbacks are dropped and no JS message or URL is intercepted.
     */
    private var customDelegate: CustomDelegate? = null
    /**
     * The handler callback never checks this code; it handles any message whose obj is non-null.
     */
    private val messageWhat=0x1001
    /**
     * Generated once per view instance and sent as "session" in the getAppInfo payload, so it
     * stays the same across reloads in this view.
     */
    private val session = DeviceIdUtils.generateSession()
    /**
     * Reset in onAttachedToWindow, released in onDetachedFromWindow, and asked second, after the
     * delegate, in handleJsData.
     */
    private val jsHandler = JsMessageHandler(this)
    /**
     * Set in onPageStarted and empty until the first page starts; onRenderProcessGone reports this
     * value.
     */
    private var currentUrl: String=""
    private var fileChooser: FileChooserHandler? = null
    var twitterAuthClientCompat: TwitterAuthManager? = null
    /**
     * Four callbacks have empty default bodies. Implementers must supply interceptJsMessage and
     * shouldInterceptUrl, and returning true from either one consumes the message or the load.
     */
    interface CustomDelegate {
        fun onTitleReceived(view: WebView?, title: String?) {}
        fun onPageStarted2(view: WebView?, url: String?){}
        fun onPageFinished2(view: WebView?, url: String?){}
        fun onProgressChanged2(view: WebView?, progress: Int){}
        fun interceptJsMessage(message: String): Boolean
        fun shouldInterceptUrl(view: WebView?, request: WebResourceRequest?): Boolean
    }

    /**
     * Both constructors call initSettings, so the bridge, clients and user agent are set whether
     * the view is built in code or inflated from XML.
     */
    constructor(context: Context) : super(context) {
        initSettings()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initSettings()
    }

    /**
     * Replaces the default user agent string entirely; for example, version 3.2.0 and udid abc
     * give "PulseApp Android 3.2.0 abc".
     */
    private fun getUserAgent(): String {
        return "PulseApp Android " + AppInfoManager.getInstance().appInfo.appVersion +
                " " + AppInfoManager.getInstance().udid
    }

    /**
     * The page must define a global walletConnectInfo function that takes the JSON text as one
     * string argument.
     */
    private fun postConnectDataToJs(connectData: ConnectData) {
        val params = HashMap<String, String?>()
        params["walletName"] = connectData.walletName
        params["address"] = connectData.address
        params["addressSource"] = connectData.source
        params["platform"] = "Android"
        params["code"] = connectData.code
        params["signature"] = connectData.signedMessage

        val param = JSONObject(params).toString()
        val jsFormatCode = StringBuilder("walletConnectInfo(")
            .append("'").append(param).append("'")
            .append(")")
            .toString()
        if (debugEnabled) logger.debug("postValueToJs, script = %s", jsFormatCode)
        // The returned value is only logged.
        this.evaluateJavascript(jsFormatCode) { result: String? ->
            if (debugEnabled) logger.debug("walletConnectInfo onReceiveValue: $result")
        }
    }

    /**
     * Finishes the host only when the context is an Activity and LoadingDialog reports itself
     * showing for it; in every other case nothing happens.
     */
    fun closeWebView() {
        if (context is Activity) {
            if (LoadingDialog.isShowing(context)) {
                (context as Activity).finish()
            }

        }
    }

    /** The screens call this from onResume; the view has nothing to do then. */
    fun noOp() {}

    /**
     * The script's return value is discarded because the callback is empty.
     */
    override fun runScript(js: String) {
        this.evaluateJavascript(js) { }
    }

    /**
     * Every loadUrl(String) call passes through here and gets these headers; a value missing from
     * the provider is sent as "" rather than left out.
     */
    override fun loadUrl(url: String) {
        if (debugEnabled) logger.debug("url: %s", url)
        val headers: MutableMap<String?, String?> = HashMap()
        val infoProvider = AppContext.getDeviceInfoProvider()
        headers[ConfigProvider.instance.sessionHeaderName] = infoProvider?.token ?: ""
        headers[ConfigProvider.instance.platformHeaderName] = "Android"
        headers["pulse-web-token"] = WebManager.getInstance().tokenValue
        headers["bid"] = infoProvider?.appVersion ?: ""
        headers["adjustId"] = infoProvider?.locale ?: ""
        headers["deviceId"] = infoProvider?.platform ?: ""
        headers["x-device-info"] = infoProvider?.deviceInfo ?: ""
        NBSWebLoadInstrument.loadUrl(this, url, headers)
    }

    /**
     * Registration is paired with the unregister in onDetachedFromWindow, so repeated attach and
     * detach never registers the same view twice.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        EventBus.getDefault().register(this)
        jsHandler.reset()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        EventBus.getDefault().unregister(this)
        jsHandler.release()
    }

    /**
     * Runs on the main thread. It reloads only when the WebView's current url contains the mint
     * page prefix, and a null url never reloads. The local name shadows the currentUrl field.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMintStateChanged(event: MintStateEvent) {
        val currentUrl = url
        if (currentUrl?.contains(SocialLinks.mintPagePrefix()) == true) {
            reload()
        }
    }

    /**
     * Returns early when no activity can be resolved. The activity reference is taken before
     * closeActivity runs, and the callbacks still use it for the snackbar on error.
     */
    fun connectPhantom() {
        val activity = ActivityUtils.getActivity(context) ?: return
        ActivityUtils.closeActivity(context)
        PhantomAuthManager.connect(activity, object : PhantomAuthManager.PhantomAuthCallback {
            override fun onError(error: SelnenorException) {
                ActivityUtils.hideKeyboard(context)
                SnackbarHelper.builderForActivity(activity)
                    .showWarning(error.errorMsg)
            }

            override fun onSuccess(data: ConnectData) {
                ActivityUtils.hideKeyboard(context)
                postConnectDataToJs(data)
            }
        })
    }

    /**
     * The loading dialog is shown before the fetch and dismissed in both callbacks. If the context
     * is not an Activity, the cast throws ClassCastException, which the handler callback catches
     * and logs.
     */
    fun connectWallet() {
        if (debugEnabled) logger.debug("connectWallet")
        LoadingDialog.show(context)
        val client = WalletConnectAuthClient.getInstance()
        client.fetchWalletData(context as Activity, object : SelnenorCallback<ConnectData> {
            override fun onSuccess(data: ConnectData) {
                if (debugEnabled) logger.debug("connectWallet onSuccess:%s", JsonUtils
                    .toJson(data))
                LoadingDialog.dismiss(context)
                postConnectDataToJs(data)
            }

            override fun onFailure(exception: SelnenorException) {
                if (debugEnabled) logger.error("connectWallet onError:%s", exception.errorMsg)
                LoadingDialog.dismiss(context)
                SnackbarHelper.showWarning(exception.errorMsg)
            }
        })
    }

    private fun handleJsData(data: String) {
        if (debugEnabled) logger.debug("handleJSData: %s", data)
        val delegate = customDelegate
        if (delegate != null && delegate.interceptJsMessage(data)) {
            return
        }
        if (jsHandler.dispatchMessage(context, data)) {
            return
        }
        when (data) {
            "walletConnect" -> {
                this.connectWallet()
                return
            }
            "phantomConnect" -> {
                this.connectPhantom()
                return
            }
            "getAppInfo", "checkLoginStatus" -> {
                this.postAppInfoToJs()
                return
            }
        }
        try {
            if (data.startsWith("JSON:")) {
                val jsonString = data.substring(5)
                val jsonObject = JSONObject(jsonString)
                // optString returns "" when "type" is missing, which matches no branch, so the
                // message is dropped.
                when (jsonObject.optString("type")) {
                    "createSmartWallet" -> {
                        WebViewUtils.openSocialWallet(context)
                    }

                    "exit_webview" -> {
                        this.closeWebView()
                    }

                    "smartWalletReceive" -> {
                        WebViewUtils.openTokenSelect(context)
                    }

                    "smartWalletMint" -> {
                        WebViewUtils.requestMintPsp(context, this)
                    }

                    "connectSelnenor" -> {
                        val authBean = AuthInfoBean()
                        PulseAuthConnectActivity.start(context, authBean)
                    }

                    "shareToMedia" -> {
                        val media = jsonObject.optString("media")
                        val shareUrl = jsonObject.optString("url")
                        val text = jsonObject.optString("text")
                        SnsShareGenerator.shareByName(media, text, shareUrl)
                    }

                    "toDownloadPicture" -> {
                        // optJSONObject returns null when "params" is absent; the next line then
                        // throws NullPointerException, the catch below logs it, and no download
                        // starts.
                        val params = jsonObject.optJSONObject("params")
                        val imgUrl = params.optString("img")
                        WebViewUtils.startDownload(imgUrl)
                    }

                    "jumpPulsePage" -> {
                        val page = jsonObject.optString("page")
                        // Tab defaults to 0 when the payload has none.
                        WebViewUtils.openSocialPage(context, page,jsonObject.optInt("tab", 0))
                    }

                    "postCast" -> {
                        SocialCastPostActivity.launchNew(context, 1000, "")
                    }

                    "createGroup" -> {
                        // The dialog needs a BaseActivity's supportFragmentManager, so with any
                        // other host the request is ignored.
                        val activity = ActivityUtils.getActivity(context)
                        val baseActivity = if (activity is BaseActivity) activity else null
                        baseActivity?.let {
                            val dialog = CreateGroupDialog.newInstance()
                            dialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.BottomSheetDialog)
                            dialog.show(
                                it.supportFragmentManager,
                                "CreateGroupDialog"
                            )
                        }

                    }

                    "jumpPulserProfile" -> {
                        // optInt gives 0 when "uid" is missing or not a number; the same applies
                        // to groupId and feedId below.
                        val uid = jsonObject.optInt("uid")
                        PersonalHomePageActivity.start(context, uid)
                    }

                    "jumpPulseCastDetail" -> {
                        val groupId = jsonObject.optInt("groupId")
                        val feedId = jsonObject.optInt("feedId")
                        CastDetailActivity.startByIds(context, groupId, feedId)
                    }

                    "loadUrl" -> {
                        val url = jsonObject.optString("url")
                        // "systemBrowser" is compared ignoring case and hands the URL to an
                        // ACTION_VIEW intent. Any other loadMethod, or none, opens it in
                        // SocialWebActivity. If no app handles the intent, the resulting exception
                        // is caught below.
                        if (StringUtil.isEqualIgnoreCase("systemBrowser", jsonObject.optString("loadMethod"))) {
                            val intent = Intent(Intent.ACTION_VIEW)
                            intent.data = Uri.parse(url)
                            context.startActivity(intent)
                        } else {
                            SocialWebActivity.open(context, url, "")
                        }
                    }
                    "smartWalletSwap" -> {
                        SwapActivity.launch(context)
                    }
                    "copy"->{
                        ClipboardUtils.copy(context,jsonObject.optString("content"))
                        SnackbarHelper.showInfo(context.getString(R.string.Copied))
                    }
                    "updateProfile" -> {
                        context.startActivity(Intent(context, PersonInfoActivity::class.java))
                    }
                    "showDialog"->{
                        val event = jsonObject.optString("event")
                        RewardGuideDialog.showGuide(context, event)
                    }
                }
            } else if (data.startsWith("pulse://")) {
                UrlRouter.dispatch(context, data, this)
            }

        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }

    fun setCustomDelegate(delegate: CustomDelegate) {
        this.customDelegate = delegate
    }

    /**
     * Passing null makes onShowFileChooser return false.
     */
    fun setFileChoose(fileChooser: FileChooserHandler?) {
        this.fileChooser = fileChooser
    }

    /**
     * Exposes JsBridge to pages as window.Bridge, which is their only entry into handleJsData. The
     * download listener uses only the URL and ignores user agent, disposition, MIME type and
     * length.
     */
    @SuppressLint("SetJavaScriptEnabled")
    fun initSettings() {
        val settings = this.getSettings()
        settings.javaScriptEnabled = true
        settings.javaScriptCanOpenWindowsAutomatically = true
        settings.setSupportMultipleWindows(false)
        settings.allowFileAccess = true
        settings.userAgentString = getUserAgent()
        settings.useWideViewPort = true
        settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.NARROW_COLUMNS
        settings.loadWithOverviewMode = true
        settings.domStorageEnabled = true // H5 H5页中存储数据
        settings.setSupportZoom(false)
        settings.builtInZoomControls = false
        val javascriptInterface = JsBridge()
        this.addJavascriptInterface(javascriptInterface, "Bridge")
        this.setDownloadListener { url, userAgent, contentDisposition, mimetype, contentLength ->
            WebViewUtils.startDownload(url)
        }
        this.setWebViewClient(SelnenorWebViewClient())
        setWebChromeClient(SelnenorWebChromeClient())
    }

    /** Only https pages of the app's own site are handed the tokens. */
    private fun isAppPage(pageUrl: String?): Boolean {
        // A null URL becomes "", whose scheme is null, so it fails. The host is compared ignoring
        // case, and http pages of the same host fail because only "https" passes.
        val uri = Uri.parse(pageUrl.orEmpty())
        return uri.scheme == "https" && uri.host.equals(SocialLinks.appHost(), true)
    }

    /**
     * Does nothing for pages that fail isAppPage. The token falls back to UserManager.userToken
     * when the web token is empty, and selnenorToken is included only when an access token exists.
     * Every "dev" is removed from the version, so "2.5.0dev" is sent as "2.5.0".
     */
    fun postAppInfoToJs() {
        if (!isAppPage(url)) return
        val appInfo = AppInfoManager.getInstance().appInfo

        val params = HashMap<String, String?>()

        var token = WebManager.getInstance().tokenValue
        if (TextUtils.isEmpty(token)) {
            token = UserManager.userToken
        }
        params["token"] = token
        params["bid"] = AppInfoManager.getInstance().udid
        val newVersion = if (appInfo.appVersion.contains("dev")) {
            appInfo.appVersion.replace("dev", "")
        } else {
            appInfo.appVersion
        }
        params["version"] = newVersion
        params["platform"] = "Android"
        params["session"] = session
        params["lang"] = LocaleUtil.getLocale().language
        val selnenorToken = PulseTokenManager.getToken()
        if (null != selnenorToken && null != selnenorToken.accessToken) {
            params["selnenorToken"] = selnenorToken.accessToken
        }

        val param = JSONObject(params).toString()
        val jsFormatCode = StringBuilder("getAppInfo(")
            .append("'").append(param).append("'")
            .append(")")
            .toString()
        // The script carries tokens, so only the call name is logged
        if (debugEnabled) logger.debug("postValueToJs, script = %s", "getAppInfo")
        this.evaluateJavascript(jsFormatCode) { result: String? ->
            if (debugEnabled) logger.debug("onReceiveValue: $result")
        }
    }

    inner class JsBridge {
        @JavascriptInterface
        fun postMessage(message: String?) {
            if (debugEnabled) logger.withThreadName().debug("handleJSData postMessage: %s",
                message
            )
            handler.obtainMessage(messageWhat, message).sendToTarget()
        }
    }

    /**
     * A property initializer runs before the constructor bodies, so handler exists before
     * initSettings exposes the bridge. The callback skips null messages, catches and logs any
     * exception from handleJsData, and always returns true to mark the message as handled.
     */
    private val handler: Handler = MainThreadHandler("SelnenorWebView") { msg ->
        try {
            if (msg.obj != null) {
                handleJsData(msg.obj as String)
            }
        } catch (e: Exception) {
            logger.errorWithThrowable(e, "handleMessage error: %s", msg)
        }
        true
    }

    /**
     * Forwards progress and title to the delegate, if one is set, and passes file selection to
     * fileChooser.
     */
    inner class SelnenorWebChromeClient : WebChromeClient() {
        override fun onProgressChanged(view: WebView?, newProgress: Int) {
            if (debugEnabled) logger.debug("onProgressChanged newProgress: %s", newProgress)
            customDelegate?.onProgressChanged2(view, newProgress)
        }

        override fun onReceivedTitle(view: WebView?, title: String?) {
            if (debugEnabled) logger.debug("onReceivedTitle title: %s", title)
            customDelegate?.onTitleReceived(view,title)
        }

        /**
         * Returns false when no fileChooser is set, when it declines, or when it throws. In those
         * cases filePathCallback is left for WebView to treat the request as unhandled.
         */
        override fun onShowFileChooser(
            webView: WebView?,
            filePathCallback: ValueCallback<Array<Uri?>?>?,
            fileChooserParams: FileChooserParams
        ): Boolean {
            if (debugEnabled) logger.debug("onShowFileChooser")

            try {
                return fileChooser?.onShowFileChooser(webView, filePathCallback, fileChooserParams) ?: false
            } catch (e: Exception) {
                logger.errorWithThrowable(e, "onShowFileChooser error")
            }

            return false
        }
    }

    inner class SelnenorWebViewClient : NBSWebViewClient() {
        /**
         * Records the URL and, for app pages only, sets window.pulseAppWebToken before the
         * delegate and the superclass are notified.
         */
        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            currentUrl=url?:""
            if (isAppPage(url)) evaluateJavascript("window.pulseAppWebToken = '" +
                    WebManager.getInstance().tokenValue + "';", null)
            customDelegate?.onPageStarted2(view, url)
            super.onPageStarted(view, url, favicon)
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            if (debugEnabled) logger.debug("onPageFinished: %s", url)
            customDelegate?.onPageFinished2(view, url)
            super.onPageFinished(view, url)
        }

        /**
         * Only logs the error and then defers to the superclass handling.
         */
        override fun onReceivedSslError(
            view: WebView?,
            handler: SslErrorHandler?,
            error: SslError?
        ) {
            if (debugEnabled) logger.debug("onReceivedSslError")

            super.onReceivedSslError(view, handler, error)
        }

        /**
         * Both clear calls and the report run inside runCatching, so a failure there is swallowed.
         * Returning true tells the system the app has handled the loss of the renderer. On Oreo or
         * later, with detail present, the report also carries the crash flag and the renderer
         * priority at exit.
         */
        override fun onRenderProcessGone(view: WebView?, detail: RenderProcessGoneDetail?): Boolean {
            runCatching {
                view?.clearCache(false)
                view?.clearHistory()
                if (DeviceCapabilities.isOreoOrLater && detail != null) {
                    WebViewUtils.reportRenderGone(
                        currentUrl,
                        true,
                        detail.didCrash(),
                        detail.rendererPriorityAtExit()
                    )
                } else {
                    WebViewUtils.reportRenderGone(currentUrl)
                }

                SnackbarHelper.showWarningRes(R.string.pulse_h5_render_error)
            }
            return true
        }

        override fun shouldOverrideUrlLoading(
            view: WebView?,
            request: WebResourceRequest?
        ): Boolean {
            val nativeUrl=request?.url?.toString()
            if (nativeUrl!=null && nativeUrl.startsWith("pulse://") && UrlRouter.dispatch(
                    context,
                    nativeUrl,
                    this@SelnenorWebView
                )
            ) {
                return true
            }
            if (customDelegate?.shouldInterceptUrl(view, request) ?: false) {
                return true
            }
            return super.shouldOverrideUrlLoading(view, request)
        }
    }
}
