/*
 * Shows a fullscreen dialog for entering a six-digit email verification code, with the masked
 * account email in the header and a resend countdown. The Builder holds two callbacks:
 * sendCodeCallback runs on bind and on each resend tap and must answer through its
 * ResultCallback2, and confirmCallback receives the entered code. Each submit sets
 * requestInFlight, so the owner must then call triggerOnCodeSuccess or triggerOnCodeError to close
 * the loading dialog and allow another submit. A coroutine on the main dispatcher ticks the
 * countdown once a second until dismissal cancels its scope.
 */
package com.selnenor.pulse.ui.widget.input

import android.content.Context
import android.text.InputType
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import app.callback.ResultCallback2
import app.dialog.BaseDialog
import app.span.SpanBuilder
import app.ui.SnackbarHelper
import app.user.UserManager
import app.util2.KeyboardUtils

import com.selnenor.android.runtime.log.Logger2
import com.selnenor.android.runtime.log.Logs
import com.selnenor.pulse.R
import com.selnenor.pulse.common.exception.SelnenorException
import com.selnenor.pulse.common.util.LoadingDialog

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

object VerifyCodeInputDialog {

    fun getMaskedEmail(): String {
        val email = UserManager.currentUserInfo.email
        val atIndex = email.indexOf('@')
        if (atIndex == -1) return email // If no @, return the original

        val prefix = email.substring(0, atIndex)
        var maskedPrefix: String
        if (prefix.length > 3) {
            maskedPrefix = prefix.substring(0, 3) + "*".repeat((prefix.length - 3).coerceAtMost(3))
        } else {
            maskedPrefix = "*".repeat(prefix.length)
        }

        val suffix = email.substring(atIndex) // Includes @
        return maskedPrefix + suffix
    }

    class Builder(val context: Context) {

        var confirmCallback: ((String) -> Unit)? = null
        /**
         * Receives a ResultCallback2 that the caller must complete with onSuccess or onFailure,
         * which starts or resets the resend countdown.
         */
        var sendCodeCallback: ((ResultCallback2<String>) -> Unit)? = null

        fun setSendCodeCallback(callback: (ResultCallback2<String>) -> Unit): Builder {
            this.sendCodeCallback = callback
            return this
        }

        fun setConfirmCallback(callback: (String) -> Unit): Builder {
            this.confirmCallback = callback
            return this
        }

        fun build(): VerifyCodeDialog {
            return VerifyCodeDialog(this)
        }
    }

    class VerifyCodeDialog(private val mBuilder: Builder) :
        BaseDialog(mBuilder.context, 3, R.style.VerifyCodeDialog) {

        /**
         * Cancelling this job through scope.cancel on dismiss stops the ticking loop started in
         * bindViews.
         */
        private val job = Job()
        private val scope = CoroutineScope(Dispatchers.Main + job)
        private lateinit var mInputEmail: PulseTextInputLayout
        private lateinit var mTvEmailError: TextView
        private lateinit var mBtnConfirm: TextView
        /**
         * -1 shows a disabled "--" before any send result, 0 enables resend, and a positive value
         * is the seconds left and is decremented on each tick.
         */
        private var countDown = -1
        private lateinit var mTvCountDown: TextView
        /**
         * Blocks repeated submits until triggerOnCodeSuccess or triggerOnCodeError clears it.
         */
        private var requestInFlight = false
        /**
         * Set only by a 30005 error and cleared on the next text change, so the inline error shows
         * only until the user edits the code.
         */
        private var hasCodeError = false

        init {
            applyFullscreenWindow()
        }

        override fun getLayoutId(): Int {
            return R.layout.pulse_dialog_email_code_input
        }

        override fun bindViews(root: View) {
            root.findViewById<View>(R.id.btn_back).setOnClickListener { dismiss() }
            val _title = root.findViewById<TextView>(R.id.tv_head_title)
            mInputEmail = root.findViewById<PulseTextInputLayout>(R.id.input_verify_code)
            mInputEmail.setInputType(InputType.TYPE_CLASS_NUMBER)
            mInputEmail.setBtnClearEnable(false)
            mInputEmail.getEditText().setHint(context.getString(R.string.pulse_email_verify_code))
            mTvEmailError = root.findViewById<TextView>(R.id.tv_email_error)

            mBtnConfirm = root.findViewById<TextView>(R.id.btn_confirm)

            val emailTitle = root.findViewById<TextView>(R.id.tv_email_title)
            val emailAuth = context.getString(R.string.pulse_email_auth)
            emailTitle.setText(
                SpanBuilder.create(emailAuth + "  " + context.getString(R.string.pulse_send_to, VerifyCodeInputDialog.getMaskedEmail()))
                    .addBold(emailAuth).build()
            )

            mTvCountDown = root.findViewById<TextView>(R.id.tvSendEmail)
            mTvCountDown.setOnClickListener { requestVerifyCode(true) }
            mInputEmail.setOnInputCallback(object : InputCallback {
                override fun isInputValid(input: String?): Boolean {
                    return false
                }

                override fun onValidated(input: String, valid: Boolean) {
                    updateConfirmState(true)
                }
            })
            mBtnConfirm.setOnClickListener { submitCode() }
            updateConfirmState(true)
            // The first code request goes out without a loading dialog, and the countdown stays at
            // -1 until its result arrives.
            requestVerifyCode(false)
            // Ticks the resend countdown once a second until the dialog is dismissed
            scope.launch {
                while (isActive) {
                    tickCountDown()
                    delay(1000)
                }
            }
            setOnDismissListener { scope.cancel() }
        }

        /**
         * textChanged is true for user edits, which clear the old error and may auto-submit, and
         * false for result handlers, which keep the error flag and never resubmit.
         */
        private fun updateConfirmState(textChanged: Boolean) {
            if (textChanged) {
                hasCodeError = false
            }
            if (hasCodeError && mInputEmail.getText().length > 0) {
                mTvEmailError.setVisibility(View.VISIBLE)
            } else {
                mTvEmailError.setVisibility(View.GONE)
            }
            val isValid = VerifyCodeInputDialog.checkSixDigitCode(mInputEmail.getText().toString())
            mBtnConfirm.setEnabled(isValid)
            // Typing a sixth digit submits straight away, without a tap on the confirm button.
            if (isValid && textChanged) {
                submitCode()
            }
        }

        override fun onAttachedToWindow() {
            super.onAttachedToWindow()
            mInputEmail.requestInputFocus()
        }

        fun showDialog(): VerifyCodeDialog {
            super.show()
            return this
        }

        private fun submitCode() {
            if (requestInFlight) {
                return
            }
            requestInFlight = true
            LoadingDialog.show(context)
            val emailCode = mInputEmail.getText().toString()
            // Focus is cleared and the keyboard hidden before the callback runs, so the loading
            // dialog is not hidden behind the keyboard.
            mInputEmail.clearInputFocus()
            KeyboardUtils.hideKeyboard(context, mInputEmail)
            mBuilder.confirmCallback?.invoke(emailCode)
        }

        fun triggerOnCodeError(e: SelnenorException) {
            VerifyCodeInputDialog.getLogger().debug("triggerOnCodeError: %s", e)
            requestInFlight = false
            LoadingDialog.dismiss(context)
            // errorCode 30005 only sets hasCodeError so the inline error shows, while any other
            // code shows its message in a snackbar.
            if (e.errorCode == 30005) {
                hasCodeError = true
            } else {
                SnackbarHelper.builderForDialog(this).showError(e.errorMsg)
            }
            updateConfirmState(false)
        }

        fun triggerOnCodeSuccess() {
            VerifyCodeInputDialog.getLogger().debug("triggerOnCodeSuccess")
            requestInFlight = false
            LoadingDialog.dismiss(context)
            updateConfirmState(false)
        }

        /**
         * isResend is true only for the resend tap, which is the only case that shows a loading
         * dialog. Both outcomes still dismiss it.
         */
        private fun requestVerifyCode(isResend: Boolean) {
            if (isResend) {
                LoadingDialog.show(context)
            }
            mBuilder.sendCodeCallback?.invoke(object : ResultCallback2<String> {
                override fun onFailure(msg: String) {
                    LoadingDialog.dismiss(context)
                    // The 300 ms delay pushes the snackbar past the loading dialog dismissal.
                    mInputEmail.postDelayed({ SnackbarHelper.builderForDialog(this@VerifyCodeDialog).showError(msg) }, 300)
                    // On failure the countdown is set to 0, so the resend link is enabled at once.
                    countDown = 0
                    tickCountDown()
                }

                override fun onSuccess() {
                    LoadingDialog.dismiss(context)
                    mInputEmail.postDelayed({ SnackbarHelper.builderForDialog(this@VerifyCodeDialog).showInfoRes(R.string.pulse_verify_code_sent) }, 300)
                    // On success the tick shows 60 and stores 59, and the once-a-second loop keeps
                    // counting down to 0, which re-enables resend.
                    countDown = 60
                    tickCountDown()
                }
            })
        }

        private fun tickCountDown() {
            if (countDown < 0) {
                mTvCountDown.setTextColor(context.getResources().getColor(R.color.pulse_text4))
                mTvCountDown.setEnabled(false)
                mTvCountDown.setText("--")
            } else if (countDown == 0) {
                mTvCountDown.setTextColor(context.getResources().getColor(R.color.pulse_text1))
                mTvCountDown.setEnabled(true)
                mTvCountDown.setText(context.getString(R.string.withdraw_whitelist_resend))
            } else {
                mTvCountDown.setTextColor(context.getResources().getColor(R.color.pulse_text4))
                mTvCountDown.setEnabled(false)
                mTvCountDown.setText(context.getString(R.string.sign_in_resend_in, countDown.toString()))
                countDown--
            }
        }
    }

    /**
     * Accepts exactly six characters that Kotlin's toInt can parse, e.g. "123456" is true while
     * "12345" and "12a456" are false.
     */
    private fun checkSixDigitCode(input: String?): Boolean {
        if (TextUtils.isEmpty(input) || input!!.length != 6) {
            return false
        }
        try {
            input.toInt()
            return true
        } catch (ignore: Exception) {
            return false
        }
    }

    private fun getLogger(): Logger2 {
        return Logs.getLogger("VerifyCodeInputDialog")
    }
}
