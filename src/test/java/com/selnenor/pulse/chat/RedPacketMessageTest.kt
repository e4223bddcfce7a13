package com.selnenor.pulse.chat

import android.os.Looper
import app.core.AppContext
import app.im.ChatMessageRegistrar
import com.tencent.im.TencentImChat
import com.tencent.im.message.RedPacketMessageBean
import com.tencent.imsdk.v2.ImServer
import com.tencent.imsdk.v2.V2TIMMessage
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** J31/J32: a red packet posted in a group reaches the members' chat as a red-packet message carrying the packet. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RedPacketMessageTest {
    private val appId = 1400000001

    private fun post(group: String, content: String) {
        val data = JSONObject().put("businessID", "RED_PACKET").put("content", content).toString().toByteArray()
        ImServer.sendAs("2002", null, group, V2TIMMessage.custom(data, "", ByteArray(0)))
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun last(group: String) =
        TencentImChat.conversationDataSource.conversationMap["group_$group"]!!.lastTUIMessageBean as RedPacketMessageBean

    @Test
    fun redPacketArrivesWithItsDataAndPreview() {
        AppContext.application = RuntimeEnvironment.getApplication()
        ChatMessageRegistrar.shared.registerCustomMessageTypes()
        ImServer.reset()
        TencentImChat.init(AppContext.application, appId)
        shadowOf(Looper.getMainLooper()).idle()
        TencentImChat.loginOut({}, { _, _ -> })
        ImServer.createGroup("rp1", "2002", "packets", "Public")
        ImServer.addGroupMember("rp1", "1001")
        TencentImChat.login("1001", ImServer.issueUserSig(appId, "1001", 600), {}, { _, _ -> })
        shadowOf(Looper.getMainLooper()).idle()

        post("rp1", """{"redPacketId":501,"tokenSymbol":"USDC","greeting":"gm","status":"ACTIVE"}""")
        val packet = last("rp1")
        assertEquals(501L, packet.redPacketBean!!.redPacketId)
        assertEquals("USDC", packet.redPacketBean!!.tokenSymbol)
        assertEquals("[Red packet]", packet.extra)

        // a broken payload still shows as a red packet, without data
        post("rp1", "not json")
        assertNull(last("rp1").redPacketBean)
        assertTrue(last("rp1").extra == "[Red packet]")
    }
}
