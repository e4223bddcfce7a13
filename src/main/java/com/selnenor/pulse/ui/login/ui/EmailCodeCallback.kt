/*
 * Handles the reply to LoginViewModel's email-code request. On success it starts the 60-second
 * resend countdown. On failure it sets the countdown back to 0 and shows the server's error, so
 * the user can ask again at once.
 */
package com.selnenor.pulse.ui.login.ui

import com.selnenor.pulse.R
import app.net.callback.SelnenorCallback
import app.ui.SnackbarHelper
import com.selnenor.pulse.common.exception.SelnenorException
import resend.ResendState

internal class EmailCodeCallback(private val viewModel: LoginViewModel) : SelnenorCallback<String> {
    override fun onSuccess(data: String) {
        viewModel.hideProgress()
        SnackbarHelper.showInfoRes(R.string.c2c_successful)
        // Sets 60 before startCountdown runs, to match that timer's 60-second length, and the
        // timer's ticks then count it down.
        viewModel.countdownState.value = ResendState(false, 60)
        viewModel.startCountdown()
        viewModel.logger.debug("requestLoginEmailCode success")
    }

    override fun onFailure(e: SelnenorException) {
        viewModel.logger.debug("requestLoginEmailCode onError")
        viewModel.countdownState.value = ResendState(false, 0)
        viewModel.hideProgress()
        SnackbarHelper.showWarning(e.errorMsg)
    }
}
