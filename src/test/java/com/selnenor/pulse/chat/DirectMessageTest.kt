/*
 * Drives the 1:1 chat screen against the local backend and an in-process Sendbird chat store, with
 * Tencent IM used only for the report test. Setup creates a DM channel and a session token in
 * ChatStore, then serves them through the channel-info endpoint. open() fetches that info through
 * GroupChatApi, launches C2CChatActivity with it and waits until the SDK user and the fragment's
 * channel exist. Each test then acts through the fragment or a dialog and checks what reached the
 * backend or the chat store. The channel url is set in setup and read by open() and stored().
 */
package com.selnenor.pulse.chat

import android.content.Intent
import android.view.View
import android.widget.TextView
import app.core.ViewIds
import app.network4.InterceptorRegistry
import app.core.AppContext
import chatpay.C2CChatPayDialog
import com.selnenor.pulse.AppTestRunner
import com.selnenor.pulse.Backend
import com.selnenor.pulse.R
import com.selnenor.pulse.online
import com.selnenor.pulse.ui.social.c2c.bean.DMChannelInfo
import com.selnenor.pulse.ui.social.c2c.ui.C2CChatActivity
import com.selnenor.pulse.ui.social.c2c.ui.C2CChatUserProfileActivity
import com.calnotro.lib.model.user.SocialUserInfo
import com.google.gson.JsonObject
import com.tencent.im.TencentImChat
import com.tencent.imsdk.v2.ImServer
import com.tencent.imsdk.v2.V2TIMMessage
import com.selnenor.pulse.ui.social.group.fragment.SocialDMFragment
import com.selnenor.pulse.waitFor
import com.selnenor.pulse.texts
import com.sendbird.android.SendbirdChat
import com.sendbird.android.internal.store.ChatStore
import com.sendbird.uikit.internal.ui.messages.dm.CustomOtherDMUserMessageView
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog
import social.chat.GroupChatApi

/** The 1:1 chat screen (C2CChatActivity with SocialDMFragment) on the Sendbird path; its profile's report. */
@RunWith(AppTestRunner::class)
class DirectMessageTest {
    @get:Rule val backend = Backend()
    /**
     * Assigned in setup from the created channel; open(), stored() and the fee and failure tests
     * all read it.
     */
    private lateinit var url: String

    @Before
    fun app() {
        online()
        // The store is cleared before the token and channel are created, so this setup's channel
        // and token are not wiped.
        ChatStore.clear()
        val token = ChatStore.issueToken("sb-1001")
        url = ChatStore.createGroupChannel("sb-1001", listOf("sb-2002"), "", customType = "pulse_dm").get("channel_url").asString
        // open() reads its credentials from this reply, so it must name the same channel url and
        // token that the store just issued; isNewChannel is why sendsWhenPermitted expects push to
        // be turned on.
        backend.on("pulse-social/v2/devices/channel-info", """{"channelUrl":"$url","isNewChannel":true,
            "chatAPPInfo":{"applicationId":"sb-app","imUserId":"sb-1001","sessionToken":"$token"},
            "userInfo":{"userId":2002,"nickName":"bob"}}""")
    }

    /** PulseApplication registers its interceptors again for each test of this JVM. */
    @After
    fun dropInterceptors() = InterceptorRegistry.interceptors.clear()

    /** Opens the DM as a push does: the channel's credentials from the backend, then the screen. */
    private fun open(): SocialDMFragment {
        var info: DMChannelInfo? = null
        // The error callback rethrows, so a failed fetch fails the test instead of hanging on the
        // wait below.
        GroupChatApi.fetchChannelInfo(url, { info = it }, { throw it })
        waitFor("channel info") { info != null }
        val intent = Intent(AppContext.application, C2CChatActivity::class.java)
            .putExtra("router_param_c2c_chat_channel_info_bean_new", info)
        val controller = Robolectric.buildActivity(C2CChatActivity::class.java, intent)
        val activity = controller.setup().get()
        var fragment: SocialDMFragment? = null
        // Connection is asynchronous, so both the signed-in user and the fragment's loaded channel
        // are polled; sending before either exists would have nowhere to go.
        waitFor("connected") {
            fragment = activity.supportFragmentManager.fragments.filterIsInstance<SocialDMFragment>().firstOrNull()
            SendbirdChat.currentUser?.userId == "sb-1001" && fragment?.viewModel?.channel != null
        }
        return fragment!!
    }

    /**
     * Reduces the stored messages to their text, which is what the send and fee tests compare.
     */
    private fun stored() = ChatStore.messages(url, "sb-2002", Long.MAX_VALUE, 10, 0, true).map { it.get("message").asString }

    /** A message typed in a new DM is sent once the backend allows it; the new channel's push is turned on. */
    @Test
    fun sendsWhenPermitted() {
        backend.on("pulse-social/v1/chat/send/permission", """{"canSend":true,"hasSend":false,"targetUserHasSend":true,"relationshipStatus":3}""")
        val fragment = open()
        fragment.module.messageInputComponent.sendUserMessage("hello bob")
        waitFor("stored") { stored().isNotEmpty() }
        assertEquals(listOf("hello bob"), stored())
        // The permission check names the other user by the userId served in the channel info.
        assertEquals("2002", backend.last("pulse-social/v1/chat/send/permission").requestUrl!!.queryParameter("targetUserId"))
        // Checks the store's per-user setting for sb-1001 on this channel.
        assertEquals("all", ChatStore.channelFor(url, "sb-1001")!!.get("push_trigger_option").asString)
    }

    /** In a paid DM, with a fee required the message waits for the pay dialog, and paying sends it through the fee endpoint. */
    @Test
    fun feeRequiredPaysThroughTheBackend() {
        // A required amount makes the fragment hold the message and show the pay dialog instead of
        // sending it.
        backend.on("pulse-social/v1/chat/send/permission", """{"canSend":true,"requiredPulseAmount":"10","relationshipStatus":1}""")
            .on("pulse-social/v1/chat/chat/fee")
        val fragment = open()
        fragment.module.messageInputComponent.sendUserMessage("paid hello")
        var dialog: C2CChatPayDialog? = null
        waitFor("pay dialog") {
            // The dialog is a child of the DM fragment, so the search runs in its child manager,
            // not the activity's.
            dialog = fragment.childFragmentManager.fragments.filterIsInstance<C2CChatPayDialog>().firstOrNull()
            dialog?.view != null
        }
        dialog!!.requireView().findViewById<android.view.View>(R.id.pay).performClick()
        waitFor("fee") { backend.calls("pulse-social/v1/chat/chat/fee").isNotEmpty() }
        val body = JSONObject(backend.last("pulse-social/v1/chat/chat/fee").body.readUtf8())
        assertEquals(url, body.getString("channelUrl"))
        assertEquals("paid hello", body.getString("context"))
        // The paid message travels only as the fee request's context, so nothing appears in the
        // chat store.
        assertTrue(stored().isEmpty())
    }

    /** A stored message of a type the DM can't show (custom type ALL, a group share) is drawn by the app's DM view as not supported. */
    @Test
    fun unsupportedMessageShowsItsHint() {
        // Stored before the screen opens, so it arrives with the channel's first load.
        ChatStore.sendMessage(url, "sb-2002", JsonObject().apply {
            addProperty("type", "MESG"); addProperty("message", "shared"); addProperty("custom_type", "ALL")
            addProperty("data", """{"type":"GROUP_SHARE","content":"shared"}""")
        })
        val fragment = open()
        waitFor("shown") { fragment.adapter!!.items.isNotEmpty() }
        val list = fragment.module.recyclerView!!
        // Lays the list out at a fixed size so that position 0 is bound and has a view holder to
        // inspect.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 2000)
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertTrue(row is CustomOtherDMUserMessageView)
        assertEquals("This message is not supported", row.findViewById<TextView>(com.sendbird.uikit.R.id.tvMessage).text.toString())
    }

    /** Reporting the other user from the chat profile, once confirmed, blocks them: their 1:1 messages are refused. */
    @Test
    fun reportFromChatProfileBlocksTheUser() {
        // Resets the IM server and logs out any earlier session, so the login below starts clean.
        ImServer.reset()
        TencentImChat.init(AppContext.application, 1400000001)
        TencentImChat.loginOut({}, { _, _ -> })
        TencentImChat.login("1001", ImServer.issueUserSig(1400000001, "1001", 600), {}, { _, _ -> })
        waitFor("im login") { TencentImChat.isLoginSuccess() }
        // Sending before the report shows the path works, so the later failure comes from the
        // block.
        ImServer.sendAs("2002", "1001", null, V2TIMMessage.text("before"))

        val controller = Robolectric.buildActivity(C2CChatUserProfileActivity::class.java,
            Intent().putExtra("router_param_c2c_chat_dm_user_bean", SocialUserInfo(userId = 2002, nickName = "bob")))
        controller.setup().get().findViewById<View>(R.id.report_cl).performClick()
        // The latest dialog is the report confirmation; its negative image button confirms it.
        ShadowDialog.getLatestDialog().findViewById<View>(ViewIds.imageNegative).performClick()
        // Polls until a message from 2002 to 1001 is refused, which is how the block shows.
        waitFor("blocked") { runCatching { ImServer.sendAs("2002", "1001", null, V2TIMMessage.text("after")) }.isFailure }
    }

    /** A DM whose channel info gives no chat app id can't start the chat SDK, and the screen says so. */
    @Test
    fun chatThatCannotStartShowsTheFailure() {
        // The info is built directly with Gson, so no backend call is made, and it is passed under
        // the same extra key that open() uses.
        val info = com.google.gson.Gson().fromJson("""{"channelUrl":"$url","isNewChannel":true,
            "chatAPPInfo":{"applicationId":"","imUserId":"sb-1001","sessionToken":"t"},
            "userInfo":{"userId":2002,"nickName":"bob"}}""", DMChannelInfo::class.java)
        val intent = Intent(AppContext.application, C2CChatActivity::class.java)
            .putExtra("router_param_c2c_chat_channel_info_bean_new", info)
        val activity = Robolectric.buildActivity(C2CChatActivity::class.java, intent).setup().get()
        // Searches every text under the decor view, so the failure string can appear in any view.
        waitFor("failure shown") { activity.getString(R.string.pulse_failed) in texts(activity.window.decorView) }
    }
}
