/*
 * The payload-free counterpart of ApiResponse, with the same key mapping and success rules;
 * getResponseData always yields null. toastIfNeed shows the server message as a toast only when it
 * is not null or blank.
 */
package com.calnotro.common.network

import androidx.annotation.Keep
import com.calnotro.core.utils.util.ToastUtils
import network.BaseResponse
import com.google.gson.annotations.SerializedName

@Keep
class ErrorResponse(
    @SerializedName(alternate = ["err_code", "code"], value = "error_code") val errorCode: Int?,
    @SerializedName(alternate = ["err_msg", "msg"], value = "error_message") val errorMsg: String?
) : BaseResponse() {

    override val isSuccess: Boolean
        get() = errorCode == 0 || errorCode == 200

    /**
     * A missing code reads as 0 here, yet isSuccess stays false because it tests the raw null
     * field.
     */
    override val responseCode: Int
        get() = errorCode ?: 0

    override val responseMsg: String
        get() = errorMsg ?: ""

    override fun getResponseData(): Any? {
        return null
    }

    val isRequestSuccess: Boolean
        get() = (errorCode == 0)

    val isRequestFail: Boolean
        get() = errorCode != 0

    fun toastIfNeed() {
        // 显示失败提示
        val msg = errorMsg
        if (!msg.isNullOrBlank()) {
            ToastUtils.show(msg)
        }
    }
}
