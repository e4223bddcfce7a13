/*
 * Drives an email screen that either binds an address during sign-in or changes an existing one,
 * chosen by the "scene" extra that launch puts on the intent. onCreate reads that scene and builds
 * the view model and the binding, and then initView wires the two inputs, the send-code button
 * with its countdown observer, and the confirm, skip and back buttons. Input callbacks keep the
 * confirm button enabled only when there is a valid email and a code. Confirm passes both values
 * to the view model, and onBindSuccess then routes according to the scene.
 */
package com.selnenor.pulse.ui.login.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View

import com.selnenor.android.runtime.app.SelnenorActivity
import com.selnenor.pulse.R
import com.selnenor.pulse.common.util.StringUtil
import com.selnenor.pulse.databinding.PulseActivityBindEmailBinding
import com.selnenor.pulse.ui.base.BaseActivity
import com.selnenor.pulse.ui.social.SocialTradeMainActivity
import com.selnenor.pulse.ui.widget.input.InputCallback
import listener.OnViewClickListener
import analytics.Tracker
import account.ChangeSuccessNotifier
import app.user.UserManager
import app.util2.KeyboardUtils

class BindEmailActivity : BaseActivity(), BindEmailView {

    lateinit var mBinding: PulseActivityBindEmailBinding

    // 进入场景，"login" 表示登录流程，其余为修改邮箱
    var scene: String? = null

    /**
     * Holds the current user's address, read in onCreate after initView runs. onBindSuccess uses
     * whether it is empty to decide between sending a change notification and simply finishing.
     */
    var email = ""

    lateinit var mViewModel: LoginViewModel

    private fun initView() {

        val isLogin = scene == "login"


        // 邮箱地址
        mBinding.inputEmailAddress.setInputType(4)
        mBinding.inputEmailAddress.setCheckInputError(true)
        if (isLogin) {
            mBinding.inputEmailAddress.editText.hint = getString(R.string.pulse_email_address)
        } else {
            // 修改邮箱逻辑
            mBinding.inputEmailAddress.editText.hint = getString(R.string.pulse_new_email)
            mBinding.tvSubTitle.text = getString(R.string.pulse_change_email_address)
        }

        // 验证码
        mBinding.inputVerifyCode.setInputType(2)
        mBinding.inputVerifyCode.setBtnClearEnable(false)
        mBinding.inputVerifyCode.editText.hint = getString(R.string.pulse_email_verify_code)

        // The send button follows only this field's own validation result, while the confirm
        // button is rechecked from both fields on every change.
        mBinding.inputEmailAddress.setOnInputCallback(object : InputCallback {
            override fun onValidated(input: String, hasError: Boolean) {
                mBinding.tvSendEmail.isEnabled = (input.isNotEmpty() && !hasError)
                updateConfirmState()// 更新按钮状态
            }
        })

        mBinding.inputVerifyCode.setOnInputCallback(object : InputCallback {
            override fun onValidated(input: String, hasError: Boolean) {
                updateConfirmState()// 更新按钮状态
            }
        })

        // 发送验证码
        mBinding.tvSendEmail.setOnClickListener(object : OnViewClickListener() {
            override fun onViewClick(v: View?) {
                // The button is disabled before the request so that repeated taps cannot send
                // several codes. The countdown observer below decides when it becomes enabled
                // again.
                mBinding.tvSendEmail.isEnabled = false
                val email = mBinding.inputEmailAddress.text
                mViewModel.requestEmailCode(email!!)
            }
        })

        // The states are checked in order. While sending, the button is disabled. A positive
        // remainingSeconds, such as 30, keeps it disabled and shows the resend-in text with "30".
        // Any other state enables it with the resend label.
        mViewModel.countdownState.observe(this) { state ->
            if (state.isSending) {
                mBinding.tvSendEmail.isEnabled = false
            } else if (state.remainingSeconds > 0) {
                mBinding.tvSendEmail.isEnabled = false
                mBinding.tvSendEmail.text = getString(
                    R.string.sign_in_resend_in,
                    state.remainingSeconds.toString()
                )
            } else {
                mBinding.tvSendEmail.isEnabled = true
                mBinding.tvSendEmail.text = getString(R.string.withdraw_whitelist_resend)
            }
        }

        // 确定
        mBinding.btnConfirm.setOnClickListener(::onConfirmClick)

        // 跳过绑定
        if (isLogin) {
            mBinding.btnSkip.visibility = View.VISIBLE

            mBinding.btnSkip.setOnClickListener(::onSkipClick)

        } else {
            mBinding.btnBack.setOnClickListener(::onBackClick)
            mBinding.btnBack.visibility = View.VISIBLE
        }


    }

    /**
     * Confirm is enabled only when the email passes StringUtil.isValidEmail and the code is
     * non-empty. For example, a valid address with an empty code leaves confirm disabled.
     */
    fun updateConfirmState() {
        var isValid = StringUtil.isValidEmail(mBinding.inputEmailAddress.text)
        if (isValid) {
            isValid = mBinding.inputVerifyCode.text.isNotEmpty()
        }
        mBinding.btnConfirm.isEnabled = isValid
    }

    private fun onConfirmClick(view: View) {
        submitBind()
    }

    private fun onSkipClick(view: View) {
        SocialTradeMainActivity.start(mContext)
        finish()
    }

    private fun onBackClick(view: View) {
        finish()
    }

    fun submitBind() {
        trackConfirmEvent()
        val email = mBinding.inputEmailAddress.text
        val verifyCode = mBinding.inputVerifyCode.text

        mViewModel.loginWithEmailCode(email!!, verifyCode!!)
    }

    fun trackConfirmEvent() {
        Tracker.trackClick("signup_login", "confirm_bind_email")
    }

    /**
     * In the login scene this opens SocialTradeMainActivity and finishes. Otherwise, a non-empty
     * stored email shows loading, calls ChangeSuccessNotifier.submitChange(1) and returns without
     * finishing, while an empty one just finishes.
     */
    override fun onBindSuccess() {
        if (scene == "login") {
            SocialTradeMainActivity.start(this)
        } else {
            if (!TextUtils.isEmpty(email)) {
                showLoading()
                ChangeSuccessNotifier.submitChange(1)
                return
            }
        }


        finish()
    }

    companion object {

        /**
         * @param scene 用于区分登录场景，默认 "login"
         */
        fun launch(context: Context, scene: String = "login") {
            val intent = Intent(context, BindEmailActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a
            // non-Activity context, such as the application context.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            intent.putExtra("scene", scene)
            context.startActivity(intent)
        }

    }

    override fun onWindowSettingsCreate(settings: SelnenorActivity.WindowSettings) {
        super.onWindowSettingsCreate(settings)
        settings.enableFullScreen()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The scene must be read before initView, which branches on it. A missing extra gives
        // null, which initView treats as the change-email case.
        scene = intent.getStringExtra("scene")

        // The view model is created before initView because the send-code click and the countdown
        // observer both use it.
        mViewModel = LoginViewModel(this, this)

        val inflater = LayoutInflater.from(this)
        mBinding = PulseActivityBindEmailBinding.inflate(inflater)
        setContentView(mBinding.root)
        initView()

        email = UserManager.currentUserInfo.email


    }

    // 点击输入框以外区域时清除焦点并收起键盘
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // Both fields are checked so that each one loses focus. The touch is consumed with true
        // when either field had focus; otherwise the default handling runs.
        var isDispatched = false
        if (mBinding.inputEmailAddress.hasInputFocus()) {
            mBinding.inputEmailAddress.clearInputFocus()
            KeyboardUtils.hideKeyboard(this, mBinding.inputEmailAddress)
            isDispatched = true
        }
        if (mBinding.inputVerifyCode.hasInputFocus()) {
            mBinding.inputVerifyCode.clearInputFocus()
            KeyboardUtils.hideKeyboard(this, mBinding.inputVerifyCode)
            isDispatched = true
        }
        return if (isDispatched) true else super.onTouchEvent(event)
    }


}
