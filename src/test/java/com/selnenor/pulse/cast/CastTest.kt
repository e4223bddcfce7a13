package com.selnenor.pulse.cast

import android.app.Activity
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.network4.InterceptorRegistry
import app.user.UserManager
import com.calnotro.lib.model.user.UserBean
import com.selnenor.pictureselector.PictureInfo
import com.selnenor.pulse.AppTestRunner
import com.selnenor.pulse.Backend
import com.selnenor.pulse.R
import com.selnenor.pulse.nextStarted
import com.selnenor.pulse.online
import com.selnenor.pulse.ui.social.SocialTradeMainActivity
import com.selnenor.pulse.ui.social.group.bean.PostCastInfo
import com.selnenor.pulse.ui.social.group.cast.CastDetailActivity
import com.selnenor.pulse.ui.social.group.cast.SocialCastPostActivity
import com.selnenor.pulse.waitFor
import com.selnenor.pulse.texts
import okhttp3.mockwebserver.RecordedRequest
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.net.URLEncoder
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

/** Posting a cast (text, video, reply) and the For-you feed, from their screens against the local backend. */
@RunWith(AppTestRunner::class)
class CastTest {
    @get:Rule val backend = Backend()

    /** A signed-in user on an online device. */
    @Before
    fun app() {
        online()
        UserManager.updateUserInfo(UserBean(userId = 1001))
        UserManager.setUserToken("tok-1001")
    }

    /** PulseApplication registers its interceptors again for each test of this JVM. */
    @After
    fun dropInterceptors() = InterceptorRegistry.interceptors.clear()

    private val feed = """{"rows":[{"id":7,"groupId":3,"content":"gm pulse","status":10,"userInfo":{"userId":2002}}],"nextToken":"bar-n2"}"""

    /** The main screen on the casts square (tab 2), whose For-you page asks for its feed. */
    private fun square(): SocialTradeMainActivity {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        SocialTradeMainActivity.startWithTab(host, 2)
        return Robolectric.buildActivity(SocialTradeMainActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
    }

    private fun forYouRows(main: FragmentActivity): RecyclerView {
        val square = main.supportFragmentManager.findFragmentByTag("tag_2")!!
        val forYou = square.childFragmentManager.fragments.first { it.javaClass.simpleName == "CastsForYouFragment" }
        return forYou.requireView().findViewById(R.id.recycleView)
    }

    /** Taps [button] of [from] and starts the post screen it opens. */
    private fun postScreen(from: Activity, button: View): SocialCastPostActivity {
        button.performClick()
        val intent = nextStarted(from) { it.component?.className == SocialCastPostActivity::class.java.name }
        return Robolectric.buildActivity(SocialCastPostActivity::class.java, intent).setup().get()
    }

    private fun typeAndPost(screen: SocialCastPostActivity, text: String) {
        screen.findViewById<EditText>(R.id.et_content).setText(text)
        shadowOf(android.os.Looper.getMainLooper()).idle()
        screen.findViewById<View>(R.id.btn_post).performClick()
    }

    private fun sentPost(): RecordedRequest {
        waitFor("post") { backend.calls("pulse-social/im/post/post/v3").isNotEmpty() }
        return backend.last("pulse-social/im/post/post/v3")
    }

    /**
     * From the For-you square's post button the user types a cast and posts it; the request carries the text
     * and a signature made with the served signing key (decrypted with this build's key).
     */
    @Test
    fun textCastPostedFromSquare() {
        backend.signKeys("cast-secret").on("pulse-social/im/post/post/v3", """{"id":99,"content":"gm all"}""")
        val main = square()
        val screen = postScreen(main, main.findViewById(R.id.publishPostIv))
        typeAndPost(screen, "gm all")
        val post = sentPost()
        val body = JSONObject(post.body.readUtf8())
        assertEquals("gm all", body.getString("content"))
        assertTrue(JSONArray(body.getString("groupIds")).toString().contains("1000"))
        val payload = post.getHeader("X-PULSE-TIMESTAMP") + post.getHeader("X-PULSE-NONCE") + "POST" +
            "pulse-social/im/post/post/v3" + "content=gm all"
        val mac = Mac.getInstance("HmacSHA256").apply { init(SecretKeySpec("cast-secret".toByteArray(), "HmacSHA256")) }
        val expected = mac.doFinal(URLEncoder.encode(payload, "UTF-8").toByteArray()).joinToString("") { "%02x".format(it) }
        assertEquals(expected, post.getHeader("X-PULSE-SIGNATURE"))
        waitFor("screen closed") { screen.isFinishing }
    }

    /**
     * A cast with a video is handed to the For-you page, whose upload row asks for an upload
     * signature, uploads the video and posts the cast with the uploaded video's address.
     */
    @Test
    fun videoCastUploadedThenPosted() {
        backend.signKeys("cast-secret").on("pulse-social/cast/feed/for-you", feed)
            .on("pulse-social/im/post/video/upload/sign", "\"upload-sig\"")
            .on("pulse-social/im/post/post/v3", """{"id":100}""")
        val video = File(RuntimeEnvironment.getApplication().cacheDir, "clip.mp4").apply { writeBytes(ByteArray(200_000) { it.toByte() }) }
        val main = square()
        val screen = postScreen(main, main.findViewById(R.id.publishPostIv))
        screen.addPicture(PictureInfo().apply { selectResultPath = video.path; isVideo = true })
        typeAndPost(screen, "my clip")
        val body = JSONObject(sentPost().body.readUtf8())
        assertEquals("my clip", body.getString("content"))
        val address = JSONArray(body.getString("attachments")).getJSONObject(0).getString("videoId")
        assertTrue(address, address.startsWith("file:") && File(java.net.URI(address)).readBytes().contentEquals(video.readBytes()))
        assertEquals(1, backend.calls("pulse-social/im/post/video/upload/sign").size)
    }

    /** The comment button of a cast's detail opens the post screen in reply mode; the reply goes up under the cast. */
    @Test
    fun replyPostedFromCastDetail() {
        backend.signKeys("cast-secret").on("pulse-social/im/post/post/v3", """{"id":101}""")
            .on("pulse-social/im/post/v2/page", """{"rows":[],"nextToken":""}""")
        val cast = PostCastInfo().apply { id = 7; groupId = 3; content = "gm pulse"; status = 10 }
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        CastDetailActivity.startWithMainPost(host, cast)
        val detail = Robolectric.buildActivity(CastDetailActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        waitFor("detail") { detail.findViewById<View>(R.id.commentLayout) != null }
        val screen = postScreen(detail, detail.findViewById(R.id.commentLayout))
        typeAndPost(screen, "agreed")
        val body = JSONObject(sentPost().body.readUtf8())
        assertEquals(listOf("agreed", "7"), listOf(body.getString("content"), body.getString("parentId")))
        waitFor("screen closed") { screen.isFinishing }
    }

    /**
     * The For-you page's rows show the backend's casts, a row's like sends a LIKE for that cast, and a drag up
     * on the list at its end asks for the next page with the cursor the first page gave and shows the row of that
     * last page.
     */
    @Test
    fun forYouRowsShowCastsAndLike() {
        backend.on("pulse-social/cast/feed/for-you", feed).on("pulse-social/im/post/opinion", "\"1\"")
            .on("pulse-social/cast/feed/for-you",
                """{"rows":[{"id":8,"groupId":3,"content":"bar page two cast","status":10,"userInfo":{"userId":2002}}],"nextToken":""}""")
        val main = square()
        val rows = forYouRows(main)
        waitFor("rows") { (0 until rows.childCount).any { "gm pulse" in texts(rows.getChildAt(it)) } }
        val row = (0 until rows.childCount).map { rows.getChildAt(it) }.first { "gm pulse" in texts(it) }
        row.findViewById<View>(R.id.likeLayout).performClick()
        waitFor("like") { backend.calls("pulse-social/im/post/opinion").isNotEmpty() }
        val like = backend.last("pulse-social/im/post/opinion").requestUrl!!
        assertEquals(listOf("7", "3", "LIKE"), listOf("postId", "groupId", "type").map { like.queryParameter(it) })
        val at = IntArray(2).also { rows.getLocationInWindow(it) }
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP).forEachIndexed { i, action ->
            val y = at[1] + rows.height / 2f - minOf(i, 2) * 150f
            main.window.decorView.dispatchTouchEvent(MotionEvent.obtain(0, i * 50L, action, at[0] + 10f, y, 0))
        }
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        waitFor("next page") { (0 until rows.childCount).any { "bar page two cast" in texts(rows.getChildAt(it)) } }
        assertEquals("bar-n2", backend.last("pulse-social/cast/feed/for-you").requestUrl!!.queryParameter("cursor"))
    }
}
