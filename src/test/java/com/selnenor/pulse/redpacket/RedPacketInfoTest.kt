package com.selnenor.pulse.redpacket

import app.core.AppContext
import com.selnenor.pulse.Backend
import com.selnenor.pulse.ui.social.transaction.redpacket.model.RedPacketModel
import com.selnenor.pulse.ui.social.transaction.redpacket.ui.RedPacketReceiveHistoryActivity
import com.selnenor.pulse.ui.social.transaction.redpacket.ui.fragment.RedPacketHistoryFragment
import com.selnenor.pulse.AppTestRunner
import com.selnenor.pulse.R
import adapter.RedPacketHistoryAdapter
import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import com.selnenor.pulse.waitFor
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import app.network4.InterceptorRegistry
import com.selnenor.pulse.online
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import androidx.appcompat.app.AppCompatActivity
import com.calnotro.im.bean.RedPacketBean
import com.selnenor.pulse.ui.social.bean.GroupItemBean
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog
import redpacket2.RedPacketShareDialog2
import org.robolectric.RuntimeEnvironment
import social.chat.GroupChatApi
import social.redpacket.RedPacketShareHelper

/**
 * J33 red packet history (on its screen, opened through its ARouter extra) and dismiss (RedPacketModel) and J34 sharing a red packet (RedPacketShareHelper and the share
 * lists of its dialogs).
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
     * J33: the history screen opens on the tab its route extra names (sent) and lists the records the backend
     * gives for that type.
     */
    @Test
    fun historyScreenShowsSentRecords() {
        backend.on("pulse-social/v1/red-packet/history", """{"totalCount":2,"items":[{"id":501},{"id":502}]}""")
        val intent = Intent(RuntimeEnvironment.getApplication(), RedPacketReceiveHistoryActivity::class.java)
            .putExtra("router_param_red_packet_receive_history_from", 1)
        val activity = Robolectric.buildActivity(RedPacketReceiveHistoryActivity::class.java, intent).setup().get()
        fun list() = activity.supportFragmentManager.fragments.filterIsInstance<RedPacketHistoryFragment>()
            .firstOrNull { it.isResumed }?.view?.findViewById<RecyclerView>(R.id.rv)?.adapter as? RedPacketHistoryAdapter
        waitFor("records") { list()?.data?.isNotEmpty() == true }
        assertEquals(listOf(501L, 502L), list()!!.data.map { it.id })
        assertEquals("SENT", backend.last("pulse-social/v1/red-packet/history").requestUrl!!.queryParameter("type"))
    }

    /** J33: dismissing posts the record id and tells the caller; a refused dismiss reaches onFail with its code. */
    @Test
    fun dismissAndRefusal() {
        backend.on("pulse-social/v1/red-packet/dismiss", "\"true\"")
            .on("pulse-social/v1/red-packet/dismiss", code = 9001, msg = "closed")
        val results = mutableListOf<Any>()
        RedPacketModel().dismissRedPacket("501", { results.add("ok") }, { results.add(it.errorCode) })
        waitFor("dismiss") { results.size == 1 }
        assertEquals("{\"recordId\":\"501\"}", backend.last("pulse-social/v1/red-packet/dismiss").body.readUtf8())
        RedPacketModel().dismissRedPacket("501", { results.add("ok") }, { results.add(it.errorCode) })
        waitFor("refusal") { results.size == 2 }
        assertEquals(listOf<Any>("ok", 9001), results)
    }

    /** J34: the share search asks for the input within the current group; the share report counts only when the backend says "true". */
    @Test
    fun shareSearchAndShareReport() {
        backend.on("pulse-social/red-packet/share/social/search", """{"groupList":[{"groupId":8}]}""")
            .on("pulse-activity/user/pulse/submit/redpacket/share", "\"true\"")
            .on("pulse-activity/user/pulse/submit/redpacket/share", "\"false\"")
        val results = mutableListOf<Any>()
        GroupChatApi.searchShareTargets("gm", "GROUP", 7, { results.add(it.groupList!!.size) }, { throw it })
        waitFor("search") { results.size == 1 }
        val search = JSONObject(backend.last("pulse-social/red-packet/share/social/search").body.readUtf8())
        assertEquals(listOf("gm", "GROUP", "7"), listOf("input", "type", "currentGroupId").map { search.getString(it) })

        RedPacketShareHelper.postRedPacketShare(mapOf("channel" to "x", "redPacketId" to 501L), { results.add("ok") }, { results.add(it.errorCode) })
        waitFor("report") { results.size == 2 }
        RedPacketShareHelper.postRedPacketShare(mapOf("channel" to "x", "redPacketId" to 501L), { results.add("ok") }, { results.add(it.errorCode) })
        waitFor("not counted") { results.size == 3 }
        assertEquals(listOf<Any>(1, "ok", -1000000), results)
        assertEquals("501", backend.last("pulse-activity/user/pulse/submit/redpacket/share").requestUrl!!.queryParameter("redPacketId"))
    }

    /** J34 entry: sharing a group's packet asks the share list for that group and opens the share dialog. */
    @Test
    fun shareOpensTheDialogWithTheGroupList() {
        backend.on("pulse-social/red-packet/share/social/list", """{"socialContactList":[{"groupId":8},{"groupId":9}]}""")
        val chat = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        RedPacketShareHelper.shareRedPacketInGroup(chat, RedPacketBean(redPacketId = 501, tokenSymbol = "USDC", greeting = "gm"), 0L, "m1",
            GroupItemBean(id = 7, groupName = "packets"))
        waitFor("share dialog") { ShadowDialog.getLatestDialog() is RedPacketShareDialog2 }
        assertTrue(backend.last("pulse-social/red-packet/share/social/list").body.readUtf8().contains("\"currentGroupId\":\"7\""))
    }
}
