/*
 * Connects the shared network layer to app services. It passes HTTP and business errors on to
 * reporting or logging, and shows a warning for error codes that have a message. It also records
 * analytics events and stores refreshed tokens. On a failed request, an HTTP 401 or a business
 * code listed in errorCodes tracks a user_logout event with the URL and cause, then sends the user
 * to the login screen.
 */
package com.selnenor.pulse.service

import android.content.Context
import app.network2.NetworkErrorReporter
import app.ui.SnackbarHelper
import app.user.UserManager
import analytics.Tracker
import com.alibaba.android.arouter.facade.annotation.Route
import com.selnenor.pulse.common.exception.SelnenorException
import com.selnenor.pulse.common.util.ErrorMessageUtil
import com.selnenor.pulse.ui.login.march.PulseMarchLoginActivity
import com.calnotro.common.provide.RetrofitProvide
import com.calnotro.core.utils.util.LogUtil
import okhttp3.Response
import org.json.JSONObject

/**
 * Registered under this ARouter path so the network module can find this provider by path.
 */
@Route(path = "/app/RetrofitProvideImp")
class RetrofitProvideImp : RetrofitProvide {

    // Business codes that force the user to log in again
    val errorCodes = listOf(39991, 39992, 39993)

    override fun init(context: Context) {
        super.init(context)
    }

    override fun reportError(
        errorCode: Int,
        defaultErrorMsg: String,
        extraInfo: String,
        dataJson: JSONObject
    ) {
        SelnenorException.doSelnenorException(errorCode, defaultErrorMsg, extraInfo, dataJson)
    }

    override fun onResponse(
        statusCode: Int,
        response: Response?,
        bodyData: Any?,
        entityCode: Int
    ) {
        // Without a response there is nothing to report.
        NetworkErrorReporter.reportHttpError(statusCode, response ?: return, bodyData ?: return, entityCode)
    }

    override fun onErrorCode(errorCode: Int) {
        // A warning is shown only when a message is found for the code; a null message shows
        // nothing.
        ErrorMessageUtil.getErrorMessage(errorCode, null)?.let {
            SnackbarHelper.showWarning(it)
        }
    }

    override fun onEvent(eventName: String) {
        Tracker.trackEvent(eventName)
    }

    override fun onTokenUpdated(token: String) {
        UserManager.setUserToken(token);
    }

    override fun reportBizError(
        errorCode: Int,
        defaultErrorMsg: String,
        extraInfo: String,
        dataJson: JSONObject
    ) {
        // Unlike reportError, the exception is only built and logged here, not handed to the
        // exception handler.
        val selnenorException = SelnenorException.create(
            errorCode,
            defaultErrorMsg,
            extraInfo,
            dataJson,
        )
        LogUtil.d(selnenorException.toString())
    }

    override fun onRequestFailed(statusCode: Int, bizCode: Int, url: String) {
        // type holds the cause: "401" for an HTTP 401, otherwise the matching business code, e.g.
        // bizCode 39992 gives "39992". A 401 wins even when bizCode also matches.
        var type = ""
        if(statusCode == 401) {
            type = statusCode.toString()
        }else if(errorCodes.contains(bizCode)) {
            type = bizCode.toString()
        }
        if(statusCode == 401 || errorCodes.contains(bizCode)) {
            Tracker.trackEventParams("user_logout", listOf(url, type))
            PulseMarchLoginActivity.startIfNotOnPage()
        }
    }




}
