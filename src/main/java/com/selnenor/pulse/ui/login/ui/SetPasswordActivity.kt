/*
 * Lets the user set a password in two fields and submit it through UserAuthApi.updatePassword.
 * launch passes a style extra, and onCreate reads it before initView. The style decides the
 * buttons shown, since style 1 swaps skip for back, and it also decides where a successful submit
 * leads. Each field's input callback reruns updateButtonState on focus and on validation. That
 * keeps the confirm button enabled only while the first password passes the rule view and both
 * texts match. Touches that no view handles clear focus, hide the keyboard and hide the rule view.
 * The lifecycle overrides wrap their superclass calls with NBS instrumentation hooks.
 */
package com.selnenor.pulse.ui.login.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.selnenor.android.runtime.app.SelnenorActivity
import com.selnenor.pulse.R
import account.ChangeSuccessNotifier
import analytics.Tracker
import app.user.UserAuthApi
import app.user.UserManager
import app.ui.SnackbarHelper
import app.util2.KeyboardUtils
import app.net.callback.SelnenorCallback
import com.selnenor.pulse.common.exception.SelnenorException
import com.selnenor.pulse.databinding.ActivitySetPasswordBinding
import com.selnenor.pulse.ui.base.BaseActivity
import com.selnenor.pulse.ui.social.SocialTradeMainActivity
import com.selnenor.pulse.ui.widget.input.InputCallback

@NBSInstrumented
class SetPasswordActivity : BaseActivity() {

    companion object Launcher {
        /**
         * style defaults to 0, which on success leads to SocialTradeMainActivity. CLEAR_TOP brings
         * back an existing instance of this screen instead of stacking a new one above it.
         */
        fun launch(context: Context, style: Int = 0) {
            context.startActivity(Intent(context, SetPasswordActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                putExtra("key_style", style)
                // Android needs NEW_TASK when an activity is started from a context that is not an
                // Activity, such as an application context.
                if (context !is Activity) {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
            })
        }
    }

    private var style = 0

    private lateinit var mBinding: ActivitySetPasswordBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        NBSAppInstrumentation.activityCreateBeginIns(this)
        super.onCreate(savedInstanceState)
        // The binding is inflated before style is read and before initView. initView reads both of
        // them, so that order must hold.
        mBinding = ActivitySetPasswordBinding.inflate(LayoutInflater.from(this))
        intent?.let {
            style = it.getIntExtra("key_style", 0)
        }
        setContentView(mBinding.root)
        initView()
        NBSAppInstrumentation.activityCreateEndIns()
    }


    /**
     * isPwdSet is read before the request is sent, so it shows whether a password existed before
     * this update.
     */
    private fun submitPassword() {
        trackConfirmEvent()
        val isPwdSet = UserManager.currentUserInfo.isPsdSet()
        val pwd = mBinding.inputPwd.text.toString()
        showLoading()
        UserAuthApi.updatePassword(pwd, object : SelnenorCallback<String> {
            override fun onSuccess(data: String) {
                // Style 0 opens the main screen and then closes. Any other style closes unless a
                // password was already set. In that case the change is reported through
                // ChangeSuccessNotifier and the method returns before dismissLoading and finish.
                if (style == 0) {
                    SocialTradeMainActivity.start(mContext);
                } else if (isPwdSet) {
                    ChangeSuccessNotifier.submitChange(0)
                    return
                }
                dismissLoading()
                finish()
            }

            override fun onFailure(e: SelnenorException) {
                dismissLoading()
                SnackbarHelper.showWarning(e.errorMsg)
            }

        })
    }

    private fun trackConfirmEvent() {
        Tracker.trackClick("signup_login", "confirm_passwords")
    }

    private fun initView() {
        mBinding.inputPwd.setInputType(3)
        mBinding.inputPwd.editText.hint = getString(R.string.pulse_enter_password)
        mBinding.inputPwd.customCheckInputError = true
        mBinding.inputPwd.setOnInputCallback(object : InputCallback {
            override fun onFocusChanged(isFocus: Boolean) {
                if (isFocus) {
                    updateButtonState()
                }
            }

            override fun onValidated(input: String, isValid: Boolean) {
                updateButtonState()
            }

            override fun isInputValid(input: String): Boolean {
                var isValid = false
                // Returns true only for non-empty input that ruleView.validatePassword rejects.
                // Empty input always gives false.
                if (input.isNotEmpty()) {
                    if (!mBinding.ruleView.validatePassword(input)) {
                        isValid = true
                    }
                }
                return isValid
            }

        })
        mBinding.inputConfirmPwd.setInputType(3)
        mBinding.inputConfirmPwd.editText.hint = getString(R.string.pulse_confirm_password)
        mBinding.inputConfirmPwd.customCheckInputError = true
        mBinding.inputConfirmPwd.setOnInputCallback(object : InputCallback {
            override fun onFocusChanged(isFocus: Boolean) {
                if (isFocus) {
                    updateButtonState()
                }
            }

            override fun onValidated(input: String, isValid: Boolean) {
                updateButtonState()
            }

            override fun isInputValid(input: String): Boolean {
                var isValid = false
                // Returns true only for non-empty input that differs from the first field's text.
                if (input.isNotEmpty() && input != mBinding.inputPwd.text) {
                    isValid = true
                }
                return isValid
            }

        })

        mBinding.btnConfirm.setOnClickListener { view ->
            NBSActionInstrumentation.onClickEventEnter(view)
            submitPassword()
            NBSActionInstrumentation.onClickEventExit()
        }
        // Skip leaves without saving a password. It goes straight to the main screen and closes
        // this one.
        mBinding.btnSkip.setOnClickListener { view ->
            NBSActionInstrumentation.onClickEventEnter(view)
            SocialTradeMainActivity.start(mContext);
            finish()
            NBSActionInstrumentation.onClickEventExit()
        }
        // Only style 1 changes the buttons. It hides skip and shows a back button that just closes
        // the screen. Every other style keeps skip.
        if (style == 1) {
            mBinding.btnSkip.visibility = View.GONE
            mBinding.btnBack.visibility = View.VISIBLE
            mBinding.btnBack.setOnClickListener { view ->
                NBSActionInstrumentation.onClickEventEnter(view)
                finish()
                NBSActionInstrumentation.onClickEventExit()
            }
        }
    }


    /**
     * Called from both fields' callbacks, so the button and the rule view follow whichever field
     * changed. For example, a valid "abc123" in both fields enables confirm, while "abc123" and
     * "abc124" leave it disabled.
     */
    private fun updateButtonState() {
        val pwd = mBinding.inputPwd.text
        val confirmPwd = mBinding.inputConfirmPwd.text
        val isPwdValid = mBinding.ruleView.validatePassword(pwd!!)
        // The rule list shows only while the first field has focus and its text fails
        // validatePassword. Losing focus or entering a valid password hides it.
        if (mBinding.inputPwd.hasInputFocus() && !isPwdValid) {
            mBinding.ruleView.visibility = View.VISIBLE
        } else {
            mBinding.ruleView.visibility = View.GONE
        }
        val enabled = isPwdValid && pwd == confirmPwd
        mBinding.btnConfirm.isEnabled = enabled
    }

    override fun onWindowSettingsCreate(settings: SelnenorActivity.WindowSettings) {
        super.onWindowSettingsCreate(settings)
        settings.enableFullScreen()
    }

    /**
     * Android calls an activity's onTouchEvent only for touches that no view consumed. A tap
     * outside the inputs therefore drops focus from both fields, hides the keyboard and hides the
     * rule view.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        var eventConsumed = false
        if (mBinding.inputPwd.hasInputFocus()) {
            mBinding.inputPwd.clearInputFocus()
            KeyboardUtils.hideKeyboard(this, mBinding.inputPwd)
            eventConsumed = true
        }
        if (mBinding.inputConfirmPwd.hasInputFocus()) {
            mBinding.inputConfirmPwd.clearInputFocus()
            KeyboardUtils.hideKeyboard(this, mBinding.inputConfirmPwd)
            eventConsumed = true
        }

        if (mBinding.ruleView.visibility == View.VISIBLE) {
            mBinding.ruleView.visibility = View.GONE
            eventConsumed = true
        }
        // Returns true if any field or the rule view was changed. Otherwise the default handling
        // runs.
        return if (eventConsumed) {
            true
        } else {
            super.onTouchEvent(event)
        }
    }

    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        // The gesture instrument sees every touch before normal dispatch and does not alter the
        // return value.
        NBSGestureInstrument.dispatchTouchEvent(event)
        return super.dispatchTouchEvent(event)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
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
        NBSAppInstrumentation.activityStop(this)
        super.onStop()
    }
}
