/*
 * Reports a finished password or email change: submitChange logs the user out through UserAuthApi,
 * and whichever way the logout ends, the callback opens PulseMarchLoginActivity and then, 800 ms
 * later on the main thread, shows a snackbar chosen by the type code.
 */
package account

import android.os.Handler
import android.os.Looper
import app.core.AppContext
import app.net.callback.SelnenorCallback
import app.ui.SnackbarHelper
import app.user.UserAuthApi
import com.selnenor.pulse.R
import com.selnenor.pulse.common.exception.SelnenorException
import com.selnenor.pulse.ui.login.march.PulseMarchLoginActivity

object ChangeSuccessNotifier {

    private fun showDelayed(type: Int) {
        PulseMarchLoginActivity.start(AppContext.getAppContext())
        val mainHandler = Handler(Looper.getMainLooper())
        // Posting to the main looper puts the snackbar on the UI thread wherever the callback
        // arrives, and it appears 800 ms after the login screen start was requested.
        mainHandler.postDelayed(object : Runnable {
            override fun run() {
                showSuccessToast(type)
            }
        }, 800)
    }

    private fun showSuccessToast(type: Int) {
        // Type 0 selects the password message; any other value, such as 1, selects the email
        // message.
        if (type == 0) {
            SnackbarHelper.showInfoRes(R.string.pulse_change_password_success)
        } else {
            SnackbarHelper.showInfoRes(R.string.pulse_change_email_success)
        }
    }

    class SubmitCallback(private val code: Int) : SelnenorCallback<String> {
        override fun onSuccess(data: String) {
            showDelayed(code)
        }

        /**
         * Failure takes the same path as success, so the user reaches the login screen and sees
         * the message whether or not logout succeeded.
         */
        override fun onFailure(exception: SelnenorException?) {
            showDelayed(code)
        }
    }

    fun submitChange(type: Int) {
        val callback: SelnenorCallback<String> = SubmitCallback(type)
        UserAuthApi.logout(callback)
    }
}
