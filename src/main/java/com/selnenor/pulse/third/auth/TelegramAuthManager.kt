/*
 * Runs a Telegram login: it fetches a bot record from the server, opens the Telegram auth screen,
 * and hands the final result back to the caller. The bot record fetched in login is stored in
 * robot and read by getBotUrl, so the URL only reflects it after a fetch succeeds. The caller's
 * callback waits in loginCallback until onAuthResult delivers a result.
 */
package com.selnenor.pulse.third.auth

import android.content.Context
import app.user.UserAuthApi
import app.net.callback.SelnenorCallback
import com.selnenor.pulse.common.exception.SelnenorException
import com.selnenor.pulse.common.util.LoadingDialog
import com.selnenor.pulse.manager.setting.item.TelegramRobot
import app.config.ApiConfig
import app.config.SocialLinks
import org.json.JSONObject
import app.ui.SnackbarHelper

object TelegramAuthManager {

    /**
     * Set by each login call, so a newer login replaces an earlier pending callback.
     */
    private var loginCallback: ((TelegramAuthResult) -> Unit)? = null

    private var robot: TelegramRobot = TelegramRobot("", "")

    fun login(context: Context, callback: ((TelegramAuthResult) -> Unit)?) {
        this.loginCallback = callback
        LoadingDialog.show(context)

        // On failure only a warning is shown and the callback stays stored; on success the bot is
        // saved before the activity starts, so the activity can read it through getBotUrl.
        UserAuthApi.fetchTelegramRobot(object : SelnenorCallback<TelegramRobot> {
            override fun onFailure(e: SelnenorException) {
                LoadingDialog.dismiss(context)
                SnackbarHelper.showWarning(e.errorMsg)
                return
            }

            override fun onSuccess(data: TelegramRobot) {
                LoadingDialog.dismiss(context)
                robot = data
                TelegramAuthActivity.start(context)
            }
        })
    }

    fun getBotUrl() : String {
        return ApiConfig.getWebUrl(SocialLinks.getTelegramAuthPath() + "/?bot_id=" + robot.id)
    }

    fun onAuthResult(result: TelegramAuthResult) {
        // A result reaches the caller only when its "id" field is non-empty; either way the
        // callback is cleared, so it fires at most once.
        if(result.result.optString("id").length > 0) {
            loginCallback?.invoke(result)
        }
        loginCallback = null
    }

    data class TelegramAuthResult(
        val result: JSONObject
    )
}
