package com.selnenor.pulse

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.config.ApiConfig
import app.security.RequestSigner
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.rules.ExternalResource
import org.robolectric.Shadows.shadowOf
import java.security.SecureRandom
import java.util.Base64
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * The app's backend on this machine: one MockWebServer per test JVM (Retrofit services keep the base URL
 * they were first built with), which [ApiConfig.apiBaseUrl] points at while a test runs. Answers are set
 * per path (without query) and cleared before each test; unknown paths get HTTP 404.
 */
class Backend : ExternalResource() {
    val server: MockWebServer get() = shared
    val requests: MutableList<RecordedRequest> get() = recorded
    private var oldBase = ""

    override fun before() {
        synchronized(answers) { answers.clear() }
        recorded.clear()
        oldBase = ApiConfig.apiBaseUrl
        ApiConfig.apiBaseUrl = shared.url("/").toString()
    }

    override fun after() {
        ApiConfig.apiBaseUrl = oldBase
    }

    /** Answers [path] with the envelope `{code, msg, data}`, [delayMs] late; several calls queue answers in order. */
    fun on(path: String, data: String = "null", code: Int = 0, msg: String = "", http: Int = 200,
           headers: Map<String, String> = emptyMap(), delayMs: Long = 0): Backend {
        val response = MockResponse().setResponseCode(http).setHeadersDelay(delayMs, TimeUnit.MILLISECONDS)
            .setHeader("Content-Type", "application/json;charset=utf-8")
            .setBody("""{"code":$code,"msg":"$msg","data":$data}""")
        headers.forEach { (k, v) -> response.setHeader(k, v) }
        synchronized(answers) { answers.getOrPut(path) { mutableListOf() }.add(response) }
        return this
    }

    /**
     * Serves the signing keys (pulse-user/auth/sign/keys) as the backend does: [secret] AES/CBC-encrypted with
     * RequestSigner's key for this build, the IV as `authKey`.
     */
    fun signKeys(secret: String): Backend {
        val seed = RequestSigner::class.java.getDeclaredField("KEY_DERIVATION_SEED").apply { isAccessible = true }.get(null)
        val iv = ByteArray(16).also { SecureRandom().nextBytes(it) }
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(Base64.getUrlDecoder().decode(seed as String), "AES"), IvParameterSpec(iv))
        val key = Base64.getUrlEncoder().encodeToString(cipher.doFinal(secret.toByteArray()))
        return on("pulse-user/auth/sign/keys", """{"authKey":"${Base64.getUrlEncoder().encodeToString(iv)}","keys":["$key"]}""")
    }

    /** The requests made to [path], in order. */
    fun calls(path: String): List<RecordedRequest> =
        requests.filter { it.requestUrl!!.encodedPath.removePrefix("/") == path }

    fun last(path: String): RecordedRequest = calls(path).last()

    companion object {
        private val answers = HashMap<String, MutableList<MockResponse>>()
        private val recorded = CopyOnWriteArrayList<RecordedRequest>()
        private val shared: MockWebServer by lazy {
            MockWebServer().apply {
                dispatcher = object : Dispatcher() {
                    override fun dispatch(request: RecordedRequest): MockResponse {
                        recorded.add(request)
                        val path = request.requestUrl!!.encodedPath.removePrefix("/")
                        synchronized(answers) {
                            val list = answers[path] ?: return MockResponse().setResponseCode(404)
                            return if (list.size > 1) list.removeAt(0) else list[0]
                        }
                    }
                }
                start()
            }
        }
    }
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

/** The next activity [screen] started that [wanted] matches (others started before it are passed over). */
fun nextStarted(screen: android.app.Activity, wanted: (android.content.Intent) -> Boolean): android.content.Intent {
    var found: android.content.Intent? = null
    waitFor("a started activity") {
        var next = shadowOf(screen).nextStartedActivity
        while (next != null && !wanted(next)) next = shadowOf(screen).nextStartedActivity
        found = next
        found != null
    }
    return found!!
}

/** Every text shown in [view] and the views inside it. */
fun texts(view: View): List<String> = when (view) {
    is TextView -> listOf(view.text.toString())
    is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
}
