/*
 * Drives the login screen's sign-in flows, each of which ends in a backend login through
 * UserAuthApi and a report to the LoginResultListener. startAuth is the main entry: it passes a
 * reCAPTCHA check, then packs the captcha result, email, secret, auth type and current phantom key
 * into a LineAuthOptions and dispatches on the AuthType. Flows that finish later, in another
 * activity or callback, keep their options in pendingAuthOptions, and the wallet handshake in
 * connectData, so that requestTwitterLogin and requestPhantomSignMessage can complete them. The UI
 * reads results through LiveData (resend countdown, invitation config, phantom key) and a
 * replaying SharedFlow of LINE token requests, while the owning BaseActivity shows and dismisses
 * the loading indicator.
 */
package com.selnenor.pulse.ui.login.ui

import android.content.Intent
import android.os.CountDownTimer
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import com.linecorp.linesdk.auth.LineAuthenticationParams
import com.linecorp.linesdk.auth.LineLoginApi
import com.linecorp.linesdk.auth.LineLoginResult
import com.selnenor.android.runtime.log.Logger2
import com.selnenor.android.runtime.log.Logs
import com.selnenor.android.runtime.log.logException
import com.selnenor.pulse.R
import com.selnenor.pulse.common.exception.SelnenorException
import com.selnenor.pulse.manager.pulse.item.AuthLoginBean
import com.selnenor.pulse.manager.pulse.item.InvitationConfig
import com.selnenor.pulse.manager.user.item.AuthType
import com.selnenor.pulse.manager.wallet.data.ConnectData
import com.selnenor.pulse.third.auth.AuthClientFactory
import com.selnenor.pulse.third.auth.AuthCallback
import com.selnenor.pulse.third.auth.TelegramAuthManager
import com.selnenor.pulse.third.auth.WalletConnectAuthClient
import com.selnenor.pulse.third.recaptcha.RecaptchaClientBase
import com.selnenor.pulse.third.recaptcha.RecaptchaManager
import com.selnenor.pulse.ui.base.BaseActivity
import com.selnenor.pulse.ui.login.line.LineRequestBean
import com.calnotro.lib.model.user.UserBean
import java.util.Locale
import app.util2.JsonUtils
import app.util2.PrefsUtils
import app.net.callback.SelnenorCallback
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import app.ui.SnackbarHelper
import app.user.UserAuthApi
import twitterauth.TwitterAuthManager
import twitterauth.TwitterUserInfo
import app.auth.LineAuthOptions
import resend.ResendState
import app.line.ChannelIdCallback
import app.line.LineChannelIdClient
import com.linecorp.linesdk.Scope
import app.phantom.PhantomWallet

/**
 * Must be constructed while the activity can still register activity-result callbacks, because the
 * launcher field below registers one during construction.
 */
class LoginViewModel2(
    private val mActivity: BaseActivity,
    private val mPresenter: LoginResultListener
) {
    private val recaptchaManager: RecaptchaManager =
        RecaptchaManager(mActivity)
    private val twitterAuthManager: TwitterAuthManager =
        TwitterAuthManager(mActivity, mActivity)
    private val googleAuthManager: AuthCallback =
        AuthClientFactory.createAuthClient(mActivity)

    /**
     * Resend state for the mail code: the flag is true only between the captcha passing and the
     * mail-code reply, and the number is the seconds left in the countdown.
     */
    private val countdownState = MutableLiveData<ResendState>()
    /**
     * Set only from the invitation dialog's result and copied into each options object built by
     * startAuth as phantomKey; it stays null until the dialog returns.
     */
    private val phantomKeyData = MutableLiveData<String>()
    /**
     * Filled by loadInvitationConfig; showInvitationDialog does nothing while it is empty.
     */
    private val invitationData = MutableLiveData<InvitationConfig>()

    /**
     * Used to run wallet and Phantom callbacks' UI work on the main dispatcher.
     */
    private val scope = MainScope()

    /**
     * Property initialisers and init blocks run in declaration order, so the three managers above
     * already exist here; the invitation config request starts at construction.
     */
    init {
        loadInvitationConfig()
        googleAuthManager.onCancel()
    }

    /**
     * replay = 1 keeps the latest LINE token request, so a collector that subscribes after
     * handleLineLoginData has emitted still receives it.
     */
    private val lineLoginFlow =
        MutableSharedFlow<LineRequestBean>(replay = 1, extraBufferCapacity = 0)

    /**
     * The LINE login activity started by launchLineLogin returns its result here, and it is passed
     * on to handleLineLoginResult.
     */
    private val activityResultLauncher: ActivityResultLauncher<Intent> =
        mActivity.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            handleLineLoginResult(result.resultCode, result.data)
        }

    /**
     * At most one timer runs at a time; startCountdown cancels the previous one before starting a
     * new one.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * Options of the flow in progress. The LINE and Phantom paths set them, startAuth clears them,
     * and requestTwitterLogin and requestPhantomSignMessage read them back, stopping silently when
     * they are null.
     */
    private var pendingAuthOptions: LineAuthOptions? = null
    /**
     * Wallet handshake data kept between onPhantomConnected and requestPhantomSignMessage.
     */
    private var connectData: ConnectData? = null
    /**
     * Created on the first LINE request and reused by later ones.
     */
    private var lineChannelHandler: LineChannelIdClient? = null

    /**
     * Looked up on each access rather than stored.
     */
    private val logger: Logger2
        get() = Logs.getLogger("LoginViewModel")

    val phantomKeyLiveData: LiveData<String>
        get() = phantomKeyData

    val invitationLiveData: LiveData<InvitationConfig>
        get() = invitationData

    val lineLoginRequests: SharedFlow<LineRequestBean>
        get() = lineLoginFlow

    val countdownLiveData: LiveData<ResendState>
        get() = countdownState

    private fun hideLoading() {
        mActivity.dismissLoading()
    }

    private fun showLoading() {
        mActivity.showLoading()
    }

    /**
     * Nonce, bot prompt and locale go to the builder as given; launchLineLogin passes null for all
     * three.
     */
    private fun buildLineAuthParams(
        scopes: List<Scope>,
        nonce: String?,
        botPrompt: LineAuthenticationParams.BotPrompt?,
        uiLocale: Locale?
    ): LineAuthenticationParams {
        return LineAuthenticationParams.Builder()
            .scopes(scopes)
            .nonce(nonce)
            .uiLocale(uiLocale)
            .botPrompt(botPrompt)
            .build()
    }

    /**
     * Failures are ignored, so invitationData keeps its previous value or stays empty, and the
     * invitation dialog cannot open until a later call succeeds.
     */
    fun loadInvitationConfig() {
        UserAuthApi.fetchInvitationConfig(object : SelnenorCallback<InvitationConfig> {
            override fun onFailure(exception: SelnenorException?) {}
            override fun onSuccess(config: InvitationConfig) {
                invitationData.value = config
            }
        })
    }

    /**
     * Single exit for successful logins. register is the backend's registerUser flag in
     * code-exchange flows, or the registered flag reported by the wallet client.
     */
    private fun navigateAuth(authType: AuthType, register: Boolean) {
        mPresenter.onLoginResult(authType, register)
    }

    /**
     * Second step shared by the Google, Telegram, Twitter and LINE paths. The code they obtained
     * from thirdPartyLogin or loginWithLine is exchanged for a UserBean, and its registerUser flag
     * is what navigateAuth receives. Loading is shown again here, so callers that already hid
     * theirs still get an indicator.
     */
    fun handleThirdAuthLogin(authType: AuthType, data: AuthLoginBean) {
        logger.debug("onThirdAuthLoginSuccess, data=%s", JsonUtils.toJson(data))
        showLoading()
        UserAuthApi.loginWithCode(data.code, object : SelnenorCallback<UserBean> {
            override fun onFailure(exception: SelnenorException) {
                hideLoading()
                SnackbarHelper.showWarning(exception.errorMsg)
            }

            override fun onSuccess(userData: UserBean) {
                logException("line_log", "第四步结束：UserBean : ${userData}")
                hideLoading()
                navigateAuth(authType, userData.registerUser)
            }
        })
    }

    /**
     * The user sees only failureMsg; extras such as the SDK's error message go to the exception
     * log, and null entries are skipped.
     */
    fun processFailureMsg(failureMsg: String, vararg extras: String?) {
        SnackbarHelper.builderForActivity(mActivity).showError(failureMsg)
        logException("line_tag", "processFailureMsg :$failureMsg")
        for (extra in extras) {
            if (extra != null) {
                logException("line_tag", extra)
            }
        }
    }

    // -1 is Activity.RESULT_OK
    fun isResultOk(resultCode: Int): Boolean {
        return resultCode == -1
    }

    /**
     * Checks the result code before the intent. For example, a result code other than -1 with no
     * intent logs and shows the fallback text. Only a successful result that carries an intent is
     * decoded by the LINE SDK and passed on.
     */
    fun handleLineLoginResult(resultCode: Int, intent: Intent?) {
        hideLoading()
        if (!isResultOk(resultCode)) {
            val info = intent?.dataString ?: "login error but no error message"
            processFailureMsg(info)
            return
        }
        if (intent == null) {
            processFailureMsg("success but no intent")
            return
        }
        val result = LineLoginApi.getLoginResultFromIntent(intent)
        handleLineLoginData(result)
    }

    /**
     * Turns a successful LINE result with a profile into a LineRequestBean of access token, fixed
     * bearer type and scope string, and raw ID token, with missing tokens as empty strings. No
     * backend call is made here: the bean is emitted on lineLoginRequests, and requestTwitterLogin
     * accepts such a bean together with pendingAuthOptions.
     */
    fun handleLineLoginData(result: LineLoginResult) {
        if (!result.isSuccess) {
            processFailureMsg(result.responseCode.name, result.errorData.message)
            return
        }

        if (result.lineProfile == null) {
            processFailureMsg("lineProfile of LineLoginResult is null.", result.errorData.message)
            return
        }

        val lineCredential = result.lineCredential
        val tokenString = lineCredential?.accessToken?.tokenString ?: ""
        val rawString = result.lineIdToken?.rawString ?: ""
        val requestBean =
            LineRequestBean(tokenString, "bearer", "profile openid email", rawString)
        logException("line_tag", "result: $result")
        val tokenString2 = result.lineCredential?.accessToken?.tokenString
        // Masks the token, so the log shows only whether it exists.
        logException("line_tag", "accessToken: ${if (tokenString2 == null) null else "***"}")
        val expiresInMillis = result.lineCredential?.accessToken?.expiresInMillis
        logException("line_tag", "accessToken expiresInMillis: $expiresInMillis")
        // emit suspends, so it needs a coroutine; the activity's lifecycle scope runs it, and the
        // launch does nothing if that scope is already cancelled.
        mActivity.lifecycleScope.launch {
            lineLoginFlow.emit(
                requestBean
            )
        }
    }

    /**
     * Handles both the Email and Password types. The options already carry the captcha result,
     * email and secret from startAuth, and the user comes back directly, with no separate code
     * exchange.
     */
    fun requestEmailAuth(opts: LineAuthOptions) {
        showLoading()
        UserAuthApi.loginByCredentials(opts, object : SelnenorCallback<UserBean> {
            override fun onFailure(exception: SelnenorException) {
                hideLoading()
                SnackbarHelper.showWarning(exception.errorMsg)
            }

            override fun onSuccess(data: UserBean) {
                logger.debug("requestEmailAuth success: %s", JsonUtils.toJson(data))
                hideLoading()
                val authType = opts.authType
                navigateAuth(authType, data.registerUser)
            }
        })
    }

    /**
     * Runs its own captcha check, apart from startAuth, then sends the mail code with the
     * "LOGIN-VERIFY" purpose and the captcha type and result.
     */
    fun requestEmailCode(email: String) {
        logger.debug("requestEmailCode: %s", email)
        showLoading()
        recaptchaManager.verify("login", object : RecaptchaClientBase.ResultCallback {
            override fun onFailure(i: Int, s: String) {
                logger.debug("requestRecaptcha fail")
                hideLoading()
                SnackbarHelper.showWarning(s)
            }

            override fun onSuccess(i: Int, s: String?) {
                // Marks the send as in progress before the request goes out; both outcomes below
                // replace this state.
                countdownState.setValue(ResendState(true, 0))
                logger.debug("requestRecaptcha success")
                UserAuthApi.sendPublicMailCode(
                    email, "LOGIN-VERIFY", i, s,
                    object : SelnenorCallback<String> {
                        override fun onSuccess(data: String) {
                            hideLoading()
                            SnackbarHelper.showInfoRes(R.string.c2c_successful)
                            // Publishes 60 at once so the full count is visible before the first
                            // tick; startCountdown then counts down over the same 60 seconds.
                            countdownState.setValue(ResendState(false, 60))
                            startCountdown()
                            logger.debug("requestLoginEmailCode success")
                        }

                        override fun onFailure(exception: SelnenorException) {
                            logger.debug("requestLoginEmailCode onError")
                            // Resets the remaining seconds to zero after a failed send.
                            countdownState.setValue(ResendState(false, 0))
                            hideLoading()
                            SnackbarHelper.showWarning(exception.errorMsg)
                        }
                    })
            }
        })
    }

    /**
     * Loading is not shown until a token arrives; the token is then stored in opts.authToken
     * before the backend call.
     */
    fun requestGoogleAuth(opts: LineAuthOptions) {
        logger.verbose("requestGoogleAuthLocal")
        googleAuthManager.requestToken({ token ->
            onGoogleTokenReceived(opts, token)
        }, {
            onGoogleAuthFailed()
        })
    }

    private fun onGoogleTokenReceived(
        opts: LineAuthOptions,
        token: String
    ) {
        showLoading()
        logger.debug("requestGoogleAuthLocal success")
        opts.authToken = token
        UserAuthApi.thirdPartyLogin(opts, object : SelnenorCallback<AuthLoginBean> {
            override fun onFailure(exception: SelnenorException) {
                logger.error("requestGoogleAuth error")
                hideLoading()
                SnackbarHelper.showWarning(exception.errorMsg)
            }

            override fun onSuccess(data: AuthLoginBean) {
                handleThirdAuthLogin(opts.authType, data)
            }
        })
    }

    private fun onGoogleAuthFailed() {
        logger.error("requestGoogleAuth fail")
        hideLoading()
        SnackbarHelper.builderForActivity(mActivity).showError("Google Auth Fail")
    }

    /**
     * Completes the LINE path. It sends the LINE token bean together with pendingAuthOptions, and
     * on success it needs those options to still be set to reach handleThirdAuthLogin. If
     * startAuth has cleared them in the meantime, the success ends after hiding loading.
     */
    fun requestTwitterLogin(lineRequestBean: LineRequestBean) {
        showLoading()
        UserAuthApi.loginWithLine(
            pendingAuthOptions,
            lineRequestBean,
            object : SelnenorCallback<AuthLoginBean> {
                override fun onFailure(exception: SelnenorException) {
                    logger.error("requestTwitterAuth error")
                    hideLoading()
                    SnackbarHelper.showWarning(exception.errorMsg)
                }

                override fun onSuccess(data: AuthLoginBean) {
                    hideLoading()
                    val opts = pendingAuthOptions ?: return
                    logException("line_log", "第四步：AuthLoginBean")
                    val authType = opts.authType
                    handleThirdAuthLogin(authType, data)
                }
            })
    }

    /**
     * Stores opts first, because the LINE result returns through the activity launcher long after
     * this call. A null channel id ends the flow after hiding loading, with no message.
     */
    fun requestLineChannelIdAuth(opts: LineAuthOptions) {
        pendingAuthOptions = opts
        logException("line_log", "requestLineChannelIdAuth")
        if (lineChannelHandler == null) {
            lineChannelHandler = LineChannelIdClient()
        }
        showLoading()
        lineChannelHandler?.requestChannelId(object : ChannelIdCallback {
            override fun onSuccess(id: String?) {
                hideLoading()
                logException("line_log", "channelId: ${id ?: ""}")
                id?.let { launchLineLogin(it, activityResultLauncher::launch) }
            }

            override fun onFailure(cause: String?) {
                hideLoading()
                cause?.let { SnackbarHelper.showWarning(it) }
            }
        })
    }

    /**
     * First half of the Phantom flow: the stored public key is read from preferences and the
     * wallet client logs in with it, and requestPhantomSignMessage completes the flow later.
     */
    fun requestPhantomAuth(opts: LineAuthOptions) {
        pendingAuthOptions = opts
        logger.debug("requestPhantomAuth")
        val phone = PrefsUtils.getString2(
            "key_phantom_connect_resp_data_public_key",
            ""
        )
        showLoading()
        WalletConnectAuthClient.getInstance().loginWithAddress(
            mActivity,
            phone,
            { onPhantomConnected(it) },
            { onPhantomError(it) })
    }

    /**
     * Keeps the connect data for the second half and asks the wallet to sign its message;
     * requestPhantomSignMessage reads the signature back from preferences.
     */
    private fun onPhantomConnected(data: ConnectData) {
        connectData = data
        PhantomWallet.signMessage(mActivity, data.msg ?: "")
        hideLoading()
    }

    /**
     * Shows the warning and hides loading through the main-thread scope.
     */
    private fun onPhantomError(it: SelnenorException) {
        scope.launch {
            SnackbarHelper.showWarning(it.errorMsg)
            hideLoading()
        }
    }

    /**
     * Only a success callback is passed, so loading is shown only once a Telegram result arrives.
     */
    fun requestTelegramAuth(opts: LineAuthOptions) {
        logger.debug("requestTelegramAuth")
        TelegramAuthManager.login(mActivity,
            { onTelegramAuthSuccess(opts, it) })
    }

    private fun onTelegramAuthSuccess(
        opts: LineAuthOptions,
        telegramAuthResult: TelegramAuthManager.TelegramAuthResult
    ) {
        showLoading()
        logger.debug("requestTelegramAuth success, result=%s", telegramAuthResult.result)
        // Telegram logins send an empty token and carry the Telegram auth result instead.
        opts.authToken = ""
        opts.telegramAuth = telegramAuthResult
        UserAuthApi.thirdPartyLogin(opts, object : SelnenorCallback<AuthLoginBean> {
            override fun onFailure(exception: SelnenorException) {
                logger.error("requestTelegramAuth error")
                hideLoading()
                SnackbarHelper.showWarning(exception.errorMsg)
            }

            override fun onSuccess(data: AuthLoginBean) {
                logger.verbose("requestTelegramAuth success, data=%s", JsonUtils.toJson(data))
                val authType = opts.authType
                handleThirdAuthLogin(authType, data)
            }
        })
    }

    fun requestTwitterAuth(opts: LineAuthOptions) {
        logger.debug("requestTwitterAuth")
        twitterAuthManager.login(object : twitterauth.AuthCallback {
            override fun onError(message: String) {
                logger.error("requestTwitterAuth fail")
                // An empty message shows no warning and leaves the loading state as it is.
                if (message.length > 0) {
                    hideLoading()
                    SnackbarHelper.showWarning(message)
                }
            }

            override fun onResult(result: TwitterUserInfo) {
                showLoading()
                logger.debug("requestTwitterAuth success")
                opts.twitterInfo = result
                UserAuthApi.thirdPartyLogin(opts, object : SelnenorCallback<AuthLoginBean> {
                    override fun onFailure(exception: SelnenorException) {
                        logger.error("requestTwitterAuth error")
                        hideLoading()
                        SnackbarHelper.showWarning(exception.errorMsg)
                    }

                    override fun onSuccess(data: AuthLoginBean) {
                        val authType = opts.authType
                        handleThirdAuthLogin(authType, data)
                    }
                })
            }
        })
    }

    /**
     * Second half of the Phantom flow. It returns silently unless requestPhantomAuth and
     * onPhantomConnected have set pendingAuthOptions and connectData. The signature read from
     * preferences is stored in the connect data, and success goes through the same handler as
     * WalletConnect.
     */
    fun requestPhantomSignMessage() {
        val data = connectData ?: return
        val opts = pendingAuthOptions ?: return
        val signature = PrefsUtils.getString2(
            "key_phantom_sign_message_resp_signature",
            ""
        )
        data.signedMessage = signature
        showLoading()
        WalletConnectAuthClient.getInstance().loginWithSignedData(opts, data,
            { registered, userBean ->
                onWalletAuthSuccess(
                    opts,
                    registered,
                    userBean
                )
            }, { onSignMessageError(it) })
    }

    private fun onWalletConnectSuccess(registered: Boolean, userBean: UserBean?) {
        scope.launch {
            hideLoading()
            val authType = pendingAuthOptions!!.authType
            navigateAuth(authType, registered)
        }
    }

    private fun onSignMessageError(it: SelnenorException) {
        scope.launch {
            SnackbarHelper.showWarning(it.errorMsg)
            hideLoading()
        }
    }

    /**
     * A single client call covers both connecting and logging in, so unlike Phantom no state is
     * kept between steps.
     */
    fun requestWalletConnectAuth(opts: LineAuthOptions) {
        logger.debug("requestWalletConnectAuth")
        showLoading()
        val walletConnectAuthClient = WalletConnectAuthClient.getInstance()
        walletConnectAuthClient.loginWithWallet(
            mActivity,
            opts,
            { regsiter, bean -> onWalletAuthSuccess(opts, regsiter, bean) },
            { onWalletAuthError(it) }
        )
    }

    /**
     * registered comes straight from the wallet client, not from a UserBean; user is not read.
     */
    private fun onWalletAuthSuccess(
        opts: LineAuthOptions,
        registered: Boolean,
        user: UserBean?
    ) {
        scope.launch {
            hideLoading()
            navigateAuth(opts.authType, registered)
        }
    }

    private fun onWalletAuthError(it: SelnenorException) {
        scope.launch {
            SnackbarHelper.showWarning(it.errorMsg)
            hideLoading()
        }
    }

    /**
     * Opens with an empty initial code; the dialog's result becomes the phantom key that later
     * startAuth calls copy into their options.
     */
    fun showInvitationDialog() {
        val config = invitationData.getValue() ?: return
        InvitationCodeDialog(mActivity, config, "",
            { result -> setPhantomKey(result) }).show()
    }

    private fun setPhantomKey(key: String) {
        phantomKeyData.value = key
    }

    /**
     * Clears pendingAuthOptions so that a late result from an earlier LINE or Phantom flow finds
     * nothing to finish. Every type passes the captcha first. For example, AuthType.LINE with the
     * default email and code builds options with empty email and secret and goes to
     * requestLineChannelIdAuth.
     */
    fun startAuth(authType: AuthType, email: String = "", code: String = "") {
        logger.debug("startAuth: %s", authType)
        pendingAuthOptions = null
        showLoading()
        recaptchaManager.verify("login", object : RecaptchaClientBase.ResultCallback {
            override fun onFailure(i: Int, s: String) {
                logger.debug("requestRecaptcha fail")
                hideLoading()
                SnackbarHelper.showWarning(s)
            }

            override fun onSuccess(i: Int, s: String?) {
                logger.debug("requestRecaptcha success")
                val opts = LineAuthOptions().apply {
                    this.captchaType = i
                    captchaResult = s
                    this.email = email
                    this.secret = code
                    this.authType = authType
                    // The phantom key is read when the captcha passes, not when startAuth is
                    // called.
                    phantomKey = this@LoginViewModel2.phantomKeyData.value
                }
                when (authType) {
                    AuthType.Email, AuthType.Password -> {
                        requestEmailAuth(opts)
                    }
                    AuthType.Google -> {
                        requestGoogleAuth(opts)
                    }
                    AuthType.LINE ->
                        requestLineChannelIdAuth(opts)
                    AuthType.Phantom -> {
                        requestPhantomAuth(opts)
                    }
                    AuthType.Telegram -> {
                        requestTelegramAuth(opts)
                    }
                    AuthType.Twitter -> {
                        requestTwitterAuth(opts)
                    }
                    AuthType.WalletConnect -> {
                        requestWalletConnectAuth(opts)
                    }
                    else -> {}
                }
            }
        })
    }

    /**
     * CountDownTimer(60000, 1000): each tick publishes the whole seconds left, so 59400 ms
     * remaining gives 59, and onFinish sets 0. Any running timer is cancelled first so that two
     * timers never write to countdownState.
     */
    private fun startCountdown() {
        val timer = countDownTimer
        if (timer != null) {
            timer.cancel()
            countDownTimer = null
        }
        val timer2 = object : CountDownTimer(60000, 1000) {
            override fun onFinish() {
                countdownState.setValue(ResendState(false, 0))
            }

            override fun onTick(l: Long) {
                countdownState.setValue(ResendState(false, (l / 1000).toInt()))
            }
        }
        countDownTimer = timer2
        timer2.start()
    }

    /**
     * Builds the login intent for the channel with profile, openid and email scopes and hands it
     * to launch, which is the activity-result launcher here; a null channel id does nothing.
     */
    private fun launchLineLogin(channelId: String?, launch: (Intent) -> Unit) {
        if (channelId == null) {
            return
        }
        val params = buildLineAuthParams(listOf(Scope.PROFILE, Scope.OPENID, Scope.EMAIL), null, null, null)
        val intent = LineLoginApi.getLoginIntent(mActivity, channelId, params)
        launch(intent)
    }
}
