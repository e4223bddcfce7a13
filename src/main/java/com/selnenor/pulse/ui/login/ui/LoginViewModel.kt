/*
 * Runs the email-code flow for a screen and reports to its BaseActivity and BindEmailView.
 * requestEmailCode first passes a recaptcha check and then asks the server for a code.
 * EmailCodeCallback takes the reply and calls back into hideProgress and startCountdown.
 * loginWithEmailCode sends the code and tells the presenter when the bind succeeds. countdownState
 * is shared with EmailCodeCallback and is shown to observers as the read-only getCountdownState.
 */
package com.selnenor.pulse.ui.login.ui

import android.os.CountDownTimer

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.selnenor.android.runtime.log.Logger2
import com.selnenor.android.runtime.log.Logs
import app.net.callback.SelnenorCallback
import app.ui.SnackbarHelper
import app.user.UserAuthApi
import com.selnenor.pulse.common.exception.SelnenorException
import com.selnenor.pulse.third.recaptcha.RecaptchaClientBase
import com.selnenor.pulse.third.recaptcha.RecaptchaManager
import com.selnenor.pulse.ui.base.BaseActivity
import resend.ResendState

class LoginViewModel(private val mActivity: BaseActivity, private val mPresenter: BindEmailView) {

    private val recaptcha = RecaptchaManager(mActivity)

    private var countDownTimer: CountDownTimer? = null
    internal val countdownState = MutableLiveData<ResendState>()

    val getCountdownState: LiveData<ResendState>
        get() = countdownState


    /**
     * Fetches the logger from Logs on each access instead of keeping a reference.
     */
    internal val logger: Logger2 get() = Logs.getLogger("LoginViewModel")



    /**
     * The progress shown here stays up after a recaptcha success. EmailCodeCallback hides it once
     * the mail request finishes.
     */
    fun requestEmailCode(email: String) {
        logger.debug("requestEmailCode: %s", email)
        showProgress()
        recaptcha.verify("login", object : RecaptchaClientBase.ResultCallback {
            override fun onSuccess(code: Int, token: String?) {
                // Moves the state away from the countdown while the mail request is in flight.
                countdownState.value = ResendState(true, 0)
                logger.debug("requestRecaptcha success")
                // A null recaptcha token is sent as an empty string, and the recaptcha result code
                // is passed through unchanged.
                UserAuthApi.sendPublicMailCode(email, "WEB3_BIND_EMAIL", code, token.orEmpty(), EmailCodeCallback(this@LoginViewModel))
            }

            override fun onFailure(code: Int, msg: String) {
                logger.debug("requestRecaptcha fail")
                hideProgress()
                SnackbarHelper.showWarning(msg)
            }

        })
    }

    /**
     * Hides the progress on both outcomes. Only a success reaches the presenter's onBindSuccess.
     */
    fun loginWithEmailCode(email: String, code: String) {
        showProgress()
        UserAuthApi.updateEmailWithCode(email, code, object : SelnenorCallback<String> {
            override fun onSuccess(data: String) {
                hideProgress()
                notifyBindSuccess()
            }

            override fun onFailure(e: SelnenorException) {
                hideProgress()
                SnackbarHelper.showWarning(e.errorMsg)
            }
        })
    }



    private fun showProgress() {
        mActivity.showLoading()
    }

    internal fun hideProgress() {
        mActivity.dismissLoading()
    }

    private fun notifyBindSuccess() {
        mPresenter.onBindSuccess()
    }


    /**
     * Cancels any running timer first, so only one timer writes to countdownState when a code is
     * requested again.
     */
    internal fun startCountdown() {
        countDownTimer?.cancel()
        countDownTimer = null
        // Runs for 60,000 ms with a tick every 1,000 ms.
        countDownTimer = object : CountDownTimer((60 * 1000).toLong(), 1000) {
            override fun onFinish() {
                countdownState.value = ResendState(false, 0)
            }

            override fun onTick(time: Long) {
                // Integer division drops the fraction, so a tick with 59,400 ms left publishes 59.
                countdownState.value = ResendState(false, (time / 1000).toInt())
            }
        }
        countDownTimer?.start()
    }


}
