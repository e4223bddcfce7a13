/*
 * Shows a dialog that emails a numeric code to the current user's address and then checks the code
 * the user types. Each server call first passes a reCAPTCHA check through the injected
 * RecaptchaManager with the action "verify", then calls UserAuthApi with the scene
 * "WEB3_UNBIND_EMAIL". Tapping the send label runs sendVerifyCode, which on success starts a
 * 60-second CountDownTimer whose ticks rewrite the label through setSendButtonState. The confirm
 * button runs startVerification, and a successful check ends in onUnbindSuccess. showLoading and
 * hideLoading share one loading view, and dismiss cancels the timer and stops the spinner.
 */
package io

import android.content.Context
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import app.ui.dialog.BaseViewBindingDialog
import app.net.callback.SelnenorCallback
import listener.OnViewClickListener
import com.selnenor.pulse.R
import com.selnenor.pulse.common.exception.SelnenorException
import com.selnenor.pulse.common.util.StringUtil
import com.selnenor.pulse.databinding.DialogEmailVerificationBinding
import com.selnenor.pulse.third.recaptcha.RecaptchaClientBase
import com.selnenor.pulse.third.recaptcha.RecaptchaManager
import com.selnenor.pulse.ui.widget.input.InputCallback
import androidx.core.content.ContextCompat
import app.ui.SnackbarHelper
import app.core.ThemeSettings
import app.user.UserAuthApi
import app.user.UserManager

/**
 * verifySuccessCb runs once the server accepts the code, just before the dialog is dismissed.
 */
class EmailVerificationDialog(
    context: Context,
    private val recaptchaClient: RecaptchaManager,
    private val verifySuccessCb: () -> Unit
) : BaseViewBindingDialog<DialogEmailVerificationBinding>(context) {

    /**
     * Holds the running resend countdown; startCountdown cancels any earlier one before creating a
     * new one, so at most one timer ticks at a time.
     */
    private var countDownTimer: CountDownTimer? = null

    override fun bindViews(root: View) {
        binding.tvEmail.text = UserManager.getCurrentUserInfo().email
        binding.inputVerifyCode.setInputType(InputType.TYPE_CLASS_NUMBER)
        binding.inputVerifyCode.setBtnClearEnable(false)
        binding.inputVerifyCode.getEditText().hint = context.getString(R.string.pulse_email_verify_code)

        binding.tvSendEmail.setOnClickListener(object : OnViewClickListener() {
            override fun onViewClick(view: View) {
                // Disabled at once so repeated taps cannot start a second request while reCAPTCHA
                // runs; setSendButtonState re-enables it on failure or when the countdown ends.
                binding.tvSendEmail.isEnabled = false
                val email = UserManager.getCurrentUserInfo().email
                sendVerifyCode(email)
            }
        })

        binding.inputVerifyCode.setOnInputCallback(object : InputCallback {
            // Every validation event of the code input re-evaluates the confirm button; the
            // validate flag itself is not used.
            override fun onValidated(input: String, validate: Boolean) {
                updateConfirmButton()
            }
        })

        binding.btnConfirm.setOnClickListener(object : OnViewClickListener() {
            override fun onViewClick(view: View) {
                startVerification()
            }
        })
    }

    override fun createBinding(): DialogEmailVerificationBinding {
        return DialogEmailVerificationBinding.inflate(LayoutInflater.from(context))
    }

    override fun dismiss() {
        super.dismiss()
        // Cancelling here stops further onTick calls from writing to the send label of a closed
        // dialog.
        countDownTimer?.cancel()
        // Stopping the spinner directly covers a dismiss while a request is still in flight, when
        // hideLoading has not run yet.
        binding.loadingView.stopSpinning()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        window?.apply {
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            navigationBarColor = ContextCompat.getColor(this@EmailVerificationDialog.context, R.color.pulse_navigation_color)
            val attrs = attributes
            // Night mode dims the content behind the dialog a little more, 0.5 instead of 0.4.
            attrs.dimAmount = if (ThemeSettings.getInstance().isNightMode) 0.5f else 0.4f
            // The attributes are assigned back because the window applies a changed dim amount
            // only when its attributes are set again.
            attributes = attrs
        }
    }

    fun sendVerifyCode(email: String) {
        // Two asynchronous steps run in order: the reCAPTCHA check, then the mail-code request
        // using its code and token; every failure path re-enables the send label and hides the
        // spinner.
        showLoading()
        recaptchaClient.verify("verify", object : RecaptchaClientBase.ResultCallback {
            override fun onSuccess(code: Int, token: String?) {
                // isLoading takes precedence in setSendButtonState, so the label stays disabled
                // and its text is left unchanged while the mail request is in flight.
                setSendButtonState(true, 0)
                UserAuthApi.sendPublicMailCode(email, "WEB3_UNBIND_EMAIL", code, token, object : SelnenorCallback<String> {
                    override fun onSuccess(data: String) {
                        hideLoading()
                        SnackbarHelper.builderForDialog(this@EmailVerificationDialog).showSuccess(context.getString(R.string.c2c_successful))
                        // Shows the resend-in-60 text at once; the countdown started next
                        // overwrites it on each tick.
                        setSendButtonState(false, 60)
                        startCountdown()
                    }

                    override fun onFailure(e: SelnenorException) {
                        setSendButtonState(false, 0)
                        hideLoading()
                        SnackbarHelper.builderForDialog(this@EmailVerificationDialog).showError(e.errorMsg)
                    }
                })
            }

            override fun onFailure(code: Int, message: String) {
                setSendButtonState(false, 0)
                hideLoading()
                SnackbarHelper.builderForDialog(this@EmailVerificationDialog).showError(message)
            }
        })
    }

    private fun updateConfirmButton() {
        val email = UserManager.getCurrentUserInfo().email
        // Confirm is enabled only when the account's stored email passes StringUtil.isValidEmail
        // and at least one character has been typed; the format of the typed code is not checked.
        val enabled = StringUtil.isValidEmail(email) &&
                binding.inputVerifyCode.getText().length > 0
        binding.btnConfirm.isEnabled = enabled
    }

    private fun startVerification() {
        // Confirm stays disabled for the whole request; showError turns it back on after either
        // failure, while success dismisses the dialog instead.
        binding.btnConfirm.isEnabled = false
        showLoading()
        recaptchaClient.verify("verify", object : RecaptchaClientBase.ResultCallback {
            override fun onSuccess(code: Int, token: String?) {
                val email = UserManager.getCurrentUserInfo().email
                // The code is read inside the callback, so it is whatever the input holds when
                // reCAPTCHA returns, not when confirm was tapped.
                val verifyCode = binding.inputVerifyCode.getText()
                UserAuthApi.verifyMailCode(email, verifyCode, "WEB3_UNBIND_EMAIL", code, token, object : SelnenorCallback<String?> {
                    override fun onSuccess(data: String?) {
                        hideLoading()
                        onUnbindSuccess()
                    }

                    override fun onFailure(e: SelnenorException) {
                        hideLoading()
                        showError(e.errorMsg)
                    }
                })
            }

            override fun onFailure(code: Int, message: String) {
                hideLoading()
                showError(message)
            }
        })
    }

    fun onUnbindSuccess() {
        // Posted 800 ms later on the main looper, so the snackbar appears after dismiss() below
        // has closed the dialog.
        Handler(Looper.getMainLooper()).postDelayed({ SnackbarHelper.showInfoRes(R.string.pulse_verify_code_success) }, 800L)
        // The callback runs before dismiss, while the dialog is still showing.
        verifySuccessCb.invoke()
        dismiss()
    }

    fun startCountdown() {
        countDownTimer?.cancel()
        countDownTimer = null
        // 60 000 ms in 1 000 ms steps; for example 42 500 ms left gives 42 by integer division,
        // shown as the resend-in-42 text.
        countDownTimer = object : CountDownTimer(60_000, 1_000) {
            override fun onTick(millisUntilFinished: Long) {
                setSendButtonState(false, millisUntilFinished / 1000)
            }

            override fun onFinish() {
                // A countdown of 0 reaches the else branch, which re-enables the label with the
                // resend text.
                setSendButtonState(false, 0)
            }
        }.also { it.start() }
    }

    fun showLoading() {
        // The visibility check means a repeated call does not call startSpinning a second time.
        if (binding.loadingView.getVisibility() != View.VISIBLE) {
            binding.loadingView.setVisibility(View.VISIBLE)
            binding.loadingView.startSpinning()
        }
    }

    fun hideLoading() {
        // hideLoading likewise does nothing when the view is already hidden, so several failure
        // paths may call it safely in turn.
        if (binding.loadingView.getVisibility() == View.VISIBLE) {
            binding.loadingView.setVisibility(View.GONE)
            binding.loadingView.stopSpinning()
        }
    }

    fun showError(message: String) {
        SnackbarHelper.builderForDialog(this).showError(message)
        // Re-enabling confirm lets the user retry after a failed check without retyping the code.
        binding.btnConfirm.isEnabled = true
    }

    // countdown is the number of seconds left before the code may be resent
    fun setSendButtonState(isLoading: Boolean, countdown: Long) {
        // Branch order matters: isLoading only disables the label, any positive countdown shows
        // the waiting text, and zero or a negative value restores the enabled resend text.
        when {
            isLoading -> binding.tvSendEmail.isEnabled = false
            countdown > 0 -> {
                binding.tvSendEmail.isEnabled = false
                binding.tvSendEmail.text = context.getString(R.string.sign_in_resend_in, countdown.toString())
            }
            else -> {
                binding.tvSendEmail.isEnabled = true
                binding.tvSendEmail.text = context.getString(R.string.withdraw_whitelist_resend)
            }
        }
    }
}
