package com.selnenor.pulse.redpacket

import app.core.AppContext
import app.transfer.TransferViewModel
import com.calnotro.lib.model.user.TransferUserBean
import com.selnenor.pulse.Backend
import com.selnenor.pulse.common.exception.SelnenorException
import com.selnenor.pulse.ui.social.transaction.redpacket.model.RedPacketModel
import com.selnenor.pulse.ui.social.transaction.transfer.ChatTransferActivity
import com.selnenor.pulse.ui.social.wallet.bean.BalanceItem
import com.selnenor.pulse.ui.wallet.valreria.bean.ValreRiaBean
import com.selnenor.pulse.waitFor
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import androidx.appcompat.app.AppCompatActivity
import com.calnotro.im.bean.RedPacketBean
import com.selnenor.pulse.ui.social.bean.GroupItemBean
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog
import redpacket2.RedPacketShareDialog2
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import social.chat.GroupChatApi
import social.redpacket.RedPacketShareHelper

/**
 * J33 red packet records and dismiss through RedPacketModel (the history/info screens' RedPacketMvvMViewModel
 * cannot start its requests in this build: lifecycle-viewmodel-ktx 2.6.2 shadows viewModelScope of
 * lifecycle-viewmodel 2.8.7), J34 sharing a red packet (RedPacketShareHelper and the share
 * lists of its dialogs) and J35 a transfer to a chat partner (TransferViewModel, after the confirm dialog).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RedPacketInfoTest {
    @get:Rule val backend = Backend()

    @Before
    fun app() {
        AppContext.application = RuntimeEnvironment.getApplication()
    }

    /** J33: a group's red packet records are asked for the group. */
    @Test
    fun groupRecords() {
        backend.on("pulse-social/v1/red-packet/group-records/V2", """[{"redPacketId":501},{"redPacketId":502}]""")
        var records: List<Any>? = null
        RedPacketModel().getGroupRedPacketList("7", { records = it }, { throw it })
        waitFor("records") { records != null }
        assertEquals(2, records!!.size)
        assertEquals("7", backend.last("pulse-social/v1/red-packet/group-records/V2").requestUrl!!.queryParameter("groupId"))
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

    private val usdc = BalanceItem(symbol = "USDC", chainName = "BASE", tokenAddress = "0xusdc", decimals = 6)
    private val partner = TransferUserBean(userId = "2002", nickname = "bo")

    /**
     * J35: the signed transfer is recorded for the chat with the op hash in hex, the partner, the typed amount and
     * the memo; a token without decimals is refused before anything is signed or sent.
     */
    @Test
    fun transferIsRecordedAndTokenWithoutDecimalsRefused() {
        backend.on("pulse-wallet/transfer/create", """{"id":1}""")
        val vm = TransferViewModel()
        vm.setReceiver(partner)
        vm.setInputAmount("1.50")
        var done = false
        vm.sendTransaction("group-7", partner, byteArrayOf(0xAB.toByte(), 0x01), "0xpartner", usdc, "thanks", null, { done = true }, { throw it })
        waitFor("transfer recorded") { done }
        val url = backend.last("pulse-wallet/transfer/create").requestUrl!!
        assertEquals(listOf("0xab01", "2002", "0xpartner", "1.5", "thanks", "group-7", "BASE"),
            listOf("userOpHash", "receiverUserId", "receiverAddress", "amount", "memo", "groupId", "chain").map { url.queryParameter(it) })

        var error: SelnenorException? = null
        vm.submitWithDecimals(Robolectric.buildActivity(ChatTransferActivity::class.java).get(),
            "group-7", partner, "0xpartner", usdc.copy(decimals = null), "thanks",
            ValreRiaBean(), {}, { error = it })
        assertTrue(error != null)
        assertEquals(1, backend.calls("pulse-wallet/transfer/create").size)
    }
}
