/*
 * Reads every response body that has a content type, rebuilds the response with a fresh body
 * holding the same text, and, when that text is a JSON object, parses it as ApiResponse to send
 * selected error codes to RetrofitHolder.retrofitProvide. The rebuilt response is returned whether
 * or not parsing or dispatch succeeds, so later readers still get the body.
 */
package app.network4

import com.google.gson.Gson
import com.calnotro.common.network.ApiResponse
import com.calnotro.common.util.ktx.isJsonObject
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.Response
import okhttp3.ResponseBody
import org.json.JSONObject
import pulse.network.RetrofitHolder

class ErrorResponseInterceptor : Interceptor {

    /**
     * Built on first access, which happens only once a JSON-object body is parsed.
     */
    val gson by lazy {
        createGson()
    }

    companion object {
        fun createGson(): Gson {
            return Gson()
        }
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val originalResponse = chain.proceed(request)
        val body = originalResponse.body

        val mediaType: MediaType?
        val responseBodyString: String
        val newResponseBody: ResponseBody
        var newResponse: Response = originalResponse

        // With no body, or a body without a content type, all handling is skipped and the original
        // response is returned as is.
        if (body != null && body.contentType() != null) {
            mediaType = body.contentType()
            // get content
            responseBodyString = body.string()
            // create new body, since the original one has been consumed
            newResponseBody = ResponseBody.create(mediaType, responseBodyString)
            newResponse = originalResponse.newBuilder().body(newResponseBody).build()

            val code = originalResponse.code
            try {
                if (responseBodyString.isJsonObject()) {
                    val apiResponse = gson.fromJson(responseBodyString, ApiResponse::class.java)
                    val errorCode = apiResponse.errorCode
                    // An errorCode that is null, 200 or 0 counts as success and triggers no call.
                    if (!(errorCode != null && (errorCode == 200 || errorCode == 0))) {
                        if (errorCode != null && (errorCode == 39106 || errorCode == 39107 || errorCode == 34005
                                    )
                        ) {
                            // Only these three codes reach reportError. The detail text is empty
                            // when code is 200, and data is passed only when it is a JSONObject
                            // (else an empty one).
                            RetrofitHolder.retrofitProvide.reportError(
                                errorCode,
                                apiResponse.errorMsg ?: "",
                                if (code != 200) ("Http error, code=" + code + ", body=" + responseBodyString) else "",
                                if (apiResponse.data is JSONObject) apiResponse.data as JSONObject else JSONObject()
                            )

                        } else if (errorCode != null && (errorCode == 200240 || errorCode == 200236 || errorCode == 200237 || errorCode == 200238 || errorCode == 200400)) {
                            // These five codes go to onErrorCode instead of reportError; any code
                            // outside both groups leads to no call at all.
                            RetrofitHolder.retrofitProvide.onErrorCode(apiResponse.errorCode)
                        } else if (errorCode != null && errorCode == 88888888) {
                            // no special handling for this code
                        }
                    }

                }
            } catch (e: Exception) {
                // Parsing or dispatch failures are only logged; newResponse was already built, so
                // the response still goes back intact.
                e.printStackTrace()
            }
        }
        return newResponse
    }
}
