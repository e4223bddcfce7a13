/*
 * Drives the Sendbird chat SDK against ChatStore in a Robolectric test with a plain Application.
 * It runs init, connects as alice, fetches a group channel that was created directly in the store,
 * then sends a message and injects bob's reply through the store. Each SDK call reports through a
 * callback that sets a local variable, so every step is followed by a waitFor on that variable.
 * The steps must run in this order: init before connect, connect before fetching the channel, and
 * the handler and collection set up before any message moves, so that all three collection events
 * are heard.
 */
package com.sendbird.android

import android.os.Looper
import com.google.gson.JsonObject
import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.collection.CollectionEventSource
import com.sendbird.android.collection.GroupChannelContext
import com.sendbird.android.collection.MessageCollection
import com.sendbird.android.collection.MessageContext
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.handler.GroupChannelHandler
import com.sendbird.android.handler.InitResultHandler
import com.sendbird.android.handler.MessageCollectionHandler
import com.sendbird.android.handler.MessageCollectionInitHandler
import com.sendbird.android.internal.store.ChatStore
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.message.SendingStatus
import com.sendbird.android.message.UserMessage
import com.sendbird.android.params.InitParams
import com.sendbird.android.params.MessageListParams
import com.sendbird.android.params.UserMessageCreateParams
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Connect, send in a group channel, and hear the store's answer through the channel handler and the message collection. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ChatStoreRoundTripTest {
    /**
     * waitFor polls done for up to 5000 ms. Each turn it idles the main looper so callbacks posted
     * there can run, then sleeps 5 ms so work on other threads can advance. Once the deadline
     * passes, check throws an IllegalStateException that names what was awaited.
     */
    private fun waitFor(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
    }

    @Test
    fun sendInGroupChannelReachesStoreAndComesBack() {
        // Emptying the store first keeps channels and messages from an earlier test in this JVM
        // out of the counts and lists checked below.
        ChatStore.clear()
        var initDone = false
        // Only onInitSucceed sets the flag, so a failed init shows up as a timeout in the wait
        // below rather than as its own error.
        SendbirdChat.init(InitParams("test-app", RuntimeEnvironment.getApplication()), object : InitResultHandler {
            override fun onMigrationStarted() {}
            override fun onInitFailed(e: SendbirdException) {}
            override fun onInitSucceed() { initDone = true }
        })
        waitFor("init") { initDone }
        var connected: String? = null
        // connected takes the user id from the callback; if the user is null it stays null and the
        // wait times out.
        SendbirdChat.connect("alice", null) { user, _ -> connected = user?.userId }
        waitFor("connect") { connected != null }
        assertEquals(ConnectionState.OPEN, SendbirdChat.connectionState)

        // The channel is made in the store itself with alice and bob, and the SDK then fetches it
        // by its channel_url; a member count of 2 shows both members came through.
        val url = ChatStore.createGroupChannel("alice", listOf("bob"), "room").get("channel_url").asString
        var channel: GroupChannel? = null
        GroupChannel.getChannel(url) { c, _ -> channel = c }
        waitFor("channel") { channel != null }
        assertEquals(2, channel!!.memberCount)

        val received = mutableListOf<BaseMessage>()
        SendbirdChat.addChannelHandler("test", object : GroupChannelHandler() {
            override fun onMessageReceived(channel: BaseChannel, message: BaseMessage) { received.add(message) }
        })
        val events = mutableListOf<Pair<CollectionEventSource, String>>()
        // Each added or updated message is recorded as its event source paired with its text, so
        // the full sequence of collection events can be compared at the end.
        val collection = MessageCollection.create(channel!!, MessageListParams(), handler = object : MessageCollectionHandler {
            override fun onMessagesAdded(context: MessageContext, channel: GroupChannel, messages: List<BaseMessage>) {
                messages.forEach { events.add(context.collectionEventSource to it.message) }
            }
            override fun onMessagesUpdated(context: MessageContext, channel: GroupChannel, messages: List<BaseMessage>) {
                messages.forEach { events.add(context.collectionEventSource to it.message) }
            }
            override fun onMessagesDeleted(context: MessageContext, channel: GroupChannel, messages: List<BaseMessage>) {}
            override fun onChannelUpdated(context: GroupChannelContext, channel: GroupChannel) {}
            override fun onChannelDeleted(context: GroupChannelContext, channelUrl: String) {}
            override fun onHugeGapDetected() {}
        })
        var loaded: List<BaseMessage>? = null
        // The collection is initialized, and its API result awaited, before the send, so it
        // reports the new message from its pending state onward.
        collection.initialize(object : MessageCollectionInitHandler {
            override fun onCacheResult(cachedList: List<BaseMessage>?, e: SendbirdException?) {}
            override fun onApiResult(apiResultList: List<BaseMessage>?, e: SendbirdException?) { loaded = apiResultList }
        })
        waitFor("collection") { loaded != null }

        var sent: UserMessage? = null
        // sendUserMessage returns the pending message at once, and the callback later receives the
        // acknowledged copy. The two share a requestId, while the acknowledged copy has a positive
        // messageId and SUCCEEDED status.
        val pending = channel!!.sendUserMessage(UserMessageCreateParams("hello bob")) { m, _ -> sent = m }
        assertEquals(SendingStatus.PENDING, pending.sendingStatus)
        waitFor("send ack") { sent != null }
        assertEquals(SendingStatus.SUCCEEDED, sent!!.sendingStatus)
        assertTrue(sent!!.messageId > 0)
        assertEquals(pending.requestId, sent!!.requestId)
        // Reading the channel's messages from the store as bob shows that the sent text reached
        // the store.
        assertEquals(listOf("hello bob"), ChatStore.messages(url, "bob", Long.MAX_VALUE, 10, 0, true).map { it.get("message").asString })

        // A MESG written into the store as bob reaches alice's SDK both through the channel
        // handler and as a collection event.
        ChatStore.sendMessage(url, "bob", JsonObject().apply { addProperty("type", "MESG"); addProperty("message", "hi alice") })
        waitFor("message from bob") { received.isNotEmpty() }
        assertEquals("hi alice", received.single().message)
        assertEquals("bob", received.single().sender?.userId)
        // Waiting for at least three events and then comparing whole lists also catches any extra
        // or out-of-order event.
        waitFor("collection events") { events.size >= 3 }
        assertEquals(
            listOf(
                CollectionEventSource.LOCAL_MESSAGE_PENDING_CREATED to "hello bob",
                CollectionEventSource.EVENT_MESSAGE_SENT to "hello bob",
                CollectionEventSource.EVENT_MESSAGE_RECEIVED to "hi alice"
            ),
            events
        )
        assertEquals(listOf("hello bob", "hi alice"), collection.succeededMessages.map { it.message })
        // For bob's reply, the last of the two succeeded messages, the channel reports one unread
        // member.
        assertEquals(1, channel!!.getUnreadMemberCount(collection.succeededMessages[1]))
        collection.dispose()
        SendbirdChat.disconnect(null)
    }
}
