package network

/** What every API envelope answers, whatever its field names. */
abstract class BaseResponse {
    abstract val isSuccess: Boolean
    abstract val responseCode: Int
    abstract val responseMsg: String
    abstract fun getResponseData(): Any?
}
