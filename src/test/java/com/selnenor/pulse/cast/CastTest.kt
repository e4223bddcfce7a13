package com.selnenor.pulse.cast

import app.net.callback.SelnenorCallback
import com.selnenor.pulse.Backend
import com.selnenor.pulse.common.exception.SelnenorException
import com.selnenor.pulse.ui.social.group.bean.CastPostParams
import com.selnenor.pulse.ui.social.manager.SocialCastManager
import com.selnenor.pulse.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import app.core.AppContext

/** J42 posting a cast and J43 deleting one, through SocialCastManager against the local backend. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CastTest {
    @get:Rule val backend = Backend()

    @Before
    fun app() {
        AppContext.application = RuntimeEnvironment.getApplication()
    }

    /** J43: deleting one's cast sends DELETE with the cast and group; a refusal reaches the caller with its code. */
    @Test
    fun deleteCastAndRefusal() {
        backend.on("pulse-social/im/post/post", "true").on("pulse-social/im/post/post", code = 30001, msg = "not yours")
        val results = mutableListOf<Any>()
        val callback = object : SelnenorCallback<Any?> {
            override fun onFailure(error: SelnenorException) { results.add(error.errorCode) }
            override fun onSuccess(data: Any?) { results.add("ok") }
        }
        SocialCastManager.getInstance().deletePost(3, 11L, callback)
        waitFor("delete") { results.size == 1 }
        SocialCastManager.getInstance().deletePost(3, 12L, callback)
        waitFor("refusal") { results.size == 2 }
        assertEquals(listOf("ok", 30001), results)
        val delete = backend.calls("pulse-social/im/post/post")[0]
        assertEquals("DELETE", delete.method)
        assertEquals("11", delete.requestUrl!!.queryParameter("postId"))
        assertEquals("3", delete.requestUrl!!.queryParameter("groupId"))
    }

    /**
     * J42: a cast is only sent with a signature made from the fetched keys; this build carries no signing key,
     * so the post fails in the app (-1000000) and nothing unsigned reaches the backend.
     */
    @Test
    fun castIsNotSentWithoutSignature() {
        backend.on("pulse-user/auth/sign/keys", """{"authKey":"AAAAAAAAAAAAAAAAAAAAAA==","keys":["AAAAAAAAAAAAAAAAAAAAAA=="]}""")
            .on("pulse-social/im/post/post/v3", """{"id":99}""")
        var failure: SelnenorException? = null
        SocialCastManager.getInstance().publishCast(CastPostParams().apply { postGroupIds = listOf(3); content = "gm" },
            object : SelnenorCallback<Any?> {
                override fun onFailure(error: SelnenorException) { failure = error }
                override fun onSuccess(data: Any?) {}
            })
        waitFor("post") { failure != null }
        assertEquals(-1000000, failure!!.errorCode)
        assertEquals(1, backend.calls("pulse-user/auth/sign/keys").size)
        assertTrue(backend.calls("pulse-social/im/post/post/v3").isEmpty())
    }
}
