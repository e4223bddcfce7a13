/*
 * Drives the login screen: it builds the layout, keeps the login button enabled only while the
 * inputs are valid, and passes every sign-in choice to LoginViewModel2. Email-code and password
 * modes share one email field, and the passwordMode flag picks which credential field is shown,
 * read and validated. Results come back through onLoginResult, which routes to the next screen,
 * saves the email, reports events and finishes the activity. Phantom wallet replies come back as
 * EventBus events, so registration in onCreate and unregistration in onDestroy must stay paired.
 * Keyboard changes animate the input block between a measured margin and a fixed small one.
 */
package com.selnenor.pulse.ui.login.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.os.Bundle
import android.os.CountDownTimer
import android.os.SystemClock
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.DecelerateInterpolator
import android.widget.Checkable
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.selnenor.android.runtime.app.ActivityTracker
import com.selnenor.android.runtime.app.SelnenorActivity
import com.selnenor.pulse.R
import com.selnenor.pulse.common.util.StringUtil
import com.selnenor.pulse.databinding.ActivityPulseLoginBinding
import com.selnenor.pulse.manager.pulse.item.InvitationConfig
import com.selnenor.pulse.manager.user.item.AuthType
import com.selnenor.pulse.third.adjust.AdjustSdkManager
import com.selnenor.pulse.ui.base.BaseActivity
import com.selnenor.pulse.ui.init.GiveawayCallback
import com.selnenor.pulse.ui.init.GiveawayReporter
import com.selnenor.pulse.ui.login.phantom.event.PhantomRespEvent
import com.selnenor.pulse.ui.login.phantom.model.PhantomType
import com.selnenor.pulse.ui.social.SocialTradeMainActivity
import com.selnenor.pulse.ui.web.WebViewActivity
import com.selnenor.pulse.ui.widget.input.LoginEmailHistory
import com.selnenor.pulse.ui.widget.input.InputCallback
import listener.OnViewClickListener
import app.util2.DisplayUtils
import app.util2.KeyboardUtils
import utils.getTagLong
import utils.setTagLong
import app.user.SessionController
import app.user.UserManager
import session.LoginStateNotifier
import app.login.dialog.LoginMoreDialog
import app.phantom.PhantomWallet
import app.ui.SnackbarHelper
import analytics.Tracker
import prefs.PreferenceStore
import ext.setOnSingleClickListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import kotlinx.coroutines.launch
import kotlin.math.max
import kotlin.math.min

@NBSInstrumented
class PulseLoginActivity : BaseActivity(), LoginResultListener {
    /**
     * Flipped only by toggleAgreementCheck; while false the login button stays disabled whatever
     * the inputs hold.
     */
    private var agreementChecked = false
    /**
     * False means email plus verification code, true means email plus password; it picks the shown
     * field, the AuthType and the field updateLoginButtonState checks.
     */
    private var passwordMode = false
    private lateinit var binding: ActivityPulseLoginBinding
    private var countDownTimer: CountDownTimer? = null
    private lateinit var loginViewModel: LoginViewModel2

    // debug domain switch feature
    private var lastClickTime = 0L
    private var clickCount = 0
    /**
     * Saves the debug_domain_switch flag in the app settings store and tells the user by snackbar
     * to restart, so the flag only takes effect on a later launch.
     */
    private fun enableDebugDomainSwitch() {
        // 1. switch setting enable
        PreferenceStore.of("selnenor_app_settings")
            .put("debug_domain_switch", true)
            .commit()
        SnackbarHelper.showInfo("请重启应用！！！")
    }

    /**
     * Counts rapid taps on the animation view: a tap more than 300 ms after the previous one
     * resets the count to 0, and each quicker tap adds one. So the first fast series triggers on
     * its seventh tap (count 6), and every further quick tap triggers again.
     */
    fun onLogoTapped(view: View?) {
        NBSActionInstrumentation.onClickEventEnter(view)
        val now = SystemClock.elapsedRealtime()
        if (now - lastClickTime > 300) {
            clickCount = 0
        } else {
            clickCount++

            if (clickCount >= 6) {
                // enable debug domain switch
                enableDebugDomainSwitch()
            }
        }
        lastClickTime = now
        NBSActionInstrumentation.onClickEventExit()
    }

    /**
     * Set for the length of a margin animation so animateInputLayout skips new requests; a
     * keyboard change during a running animation is dropped, not queued.
     */
    private var animating = false
    /**
     * Stays 0 until the first measured layout pass, and animateInputLayout treats 0 as "not
     * measured yet" and does nothing.
     */
    private var defaultTopMargin = 0
    /**
     * Copies the animator's current Int into the input block's top margin; reassigning
     * layoutParams is what makes the view lay out again on each frame.
     */
    fun applyInputTopMargin(animator: ValueAnimator) {
        val lp =
            binding.inputLayout.layoutParams as FrameLayout.LayoutParams
        lp.topMargin = animator.animatedValue as Int
        binding.inputLayout.layoutParams = lp
    }

    /**
     * 初始化视图
     */
    private fun initView() {
        // Starts the looping animation, sizes the header once the root has a height, sets up the
        // three input fields and underlines the mode-switch label.
        log().info("initView")

        binding.lottieView.setAnimation(R.raw.pulse_login)
        binding.lottieView.setRepeatCount(ValueAnimator.INFINITE)
        binding.lottieView.playAnimation()

        // Sizing needs the real root height, so it waits for a layout pass; the listener stays
        // attached but positioned makes every later pass a no-op.
        binding.rootView.getViewTreeObserver()
            .addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                private var positioned = false
                override fun onGlobalLayout() {
                    val height: Int = binding.rootView.height
                    if ((!positioned) && binding.rootView.height > 0) {
                        positioned = true
                        // Worked example at density 3, width 1080 px, root height 2340 px:
                        // bottomSpace 1680, first margin 1080*1120/1560 = 775, height-bottomSpace
                        // = 660, max(660, 450) = 660, min(775, 660) = 660.
                        val bottomSpace =
                            DisplayUtils.dpToPx((260 + 300).toFloat())
                        var inputLayoutTopMargin =
                            (DisplayUtils.getScreenWidth() * (720 + 400).toFloat() * 1.0f / (540 + 1020).toFloat()).toInt()
                        inputLayoutTopMargin =
                            min(inputLayoutTopMargin, max(height - bottomSpace, DisplayUtils.dpToPx((180 - 30 + 0).toFloat())))
                        // The animation width comes from scaling the margin back by 1560/1120 and
                        // is capped at the screen width; for 660 that gives 919, below 1080.
                        var topHeight =
                            (inputLayoutTopMargin * (540 + 1020).toFloat() * 1.0f / (720 + 400).toFloat()).toInt()
                        topHeight = min(
                            topHeight,
                            DisplayUtils.getScreenWidth()
                        )
                        // Unlike the animation height, this margin has no 150 dp floor, only a
                        // floor of 0; with a root height of 2000 px in the example above the
                        // animation gets height 450 but the inputs start at 320, so they overlap
                        // it.
                        val resultMargin =
                            max(min(inputLayoutTopMargin, height - bottomSpace), 0)
                        var lp =
                            binding.inputLayout.layoutParams as FrameLayout.LayoutParams
                        lp.topMargin = resultMargin
                        // Recorded as the value the keyboard-closed animation returns to.
                        defaultTopMargin = resultMargin
                        binding.inputLayout.layoutParams = lp

                        lp =
                            binding.lottieView.getLayoutParams() as FrameLayout.LayoutParams
                        lp.height = inputLayoutTopMargin
                        lp.width = topHeight
                        binding.lottieView.setLayoutParams(lp)
                    }
                }
            })

        // 邮箱输入框
        binding.inputEmailAddress.setInputType(4)
        binding.inputEmailAddress.checkInputError =  true
        binding.inputEmailAddress.editText.hint = getString(R.string.pulse_email_address)

        // 验证码输入框
        binding.inputVerifyCode.setInputType(2)
        binding.inputVerifyCode.setBtnClearEnable(false)
        binding.inputVerifyCode.editText.hint = getString(R.string.pulse_email_verify_code)

        // 密码输入框
        binding.inputPwd.setInputType(3)
        binding.inputPwd.setBtnClearEnable(false)
        binding.inputPwd.editText.hint = getString(R.string.pulse_enter_password)

        // A method reference is used, so onLogoTapped's View? parameter takes the clicked view.
        binding.lottieView.setOnClickListener(::onLogoTapped)

        val accountLoginText = binding.switchLoginTypeTv.text
        val switchLoginTypeSpannable = SpannableString(accountLoginText)
        // The label text comes from the layout; toggleLoginType replaces it later with a newly
        // underlined string.
        switchLoginTypeSpannable.setSpan(UnderlineSpan(), 0, accountLoginText.length, 0)
        binding.switchLoginTypeTv.setText(switchLoginTypeSpannable)

        setupAgreementText()
    }

    /**
     * Builds the line "desc terms and policy", where terms and policy are white clickable spans
     * that open a web page titled with the same text.
     */
    private fun setupAgreementText() {
        val desc = StringUtil.getFormattedString(R.string.loginAgreementDesc)
        val terms = StringUtil.getFormattedString(R.string.loginUserTerms)
        val andText = StringUtil.getFormattedString(R.string.loginAnd)
        val policy = StringUtil.getFormattedString(R.string.loginPolicy)

        val agreementTv = binding.agreementTv

        // 用户协议 clickable span
        val termsSpan = SpannableString(terms).apply {
            setSpan(
                object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        NBSActionInstrumentation.onClickEventEnter(widget)
                        // The span text doubles as the page title.
                        WebViewActivity.start3(
                            mContext,
                            terms,
                            "https://docs.example/whitepaper/concepts/terms-and-conditions"
                        )
                        NBSActionInstrumentation.onClickEventExit()
                    }
                },
                0, length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            setSpan(
                ForegroundColorSpan(mContext.getColor(R.color.white)),
                0, length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        val policySpan = SpannableString(policy).apply {
            setSpan(
                object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        NBSActionInstrumentation.onClickEventEnter(widget)
                        WebViewActivity.start3(
                            mContext, policy,
                            "https://docs.example/whitepaper/concepts/privacy-policy"
                        )
                        NBSActionInstrumentation.onClickEventExit()
                    }
                },
                0, length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            setSpan(
                ForegroundColorSpan(mContext.getColor(R.color.white)),
                0, length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        // Plain text is set first and the spans appended, so only the terms and policy parts
        // respond to taps.
        agreementTv.text = String.format("%s ", desc)
        agreementTv.append(termsSpan)
        agreementTv.append(String.format(" %s ", andText))
        agreementTv.append(policySpan)
        // ClickableSpan only gets taps when the TextView uses LinkMovementMethod; long click is
        // turned off so a press on a link opens no selection menu.
        agreementTv.movementMethod = LinkMovementMethod.getInstance()
        agreementTv.isLongClickable = false
    }

    /**
     * Flips the agreement flag, swaps the checked and unchecked icons, then re-checks the button
     * because agreement is one of its conditions.
     */
    fun toggleAgreementCheck(view: View?) {
        NBSActionInstrumentation.onClickEventEnter(view)
        agreementChecked = !agreementChecked
        if (agreementChecked) {
            binding.checkIv.setImageResource(com.selnenor.pulse.R.drawable.icon_login_check)
        } else {
            binding.checkIv.setImageResource(com.selnenor.pulse.R.drawable.icon_login_check_normal)
        }
        updateLoginButtonState()
        NBSActionInstrumentation.onClickEventExit()
    }

    private fun onKeyboardStateChanged(open: Boolean) {
        animateInputLayout(open)
    }

    /**
     * Fills the invitation label as "<label>: key" from each phantomKeyLiveData value.
     */
    private fun showInvitationCode(key: String) {
        binding.invitationCodeTv.text = getString(R.string.pulse_invitation_code) + ": " + key
    }

    /**
     * The passed config is not read; visibility is taken again from invitationLiveData's current
     * value together with passwordMode.
     */
    private fun onInvitationConfigChanged(config: InvitationConfig) {
        updateInvitationVisibility()
    }

    /**
     * Switches between code and password entry; only one credential field is visible at a time,
     * and the invitation row is recomputed because it is hidden in password mode.
     */
    fun toggleLoginType(view: View?) {
        NBSActionInstrumentation.onClickEventEnter(view)
        passwordMode = !passwordMode
        val tip: String
        if (passwordMode) {
            binding.inputVerifyCode.visibility = View.GONE
            binding.inputPwd.visibility = View.VISIBLE
            // The label names the mode the next tap switches to, so in password mode it shows the
            // verification-login text.
            tip = getString(R.string.pulse_verify_login)
        } else {
            binding.inputVerifyCode.visibility = View.VISIBLE
            binding.inputPwd.visibility = View.GONE
            tip = getString(R.string.pulse_account_login)
        }
        updateInvitationVisibility()
        val sps = SpannableString(tip)
        sps.setSpan(UnderlineSpan(), 0, tip.length, 0)
        binding.switchLoginTypeTv.setText(sps)
        NBSActionInstrumentation.onClickEventExit()
    }

    /**
     * Sends email and the current mode's credential to the view model; it does no checks itself
     * and depends on loginTv being clickable only after updateLoginButtonState found both
     * non-empty and the email valid.
     */
    fun onLoginClick(view: View) {
        val authType: AuthType
        if (passwordMode) {
            authType = AuthType.Password
        } else {
            authType = AuthType.Email
        }
        val username = binding.inputEmailAddress.text
        val credentialInput = if (passwordMode) {
            binding.inputPwd
        } else {
            binding.inputVerifyCode
        }
        val value = credentialInput.text
        // The !! assertions throw if a field's text getter returns null.
        loginViewModel.startAuth(authType, username!!, value!!)
        trackSignupClick()
    }

    fun onInvitationClick(view: View) {
        loginViewModel.showInvitationDialog()
    }

    fun onGoogleLoginClick(view: View) {
        trackLoginWay("google")
        loginViewModel.startAuth(AuthType.Google)
    }

    fun onTelegramLoginClick(view: View) {
        NBSActionInstrumentation.onClickEventEnter(view)
        trackLoginWay("tg")
        loginViewModel.startAuth(AuthType.Telegram)
        NBSActionInstrumentation.onClickEventExit()
    }

    fun onWalletConnectLoginClick(view: View) {
        trackLoginWay("walletConnect")
        loginViewModel.startAuth(AuthType.WalletConnect)
    }

    /**
     * Opens the Phantom app; no auth starts here, since the reply arrives later as a
     * PhantomRespEvent in onDoPhantomAction.
     */
    fun onPhantomLoginClick(view: View) {
        trackLoginWay("phantom")
        PhantomWallet.openPhantom(this)
    }

    override fun onWindowSettingsCreate(settings: SelnenorActivity.WindowSettings) {
        super.onWindowSettingsCreate(settings)
        settings.enableFullScreen().clearStatusBarColor()
    }

    /**
     * Throttles taps on one view using a timestamp kept in that view's tag: a tap counts only if
     * more than interval ms passed since the last accepted one, and a Checkable target skips the
     * check.
     */
    private inner class ThrottledClickListener(
        private val target: View,
        private val interval: Long
    ) :
        View.OnClickListener {
        override fun onClick(v: View?) {
            NBSActionInstrumentation.onClickEventEnter(v)
            val now = System.currentTimeMillis()
            if (now - getTagLong(target) > interval || target is Checkable) {
                // The time is stored before the dialog opens, so a second tap within 500 ms opens
                // no second dialog.
                setTagLong(target, now)
                val binding2 = (target as ImageView)
                val loginMoreDialog = LoginMoreDialog()
                loginMoreDialog.show(
                    this@PulseLoginActivity.getSupportFragmentManager(),
                    "LoginMoreDialog"
                )
                // Of the choices the dialog reports, only Twitter is acted on; any other AuthType
                // passed to this lambda is ignored.
                loginMoreDialog.loginMoreListener =
                    { authType ->
                        if (authType == AuthType.Twitter) {
                            trackLoginWay("twitter")
                            loginViewModel.startAuth(AuthType.Twitter)
                        }
                    }
            }
            NBSActionInstrumentation.onClickEventExit()
        }
    }

    /**
     * 登录结果回调：跳转到下一页面并上报
     */
    override fun onLoginResult(authType: AuthType, isRegister: Boolean) {
        // Email sign-ups go to password setup unless the user already has a password.
        if (isRegister && authType == AuthType.Email) {
            if (!UserManager.currentUserInfo.isPsdSet()) {
                SetPasswordActivity.launch(this)
            } else {
                SocialTradeMainActivity.start(this)
            }
        } else if (isRegister &&
            (authType == AuthType.Google || authType == AuthType.Twitter
                    || authType == AuthType.Telegram || authType == AuthType.WalletConnect || authType == AuthType.LINE)
        ) {
            if (UserManager.currentUserInfo.email.isEmpty()) {
                BindEmailActivity.launch(this)
            } else {
                SocialTradeMainActivity.start(this)
            }
        } else {
            // Every login that is not a registration, and any registration type not listed above
            // (Password, Phantom), goes straight to the main screen.
            SocialTradeMainActivity.start(this)
        }
        // Only email and password flows store the email for the next autofill and report a success
        // event, labelled "Register" or "Login".
        if (authType == AuthType.Email || authType == AuthType.Password) {
            LoginEmailHistory.saveLoginEmail(UserManager.currentUserInfo.email)
            trackSignupSuccess(if (isRegister) "Register" else "Login")
        }

        // Registrations report the pending SignUp trace and an Adjust register event; logins
        // report only the Login trace.
        if (isRegister) {
            GiveawayReporter.reportPendingTrace(GiveawayCallback.SignUp)
            AdjustSdkManager.trackRegisterEvent()
        } else {
            GiveawayReporter.reportPendingTrace(GiveawayCallback.Login)
        }
        LoginStateNotifier.onLoginFinished(isRegister)
        finish()
    }

    /**
     * Order matters: the bus is registered first so no Phantom reply is missed, the session is
     * cleared and other activities closed, and the view model exists before the views whose
     * listeners call it; initView runs before setupListeners so fields are configured before
     * callbacks fire.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        NBSAppInstrumentation.activityCreateBeginIns(this)
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
        SessionController.logout()
        ActivityTracker.instance().finishOthers(PulseLoginActivity::class.java)
        loginViewModel = LoginViewModel2(this, this)
        binding = ActivityPulseLoginBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
        initView()
        setupListeners()
        NBSAppInstrumentation.activityCreateEndIns()
    }

    /**
     * 设置输入框、按钮和数据的监听
     */
    @SuppressLint("SetTextI18n")
    private fun setupListeners() {
        // 监听邮箱输入变化，实时验证
        binding.inputEmailAddress.setOnInputCallback(object :
            InputCallback {
            override fun onValidated(input: String, hasError: Boolean) {
                // The send-code button follows email validity; it is also disabled while sending
                // and during the countdown, and that observer can enable it again when the
                // countdown hits 0.
                binding.tvSendEmail.isEnabled = input.isNotEmpty() && !hasError
                updateLoginButtonState()
            }
        })

        // 自动填出上次登录email
        val lastLoginEmail: String = LoginEmailHistory.getLastLoginEmail()!!
        // The stored last email is put in the field only when it is non-empty and passes the same
        // check used for the login button.
        if (lastLoginEmail.isNotEmpty() && StringUtil.isValidEmail(lastLoginEmail)) {
            binding.inputEmailAddress.text = lastLoginEmail
        }

        // 监听验证码输入变化
        binding.inputVerifyCode.setOnInputCallback(object :
            InputCallback {
            override fun onValidated(input: String, hasError: Boolean) {
                updateLoginButtonState()
            }
        })

        // 发送邮件点击
        binding.tvSendEmail.setOnClickListener(object : OnViewClickListener() {
            override fun onViewClick(view: View?) {
                NBSActionInstrumentation.onClickEventEnter(view)
                // Disabled at once so a second tap cannot send a second request before the
                // countdown observer takes over.
                binding.tvSendEmail.isEnabled = false
                val email = binding.inputEmailAddress.text
                loginViewModel.requestEmailCode(email!!)
                NBSActionInstrumentation.onClickEventExit()
            }
        })

        // 邮件发送 倒计时
        loginViewModel.countdownLiveData.observe(this) { countdownInfo ->
            val isFinished = countdownInfo.isSending
            if (isFinished) {
                binding.tvSendEmail.isEnabled = false
            } else {
                if (countdownInfo.remainingSeconds > 0) {
                    binding.tvSendEmail.isEnabled = false
                    binding.tvSendEmail.text = getString(R.string.sign_in_resend_in, "${countdownInfo.remainingSeconds}")
                } else {
                    binding.tvSendEmail.isEnabled = true
                    binding.tvSendEmail.text = getString(R.string.withdraw_whitelist_resend)
                }
            }
        }

        // 监听密码输入变化
        binding.inputPwd.setOnInputCallback(object :
            InputCallback {
            override fun onValidated(input: String, hasError: Boolean) {
                updateLoginButtonState()
            }
        })

        // agreementCheck view
        binding.checkIv.setOnClickListener(::toggleAgreementCheck)

        // loginTypeTv switch
        binding.switchLoginTypeTv.setOnClickListener(::toggleLoginType)

        // login
        binding.loginTv.setOnSingleClickListener { onLoginClick(it) }

        // invitation
        binding.invitationCodeTv.setOnSingleClickListener { onInvitationClick(it) }

        // google login
        binding.layoutGoogleAuth.setOnSingleClickListener { onGoogleLoginClick(it) }

        // tg login
        binding.layoutTelegramAuth.setOnClickListener(::onTelegramLoginClick)


        // wallet connect login
        binding.layoutWalletConnect.setOnSingleClickListener { onWalletConnectLoginClick(it) }


        // phantom login
        binding.layoutPhantomAuth.setOnSingleClickListener { onPhantomLoginClick(it) }

        // more auth
        binding.layoutMore.setOnClickListener(
            ThrottledClickListener(
                binding.layoutMore,
                500
            )
        )

        // 虚拟键盘事件
        keyboardState.observe(this, ::onKeyboardStateChanged)

        // 邀请码显示
        loginViewModel.phantomKeyLiveData.observe(this, ::showInvitationCode)

        // 邀请码配置变更
        loginViewModel.invitationLiveData.observe(this, ::onInvitationConfigChanged)

        // LINE 登录请求
        lifecycleScope.launch {
            // Collected in lifecycleScope, so collection stops when the activity is destroyed;
            // null values are skipped and each non-null one goes to requestTwitterLogin.
            loginViewModel.lineLoginRequests.collect { bean->
                if (bean != null) {
                    loginViewModel.requestTwitterLogin(bean)
                }
            }
        }
    }

    /**
     * Shown only when the config's startStatus is true and code mode is active; a null config
     * hides it.
     */
    private fun updateInvitationVisibility() {
        val config = loginViewModel.invitationLiveData.value
        val shouldShow = config?.startStatus == true && !passwordMode
        binding.layoutInvitation.visibility = if (shouldShow) View.VISIBLE else View.GONE
    }

    /**
     * Enabled needs agreement, a valid email and a non-empty credential for the current mode only;
     * the hidden field's content is ignored.
     */
    private fun updateLoginButtonState() {
        val emailValid = StringUtil.isValidEmail(binding.inputEmailAddress.text)
        if (passwordMode) {
            binding.loginTv.isEnabled = agreementChecked && emailValid && binding.inputPwd.text.isNotEmpty()
        } else {
            binding.loginTv.isEnabled = agreementChecked && emailValid && binding.inputVerifyCode.text.isNotEmpty()
        }
    }

    /**
     * 动画改变输入布局的 top margin
     */
    private fun animateInputLayout(isKeyboardVisible: Boolean) {
        // 防抖：根据键盘展开收起设定的 topMargin
        if (!animating && defaultTopMargin != 0) {
            val initialMargin = (binding.inputLayout.layoutParams as FrameLayout.LayoutParams).topMargin
            // Keyboard open moves the inputs up to a fixed 40 dp margin; closing returns them to
            // the measured defaultTopMargin.
            val targetMargin = if (isKeyboardVisible) DisplayUtils.dpToPx((100 - 60).toFloat()) else defaultTopMargin
            val animator = ValueAnimator.ofInt(initialMargin, targetMargin).apply {
                duration = 300
                interpolator = DecelerateInterpolator()
                addUpdateListener { animation -> applyInputTopMargin(animation) }
                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationStart(animation: Animator) {
                        animating = true
                    }

                    // Divider and background switch only on normal end; a cancelled animation just
                    // clears the flag and leaves them as they were.
                    override fun onAnimationEnd(animation: Animator) {
                        animating = false
                        if (isKeyboardVisible) {
                            binding.inputDividerView.visibility = View.GONE
                            binding.rootView.setBackgroundResource(com.selnenor.pulse.R.drawable.bg_login_input)
                        } else {
                            binding.inputDividerView.visibility = View.VISIBLE
                            binding.rootView.setBackgroundResource(com.selnenor.pulse.R.drawable.bg_common)
                        }
                    }

                    override fun onAnimationCancel(animation: Animator) {
                        animating = false
                    }
                })
            }
            animator.start()
        }
    }

    /**
     * Ends the countdown if one is held and unregisters from the bus, matching the registration in
     * onCreate.
     */
    override fun onDestroy() {
        super.onDestroy()
        // Timer取消
        countDownTimer?.cancel()
        // 取消事件总线注册
        EventBus.getDefault().unregister(this)
    }

    /*===============================================================================*/
    /** 上报 *///===========================================================================
    private fun trackSignupClick() {
        // Reports a press on the login button, before the result is known.
        Tracker.trackClick("signup_login", "click_signup_login")
    }

    private fun trackSignupSuccess(status: String) {
        Tracker.trackClickDetail(
            "signup_login", "signup_login_success",
            mapOf("account_type" to status)
        )
    }

    /**
     * Reports which sign-in way was picked, such as "google", "tg" or "twitter".
     */
    private fun trackLoginWay(type: String) {
        Tracker.trackClickDetail(
            "signup_login", "signup_login_way",
            mapOf("select_way" to type)
        )
    }

    /*=================================================================================*/
    /** 幻影钱包 相关 *///=======================================================================
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDoPhantomAction(event: PhantomRespEvent) {
        // CONNECT starts Phantom auth, SIGN_MESSAGE asks the view model for the signing step, and
        // ERROR_CODE shows the error; other types are ignored.
        if (event.type == PhantomType.CONNECT.type) {
            loginViewModel.startAuth(AuthType.Phantom)
        } else if (event.type == PhantomType.SIGN_MESSAGE.type) {
            loginViewModel.requestPhantomSignMessage()
        } else if (event.type == PhantomType.ERROR_CODE.type) {
            PhantomWallet.showAuthError(this, event.errorCode)
        }
    }

    /*===============================================================================*/
    /** 触摸事件监听 ，处理输入框隐藏键盘 *///===========================================================================
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // The activity gets only touches that no view consumed, so a tap on empty space clears the
        // first focused field, checked in order email, code, password, hides the keyboard and
        // consumes the event.
        if (binding.inputEmailAddress.hasInputFocus()) {
            binding.inputEmailAddress.clearInputFocus()
            KeyboardUtils.hideSoftInput(this, binding.inputEmailAddress)
            return true
        }

        if (binding.inputVerifyCode.hasFocus()) {
            binding.inputVerifyCode.clearFocus()
            KeyboardUtils.hideSoftInput(this, binding.inputVerifyCode)
            return true
        }

        if (binding.inputPwd.hasFocus()) {
            binding.inputPwd.clearFocus()
            KeyboardUtils.hideSoftInput(this, binding.inputPwd)
            return true
        }

        return super.onTouchEvent(event)
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        // Every touch is passed to the instrumentation before normal dispatch.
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
        // Unlike the other lifecycle hooks, stop is reported once, before the super call, with no
        // end marker.
        NBSAppInstrumentation.activityStop(this)
        super.onStop()
    }

    companion object
}
