/*
 * A generic Gson-mapped API envelope that adapts code, message and payload to BaseResponse; the
 * code field also reads the keys "err_code" or "code", and the message also reads "err_msg" or
 * "msg".
 */
package com.calnotro.common.network

import androidx.annotation.Keep
import network.BaseResponse
import com.google.gson.annotations.SerializedName

@Keep
data class ApiResponse<T>(
    @SerializedName(alternate = ["err_code", "code"], value = "error_code") val errorCode: Int?,
    @SerializedName(alternate = ["err_msg", "msg"], value = "error_message") val errorMsg: String?,
    val data: T?
) : BaseResponse() {

    /**
     * Both 0 and 200 count as success here, while isRequestSuccess accepts only 0.
     */
    override val isSuccess: Boolean
        get() = errorCode == 0 || errorCode == 200

    override val responseCode: Int
        get() = errorCode ?: 0

    override val responseMsg: String
        get() = errorMsg ?: ""

    override fun getResponseData(): T? {
        return data
    }

    val isRequestSuccess: Boolean
        get() = (errorCode == 0)

    val isRequestFail: Boolean
        get() = errorCode != 0

}
