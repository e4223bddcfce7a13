/*
 * Each test stubs the backend paths it needs through the Backend rule, opens a red packet screen
 * with Robolectric.buildActivity, acts on its views and checks both the screen and the requests
 * the rule recorded. Chat tests first seed groups and members through ImServer and log user 1001
 * in with TencentImChat. Loads are asynchronous, so checks that depend on them go through waitFor.
 * RecyclerViews are measured and laid out by hand so their rows are bound.
 */
package com.selnenor.pulse.redpacket

import app.core.AppContext
import com.selnenor.pulse.Backend
import org.json.JSONObject
import com.selnenor.pulse.ui.social.transaction.redpacket.ui.RedPacketReceiveHistoryActivity
import com.selnenor.pulse.ui.social.transaction.redpacket.ui.fragment.RedPacketHistoryFragment
import com.selnenor.pulse.AppTestRunner
import com.selnenor.pulse.R
import adapter.RedPacketHistoryAdapter
import android.content.Intent
import android.os.Looper
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import java.time.Duration
import android.view.View
import android.widget.TextView
import android.view.ViewGroup
import app.im.ChatMessageRegistrar
import com.selnenor.pulse.nextStarted
import com.selnenor.pulse.ui.social.group.SocialIMGroupActivity
import com.tencent.im.TencentImChat
import com.tencent.imsdk.v2.ImServer
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.MessageRecyclerView
import org.robolectric.Shadows.shadowOf
import social.group.join.GroupJoinHelper
import androidx.recyclerview.widget.RecyclerView
import com.selnenor.pulse.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import app.network4.InterceptorRegistry
import com.selnenor.pulse.online
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog
import redpacket2.RedPacketShareDialog2
import org.robolectric.RuntimeEnvironment
import com.selnenor.pulse.ui.social.transaction.redpacket.ui.RedPacketReceiveInfoActivity
import com.selnenor.pulse.ui.social.transaction.redpacket.ui.RedPacketHistoryDetailActivity
import com.selnenor.pulse.ui.social.wallet.bean.TransferResultBean
import com.google.gson.Gson
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessageListGetOption
import com.tencent.imsdk.v2.V2TIMValueCallback

/**
 * Red packet history (on its screen, opened through its ARouter extra) and dismiss (from the group chat) and sharing a red packet
 * (from its info page to a group picked in the share dialog).
 */
@RunWith(AppTestRunner::class)
class RedPacketInfoTest {
    @get:Rule val backend = Backend()

    /** The device is online. */
    @Before
    fun app() {
        AppContext.application = RuntimeEnvironment.getApplication()
        online()
    }

    /** PulseApplication registers its interceptors again for each test of this JVM. */
    @After
    fun dropInterceptors() = InterceptorRegistry.interceptors.clear()

    /**
     * The history screen opens on the tab its route extra names (sent) and lists the records the backend
     * gives for that type.
     */
    @Test
    fun historyScreenShowsSentRecords() {
        backend.on("pulse-social/v1/red-packet/history", """{"totalCount":2,"items":[{"id":501},{"id":502}]}""")
        // The route extra value 1 selects the sent tab, and the type query checked at the end is
        // how the test confirms it.
        val intent = Intent(RuntimeEnvironment.getApplication(), RedPacketReceiveHistoryActivity::class.java)
            .putExtra("router_param_red_packet_receive_history_from", 1)
        val activity = Robolectric.buildActivity(RedPacketReceiveHistoryActivity::class.java, intent).setup().get()
        // Looked up on each call, since the fragment and its adapter appear only after loading;
        // the resumed history fragment is the tab on screen.
        fun list() = activity.supportFragmentManager.fragments.filterIsInstance<RedPacketHistoryFragment>()
            .firstOrNull { it.isResumed }?.view?.findViewById<RecyclerView>(R.id.rv)?.adapter as? RedPacketHistoryAdapter
        // Records arrive asynchronously after setup, so the assertions wait until the adapter has
        // data.
        waitFor("records") { list()?.data?.isNotEmpty() == true }
        assertEquals(listOf(501L, 502L), list()!!.data.map { it.id })
        assertEquals("SENT", backend.last("pulse-social/v1/red-packet/history").requestUrl!!.queryParameter("type"))
    }

    /** Pulling the history down while the backend fails stops the refresh spinner. */
    @Test
    fun failedHistoryRefreshStopsTheSpinner() {
        val history = "pulse-social/v1/red-packet/history"
        // Both the first load and the refresh get this backend error.
        backend.on(history, code = 50010, msg = "busy")
        val activity = Robolectric.buildActivity(RedPacketReceiveHistoryActivity::class.java).setup().get()
        // Opening the screen without a route extra already issues one history request, so a second
        // one can only come from the refresh.
        waitFor("first load") { backend.calls(history).size == 1 }
        val refresh = activity.supportFragmentManager.fragments.filterIsInstance<RedPacketHistoryFragment>()
            .first { it.isResumed }.requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)
        // autoRefresh returns whether it started a refresh, and the test needs it started to
        // trigger the second request.
        assertTrue(refresh.autoRefresh())
        waitFor("refresh ended") {
            // Advancing the main looper by 200 ms per check lets posted and delayed refresh work,
            // such as finishing the spinner, run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            backend.calls(history).size == 2 && refresh.state == RefreshState.None
        }
    }

    /**
     * Tapping a red packet the user has claimed, in the group chat, dismisses it (its record id posted) and
     * opens its receive info.
     */
    @Test
    fun tappingAClaimedPacketInChatDismissesIt() {
        // The detail reports the packet as claimed by this user, and that decides the dismissal;
        // the chat message below still says ACTIVE.
        backend.on("pulse-social/v1/red-packet/detail/V2", """{"redPacketId":501,"status":"FINISHED","claimStatus":"SUCCESS"}""")
            .on("pulse-social/v1/red-packet/dismiss", "\"true\"")
        val app = RuntimeEnvironment.getApplication()
        ChatMessageRegistrar.shared.registerAll()
        ImServer.reset()
        TencentImChat.init(app, 1400000001)
        TencentImChat.loginOut({}, { _, _ -> })
        ImServer.createGroup("rp1", "2002", "packets", "Public")
        // 1001 is a member of rp1 before logging in, and the wait below checks that the client
        // sees it.
        ImServer.addGroupMember("rp1", "1001")
        TencentImChat.login("1001", ImServer.issueUserSig(1400000001, "1001", 600), {}, { _, _ -> })
        waitFor("joined") { TencentImChat.isJoinedGroup("rp1") }
        // The content is a JSON string nested inside the message JSON, not an object, and carries
        // the same packet id 501 as the stubbed detail.
        val packet = JSONObject().put("businessID", "RED_PACKET").put("content", """{"redPacketId":501,"status":"ACTIVE"}""")
        ImServer.sendAs("2002", null, "rp1", V2TIMMessage.custom(packet.toString().toByteArray(), "", ByteArray(0)))

        GroupJoinHelper.openGroupChat(app, "rp1")
        // openGroupChat only starts an activity, and the chat is built from that recorded intent
        // so its extras are the real ones.
        val chat = Robolectric.buildActivity(SocialIMGroupActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val list = chat.findViewById<ViewGroup>(android.R.id.content).find(MessageRecyclerView::class.java)!!
        waitFor("packet listed") { list.adapter!!.itemCount == 1 }
        // The list is measured and laid out at 1080 by 2000 by hand so a view holder is bound for
        // position 0 before the click.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 2000)
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(com.sendbird.uikit.R.id.redPacketView).performClick()
        waitFor("dismissed") { backend.calls("pulse-social/v1/red-packet/dismiss").isNotEmpty() }
        // The record id is posted as the string "501", though the detail's redPacketId is a
        // number.
        assertEquals("{\"recordId\":\"501\"}", backend.last("pulse-social/v1/red-packet/dismiss").body.readUtf8())
        val info = nextStarted(chat) { it.component?.className?.endsWith(".RedPacketReceiveInfoActivity") == true }
        assertEquals(501L, info.getLongExtra("router_param_red_packet_id", 0))
    }

    /**
     * On a sent red packet's record, refund records asks for the refund record and opens it; back on the sent
     * record, its details row still opens the packet's receive info.
     */
    @Test
    fun sentRecordStaysSentAfterOpeningItsRefund() {
        val records = "pulse-wallet/asset/v2/query/transfer/records"
        backend.on(records, """{"rows":[{"bizId":"501","subBizType":"RED_PACKET_REFUND","status":"SUCCESS"}]}""")
        // A send record of packet 501 with a refunded amount, given to the detail screen as its
        // route extra.
        val sent = Gson().fromJson("""{"bizType":"RED_PACKET","bizId":"501","subBizType":"RED_PACKET_SEND","status":"SUCCESS",
            "bizExtraInfoDTO":{"redPacketRefundedAmount":"1"}}""", TransferResultBean::class.java)
        val detail = Robolectric.buildActivity(RedPacketHistoryDetailActivity::class.java, Intent(AppContext.application,
            RedPacketHistoryDetailActivity::class.java).putExtra("router_param_red_packet_history_detail_bean", sent)).setup().get()
        // The refund records row asks the records path for the refund record and opens a second
        // detail screen.
        detail.findViewById<View>(R.id.refundRecordsTvll).performClick()
        nextStarted(detail) { it.component?.className?.endsWith(".RedPacketHistoryDetailActivity") == true }
        assertEquals("RED_PACKET_REFUND", backend.last(records).requestUrl!!.queryParameter("subBizType"))
        // The original activity is clicked again; its details row must still act for the sent
        // record, opening receive info for 501, not for the refund record.
        detail.findViewById<View>(R.id.detailsTvll).performClick()
        val info = nextStarted(detail) { it.component?.className?.endsWith(".RedPacketReceiveInfoActivity") == true }
        assertEquals(501L, info.getLongExtra("router_param_red_packet_id", 0))
    }

    /**
     * Depth-first search that checks the view itself first, then each child in index order,
     * returning the first match or null when the tree has none.
     */
    private fun <T> View.find(type: Class<T>): T? =
        if (type.isInstance(this)) type.cast(this) else (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).find(type) } }

    /** The info page of another user's red packet names its sender in full when the nickname fits in 21 characters. */
    @Test
    fun infoPageNamesTheSender() {
        // The 16-character nickname is under the 21-character limit, so the full name is expected
        // in the sender line.
        backend.on("pulse-social/v1/red-packet/detail/V2", """{"redPacketId":501,"tokenSymbol":"USDC","sender":{"userId":2002,"nickName":"satoshi_nakamoto"}}""")
            .on("pulse-social/v1/red-packet/receivers", """{"rows":[]}""")
        val info = Robolectric.buildActivity(RedPacketReceiveInfoActivity::class.java, Intent(AppContext.application,
            RedPacketReceiveInfoActivity::class.java).putExtra("router_param_red_packet_id", 501L)).setup().get()
        val list = info.findViewById<RecyclerView>(R.id.rv)
        // Lays the list out on each call, since the sender line is in a row bound only after
        // layout and after the detail arrives.
        fun from(): TextView? {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 2000)
            return list.findViewById(R.id.red_packet_from)
        }
        // The format rendered with an empty name gives the fixed prefix, so this waits until the
        // sender row is bound with some name.
        waitFor("sender") { from()?.text?.startsWith(info.getString(R.string.red_packet_info_from, "")) == true }
        assertEquals(info.getString(R.string.red_packet_info_from, "satoshi_nakamoto"), from()!!.text.toString())
    }

    /**
     * On a red packet's info page, share opens the dialog with the share list of the packet's group; picking a
     * group there and sending puts the packet's share message into that group's chat.
     */
    @Test
    fun infoPageSharesThePacketToAPickedGroup() {
        val appId = 1400000001
        ImServer.reset()
        TencentImChat.init(AppContext.application, appId)
        // g8 is the IM group behind share-list entry 8, and 1001 is already a member when it logs
        // in.
        ImServer.createGroup("g8", "2002", "friends", "Public")
        ImServer.addGroupMember("g8", "1001")
        TencentImChat.login("1001", ImServer.issueUserSig(appId, "1001", 600), {}, { _, _ -> })
        // The packet belongs to backend group 7, which differs from the share target: entry 8,
        // whose tencentGroupId is g8.
        backend.on("pulse-social/v1/red-packet/detail/V2", """{"redPacketId":501,"tokenSymbol":"USDC","receivedAmount":"1.5","group":{"groupId":"7"}}""")
            .on("pulse-social/v1/red-packet/receivers", """{"rows":[]}""")
            .on("pulse-social/tencent/im/group/info", """{"socialGroupInfoVO":{"id":7,"groupName":"packets"}}""")
            .on("pulse-social/red-packet/share/social/list", """{"socialContactList":[{"id":8,"tencentGroupId":"g8","groupName":"friends"}]}""")
        val info = Robolectric.buildActivity(RedPacketReceiveInfoActivity::class.java, Intent(AppContext.application,
            RedPacketReceiveInfoActivity::class.java).putExtra("router_param_red_packet_id", 501L)).setup().get()
        val share = info.findViewById<View>(R.id.tvShareRedPacket)
        waitFor("share button") { share.visibility == View.VISIBLE && backend.calls("pulse-social/v1/red-packet/receivers").isNotEmpty() }
        share.performClick()
        waitFor("share dialog") { ShadowDialog.getLatestDialog() is RedPacketShareDialog2 }
        assertTrue(backend.last("pulse-social/red-packet/share/social/list").body.readUtf8().contains("\"currentGroupId\":\"7\""))

        val dialog = ShadowDialog.getLatestDialog()
        val groups = dialog.findViewById<RecyclerView>(R.id.rvChannel)
        // The dialog's list binds its first row only after the share list loads, so the wait is
        // for the view holder itself.
        waitFor("group list") { groups.findViewHolderForAdapterPosition(0) != null }
        groups.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        dialog.findViewById<View>(R.id.tvSend).performClick()
        var arrived: List<V2TIMMessage> = emptyList()
        waitFor("share message") {
            // The history is fetched again on each check, and whatever the callback delivers is
            // kept in arrived for the condition and the final assertion.
            V2TIMManager.getMessageManager().getHistoryMessageList(V2TIMMessageListGetOption().apply { groupID = "g8"; count = 10 },
                object : V2TIMValueCallback<List<V2TIMMessage>> {
                    override fun onSuccess(list: List<V2TIMMessage>) { arrived = list }
                    override fun onError(code: Int, desc: String?) {}
                })
            arrived.isNotEmpty()
        }
        // Exactly one message reached g8, and its custom data carries the packet id 501.
        assertTrue(String(arrived.single().customElem.data).contains("501"))
    }
}
