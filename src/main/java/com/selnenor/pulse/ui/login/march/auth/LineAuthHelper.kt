/*
 * Runs LINE sign-in for an activity and turns the outcome into an app login result. login stores
 * the options and callbacks, fetches a channel ID from LineChannelIdClient, and launches the LINE
 * SDK login intent through an activity-result launcher. The returned result is checked in
 * handleResult and handleLoginResult, then exchanged through UserAuthApi.loginWithLine, and every
 * outcome ends in the stored callbacks. options and callbacks are shared state for one attempt at
 * a time; reset or a new login clears them, and any result that arrives afterwards reaches no
 * callback.
 */
package com.selnenor.pulse.ui.login.march.auth

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import com.linecorp.linesdk.auth.LineAuthenticationParams
import com.linecorp.linesdk.auth.LineLoginApi
import com.linecorp.linesdk.auth.LineLoginResult
import com.selnenor.android.runtime.log.Logger2
import com.selnenor.android.runtime.log.Logs
import com.selnenor.android.runtime.log.logDebug
import com.selnenor.pulse.R
import com.selnenor.pulse.common.exception.SelnenorException
import com.selnenor.pulse.manager.pulse.item.AuthLoginBean
import com.selnenor.pulse.manager.pulse.item.LoginResultBean
import com.selnenor.pulse.ui.login.line.LineRequestBean
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult as LineLoginContract
import java.util.Locale
import app.user.UserAuthApi
import app.util2.AppInstallChecker
import app.ui.SnackbarHelper
import com.linecorp.linesdk.Scope as LineScope
import app.line.ChannelIdCallback
import app.line.LineChannelIdClient
import app.auth.LineAuthOptions
import app.net.callback.SelnenorCallback as ApiCallback

internal class LineAuthHelper(
    private val activity: AppCompatActivity,
) {
    /**
     * Set by startLogin and read in requestLineLogin; if it is null at that point, the attempt
     * fails with the FundsFailed string.
     */
    private var options: LineAuthOptions? = null
    /**
     * Every asynchronous step reports through this field with a null-safe call, so a cleared
     * helper drops late results silently.
     */
    private var callbacks: LoginCallback? = null
    /**
     * Created on first use and then reused by later login attempts.
     */
    private var channelIdClient: LineChannelIdClient? = null
    /**
     * Registered in the constructor because AndroidX requires result launchers to be registered
     * before the activity is started, so the helper must be built early in the activity's
     * lifecycle.
     */
    private val loginLauncher = activity.registerForActivityResult(
        LineLoginContract(),
    ) { result ->
        handleResult(result.resultCode, result.data)
    }

    interface LoginCallback {
        fun onSuccess(result: LoginResultBean)
        fun onFailure(error: SelnenorException)
    }

    /**
     * Adapts the two lambdas given to login into the LoginCallback interface.
     */
    internal class LoginCallbacks(
        private val successCallback: (LoginResultBean) -> Unit,
        private val failureCallback: (SelnenorException) -> Unit,
    ) : LoginCallback {
        override fun onFailure(e: SelnenorException) {
            failureCallback(e)
        }

        override fun onSuccess(bean: LoginResultBean) {
            successCallback(bean)
        }
    }

    fun login(
        options: LineAuthOptions,
        onSuccess: (LoginResultBean) -> Unit,
        onFail: (SelnenorException) -> Unit,
    ) {
        // Drops any earlier attempt's options and callbacks so its late results cannot reach the
        // new caller.
        clearPending()
        if (!isLineInstalled()) {
            // This failure goes straight to onFail because no callbacks have been stored yet.
            val error = SelnenorException.create(-1000000, activity.getString(R.string.pulse_login_line_uninstall))
            onFail(error)
            return
        }
        startLogin(options, onSuccess, onFail)
    }

    fun reset() = clearPending()

    private fun clearPending() {
        options = null
        callbacks = null
    }

    private fun buildParams(
        scopes: List<LineScope>,
        nonce: String?,
        botPrompt: LineAuthenticationParams.BotPrompt?,
        uiLocale: Locale?,
    ): LineAuthenticationParams {
        val builder = LineAuthenticationParams.Builder()
            .scopes(scopes)
            .nonce(nonce)
            .uiLocale(uiLocale)
            .botPrompt(botPrompt)
            .build()
        return builder
    }

    private fun isLineInstalled(): Boolean {
        val testUri = Uri
            .Builder()
            .scheme("https")
            .authority("line.me")
            .path("R/ti/p")
            .build()
        val packageName = "jp.naver.line.android"

        val isInstalled = AppInstallChecker.isAppInstalled(
            context = activity,
            testUri = testUri,
            packageName = packageName,
        )
        return isInstalled
    }

    private fun isResultOk(resultCode: Int) = resultCode == Activity.RESULT_OK

    private fun logger(): Logger2 = Logs.getLogger("LineAuthClient")

    /**
     * Returns headerMsg unchanged; the details are only written to the debug log, so they never
     * become part of the exception message.
     */
    private fun processFailureMsg(
        headerMsg: String,
        vararg details: String?,
    ): String = headerMsg.also {
        logDebug("line_tag", "processFailureMsg :$it")
        details.forEach { detail ->
            if (detail != null) logDebug("line_tag", detail)
        }
    }

    private fun handleResult(
        resultCode: Int,
        data: Intent?,
    ) {
        if (!isResultOk(resultCode)) {
            // On a cancelled or failed activity result, the intent's data string becomes the
            // message, with a fixed fallback when there is no intent or no data.
            val errorMsg = data?.dataString ?: "login error but no error message"
            callbacks?.onFailure(SelnenorException.createByMsg(processFailureMsg(errorMsg)))
            return
        }

        if (data != null) {
            val result = LineLoginApi.getLoginResultFromIntent(data)
            handleLoginResult(result)
        } else {
            callbacks?.onFailure(
                SelnenorException.createByMsg(processFailureMsg("success but no intent")),
            )
        }
    }

    private fun handleLoginResult(result: LineLoginResult) {
        if (result.isSuccess) {
            // Success also needs a profile; without one the SDK's error message is logged, but the
            // exception carries only the header text.
            if (result.lineProfile != null) {
                // A missing access token or ID token becomes an empty string rather than stopping
                // the exchange. The scope text matches the three scopes requested in launchLogin.
                val lp = LineRequestBean(
                    accessToken = result.lineCredential?.accessToken?.tokenString ?: "",
                    tokenType = "bearer",
                    scope = "profile openid email",
                    idToken = result.lineIdToken?.rawString ?: "",
                )
                logDebug("line_tag", "result: $result")
                val accessToken = result.lineCredential?.accessToken?.tokenString
                // the token itself is not written to the log
                logDebug("line_tag", "accessToken: ${accessToken?.let { "***" }}")
                val expiresInMillis = result.lineCredential?.accessToken?.expiresInMillis
                logDebug("line_tag", "accessToken expiresInMillis: $expiresInMillis")

                requestLineLogin(lp)
            } else {
                callbacks?.onFailure(
                    SelnenorException.createByMsg(
                        processFailureMsg(
                            "lineProfile of LineLoginResult is null.",
                            result.errorData.message,
                        ),
                    ),
                )
            }
        } else {
            callbacks?.onFailure(
                SelnenorException.createByMsg(
                    processFailureMsg(
                        result.responseCode.name,
                        result.errorData.message,
                    ),
                ),
            )
        }
    }

    private fun requestLineLogin(lp: LineRequestBean) {
        // Copied to a local value so the null check and the use below see the same reference.
        val opts = options
        if (opts == null) {
            callbacks?.onFailure(
                SelnenorException.createByMsg(
                    activity.getString(R.string.FundsFailed),
                ),
            )
            return
        }
        UserAuthApi.loginWithLine(opts, lp, object : ApiCallback<AuthLoginBean> {
            override fun onSuccess(data: AuthLoginBean) {
                logDebug("line_log", "第四步：AuthLoginBean : ${data.code}")
                // The backend's AuthLoginBean is wrapped in a LoginResultBean before it is passed
                // to the caller.
                callbacks?.onSuccess(LoginResultBean(data))
            }

            override fun onFailure(e: SelnenorException) {
                logger().error("requestTwitterAuth error")
                callbacks?.onFailure(e)
            }
        })
    }

    private fun requestLineChannelIdAuth() {
        logDebug("line_log", "requestLineChannelIdAuth")
        if (channelIdClient == null) {
            // The same client serves every later attempt.
            channelIdClient = LineChannelIdClient()
        }
        channelIdClient?.requestChannelId(
            object : ChannelIdCallback {
                override fun onSuccess(channelId: String?) {
                    logDebug("line_log", "channelId: ${channelId ?: ""}")
                    // The launch lambda lets launchLogin build the intent without knowing about
                    // the registered launcher.
                    launchLogin(channelId) { intent -> loginLauncher.launch(intent) }
                }

                override fun onFailure(message: String?) {
                    // A null message gives an exception with an empty message, and the snackbar
                    // warning is shown only when a message exists.
                    callbacks?.onFailure(SelnenorException.createByMsg(message ?: ""))
                    if (message != null) SnackbarHelper.showWarning(message)
                }
            },
        )
    }

    private fun startLogin(
        options: LineAuthOptions,
        onSuccess: (LoginResultBean) -> Unit,
        onFail: (SelnenorException) -> Unit,
    ) {
        // Stored before the channel-ID request starts, because every later step reads these fields
        // instead of taking them as parameters.
        this.options = options
        callbacks = LoginCallbacks(onSuccess, onFail)
        requestLineChannelIdAuth()
    }

    private fun launchLogin(
        channelId: String?,
        launch: (Intent) -> Unit,
    ) {
        // A null channel ID from the client ends the attempt before any intent is built.
        if (channelId == null) {
            callbacks?.onFailure(
                SelnenorException.createByMsg(
                    activity.getString(R.string.FundsFailed),
                ),
            )
            return
        }

        val scopes =
            listOf(
                LineScope.PROFILE,
                LineScope.OPENID,
                LineScope.EMAIL,
            )
        // Nonce, bot prompt and UI locale are left null, so only the scopes are set on the
        // request.
        val params =
            buildParams(
                scopes,
                null,
                null,
                null,
            )

        val intent = LineLoginApi.getLoginIntent(
            activity,
            channelId,
            params,
        )
        launch(intent)
    }
}
