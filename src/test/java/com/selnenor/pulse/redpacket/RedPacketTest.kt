package com.selnenor.pulse.redpacket

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView
import app.net.callback.SelnenorCallback
import app.network4.InterceptorRegistry
import app.user.UserManager
import app.wallet.transfer2.TransferConfirmDialog
import com.calnotro.lib.model.user.UserBean
import com.selnenor.pulse.AppTestRunner
import com.selnenor.pulse.Backend
import com.selnenor.pulse.R
import com.selnenor.pulse.chat.openGroupChat
import com.selnenor.pulse.common.exception.SelnenorException
import com.selnenor.pulse.online
import com.selnenor.pulse.ui.social.c2c.bean.DMChannelInfo
import com.selnenor.pulse.ui.social.c2c.ui.C2CChatActivity
import com.selnenor.pulse.ui.social.group.SocialIMChannelActivity
import com.selnenor.pulse.ui.social.group.fragment.GroupChatFragment
import com.selnenor.pulse.ui.social.group.fragment.SocialDMFragment
import com.selnenor.pulse.ui.social.h5.SocialWebActivity
import com.selnenor.pulse.ui.social.transaction.redpacket.RedPacketActivity
import com.selnenor.pulse.ui.social.transaction.redpacket.dialog.RedPacketClaimConfirmDialog
import com.selnenor.pulse.ui.social.transaction.redpacket.dialog.RedPacketConfirmDialog
import com.selnenor.pulse.ui.social.transaction.redpacket.ui.RedPacketAdvancedActivity
import com.selnenor.pulse.ui.social.transaction.redpacket.ui.fragment.RedPacketClaimFragment
import com.selnenor.pulse.ui.social.transaction.transfer.ChatTransferActivity
import com.selnenor.pulse.ui.social.wallet.bean.WalletAssetConfigBean
import com.selnenor.pulse.ui.social.wallet.manager.PulseWalletManager
import com.selnenor.pulse.ui.web.SelnenorWebView
import androidx.recyclerview.widget.RecyclerView
import wallet.valreria2.GasFeePayTokenDialog
import com.selnenor.pulse.waitFor
import com.selnenor.pulse.wallet.PasskeyPrompt
import com.selnenor.pulse.wallet.passkeyCredential
import com.sendbird.android.internal.store.ChatStore
import com.sendbird.uikit.fragments.ChannelFragment
import com.google.gson.JsonParser
import com.selnenor.pulse.nextStarted
import java.net.URLEncoder
import java.security.KeyFactory
import java.security.Signature
import java.security.spec.X509EncodedKeySpec
import java.util.Base64
import javax.crypto.Cipher
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu
import social.chat.GroupChatApi

/**
 * The flows that the red-packet key and the smart wallet serve, from their screens: sending and claiming a
 * red packet in the group chat, a transfer from a DM and joining a jackpot from a web page. The wallet's
 * native library is played by its stand-in and the passkey prompt is answered as the platform does.
 */
@RunWith(AppTestRunner::class)
@Config(shadows = [PasskeyPrompt::class], instrumentedPackages = ["com.google.android.gms.fido.fido2.Fido2ApiClient"])
class RedPacketTest {
    @get:Rule val backend = Backend()
    private val app get() = RuntimeEnvironment.getApplication()
    private val contract = "0x" + "44".repeat(20)
    private val usdc = "0x" + "33".repeat(20)

    /** The device is online; the user 1001 has a passkey wallet on Optimism holding USDC. */
    @Before
    fun wallet() {
        online()
        UserManager.updateUserInfo(UserBean(userId = 1001))
        PulseWalletManager.clearWalletState()
        backend.on("pulse-wallet/public/data/asset/config", """{"walletSupportChains":{"SMART":["OPTIMISM"]},
            "chainConfig":{"OPTIMISM":{"chainName":"optimism","chainType":"EVM","networkEndpoint":"https://rpc.example/op",
            "networkFactoryAddress":"0x${"4e".repeat(20)}","supportTransactionTypes":["RedPacket","Send"],
            "nativeTokenConfig":{"symbol":"ETH","decimals":"18","chainName":"optimism"},"redPacketContractAddress":"${sealed(contract)}"}}}""")
            .on("pulse-user/users/passkey/queryCredential", """{"current":[${passkeyCredential("c1", "aa")}],"origin":[${passkeyCredential("c0", "bb")}],"creating":[]}""")
            .on("pulse-user/users/web3/wallet/query", """[{"address":"0x${"5a".repeat(20)}","walletName":"Smart","chainName":"optimism"}]""")
            .on("pulse-wallet/asset/query/balance", """{"balanceItemList":[
                {"symbol":"USDC","chainName":"optimism","chainNameEnum":"OPTIMISM","tokenAddress":"$usdc","decimals":6,"quantity":100,
                 "vsAmounts":[{"currency":"USD","amount":"100"}]},
                {"symbol":"ETH","chainName":"optimism","chainNameEnum":"OPTIMISM","tokenAddress":"","decimals":18,"quantity":1,
                 "vsAmounts":[{"currency":"USD","amount":"2000"}]}]}""")
            .on("pulse-wallet/price/query/quote", """[{"tokenAddress":"$usdc","vsCurrency":"USD","price":"1"},
                {"tokenAddress":"","vsCurrency":"USD","price":"2000"}]""")
            .on("pulse-wallet/payFeeWith/v2/queryAll", """{"isSupportPayFeeWith":true,
                "details":[{"symbol":"ETH","tokenAddress":"","exchangeRate":"1","balance":"1"}]}""")
        var configured = false
        PulseWalletManager.queryAssetConfig(callback = object : SelnenorCallback<WalletAssetConfigBean> {
            override fun onFailure(error: SelnenorException) = throw error
            override fun onSuccess(data: WalletAssetConfigBean) { configured = true }
        })
        waitFor("wallet config") { configured }
    }


    /** PulseApplication registers its interceptors again for each test of this JVM. */
    @After
    fun dropInterceptors() = InterceptorRegistry.interceptors.clear()

    /** The public half of the app's key, kept with the test data. */
    private val publicKey get() = KeyFactory.getInstance("RSA").generatePublic(X509EncodedKeySpec(
        Base64.getDecoder().decode(javaClass.getResource("/red_packet_key.pub")!!.readText().trim())))

    /** Seals [text] for the app's key as the backend does. */
    private fun sealed(text: String): String {
        val key = publicKey
        val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding").apply { init(Cipher.ENCRYPT_MODE, key) }
        return Base64.getEncoder().encodeToString(cipher.doFinal(text.toByteArray()))
    }

    /** Taps the input's add button and picks [feature] from its menu. */
    private fun addMenu(chat: ChannelFragment, feature: String) {
        val row = (chat.module.messageInputComponent.rootView as ViewGroup).getChildAt(1) as ViewGroup
        (row.getChildAt(0) as ImageButton).performClick()
        val menu = ShadowPopupMenu.getLatestPopupMenu()
        val item = (0 until menu.menu.size()).map { menu.menu.getItem(it) }.first { it.title == feature }
        shadowOf(menu).onMenuItemClickListener.onMenuItemClick(item)
    }

    /**
     * From the group chat's add menu the red packet page opens for the group; the amount, count and greeting
     * typed go up with the group, the packet is created on chain for the sealed contract, and after the fee is
     * confirmed and the passkey signs, the packet is marked distributing and the page closes.
     */
    @Test
    fun sendFromGroupChat() {
        backend.on("pulse-social/v1/red-packet/create/V2", """{"redPacketId":501,"status":"INIT","blockchainRedPacketId":"0x05"}""")
            .on("pulse-social/v1/red-packet/confirm-send", "true")
            .on("pulse-social/v1/red-packet/update-status/V2", "true")
        addMenu(backend.openGroupChat().channelFragment as GroupChatFragment, "RED_PACKET")
        val page = Robolectric.buildActivity(RedPacketActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        assertEquals("77", page.groupId)
        waitFor("balance") { page.viewModel.getSelectedBalance()?.symbol == "USDC" }
        page.findViewById<EditText>(R.id.sendEt).setText("5")
        page.findViewById<EditText>(R.id.etNumber).setText("3")
        page.findViewById<EditText>(R.id.etWish).setText("gm")
        waitFor("send enabled") { page.findViewById<View>(R.id.sendTv).isEnabled }
        page.findViewById<View>(R.id.sendTv).performClick()

        waitFor("confirm dialog") { ShadowDialog.getLatestDialog() is RedPacketConfirmDialog }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.send).performClick()
        PasskeyPrompt.answer(page)
        waitFor("distributing") { page.isFinishing && backend.calls("pulse-social/v1/red-packet/update-status/V2").isNotEmpty() }
        val body = JSONObject(backend.last("pulse-social/v1/red-packet/create/V2").body.readUtf8())
        assertEquals(listOf("77", "gm", "5", "3", usdc), listOf("groupId", "greeting", "totalAmount", "count", "tokenAddress").map { body.getString(it) })
        assertEquals("501", JSONObject(backend.last("pulse-social/v1/red-packet/confirm-send").body.readUtf8()).getString("redPacketId"))
        assertEquals("DISTRIBUTING", JSONObject(backend.last("pulse-social/v1/red-packet/update-status/V2").body.readUtf8()).getString("status"))
    }

    /** In the advanced page's token picker, a keyword searched, cleared and typed again is searched again. */
    @Test
    fun tokenSearchRunsAgainAfterClearing() {
        val page = Robolectric.buildActivity(RedPacketAdvancedActivity::class.java).setup().get()
        page.findViewById<View>(R.id.addTokenAddress).performClick()
        waitFor("token list") { ShadowDialog.getLatestDialog()?.findViewById<RecyclerView>(R.id.tokenRecyclerView)?.adapter?.itemCount == 2 }
        val search = ShadowDialog.getLatestDialog().findViewById<EditText>(R.id.et_search_input)
        fun searches() = backend.calls("pulse-wallet/asset/query/balance").count { it.requestUrl!!.queryParameter("searchKey") == "usd" }
        search.setText("usd")
        waitFor("search") { searches() == 1 }
        search.setText("")
        Thread.sleep(1000) // the user pauses past the box's 300 ms wait before typing again
        search.setText("usd")
        waitFor("search again") { searches() == 2 }
    }

    /**
     * Another member's red packet shows in the group chat as the app's red-packet row; tapping it opens the
     * packet, and claiming it opens the vouchers sealed for the app's key, confirms the claim with a payload signed
     * by that key (checked with the public half) and, once the fee is confirmed and the passkey signs, reports it
     * processing; the packet then shows claimed: its receive info opens.
     */
    @Test
    fun claimFromChatMessage() {
        val packet = """{"redPacketId":501,"blockchainRedPacketId":"0x05","chain":"OPTIMISM","tokenAddress":"$usdc",
            "tokenSymbol":"USDC","status":"ACTIVE","claimStatus":"INIT","senderId":2002,"senderNickName":"bob","greeting":"gm"}"""
        backend.on("pulse-social/v1/red-packet/detail/V2", packet)
            .on("pulse-social/v1/red-packet/detail/V2", packet.replace("\"INIT\"", "\"SUCCESS\""))
            .on("pulse-social/v1/red-packet/signature", """{"redPacketId":501,"bizCode":"biz-1",
                "redPacketVoucher":"${sealed("0x" + "ab".repeat(65))}","paymentVoucher":"${sealed("0x" + "66".repeat(20))}"}""")
            .on("pulse-social/v1/red-packet/confirm-claim", "{}")
            .on("pulse-social/v1/red-packet/v2/claim/status", "true")
        val (chat, row, fee) = claimFromRow("""[{"key":"redPacketId","value":["501"]},{"key":"tokenSymbol","value":["USDC"]},
            {"key":"greeting","value":["gm"]},{"key":"status","value":["ACTIVE"]},{"key":"chain","value":["OPTIMISM"]}]""")
        assertEquals("gm", row.findViewById<TextView>(com.sendbird.uikit.R.id.tvTitle).text.toString())
        fee.findViewById<View>(R.id.tvConfirm).performClick()
        PasskeyPrompt.answer(chat)
        val info = nextStarted(chat) { it.component?.className?.endsWith(".RedPacketReceiveInfoActivity") == true }
        assertEquals(501L, info.getLongExtra("router_param_red_packet_id", 0))
        val confirm = JSONObject(backend.last("pulse-social/v1/red-packet/confirm-claim").body.readUtf8())
        val signed = Signature.getInstance("SHA256withRSA").apply { initVerify(publicKey); update("""{"redPacketId":501,"bizCode":"biz-1"}""".toByteArray()) }
        assertTrue(signed.verify(Base64.getDecoder().decode(confirm.getString("signature"))))
        assertEquals("PROCESSING", JSONObject(backend.last("pulse-social/v1/red-packet/v2/claim/status").body.readUtf8()).getString("status"))
    }

    /**
     * When the user picks the packet's own token (USDC) to pay the claim's gas in the fee sheet, the claim is
     * rebuilt for the packet's chain and goes through: it is confirmed with USDC as the fee and reported processing.
     */
    @Test
    fun claimPayingGasWithPickedToken() {
        backend.on("pulse-social/v1/red-packet/detail/V2", """{"redPacketId":502,"blockchainRedPacketId":"0x06","chain":"OPTIMISM",
            "tokenAddress":"$usdc","tokenSymbol":"USDC","status":"ACTIVE","claimStatus":"INIT","senderId":2002,"greeting":"gm"}""")
            .on("pulse-social/v1/red-packet/signature", """{"redPacketId":502,"bizCode":"biz-2",
                "redPacketVoucher":"${sealed("0x" + "ab".repeat(65))}","paymentVoucher":""}""")
            .on("pulse-wallet/payFeeWith/v2/queryAll", """{"isSupportPayFeeWith":true,"details":[{"symbol":"ETH","tokenAddress":"",
                "exchangeRate":"1","balance":"1"},{"symbol":"USDC","tokenAddress":"$usdc","exchangeRate":"2000","balance":"100"}]}""")
            .on("pulse-social/v1/red-packet/confirm-claim", "{}")
            .on("pulse-social/v1/red-packet/v2/claim/status", "true")
        val (chat, _, fee) = claimFromRow("""[{"key":"redPacketId","value":["502"]},{"key":"status","value":["ACTIVE"]},
            {"key":"chain","value":["OPTIMISM"]}]""")
        fee.findViewById<View>(R.id.layoutPayFee).performClick()
        waitFor("pay tokens") { ShadowDialog.getLatestDialog().takeIf { it is GasFeePayTokenDialog }?.findViewById<RecyclerView>(R.id.rvMemberList)?.adapter?.itemCount == 2 }
        val tokens = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.rvMemberList)
        tokens.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY))
        tokens.layout(0, 0, 1080, 1000)
        (0..1).map { tokens.findViewHolderForAdapterPosition(it)!!.itemView }
            .first { row -> row.findViewById<TextView>(R.id.tvSymbol)?.text?.contains("USDC") == true }.performClick()
        fee.findViewById<View>(R.id.tvConfirm).performClick()
        PasskeyPrompt.answer(chat)
        waitFor("processing") { backend.calls("pulse-social/v1/red-packet/v2/claim/status").isNotEmpty() }
        assertEquals(usdc, JSONObject(backend.last("pulse-social/v1/red-packet/confirm-claim").body.readUtf8()).getString("feePayAddress"))
        assertEquals("PROCESSING", JSONObject(backend.last("pulse-social/v1/red-packet/v2/claim/status").body.readUtf8()).getString("status"))
    }

    /**
     * Another member's red packet message (its [meta] array) comes into the group chat; its row is tapped, then
     * Claim. Gives the chat, the row and the fee sheet that opens.
     */
    private fun claimFromRow(meta: String): Triple<SocialIMChannelActivity, View, Dialog> {
        val chat = backend.openGroupChat()
        val fragment = chat.channelFragment as GroupChatFragment
        ChatStore.sendMessage(fragment.viewModel.channel!!.url, "sb-2002", JsonParser.parseString("""{"type":"MESG",
            "message":"[Red packet]","custom_type":"RED_PACKET","data":"{}","metaarray":$meta}""").asJsonObject)
        val list = fragment.module.recyclerView!!
        waitFor("red packet row") { fragment.adapter!!.items.any { it.customType == "RED_PACKET" } }
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 2000)
        val row = list.findViewHolderForAdapterPosition(fragment.adapter!!.items.indexOfFirst { it.customType == "RED_PACKET" })!!.itemView
        row.findViewById<View>(com.sendbird.uikit.R.id.layoutMsgContent).performClick()
        var claim: RedPacketClaimFragment? = null
        waitFor("packet opened") {
            claim = chat.supportFragmentManager.fragments.filterIsInstance<RedPacketClaimFragment>().firstOrNull()
            claim?.view?.findViewById<View>(R.id.tvClaim)?.isShown == true
        }
        claim!!.requireView().findViewById<View>(R.id.tvClaim).performClick()
        waitFor("fee dialog") { ShadowDialog.getLatestDialog() is RedPacketClaimConfirmDialog }
        return Triple(chat, row, ShadowDialog.getLatestDialog())
    }

    /**
     * From the DM's add menu the transfer page opens for the chat partner; the amount and note typed, once
     * confirmed and signed with the passkey, are recorded as a transfer to the partner's wallet on the chain.
     */
    @Test
    fun transferFromDirectMessage() {
        val partner = "0x" + "22".repeat(20)
        backend.on("pulse-wallet/transfer/create", """{"id":1}""")
        ChatStore.clear()
        val token = ChatStore.issueToken("sb-1001")
        val url = ChatStore.createGroupChannel("sb-1001", listOf("sb-2002"), "", customType = "pulse_dm").get("channel_url").asString
        backend.on("pulse-social/v2/devices/channel-info", """{"channelUrl":"$url","isNewChannel":false,
            "chatAPPInfo":{"applicationId":"sb-app","imUserId":"sb-1001","sessionToken":"$token"},
            "userInfo":{"userId":2002,"nickName":"bob","walletAddressList":[{"chainName":"optimism","address":"$partner"}]}}""")
        var info: DMChannelInfo? = null
        GroupChatApi.fetchChannelInfo(url, { info = it }, { throw it })
        waitFor("channel info") { info != null }
        val dm = Robolectric.buildActivity(C2CChatActivity::class.java, Intent(app, C2CChatActivity::class.java)
            .putExtra("router_param_c2c_chat_channel_info_bean_new", info)).setup().get()
        var chat: SocialDMFragment? = null
        waitFor("connected") {
            chat = dm.supportFragmentManager.fragments.filterIsInstance<SocialDMFragment>().firstOrNull()
            chat?.viewModel?.channel != null
        }
        addMenu(chat!!, "TRANSFER")

        val page = Robolectric.buildActivity(ChatTransferActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        assertEquals("bob", page.findViewById<TextView>(R.id.tvName).text.toString())
        page.findViewById<EditText>(R.id.sendEt).setText("1.5")
        page.findViewById<EditText>(R.id.etAdditional).setText("thanks")
        waitFor("send enabled") { page.findViewById<View>(R.id.tvSend).isEnabled }
        page.findViewById<View>(R.id.tvSend).performClick()
        waitFor("confirm dialog") { ShadowDialog.getLatestDialog() is TransferConfirmDialog }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvConfirm).performClick()
        PasskeyPrompt.answer(page)
        waitFor("recorded") { backend.calls("pulse-wallet/transfer/create").isNotEmpty() }
        val sent = backend.last("pulse-wallet/transfer/create").requestUrl!!
        assertEquals(listOf("2002", partner, "1.5", "thanks", "optimism"),
            listOf("receiverUserId", "receiverAddress", "amount", "memo", "chain").map { sent.queryParameter(it) })
    }

    /**
     * A jackpot link in a web page joins the game: the pool contract sealed in the deduction voucher is opened
     * with the app's key, the bet's participation is recorded with its operation hash and, once the passkey signs,
     * the page is told the join succeeded.
     */
    @Test
    fun jackpotLinkInWebPageParticipates() {
        backend.on("pulse-user/auth/sign/keys", """{"authKey":"AAAAAAAAAAAAAAAAAAAAAA==","keys":["AAAAAAAAAAAAAAAAAAAAAA=="]}""")
            .on("pulse-social/v1/jackpot/pulseDeductionSignature", """{"poolId":"0x0a0b","signature":"0x01ff","poolContract":"${sealed(contract)}"}""")
            .on("pulse-social/v1/jackpot/freeGasSignature", """{"signature":"0xbeef"}""")
            .on("pulse-social/v1/jackpot/participate", """{"participationId":9}""")
            .on("pulse-social/v1/jackpot/update/participate/status", "{}")
        val opener = Robolectric.buildActivity(Activity::class.java).setup().get()
        SocialWebActivity.open(opener, "https://jackpot.example/game", "Jackpot")
        val page = Robolectric.buildActivity(SocialWebActivity::class.java, shadowOf(opener).nextStartedActivity).setup().get()
        val web = page.findViewById<SelnenorWebView>(R.id.webView)
        val link = "pulse://smartWalletJackPot?params=" + Uri.encode("""{"gameId":7,"chain":"optimism","tokenAddress":""}""")
        (shadowOf(web).getJavascriptInterface("Bridge") as SelnenorWebView.JsBridge).postMessage(link)
        PasskeyPrompt.answer(page)
        waitFor("page told") { shadowOf(web).lastEvaluatedJavascript?.startsWith("joinJackpotCallback") == true }
        val told = JSONObject(JSONObject("{\"a\":" + shadowOf(web).lastEvaluatedJavascript
            .removePrefix("joinJackpotCallback(").removeSuffix(")") + "}").getString("a"))
        assertEquals(true, told.getBoolean("success"))
        val participate = backend.last("pulse-social/v1/jackpot/participate").requestUrl!!
        assertEquals(listOf("7", told.getString("userOpHash")), listOf("gameId", "userOpHash").map { participate.queryParameter(it) })
    }

    /** The deduction voucher is asked for with a signature over the request as it is sent: a POST with the game id. */
    @Test
    fun jackpotDeductionSignedAsPosted() {
        backend.signKeys("jackpot-secret")
        val opener = Robolectric.buildActivity(Activity::class.java).setup().get()
        SocialWebActivity.open(opener, "https://jackpot.example/game", "Jackpot")
        val page = Robolectric.buildActivity(SocialWebActivity::class.java, shadowOf(opener).nextStartedActivity).setup().get()
        val web = page.findViewById<SelnenorWebView>(R.id.webView)
        (shadowOf(web).getJavascriptInterface("Bridge") as SelnenorWebView.JsBridge)
            .postMessage("pulse://smartWalletJackPot?params=" + Uri.encode("""{"gameId":7,"chain":"optimism","tokenAddress":""}"""))
        waitFor("page told") { shadowOf(web).lastEvaluatedJavascript?.startsWith("joinJackpotCallback") == true }
        val sent = backend.last("pulse-social/v1/jackpot/pulseDeductionSignature")
        val payload = sent.getHeader("X-PULSE-TIMESTAMP") + sent.getHeader("X-PULSE-NONCE") + "POST" +
            "pulse-social/v1/jackpot/pulseDeductionSignature" + "gameId=7"
        val mac = Mac.getInstance("HmacSHA256").apply { init(SecretKeySpec("jackpot-secret".toByteArray(), "HmacSHA256")) }
        assertEquals(mac.doFinal(URLEncoder.encode(payload, "UTF-8").toByteArray()).joinToString("") { "%02x".format(it) },
            sent.getHeader("X-PULSE-SIGNATURE"))
    }
}
