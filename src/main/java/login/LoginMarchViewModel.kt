/*
 * Runs the login screen's logic and exposes LiveData that the UI observes: page navigation,
 * loading, the resend countdown, invitation config and code, auth route state and the register
 * result. init must be called first, because it creates the recaptcha client and the
 * LoginAuthHelper that startAuth and requestEmailCode depend on. It also logs the session out and
 * picks up any invite code from the scheme handler. startAuth and requestEmailCode each pass a
 * recaptcha check before calling the auth helper or the mail-code API. Their results come back
 * through the companion handlers or the nested callbacks, which update authState, track the
 * outcome and hand off to onLoginFinished.
 */
package login

import analytics2.SignupLoginTracker
import android.app.Activity
import android.os.CountDownTimer
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.info.AppInfoManager
import app.auth.LineAuthOptions
import resend.ResendState
import app.net.callback.SelnenorCallback
import app.chat2.SendbirdManager
import com.selnenor.android.runtime.app.ActivityTracker
import com.selnenor.android.runtime.log.Logger2
import com.selnenor.android.runtime.log.Logs
import com.selnenor.android.runtime.log.logException
import com.selnenor.pulse.R
import com.selnenor.pulse.common.exception.SelnenorException
import com.selnenor.pulse.common.util.StringUtil
import com.selnenor.pulse.manager.pulse.item.AuthLoginBean
import com.selnenor.pulse.manager.pulse.item.InvitationCodeStatus
import com.selnenor.pulse.manager.pulse.item.InvitationConfig
import com.selnenor.pulse.manager.pulse.item.LoginResultBean
import com.selnenor.pulse.manager.pulse.item.RegisterResultBean
import com.selnenor.pulse.manager.user.item.AuthType
import com.selnenor.pulse.third.adjust.AdjustSdkManager
import com.selnenor.pulse.third.recaptcha.RecaptchaClientBase.ResultCallback
import com.selnenor.pulse.third.recaptcha.RecaptchaManager
import com.selnenor.pulse.ui.base.BaseActivity
import com.selnenor.pulse.ui.init.GiveawayCallback
import com.selnenor.pulse.ui.init.GiveawayReporter
import com.selnenor.pulse.ui.init.SchemeHandlerManager
import com.selnenor.pulse.ui.login.march.auth.LoginAuthHelper
import com.selnenor.pulse.ui.login.march.bean.LoginPage
import com.selnenor.pulse.ui.login.march.bean.Op
import com.selnenor.pulse.ui.smart.SmartWalletNavigator
import com.selnenor.pulse.ui.widget.input.LoginEmailHistory
import com.calnotro.lib.model.user.UserBean
import app.ext.ActivityUtils
import numeric.AmountFormatter
import prefs.PreferenceStore
import app.route.PageAction
import app.route.Route2
import app.ui.SnackbarHelper
import app.user.SessionController
import app.user.UserAuthApi
import app.user.UserManager
import walletstate.WalletUiState

class LoginMarchViewModel : ViewModel() {
    private val mutablePageState = MutableLiveData<PageAction>()
    val pageState: LiveData<PageAction> get() = mutablePageState

    private val mutableLoadingVisible = MutableLiveData<Boolean>()
    val loadingVisible: LiveData<Boolean> get() = mutableLoadingVisible

    private val mutableCountdown = MutableLiveData<ResendState>()
    val countdown: LiveData<ResendState> get() = mutableCountdown

    private val mutableInvitationConfig = MutableLiveData<InvitationConfig>()
    val invitationConfig: LiveData<InvitationConfig> get() = mutableInvitationConfig

    /**
     * Lazy so that loginAuthHelper, a lateinit set in init, is read only when authLiveData is
     * first accessed; reading it before init throws, and after the first read the same LiveData is
     * kept.
     */
    private val helperLiveDataLazy = lazy { loginAuthHelper.loginLiveData }

    val authLiveData: LiveData<WalletUiState> get() = helperLiveDataLazy.value

    private val mutableAuthState = MutableLiveData<Route2>()
    val authState: LiveData<Route2> get() = mutableAuthState

    private val mutableInviteCode = MutableLiveData<String>()
    val inviteCode: LiveData<String> get() = mutableInviteCode

    private val mutableRegisterResult = MutableLiveData<RegisterResultBean>()
    val registerResult: LiveData<RegisterResultBean> get() = mutableRegisterResult


    /**
     * A getter, so Logs.getLogger is called on every access rather than once.
     */
    private val logger: Logger2 get() = Logs.getLogger("LoginMarchViewModel")

    private lateinit var recaptchaClient: RecaptchaManager
    private lateinit var loginAuthHelper: LoginAuthHelper
    private var countdownTimer: CountDownTimer? = null

    /**
     * True only while the current invite code came from the scheme referrer;
     * restartAppAfterDomainSwitch reads it to decide whether to clear the scheme no-fetch flag.
     */
    private var inviteFromScheme = false

    fun showLoading() {
        mutableLoadingVisible.value = true
    }

    /**
     * Order matters: the lateinit helpers are created before anything can use them, and the invite
     * lookup runs last so the LiveData it fills exists for observers.
     */
    fun init(activity: BaseActivity) {
        recaptchaClient = RecaptchaManager(activity)
        loginAuthHelper = LoginAuthHelper(activity)
        SessionController.logout()

        ActivityTracker.instance().finishOthers(activity.javaClass)
        loadInvitationConfig()
        handleSchemeInvite(activity)
    }

    fun navigatePage(page: LoginPage) {
        mutablePageState.value = PageAction(page)
    }

    private fun loadInvitationConfig() {
        UserAuthApi.fetchInvitationConfig(object : SelnenorCallback<InvitationConfig> {
            override fun onFailure(e: SelnenorException?) {}
            override fun onSuccess(data: InvitationConfig) {
                mutableInvitationConfig.value = data
            }
        })
    }


    fun onLoginFinished(activity: Activity, authType: AuthType, isRegister: Boolean) {
        SessionController.sessionInit()
        SendbirdManager.setNotifyMode(isRegister)
        SmartWalletNavigator.startAuthFlow(
            activity,
            authType,
            isRegister
        ) { finishActivity(activity) }
    }

    private fun onThirdAuthLogin(activity: Activity, type: AuthType, bean: AuthLoginBean) {
        logger.debug("onThirdAuthLoginSuccess")
        UserAuthApi.loginWithCode(
            bean.code, LoginAuthCallback(activity, this, type)
        )
    }

    /**
     * A code already in the pending URI is checked at once; only when there is none does it
     * observe referrerLiveData for the activity's lifetime.
     */
    private fun handleSchemeInvite(activity: BaseActivity) {
        var inviteCode = SchemeHandlerManager
            .getReferralCodeFromUri(SchemeHandlerManager.pendingUri)
        // A null lookup becomes "", so the isNotEmpty check covers both missing and empty codes.
        if (inviteCode == null) inviteCode = ""
        if (inviteCode.isNotEmpty()) {
            checkInviteCode(inviteCode)
            return
        }

        SchemeHandlerManager
            .referrerLiveData
            .observe(
                activity
            ) { schemeInvite ->
                checkInviteCode(
                    schemeInvite!!, true
                )
            }
    }

    /**
     * Email and Password logins also remember the user's email and send the signup tracker event;
     * every type reports a Giveaway trace, and only registrations send the Adjust register event.
     */
    private fun trackAuthResult(type: AuthType, isRegister: Boolean) {
        if (type == AuthType.Email || type == AuthType.Password) {
            LoginEmailHistory.saveLoginEmail(UserManager.currentUserInfo.email)
            SignupLoginTracker.trackSignupSuccess(if (isRegister) "Register" else "Login")
        }

        // Report track
        if (isRegister) {
            GiveawayReporter.reportPendingTrace(GiveawayCallback.SignUp)
            AdjustSdkManager.trackRegisterEvent()
        } else {
            GiveawayReporter.reportPendingTrace(GiveawayCallback.Login)
        }
    }

    /**
     * The activity is closed before the captcha runs; the countdown value is posted with true and
     * 0 only while the mail request is in flight, and every other path posts false.
     */
    fun requestEmailCode(activity: Activity, email: String) {
        logger.debug("requestEmailCode: %s", email)
        ActivityUtils.closeActivity(activity)
        recaptchaClient.verify("login", object : ResultCallback {
            override fun onSuccess(captchaType: Int, token: String?) {
                mutableCountdown.value = ResendState(true, 0)
                logger.debug("requestRecaptcha success")
                // Sends the code under the "LOGIN-VERIFY" scene with the captcha type and token;
                // EmailCodeCallback starts the resend countdown on success or resets it on
                // failure.
                UserAuthApi.sendPublicMailCode(
                    email,
                    "LOGIN-VERIFY",
                    captchaType,
                    token,
                    EmailCodeCallback(activity, this@LoginMarchViewModel)
                )
            }

            override fun onFailure(errorCode: Int, msg: String) {
                mutableCountdown.value = ResendState(false, 0)
                logger.debug("requestRecaptcha fail")
                ActivityUtils.hideKeyboard(activity)
                SnackbarHelper.showWarning(msg)
            }
        })
    }


    /**
     * Failures are only printed, so registerResult keeps its previous value (or none) when the
     * check fails.
     */
    fun fetchRegisterResult() {
        UserAuthApi.checkWeb3BidExists(object : SelnenorCallback<RegisterResultBean> {
            override fun onFailure(e: SelnenorException?) {
                e?.printStackTrace()
            }

            override fun onSuccess(data: RegisterResultBean) {
                mutableRegisterResult.value = data
            }

        })
    }

    fun startAuth(
        activity: Activity,
        authType: AuthType,
        email: String = "",
        code: String = "",
        closeFirst: Boolean = true
    ) {
        logger.debug("startAuth: %s", authType)

        // Third-party and wallet types record which way was chosen; Email and Password record a
        // plain signup/login click instead.
        if (authType != AuthType.Email && authType != AuthType.Password)
            SignupLoginTracker.trackSignupWay(authType)
        else SignupLoginTracker.clickSignupLogin()

        if (closeFirst)
            ActivityUtils.closeActivity(activity)

        // The route is closed before the captcha starts; the captcha failure path and
        // handleAuthFailure reopen it with OpenRoute.
        mutableAuthState.value = Route2.CloseRoute()
        // request recaptcha
        recaptchaClient.verify("login", object : ResultCallback {
            override fun onSuccess(captchaType: Int, captchaResult: String?) {
                logger.debug("requestRecaptcha success")
                val options = LineAuthOptions().also {
                    it.captchaType = captchaType
                    it.captchaResult = captchaResult
                    it.email = email
                    it.secret = code
                    it.authType = authType
                    // Uses whatever invite code checkInviteCode or setInviteCode stored, or ""
                    // when none was set.
                    it.invitationCode = inviteCode.value ?: ""
                }
                runLoginAuth(activity, authType, options)
            }

            override fun onFailure(errorCode: Int, msg: String) {
                logger.debug("requestRecaptcha fail")
                mutableAuthState.value = Route2.OpenRoute()
                ActivityUtils.hideKeyboard(activity)
                SnackbarHelper.showWarning(msg)
            }
        })
    }

    private fun runLoginAuth(
        activity: Activity,
        authType: AuthType,
        options: LineAuthOptions
    ) {
        // Inside these lambdas `this` is the view model, which the companion handlers need in
        // order to reach its private LiveData.
        loginAuthHelper.authenticate(
            authType,
            options,
            { result -> handleLoginResult(authType, this, activity, result) },
            { error -> handleAuthFailure(authType, this, activity, error) }
        )
    }

    /**
     * The old timer is cancelled first, so a second request never leaves two timers posting into
     * the same LiveData.
     */
    private fun runCountdown() {
        countdownTimer?.let { it.cancel() }
        countdownTimer = null

        countdownTimer =
            object : CountDownTimer(60000L, 1000L) {
                override fun onTick(millisUntilFinished: Long) {
                    // Whole seconds are truncated, e.g. 42500 ms left posts 42.
                    mutableCountdown.value = ResendState(false, (millisUntilFinished / 1000).toInt())
                }

                override fun onFinish() {
                    mutableCountdown.value = ResendState(false, 0)
                }
            }
        countdownTimer?.start()
    }

    private fun checkInviteCode(code: String, fromScheme: Boolean = false) {
        // The first accepted code wins: a new code is ignored once inviteCode holds a value, and
        // empty codes never reach the server.
        if (code.isEmpty() || !mutableInviteCode.value.isNullOrEmpty()) return
        inviteFromScheme = fromScheme
        UserAuthApi.checkInvitationCode(code, object : SelnenorCallback<InvitationCodeStatus> {
            override fun onFailure(e: SelnenorException) {}
            override fun onSuccess(data: InvitationCodeStatus) {
                // Only an "UN_USED" status is accepted; the value is checked again because another
                // code may have been set while this request was pending.
                if (data.invitationStatus == "UN_USED") {
                    if (mutableInviteCode.value.isNullOrEmpty()) {
                        setInviteCode(code)
                        // Set after setInviteCode, because setInviteCode always resets the flag to
                        // false.
                        inviteFromScheme = fromScheme
                    }
                }
            }
        })
    }

    /**
     * A manually entered code is treated as not coming from the scheme.
     */
    fun setInviteCode(inviteCode: String) {
        inviteFromScheme = false
        mutableInviteCode.value = inviteCode
    }

    /**
     * Cancelling the timer stops ticks from posting after the view model is gone, and the stored
     * referrer is cleared.
     */
    override fun onCleared() {
        super.onCleared()
        countdownTimer?.cancel()
        countdownTimer = null
        SchemeHandlerManager.clearReferrer()
    }

    /**
     * Completes the third-party login after its code has been exchanged through loginWithCode,
     * with the same success steps as the direct branch of handleLoginResult.
     */
    class LoginAuthCallback(
        private val activity: Activity,
        private val viewModel: LoginMarchViewModel,
        private val authType: AuthType
    ) : SelnenorCallback<UserBean> {
        override fun onFailure(e: SelnenorException) {
            viewModel.mutableAuthState.value = Route2.OpenRoute()
            ActivityUtils.hideKeyboard(activity)
            SnackbarHelper.builderForActivity(activity)
                .showWarning(e.errorMsg)
        }

        override fun onSuccess(data: UserBean) {
            logException("line_log", "第四步结束：UserBean : $data")
            ActivityUtils.hideKeyboard(activity)
            viewModel.mutableAuthState.value = Route2.BackRoute()
            viewModel.trackAuthResult(authType, data.registerUser)
            viewModel.onLoginFinished(activity, authType, data.registerUser)
        }
    }

    class EmailCodeCallback(
        private val activity: Activity,
        private val viewModel: LoginMarchViewModel
    ) : SelnenorCallback<String> {
        override fun onFailure(e: SelnenorException) {
            viewModel.logger.debug("requestLoginEmailCode onError")
            viewModel.mutableCountdown.value = ResendState(false, 0)
            ActivityUtils.hideKeyboard(activity)
            SnackbarHelper.showWarning(e.errorMsg)
        }

        override fun onSuccess(data: String) {
            ActivityUtils.hideKeyboard(activity)
            SnackbarHelper.showInfoRes(R.string.c2c_successful)
            // 60 is posted straight away so the UI shows the full wait before the timer's first
            // tick.
            viewModel.mutableCountdown.value = ResendState(false, 60)
            viewModel.runCountdown()
            viewModel.logger.debug("requestLoginEmailCode success")
        }
    }


    fun closePage() {
        mutablePageState.value = PageAction(null, Op.CLOSE)
    }

    /**
     * commit writes synchronously, so the domain-switch flag is stored before the user is asked to
     * restart.
     */
    fun restartAppAfterDomainSwitch() {
        if (inviteFromScheme) SchemeHandlerManager.clearNoFetchFlag()
        PreferenceStore.prefs("selnenor_app_settings")
            .putBoolean("debug_domain_switch", true)
            .commit()
        SnackbarHelper.showInfo("Please restart app！！！")
    }

    companion object {
        private fun handleLoginResult(
            type: AuthType,
            vm: LoginMarchViewModel,
            activity: Activity,
            result: LoginResultBean
        ) {
            // Google, Telegram, Twitter and LINE return only a code that still has to be
            // exchanged; the direct types finish here; SMART_WALLET only tracks, and leaves the
            // route and activity alone; any other type tracks and goes back but does not call
            // onLoginFinished.
            when (type) {
                AuthType.Google, AuthType.Telegram, AuthType.Twitter, AuthType.LINE -> {
                    vm.onThirdAuthLogin(activity, type, result.loginBean!!)
                }

                AuthType.WalletConnect, AuthType.Phantom, AuthType.Email, AuthType.Password, AuthType.PASSKEY -> {
                    vm.mutableAuthState.value = Route2.BackRoute()
                    ActivityUtils.hideKeyboard(activity)
                    vm.trackAuthResult(type, result.isRegister)
                    vm.onLoginFinished(activity, type, result.isRegister)
                }

                AuthType.SMART_WALLET -> {
                    vm.trackAuthResult(type, result.isRegister)
                }

                else -> {
                    vm.trackAuthResult(type, result.isRegister)
                    vm.mutableAuthState.value = Route2.BackRoute()
                    ActivityUtils.hideKeyboard(activity)
                }
            }

        }

        /**
         * SMART_WALLET returns before any UI change; for every other type the route reopens and a
         * warning shows with the device udid, passed through AmountFormatter.truncate with 8,
         * appended as the error code.
         */
        private fun handleAuthFailure(
            type: AuthType,
            vm: LoginMarchViewModel,
            activity: Activity,
            e: SelnenorException
        ) {
            // smart wallet failures are not reported here
            if (type == AuthType.SMART_WALLET) return
            vm.mutableAuthState.value = Route2.OpenRoute()
            val udid = AmountFormatter.truncate(AppInfoManager.getInstance().udid, 8)
            // For -102 the message comes from the pulse_auth_passkey_cancel string resource rather
            // than the server's errorMsg.
            if (e.errorCode == -102) {
                SnackbarHelper.builderForActivity(activity)
                    .showWarning(
                        String.format(
                            "%s Error code:%s",
                            StringUtil.getFormattedString(R.string.pulse_auth_passkey_cancel),
                            udid
                        )
                    )
            } else {
                SnackbarHelper.builderForActivity(activity).showWarning(
                    String.format("%s. Error code:%s", e.errorMsg, udid)
                )
            }
            ActivityUtils.hideKeyboard(activity)
        }

        private fun finishActivity(activity: Activity) {
            activity.finish()
        }
    }
}
