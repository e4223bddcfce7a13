/*
 * Callback contract, exposed through ARouter, for token updates, events, error codes, failed
 * requests, error reports and responses. onEvent, onErrorCode and init default to doing nothing,
 * so an implementer must write only the other five methods.
 */
package com.calnotro.common.provide

import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider
import okhttp3.Response
import org.json.JSONObject

interface RetrofitProvide : IProvider {

    fun onTokenUpdated(token: String)

    fun onEvent(eventName: String) {

    }

    fun onErrorCode(errorCode: Int) {
        // 默认空实现，子类可覆盖
    }

    override fun init(context: Context) {}
    fun onRequestFailed(statusCode: Int, bizCode: Int, url: String)

    fun reportError(
        errorCode: Int,
        defaultErrorMsg: String,
        extraInfo: String,
        dataJson: JSONObject
    )

    fun reportBizError(
        errorCode: Int,
        defaultErrorMsg: String,
        extraInfo: String,
        dataJson: JSONObject
    )

    /**
     * Both response and bodyData may arrive as null, so implementations must handle that case.
     */
    fun onResponse(
        statusCode: Int,
        response: Response?,
        bodyData: Any?,
        entityCode: Int
    )
}
