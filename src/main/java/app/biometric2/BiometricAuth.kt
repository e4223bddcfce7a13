/*
 * Shows the AndroidX biometric prompt and reports its outcome through two lambdas: authenticate
 * builds a callback, binds a prompt to the activity, builds the prompt info and starts it. Only
 * strong biometrics are allowed, and a cancel button serves as the negative option. Errors go to
 * Tracker before reaching onError, successes call onSuccess, and a single failed attempt is
 * ignored so the prompt stays open.
 */
package app.biometric2

import android.content.Context

import androidx.appcompat.app.AppCompatActivity
import androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_STRONG
import androidx.biometric.BiometricPrompt
import androidx.biometric.BiometricPrompt.AuthenticationCallback
import androidx.biometric.BiometricPrompt.AuthenticationResult
import androidx.biometric.BiometricPrompt.PromptInfo

import com.selnenor.pulse.R
import com.selnenor.pulse.ui.base.BaseActivity

import analytics.Tracker

import androidx.core.content.ContextCompat

object BiometricAuth {

    /**
     * The main executor makes the callbacks run on the main thread, so the lambdas may touch the
     * UI directly.
     */
    fun createPrompt(activity: AppCompatActivity, callback: AuthenticationCallback): BiometricPrompt =
        BiometricPrompt(activity, ContextCompat.getMainExecutor(activity), callback)

     /**
      * Device credentials are not allowed, so the library requires negative button text and
      * build() rejects info without it. No extra confirmation is needed after a passive biometric
      * match.
      */
     fun buildPromptInfo(activity: Context, title: String, hint: String): PromptInfo =
        PromptInfo.Builder()
            .setTitle(title)
            .setSubtitle(hint)
            .setConfirmationRequired(false)
            .setAllowedAuthenticators(BIOMETRIC_STRONG)
            .setNegativeButtonText(activity.getString(R.string.pulse_cancel))
            .build()

    fun authenticate(
        activity: BaseActivity,
        title: String,
        message: String,
        onSuccess: () -> Unit,
        onError: (Int, CharSequence) -> Unit
    ) {
        val callback = AuthCallback(onError, onSuccess)
        val prompt = createPrompt(activity, callback)
        val promptInfo = buildPromptInfo(activity, title, message)
        prompt.authenticate(promptInfo)
    }

    private class AuthCallback(
        val onError: (Int, CharSequence) -> Unit,
        val onSuccess: () -> Unit
    ) : AuthenticationCallback() {
        /**
         * Cancellation also arrives here as an error code, for example when the negative button is
         * tapped.
         */
        override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
            Tracker.trackEventMap("biometric_error", mapOf(
                "code" to errorCode,
                "error" to errString,
            ))
            onError.invoke(errorCode, errString)
        }

        override fun onAuthenticationSucceeded(result: AuthenticationResult) {
            onSuccess.invoke()
        }

        override fun onAuthenticationFailed() {
            // 单次识别失败不做处理
        }
    }
}
