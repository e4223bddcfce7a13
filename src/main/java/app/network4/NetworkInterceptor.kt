/*
 * Rewrites outgoing requests and inspects their responses in one OkHttp interceptor. intercept
 * adds the shared headers from the companion and turns form bodies and JSON-typed bodies into
 * re-encoded JSON. It then forces a JSON Content-Type and proceeds. On the way back it passes any
 * session header to RetrofitHolder, reads the body once and adds request details through
 * ResponseLogger. It hands the text to handleResponse, which reports non-200 statuses or non-zero
 * business codes, and then rebuilds the response from that text.
 */
package app.network4

import com.google.gson.Gson
import com.calnotro.common.util.ktx.isJsonArray
import com.calnotro.common.util.ktx.isJsonObject
import com.calnotro.common.util.ktx.toMap
import com.calnotro.core.utils.util.LogUtil
import com.calnotro.core.utils.util.StringUtils
import app.core.AppContext
import app.core.ConfigProvider
import network.UrlUtils
import network.body.RequestBodyReader
import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import pulse.network.RetrofitHolder
import ui.helper.logAny
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URLDecoder
import java.util.HashMap

class NetworkInterceptor : Interceptor {
    private val gson by lazy { createGson() }

    /**
     * Parses the body as a JSON object with code, msg and data. code stays -1 when the body is
     * null or not an object, and optInt gives 0 when the key is missing, so such an object counts
     * as success. Example: HTTP 200 with {"code":1001,"msg":"x"} calls onResponse,
     * onRequestFailed, then reportError(1001, "x", "", data or an empty object).
     */
    @Throws(JSONException::class)
    fun handleResponse(request: Request,response: Response, body: String?) {
        var code = -1
        var msg = ""
        var data :JSONObject? = null
        if (body!=null && body.isJsonObject()) {
            val json = JSONObject(body)
            code = json.optInt("code")
            msg = json.optString("msg")
            data = json.optJSONObject("data")
        }
        val httpCode = response.code
        // A non-200 status alone is enough here. HTTP 500 with {"code":0} reaches onResponse but
        // none of the failure calls below.
        if (httpCode != HttpURLConnection.HTTP_OK || code != 0) {
            RetrofitHolder.retrofitProvide
                .onResponse(httpCode, response, body ?: "", code)
        }

        if (code != 0) {
            RetrofitHolder.retrofitProvide
                .onRequestFailed(
                    httpCode,
                    code,
                    request.url.toString()
                )

            // The detail text is filled only when the status is not 200 and code is -1, as it is
            // when no JSON object was parsed. For example, HTTP 500 with an HTML page gives "Http
            // error, code=500, body=<page>".
            val errMsg : String =
                if (httpCode != HttpURLConnection.HTTP_OK && code == -1) {
                    "Http error, code=$httpCode, body=$body"
                } else {
                    ""
                }
            RetrofitHolder.retrofitProvide.reportError(code, msg, errMsg, data ?: JSONObject())
        }
    }

    private fun createGson(): Gson {
        return Gson()
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        // Every branch below edits this builder. The header step appends rather than replaces, so
        // headers already on the request stay alongside the shared ones.
        var builder = request.newBuilder()
        //header
        addHeaders(builder)

        if (request.body is FormBody) {
            val originalRequest = request
            // form fields are resent as one JSON object
            val formBody = originalRequest.body as FormBody
            val jorigin = JSONObject()
            // Each value is URL-decoded, while names stay URL-encoded. Text shaped like a JSON
            // object or array is nested as that type, falling back to an empty one when it fails
            // to parse. Anything else is stored as a string.
            for (i in 0 until formBody.size) {
                val valueEncode = formBody.encodedValue(i)
                val value = URLDecoder.decode(valueEncode)
                if (value.isJsonObject())
                    jorigin.put(formBody.encodedName(i), try { JSONObject(value) } catch (e: Exception) { JSONObject() })
                else
                    if (value.isJsonArray()){
                        jorigin.put(formBody.encodedName(i), try { JSONArray(value) } catch (e: Exception) { JSONArray() })
                    }else{
                        jorigin.put(formBody.encodedName(i), value)
                    }
            }
            var body = jorigin.toString()
            // This method-plus-URL string, with the JSON fields appended, feeds only the log line
            // below; the request URL is not changed.
            val method = originalRequest.method.uppercase() + " " + UrlUtils.appendJsonParams(originalRequest.url.toString(), jorigin)

            LogUtil.i("[intercept] sign originWaitSign:$method")


            val bodyRequest = body.toRequestBody("application/json;charset=utf-8".toMediaTypeOrNull())
            builder.method(originalRequest.method, bodyRequest)

        } else if(request.body != null && request.headers("Content-Type").contains("application/json;charset=utf-8")) {
            // This branch runs only when the request carries a Content-Type header exactly equal
            // to that JSON value; the body's own media type is not checked.
            val body = RequestBodyReader.readBody(request.body!!)
            LogUtil.i("[intercept] json post body:$body")
            // An empty body, "{}" or "null" becomes an empty object. Any other text that is not a
            // JSON object fails the call with an IOException here.
            val jorigin = if (StringUtils.isEmpty(body) || body == "{}" || body == "null") JSONObject() else try { JSONObject(body) } catch (e: JSONException) { throw IOException(e) }

            val method = request.method.uppercase() + " " + UrlUtils.appendQueryParams(request.url.toString(), jorigin.toMap())

            LogUtil.i("[intercept] sign originWaitSign:$method")

            // Re-serializing jorigin means the sent body is the parsed object, so an empty or
            // "null" body goes out as {}.
            val bodyRequest = jorigin.toString().toRequestBody("application/json;charset=utf-8".toMediaTypeOrNull())
            builder.method(request.method, bodyRequest)
        } else if (request.method == "POST") {
            // Multipart and other POST bodies go out unchanged. For multipart the URL is reset to
            // its own value, and only the log line differs.
            if (request.body is MultipartBody) {
                val method = request.method.uppercase() + " " + UrlUtils.appendQueryParams(request.url.toString(), emptyMap())

                LogUtil.i("[intercept] sign originWaitSign:$method")


                builder.url(request.url.toString())
            } else {
                builder.method(request.method, request.body)
            }
        } else {
            // Other non-POST requests keep their URL and body; the string built here is only
            // logged.
            val method = request.method.uppercase() + " " + UrlUtils.appendQueryParams(request.url.toString(), emptyMap())

            LogUtil.i("[intercept] sign originWaitSign:$method")
            builder.url(request.url.toString())
        }
        // header() replaces any existing value, so every request, multipart and GET included,
        // leaves with this Content-Type.
        builder.header("Content-Type", "application/json;charset=utf-8")
        request = builder.build()

        var response = chain.proceed(request)
        // A non-empty session header on the response is passed on as the new token before the body
        // is read.
        val body = response.header(ConfigProvider.instance.sessionHeaderName)
        if (!body.isNullOrEmpty()) {
            RetrofitHolder.retrofitProvide.onTokenUpdated(body)
        }
        val responseBody = response.body
        // ResponseBody.string() consumes the stream, so once it is read the response has to be
        // rebuilt from bodyStr. A body without a content type skips this path.
        if (responseBody != null && responseBody.contentType() != null) {
            val mediaType = responseBody.contentType()
            // bodyStr may carry an added "request" object, and that enriched text is what
            // handleResponse, the log and the caller all see.
            val bodyStr = ResponseLogger.attachRequestInfo(ResponseLogger.readBody(responseBody),request)
            handleResponse(request, response, bodyStr)

            logAny(NetRes(request, bodyStr), "网络请求", 3)

            // 复制一个response
            val newBody = bodyStr.toResponseBody(mediaType)
            //设置新的 body
            try {
                if (bodyStr.isJsonObject()) {
                    return response.newBuilder().body(newBody).build()
                }else if (bodyStr.contains("<html>")) {
                    val errMsg = bodyStr ?: "OkHttpException in RequestInterceptor."
                    val builder = Response.Builder()
                    builder.request(request)
                    builder.protocol(Protocol.HTTP_2)
                    builder.code(99999999)
                    builder.body("{\"err_code\": 99999999,\"msg\": ${JSONObject.quote(errMsg)}}".toResponseBody("application/json;charset=utf-8".toMediaTypeOrNull()))
                    builder.message(bodyStr ?: "OkHttpException in RequestInterceptor.")
                    return builder.build()
                } else {
                    return response.newBuilder().body(newBody).build()
                }
            } catch (e: Exception) {
                e.printStackTrace()
                return response.newBuilder().body(newBody).build()
            }
        } else {
            // With no readable body, code stays -1, so onResponse, onRequestFailed and reportError
            // all fire. The original response is returned as it came.
            handleResponse(request, response, null)
            logAny(NetRes(request, null), "pulse_request", 3)
            return response
        }
    }

    companion object {
        /**
         * Values come from the device info provider, and a missing provider or null getter yields
         * an empty string, so every header is always present. Only the platform header has a fixed
         * value.
         */
        fun buildHeaders(): HashMap<String, String>{
            val mapHeaderFace: HashMap<String, String> = hashMapOf()
            val deviceApi = AppContext.getDeviceInfoProvider()
            mapHeaderFace.apply {
                put(ConfigProvider.instance.sessionHeaderName, deviceApi?.getToken() ?: "")
                put(ConfigProvider.instance.platformHeaderName, "Android")
                put("bid", deviceApi?.getAppVersion() ?: "")
                put("adjustId", deviceApi?.getLocale() ?: "")
                put("deviceId", deviceApi?.getPlatform() ?: "")
                put("x-device-info", deviceApi?.getDeviceInfo() ?: "")
                put("accept-language", deviceApi?.getUserId()  ?: "")
            }
            return mapHeaderFace
        }

        fun addHeaders(builder: Request.Builder?) {
            if (builder != null) {
                buildHeaders().forEach {
                    builder.addHeader(it.key, it.value)
                }
            }
        }
    }
}
