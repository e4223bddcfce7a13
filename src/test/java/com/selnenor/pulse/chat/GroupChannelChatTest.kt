/*
 * Drives the group chat screen end to end under Robolectric. Each test empties ChatStore, makes a
 * channel and a session token for sb-1001, answers the chat room info requests through the Backend
 * rule, and opens SocialIMChannelActivity from the intent that PulseActions.openGroupChat starts.
 * The first test spells these steps out; the openGroupChat and startGroupChat helpers wrap them
 * for the other tests. Messages are checked in both directions: the fragment's input component
 * sends into ChatStore, and ChatStore.sendMessage as sb-2002 comes back through the SDK's channel
 * handlers into the fragment's adapter. Rows are read only after the RecyclerView is measured and
 * laid out by hand, and every asynchronous step is polled with waitFor.
 */
package com.selnenor.pulse.chat

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.core.ViewIds
import com.selnenor.pulse.R
import app.chat4.ChatRoomInfoFetcher
import app.core.AppContext
import app.util.PulseActions
import com.google.gson.JsonObject
import com.selnenor.pulse.Backend
import com.selnenor.pulse.ui.social.bean.ChatRoomInfo
import com.selnenor.pulse.ui.social.bean.LocalGroupInfo
import com.selnenor.pulse.ui.social.group.SocialIMChannelActivity
import com.selnenor.pulse.ui.social.group.fragment.GroupChatFragment
import com.selnenor.pulse.waitFor
import com.selnenor.pulse.texts
import com.sendbird.android.SendbirdChat
import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.handler.GroupChannelHandler
import com.sendbird.android.internal.store.ChatStore
import com.sendbird.android.message.BaseMessage
import com.sendbird.uikit.internal.ui.messages.CustomOtherUserMessageView
import com.sendbird.uikit.internal.ui.widgets.RoundCornerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.annotation.Config

/** The Sendbird group chat screen, with the chat server played by the SDK stand-in's store. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class GroupChannelChatTest {
    /**
     * Answers the app's backend paths with the bodies registered through on; as a JUnit rule it is
     * set up again around each test.
     */
    @get:Rule val backend = Backend()

    /**
     * A group chat opened from its chat room connects with the room's credentials, a message sent from the
     * input reaches the store, and another member's message comes back through the channel handlers into the app's
     * view for the other side's messages.
     */
    @Test
    fun openSendAndHearTheOtherMember() {
        val app = RuntimeEnvironment.getApplication()
        // The app's code reads the application from AppContext, so it is set before any fetch or
        // screen starts.
        AppContext.application = app
        // Channels, tokens and messages from an earlier test would otherwise stay in the store and
        // break the single() checks below.
        ChatStore.clear()
        // The room info hands this token to the app, so the chat connects as sb-1001.
        val token = ChatStore.issueToken("sb-1001")
        // The channel holds sb-2002 and sb-1001; its channel_url links the room info, the open
        // screen and every store query below.
        val url = ChatStore.createGroupChannel("sb-2002", listOf("sb-1001"), "room").get("channel_url").asString
        // applicationId here becomes SendbirdChat.appId (asserted below), and imUserId with
        // sessionToken is the identity the chat connects with.
        val room = """{"groupId":77,"groupName":"room","memberCount":2,"channelUrl":"$url",
            "applicationId":"sb-app","imUserId":"sb-1001","sessionToken":"$token"}"""
        // Both room info paths get the same answer, so either lookup yields this room.
        backend.on("pulse-social/group/im/chat/room/info/by/url", room).on("pulse-social/group/im/chat/room/info", room)

        var fetched: ChatRoomInfo? = null
        // The callback stores the parsed room; the wait below polls until it has arrived.
        ChatRoomInfoFetcher.fetchChatRoomInfo(url, { fetched = it })
        waitFor("chat room") { fetched != null }
        // A bare activity launches the chat, so its shadow catches the intent that openGroupChat
        // starts.
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        PulseActions.openGroupChat(host, fetched!!)
        // Building the screen from the caught intent gives it exactly the extras the app packs.
        val activity = Robolectric.buildActivity(SocialIMChannelActivity::class.java, shadowOf(host).nextStartedActivity)
            .setup().get()
        // Sending is safe only after both hold: the SDK user is sb-1001 and the fragment's view
        // model has its channel.
        waitFor("connected") { SendbirdChat.currentUser?.userId == "sb-1001" && (activity.channelFragment as? GroupChatFragment)?.viewModel?.channel != null }
        assertEquals("sb-app", SendbirdChat.appId)

        val heard = mutableListOf<BaseMessage>()
        // The handler is added before the other member sends, so the incoming message is not
        // missed.
        SendbirdChat.addChannelHandler("test", object : GroupChannelHandler() {
            override fun onMessageReceived(channel: BaseChannel, message: BaseMessage) { heard.add(message) }
        })
        (activity.channelFragment as GroupChatFragment).module.messageInputComponent.sendUserMessage("hello room")
        // Reads the channel as sb-2002 sees it; the send is asynchronous, so this is polled until
        // the message lands.
        waitFor("stored") { ChatStore.messages(url, "sb-2002", Long.MAX_VALUE, 10, 0, true).isNotEmpty() }
        // single() holds because ChatStore.clear left the channel empty before this send.
        val stored = ChatStore.messages(url, "sb-2002", Long.MAX_VALUE, 10, 0, true).single()
        assertEquals("hello room", stored.get("message").asString)
        // The sender is the session user from the room's token.
        assertEquals("sb-1001", stored.getAsJsonObject("user").get("user_id").asString)

        // A MESG-type message stored as sb-2002's has to reach the app through the channel
        // handlers.
        ChatStore.sendMessage(url, "sb-2002", JsonObject().apply { addProperty("type", "MESG"); addProperty("message", "hi") })
        waitFor("heard") { heard.isNotEmpty() }
        assertEquals("sb-2002", heard.single().sender?.userId)
        assertEquals("hi", heard.single().message)
        val fragment = activity.channelFragment as GroupChatFragment
        // Compared as a set, so the order in which the two messages reach the adapter does not
        // matter.
        waitFor("shown") { fragment.adapter!!.items.map { it.message }.toSet() == setOf("hello room", "hi") }
        val list = fragment.module.recyclerView!!
        // The list gets an exact 1080 by 2000 size and a layout pass so that
        // findViewHolderForAdapterPosition finds bound rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 2000)
        val row = list.findViewHolderForAdapterPosition(fragment.adapter!!.items.indexOfFirst { it.message == "hi" })!!.itemView
        // Another member's message has to render in CustomOtherUserMessageView, the app's view for
        // the other side.
        assertTrue(row is CustomOtherUserMessageView)
        assertEquals("hi", row.findViewById<TextView>(com.sendbird.uikit.R.id.tvMessage).text.toString())
    }

    /**
     * A link preview whose page gives an empty secure image URL beside a plain one loads the plain one into
     * the preview (not the empty secure URL, which would show the error icon).
     */
    @Test
    fun linkPreviewLoadsThePlainImageUrlWhenTheSecureOneIsEmpty() {
        AppContext.application = RuntimeEnvironment.getApplication()
        // The helper returns only once the chat has connected and the fragment has its channel.
        val fragment = backend.openGroupChat().channelFragment as GroupChatFragment
        val url = fragment.viewModel!!.channel!!.url
        // og:image carries a plain url beside an empty secure_url, the case this test covers.
        val og = """{"og:title":"A page","og:url":"https://example.com/a","og:image":{"url":"https://example.com/a.png","secure_url":""}}"""
        // og_tag is sent as a parsed JSON object, the shape in which the preview reads it.
        ChatStore.sendMessage(url, "sb-2002", JsonObject().apply {
            addProperty("type", "MESG"); addProperty("message", "look"); add("og_tag", com.google.gson.JsonParser.parseString(og))
        })
        waitFor("shown") { fragment.adapter!!.items.any { it.message == "look" } }
        val list = fragment.module.recyclerView!!
        // A layout pass is needed before the row for "look" exists as a view holder.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 2000)
        val row = list.findViewHolderForAdapterPosition(fragment.adapter!!.items.indexOfFirst { it.message == "look" })!!.itemView
        val image = row.findViewById<RoundCornerView>(com.sendbird.uikit.R.id.ivOgImage)
        assertTrue(image.isShown)
        // Glide keeps its request on the target view under glide_custom_view_target_tag, and the
        // request's text names its model.
        val request = image.content.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag).toString()
        // Matching "[model=" plus the plain URL plus the comma checks that exact URL was loaded,
        // not just a longer URL that starts with it; the request text is the failure message.
        assertTrue(request, request.contains("[model=https://example.com/a.png,"))
    }

    /** A group chat whose room gives no chat app id can't start the chat SDK, and the screen says so. */
    @Test
    fun chatThatCannotStartShowsTheFailure() {
        AppContext.application = RuntimeEnvironment.getApplication()
        // An empty app id cannot start the SDK, so the helper that does not wait for a connection
        // is used.
        val activity = backend.startGroupChat("")
        // texts gathers the text shown under the decor view; the wait ends once the failure string
        // appears there.
        waitFor("failure shown") { activity.getString(R.string.pulse_failed) in texts(activity.window.decorView) }
    }

    /** The group's manager unpins the pinned message from the notice above the chat, and the channel no longer has it pinned. */
    @Test
    fun unpinFromTheNoticeUnpinsTheMessage() {
        AppContext.application = RuntimeEnvironment.getApplication()
        val chat = backend.openGroupChat()
        val fragment = chat.channelFragment as GroupChatFragment
        val url = fragment.viewModel!!.channel!!.url
        // The lambda makes the notice treat the user as the group's manager, so it offers the
        // unpin control.
        chat.noticeView.setGroupManager { true }
        ChatStore.sendMessage(url, "sb-2002", JsonObject().apply { addProperty("type", "MESG"); addProperty("message", "rules") })
        waitFor("shown") { fragment.adapter!!.items.any { it.message == "rules" } }
        // Pins the adapter item for "rules" through the fragment, which should fill the notice
        // above the chat.
        fragment.pinMessage(fragment.adapter!!.items.first { it.message == "rules" })
        val notice = chat.noticeView.findViewById<RecyclerView>(R.id.recycler_view)
        // The pin arrives asynchronously, so each poll measures (up to 600 tall) and lays out the
        // notice again until row 0 exists.
        waitFor("pin in the notice") {
            notice.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.AT_MOST))
            notice.layout(0, 0, 1080, notice.measuredHeight)
            notice.findViewHolderForAdapterPosition(0) != null
        }
        // Tapping unpin on the notice row opens a confirmation dialog instead of unpinning at
        // once.
        notice.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.iv_unpin).performClick()
        // The dialog's second button confirms the unpin.
        ShadowDialog.getLatestDialog().findViewById<View>(ViewIds.secondButton).performClick()
        // Read from sb-1001's view of the channel, the pinned ids end up empty once the unpin
        // reaches the store.
        waitFor("unpinned") { ChatStore.channelFor(url, "sb-1001")!!.getAsJsonArray("pinned_message_ids").isEmpty }
    }

    /** Another group's chat opened while a group chat is open (a link in the chat, a push) opens that group, not the open one. */
    @Test
    fun anotherGroupOpenedFromTheChatOpensThatGroup() {
        AppContext.application = RuntimeEnvironment.getApplication()
        val chat = backend.openGroupChat()
        // Launching another group from the open chat only records the intent on the chat's shadow.
        SocialIMChannelActivity.launch(chat, LocalGroupInfo().apply { groupId = 78; groupName = "other" }, 0)
        // That intent is handed back to the open screen as a new intent, as happens when the
        // screen is already running.
        chat.onNewIntent(shadowOf(chat).nextStartedActivity)
        // Rather than switching groups in place, the screen finishes.
        assertTrue(chat.isFinishing)
        // It then starts a fresh screen whose group_info carries group 78.
        assertEquals(78, (shadowOf(chat).nextStartedActivity.getSerializableExtra("group_info") as LocalGroupInfo).groupId)
    }
}
