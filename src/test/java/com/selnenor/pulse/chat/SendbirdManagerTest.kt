package com.selnenor.pulse.chat

import app.chat2.SendbirdManager
import app.core.AppContext
import com.selnenor.pulse.third.sendbird.InitState
import com.selnenor.pulse.waitFor
import com.sendbird.android.internal.store.ChatStore
import com.sendbird.uikit.SendbirdUIKit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import result.ResultCallback

/** The rules of the app's Sendbird session (SendbirdManager) that the chat screens rest on. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SendbirdManagerTest {
    @Before
    fun app() {
        AppContext.application = RuntimeEnvironment.getApplication()
        ChatStore.clear()
    }

    private fun init(appId: String, userId: String, token: String): String {
        var result = ""
        SendbirdManager.initSdk(appId, userId, token, object : ResultCallback {
            override fun onSuccess() { result = "ok" }
            override fun onFail() { result = "fail" }
        })
        waitFor("init") { result != "" }
        return result
    }

    private fun connect() {
        var done = false
        SendbirdUIKit.connect { _, _ -> done = true }
        waitFor("connect") { done }
        assertTrue(SendbirdManager.isSdkConnected())
    }

    /**
     * A failed init reports onFail and is run again next time; after a success the same credentials answer
     * at once without a new init (the connection stays), while a new token starts init over.
     */
    @Test
    fun initRunsAgainUnlessTheSameCredentialsSucceeded() {
        val states = mutableListOf<InitState>()
        SendbirdManager.getInitStateLiveData().observeForever { states.add(it) }
        assertEquals("fail", init("", "sb-1", "t1"))
        assertEquals("fail", init("", "sb-1", "t1"))
        assertEquals(InitState.FAILED, SendbirdManager.getInitStateLiveData().value)

        assertEquals("ok", init("sb-app", "sb-1", "t1"))
        connect()
        states.clear()
        assertEquals("ok", init("sb-app", "sb-1", "t1"))
        assertEquals(emptyList<InitState>(), states)
        assertTrue(SendbirdManager.isSdkConnected())

        assertEquals("ok", init("sb-app", "sb-1", "t2"))
        assertEquals(listOf(InitState.PROCESSING, InitState.SUCCEED), states)
    }

    /**
     * fetchChannel makes the user's push option of a channel match (OFF, then ALL), and reports false
     * for an empty or unknown channel and once disconnectSafely has dropped the connection.
     */
    @Test
    fun fetchChannelSetsPushOptionOnlyWhileConnected() {
        val url = ChatStore.createGroupChannel("sb-2", listOf("sb-3"), "room").get("channel_url").asString
        fun push() = ChatStore.channelFor(url, "sb-2")!!.get("push_trigger_option").asString
        fun fetch(channelUrl: String, trigger: Boolean): Boolean? {
            var result: Boolean? = null
            SendbirdManager.fetchChannel(channelUrl, trigger) { result = it }
            waitFor("fetchChannel") { result != null }
            return result
        }
        assertEquals("ok", init("sb-app", "sb-2", "t1"))
        connect()

        assertEquals(true, fetch(url, false))
        assertEquals("off", push())
        assertEquals(true, fetch(url, true))
        assertEquals("all", push())
        assertEquals(false, fetch("", false))
        assertEquals(false, fetch("sendbird_group_channel_none", false))

        SendbirdManager.disconnectSafely()
        assertFalse(SendbirdManager.isSdkConnected())
        assertEquals(false, fetch(url, false))
        assertEquals("all", push())
    }
}
