package com.selnenor.pulse.common.util

import android.os.Handler
import android.os.Looper
import app.config.ApiConfig
import app.net.callback.SelnenorCallback
import app.network4.InterceptorRegistry
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonSerializer
import com.selnenor.pulse.common.exception.SelnenorException
import okhttp3.Call
import org.json.JSONArray
import org.json.JSONObject
import okhttp3.Callback
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import java.io.IOException
import java.lang.reflect.Type
import java.util.concurrent.TimeUnit

/**
 * One call to the app's backend: `post(path).params(..).body(..).responseType(..).callback(..).build().execute()`.
 *
 * The path is relative to [ApiConfig.apiBaseUrl] (a leading `api/` is dropped by [ApiConfig.buildApiUrl]); an
 * absolute `http(s)://` url is used as it is. `params` go to the query string, `body` is sent as JSON. Headers come
 * from the interceptors of [InterceptorRegistry]. The answer is the envelope `{code, msg, data}`: code 0 or 200 is
 * success and `data` is parsed to the response type; anything else fails with a [SelnenorException] carrying the
 * code and message. Results reach the hooks and the callback on the main thread.
 */
class ApiRequest2 private constructor(private val b: Builder<*>) {

    fun interface SuccessHook<T> {
        fun onSuccess(data: T)
    }

    fun interface ErrorHook {
        fun onError(e: SelnenorException)
    }

    /** Turns the JSON text of `data` into the result. */
    fun interface Transformer {
        fun transform(data: String): Any?
    }

    class Builder<in T> internal constructor(internal val method: String, internal val path: String) {
        internal var params: Map<*, *>? = null
        internal var body: Any? = null
        internal var headers: Map<*, *>? = null
        internal var type: Type? = null
        internal var transformer: Transformer? = null
        internal var callback: SelnenorCallback<*>? = null
        internal var success: SuccessHook<Any?>? = null
        internal var error: ErrorHook? = null

        /** Query parameters; null values are left out. */
        fun params(params: Map<*, *>?): Builder<T> = apply { this.params = params }

        /** The JSON body: a map, a bean, a JSON string or null. */
        fun body(body: Any?): Builder<T> = apply { this.body = body }

        fun headers(headers: Map<*, *>?): Builder<T> = apply { this.headers = headers }

        @Suppress("UNCHECKED_CAST")
        fun <R> responseType(type: Class<R>): Builder<R> = apply { this.type = type } as Builder<R>

        fun responseType(type: Type): Builder<T> = apply { this.type = type }

        fun transform(transformer: Transformer): Builder<T> = apply { this.transformer = transformer }

        fun callback(callback: SelnenorCallback<*>?): Builder<T> = apply { this.callback = callback }

        /** Runs before the callback with the parsed data. */
        @Suppress("UNCHECKED_CAST")
        fun <R> doOnSuccess(hook: SuccessHook<R>): Builder<T> = apply { success = hook as SuccessHook<Any?> }

        /** Runs [block] with the parsed data before the callback; the data type is taken from the response type. */
        fun onSuccess(block: (@UnsafeVariance T) -> Unit): Builder<T> = doOnSuccess<T> { block(it) }

        /** Runs before the callback with the failure. */
        fun onError(hook: ErrorHook): Builder<T> = apply { error = hook }

        fun build() = ApiRequest2(this)
    }

    /** Sends the request in the background; the result goes to the hooks and the callback. */
    fun execute() {
        val call = try {
            client.newCall(buildRequest())
        } catch (e: Exception) {
            deliverError(SelnenorException.create(-1, e.message))
            return
        }
        call.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                deliverError(SelnenorException.create(-1, e.message))
            }

            override fun onResponse(call: Call, response: Response) {
                val result = try {
                    response.use { parse(it) }
                } catch (e: SelnenorException) {
                    deliverError(e)
                    return
                } catch (e: Exception) {
                    deliverError(SelnenorException.create(-2, e.message))
                    return
                }
                deliverSuccess(result)
            }
        })
    }

    /** Sends the request on the calling thread (not the main one) and returns the data; throws [SelnenorException]. */
    @Suppress("UNCHECKED_CAST")
    fun <R> executeSync(): R {
        val result = try {
            client.newCall(buildRequest()).execute().use { parse(it) }
        } catch (e: SelnenorException) {
            throw e
        } catch (e: Exception) {
            throw SelnenorException.create(-1, e.message)
        }
        return result as R
    }

    private fun buildRequest(): Request {
        val url = (if (b.path.startsWith("http://") || b.path.startsWith("https://")) b.path
        else ApiConfig.buildApiUrl(b.path, true)).toHttpUrl().newBuilder()
        b.params?.forEach { (k, v) -> if (k != null && v != null) url.addQueryParameter(k.toString(), v.toString()) }
        val builder = Request.Builder().url(url.build())
        b.headers?.forEach { (k, v) -> if (k != null && v != null) builder.header(k.toString(), v.toString()) }
        val json = when (val body = b.body) {
            null -> if (b.method == "GET" || b.method == "DELETE") null else "{}"
            is String -> body
            else -> gson.toJson(body)
        }
        builder.method(b.method, json?.toRequestBody(JSON))
        return builder.build()
    }

    private fun parse(response: Response): Any? {
        val text = response.body?.string().orEmpty()
        val root: JsonObject? = try {
            JsonParser.parseString(text).takeIf { it.isJsonObject }?.asJsonObject
        } catch (e: Exception) {
            null
        }
        val code = root?.let { intOf(it, "code", "error_code", "err_code") }
        val msg = root?.let { stringOf(it, "msg", "error_message", "err_msg") }
        if (!response.isSuccessful) {
            throw SelnenorException.create(code ?: response.code, msg ?: response.message)
        }
        if (root == null) throw SelnenorException.create(-2, "response is not JSON")
        if (code != 0 && code != 200) throw SelnenorException.create(code ?: -1, msg)
        return parseData(root.get("data"))
    }

    private fun parseData(data: JsonElement?): Any? {
        val dataText = if (data == null || data.isJsonNull) "{}" else data.toString()
        b.transformer?.let { return it.transform(dataText) }
        val type = b.type ?: return data
        if (type == String::class.java) {
            return if (data != null && data.isJsonPrimitive) data.asString else dataText
        }
        return gson.fromJson<Any?>(dataText, type) ?: throw SelnenorException.create(-3)
    }

    @Suppress("UNCHECKED_CAST")
    private fun deliverSuccess(data: Any?) = main.post {
        try {
            b.success?.onSuccess(data)
            (b.callback as SelnenorCallback<Any?>?)?.onSuccess(data)
        } catch (e: ClassCastException) {
            deliverError(SelnenorException.create(-2, e.message))
        }
    }

    private fun deliverError(e: SelnenorException) = main.post {
        b.error?.onError(e)
        b.callback?.onFailure(e)
    }

    companion object {
        private val JSON = "application/json;charset=utf-8".toMediaType()
        // org.json values in a body (JSONObject/JSONArray, as the login and wallet calls pass) go out as the JSON they hold
        private val gson = GsonBuilder()
            .registerTypeHierarchyAdapter(JSONObject::class.java, JsonSerializer<JSONObject> { o, _, _ -> JsonParser.parseString(o.toString()) })
            .registerTypeHierarchyAdapter(JSONArray::class.java, JsonSerializer<JSONArray> { o, _, _ -> JsonParser.parseString(o.toString()) })
            .create()
        private val main = Handler(Looper.getMainLooper())

        private val client: OkHttpClient by lazy {
            OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .apply { InterceptorRegistry.interceptors.forEach { addInterceptor(it) } }
                .build()
        }

        @JvmStatic
        fun get(path: String) = Builder<Any?>("GET", path)

        @JvmStatic
        fun post(path: String) = Builder<Any?>("POST", path)

        @JvmStatic
        fun put(path: String) = Builder<Any?>("PUT", path)

        @JvmStatic
        fun delete(path: String) = Builder<Any?>("DELETE", path)

        private fun intOf(o: JsonObject, vararg keys: String): Int? = keys.firstNotNullOfOrNull { k ->
            o.get(k)?.takeIf { it.isJsonPrimitive }?.let { runCatching { it.asInt }.getOrNull() }
        }

        private fun stringOf(o: JsonObject, vararg keys: String): String? = keys.firstNotNullOfOrNull { k ->
            o.get(k)?.takeIf { it.isJsonPrimitive }?.asString
        }
    }
}
