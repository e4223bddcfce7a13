package com.selnenor.pulse

import android.os.Looper
import app.config.ApiConfig
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.rules.ExternalResource
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The app's backend on this machine: a MockWebServer that [ApiConfig.apiBaseUrl] points at while a
 * test runs. Answers are set per path (without query); unknown paths get HTTP 404.
 */
class Backend : ExternalResource() {
    val server = MockWebServer()
    val requests = CopyOnWriteArrayList<RecordedRequest>()
    private val answers = HashMap<String, MutableList<MockResponse>>()
    private var oldBase = ""

    override fun before() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                requests.add(request)
                val path = request.requestUrl!!.encodedPath.removePrefix("/")
                synchronized(answers) {
                    val list = answers[path] ?: return MockResponse().setResponseCode(404)
                    return if (list.size > 1) list.removeAt(0) else list[0]
                }
            }
        }
        server.start()
        oldBase = ApiConfig.apiBaseUrl
        ApiConfig.apiBaseUrl = server.url("/").toString()
    }

    override fun after() {
        ApiConfig.apiBaseUrl = oldBase
        server.shutdown()
    }

    /** Answers [path] with the envelope `{code, msg, data}`; several calls queue answers in order. */
    fun on(path: String, data: String = "null", code: Int = 0, msg: String = "", http: Int = 200): Backend {
        val body = """{"code":$code,"msg":"$msg","data":$data}"""
        synchronized(answers) {
            answers.getOrPut(path) { mutableListOf() }.add(MockResponse().setResponseCode(http).setBody(body))
        }
        return this
    }

    /** The requests made to [path], in order. */
    fun calls(path: String): List<RecordedRequest> =
        requests.filter { it.requestUrl!!.encodedPath.removePrefix("/") == path }

    fun last(path: String): RecordedRequest = calls(path).last()
}

/** Runs the main looper until [done] holds (answers come back on the main thread from OkHttp's threads). */
fun waitFor(what: String, done: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (!done()) {
        check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(5)
    }
    shadowOf(Looper.getMainLooper()).idle()
}
