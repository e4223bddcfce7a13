package com.selnenor.pulse.redpacket

import com.selnenor.pulse.Backend
import com.selnenor.pulse.common.exception.SelnenorException
import com.selnenor.pulse.ui.social.transaction.redpacket.bean.CreateRedPacketResultBean
import com.selnenor.pulse.ui.social.transaction.redpacket.model.RedPacketModel
import com.selnenor.pulse.ui.social.wallet.bean.BalanceItem
import com.selnenor.pulse.ui.social.wallet.manager.PulseWalletManager
import com.selnenor.pulse.waitFor
import org.json.JSONObject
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
import java.math.BigDecimal

/** J31 sending and J32 grabbing a red packet: the backend side of both, through RedPacketModel. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RedPacketTest {
    @get:Rule val backend = Backend()

    @Before
    fun app() {
        AppContext.application = RuntimeEnvironment.getApplication()
        PulseWalletManager.clearWalletState()
    }
    private val model = RedPacketModel()

    /** J31: creation sends a RANDOM packet of the chosen token; a FAILED answer becomes an error with the reason. */
    @Test
    fun createSendsPacketAndFailedStatusIsAnError() {
        backend.on("pulse-social/v1/red-packet/create/V2", """{"redPacketId":501,"status":"INIT","blockchainRedPacketId":"0x01"}""")
            .on("pulse-social/v1/red-packet/create/V2", """{"redPacketId":502,"status":"FAILED","failReason":"no balance"}""")
        val token = BalanceItem(symbol = "USDC", chainName = "BASE", tokenAddress = "0xusdc", quantity = BigDecimal.TEN)
        var created: CreateRedPacketResultBean? = null
        var error: SelnenorException? = null
        model.createRedPacket("@TGS#1", "gm", "5", 3, token, null, { created = it }, { error = it })
        waitFor("create") { created != null }
        assertEquals(501L, created!!.redPacketId)
        val body = JSONObject(backend.last("pulse-social/v1/red-packet/create/V2").body.readUtf8())
        assertEquals("RANDOM", body.getString("type"))
        assertEquals("0xusdc", body.getString("tokenAddress"))
        assertEquals(3, body.getInt("count"))
        assertEquals("", body.getString("senderAddress"))

        model.createRedPacket("@TGS#1", "gm", "5", 3, token, null, { created = it }, { error = it })
        waitFor("failed") { error != null }
        assertEquals(-500, error!!.errorCode)
        assertEquals("no balance", error!!.errorMsg)
    }

    /** J32: detail, condition check and claim confirmation; the op hash goes up as 0x + lowercase hex. */
    @Test
    fun claimChecksConditionThenConfirms() {
        backend.on("pulse-social/v1/red-packet/detail/V2", """{"redPacketId":501}""")
            .on("pulse-social/v1/red-packet/condition/check", """{"eligible":true}""")
            .on("pulse-social/v1/red-packet/confirm-claim", """{"status":"SUCCESS"}""")
        val steps = mutableListOf<Any?>()
        model.fetchRedPacketDetail(501, { steps.add("detail") }, { steps.add(it.errorCode) })
        waitFor("detail") { steps.size == 1 }
        model.checkCondition(501, { steps.add(it) }, { steps.add(it.errorCode) })
        waitFor("condition") { steps.size == 2 }
        model.confirmClaim(501, "biz-1", "0xsig", null, byteArrayOf(0xAB.toByte(), 0x01), BigDecimal.ZERO,
            { steps.add("claimed") }, { steps.add(it.errorCode) })
        waitFor("claim") { steps.size == 3 }
        assertEquals(listOf("detail", null, "claimed"), steps)
        val claim = JSONObject(backend.last("pulse-social/v1/red-packet/confirm-claim").body.readUtf8())
        assertEquals("0xab01", claim.getString("userOpHash"))
        assertTrue(!claim.has("feePayAddress"))
        assertEquals("501", backend.last("pulse-social/v1/red-packet/detail/V2").requestUrl!!.queryParameter("redPacketId"))
    }

    /** J32 error paths: an unmet condition is handed back; a packet id of 0 fails without asking the backend. */
    @Test
    fun unmetConditionAndBadIdAreReported() {
        backend.on("pulse-social/v1/red-packet/condition/check", """{"eligible":false,"social":{}}""")
        var unmet: Any? = "none"
        model.checkCondition(7, { unmet = it }, { throw it })
        waitFor("condition") { unmet != "none" }
        assertTrue(unmet != null)
        var error: SelnenorException? = null
        model.fetchRedPacketDetail(0, { }, { error = it })
        assertTrue(error != null)
        assertTrue(backend.calls("pulse-social/v1/red-packet/detail/V2").isEmpty())
    }
}
