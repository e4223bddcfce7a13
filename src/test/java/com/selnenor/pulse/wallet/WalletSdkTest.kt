package com.selnenor.pulse.wallet

import android.app.Activity
import android.os.Looper
import android.view.ViewGroup
import app.network4.InterceptorRegistry
import app.wallet.dialog.GasFeeDialog
import app.user.UserManager
import com.calnotro.lib.model.user.UserBean
import com.selnenor.pulse.AppTestRunner
import com.selnenor.pulse.Backend
import com.selnenor.pulse.R
import com.selnenor.pulse.common.exception.SelnenorException
import com.selnenor.pulse.manager.wallet.WalletManager2
import com.selnenor.pulse.ui.web.WebViewActivity
import com.selnenor.pulse.nextStarted
import org.robolectric.shadows.ShadowDialog
import com.selnenor.pulse.ui.social.SocialTradeMainActivity
import com.selnenor.pulse.ui.social.wallet.manager.PulseWalletManager
import com.selnenor.pulse.ui.web.SelnenorWebView
import com.selnenor.pulse.waitFor
import java.time.Duration
import kit.params.SmartChainConfig
import kit.params.WalletCreateParams
import kit.params.WalletOpParams
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import uniffi.SmartWallet.ClaimMode
import uniffi.SmartWallet.UserOperationType

/**
 * The wallet SDK as the app calls it through WalletManager2, over the native library's stand-in, with
 * WalletOpParams built by the app from the backend's chain config and passkey credentials; and the wallet flows
 * that end in it (NFT, soul pass from the page link, jackpot). The passkey prompt needs Play Services, which
 * Robolectric has not, so the flows stop at the user operation that the prompt would sign; the soul-pass flow answers the prompt
 * (PasskeyPrompt, Passkeys.kt) and goes on to the mint request.
 * The app's own start (PulseApplication) runs, as WalletManager2 asks ARouter for the user service.
 */
@RunWith(AppTestRunner::class)
class WalletSdkTest {
    @get:Rule val backend = Backend()

    private val factory = "0x" + "4e".repeat(20)
    private val to = "0x" + "22".repeat(20)
    private val token = "0x" + "33".repeat(20)
    private val contract = "0x" + "44".repeat(20)


    @Before
    fun wallet() {
        UserManager.updateUserInfo(UserBean(userId = 1001))
        PulseWalletManager.clearWalletState()
        backend.on("pulse-wallet/public/data/asset/config", """{"walletSupportChains":{"SMART":["OPTIMISM"]},
            "chainConfig":{"OPTIMISM":{"chainName":"optimism","chainType":"EVM","networkEndpoint":"https://rpc.example/op",
            "networkFactoryAddress":"$factory"}}}""")
    }

    /** The passkeys of the user: the current one holds an owner index for [chain]. */
    private fun credentials(chain: String = "OPTIMISM", creating: String = "") =
        backend.on("pulse-user/users/passkey/queryCredential", """{"current":[${passkeyCredential("c1", "aa", chain)}],
            "origin":[${passkeyCredential("c0", "bb")}],"creating":[$creating]}""")

    /** PulseApplication registers its interceptors again for each test of this JVM. */
    @After
    fun dropInterceptors() = InterceptorRegistry.interceptors.clear()

    private fun opParams(tokenAddress: String = "", amount: String = "1000"): WalletOpParams {
        var params: WalletOpParams? = null
        PulseWalletManager.getTransferService().prepareOpParams("optimism", tokenAddress, to, amount, { params = it }, { throw it })
        waitFor("wallet params") { params != null }
        return params!!
    }

    /**
     * The native step of wallet creation: the new passkey's public key is read from its attestation and
     * the wallet's address on each configured chain derived from it.
     */
    @Test
    fun newPasskeyGivesTheWalletAddresses() {
        var created: Pair<Map<String, String>, String>? = null
        val chains = listOf(SmartChainConfig("optimism", "OPTIMISM", "EVM", "https://rpc.example/op", factory, null, nativeTokenSymbol = "ETH"))
        WalletManager2.authenticateWithPasskey(WalletCreateParams(chains, ""), newPasskey(), { addresses, key -> created = addresses to key }, { throw it })
        // the registration waits a second on the wallet thread and another on the main thread
        val end = System.currentTimeMillis() + 10_000
        while (created == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            Thread.sleep(50)
        }
        assertEquals("0x04" + "01".repeat(32) + "02".repeat(32), created!!.second)
        assertTrue(created!!.first["optimism"]!!.matches(Regex("0x[0-9a-f]{40}")))
    }

    /** Native and token transfers are prepared per the token address; a new account is undeployed at nonce 0. */
    @Test
    fun transfersArePreparedOnTheConfiguredChain() {
        credentials()
        val native = opParams()
        assertEquals("c1", native.current.credId)
        val ops = mutableListOf<Pair<UserOperationType, Int>>()
        WalletManager2.prepareTransfer(native, null, { op, hash, _ -> ops.add(op.opType() to hash.size) }, { throw it })
        WalletManager2.prepareTransfer(opParams(token), null, { op, hash, _ -> ops.add(op.opType() to hash.size) }, { throw it })
        waitFor("prepared operations") { ops.size == 2 }
        assertEquals(listOf(UserOperationType.NATIVE_TRANSFER to 32, UserOperationType.TOKEN_TRANSFER to 32), ops)

        val state = mutableListOf<Any>()
        WalletManager2.loadChainAddress(native, "optimism", { state.add(it) }, { throw it })
        WalletManager2.syncOwners(native, { state.add(it) }, { throw it })
        waitFor("account state") { state.size == 2 }
        assertEquals(listOf<Any>(false, 0UL), state)
        assertTrue(WalletManager2.validateAddress("optimism", to))
        assertFalse(WalletManager2.validateAddress("optimism", "0x1234"))
    }

    /**
     * Error paths: a chain the passkey has no owner index for is left out of the wallet, so preparing fails
     * (-3001); a passkey still being created on chain stops the operation before the wallet is asked (-10000).
     */
    @Test
    fun missingOwnerIndexAndPendingPasskeyFail() {
        // the backend answers the two credential queries in this order
        credentials("BASE")
        credentials(creating = """{"credId":"c2","userId":1001}""")
        var error: SelnenorException? = null
        WalletManager2.prepareTransfer(opParams(), null, { _, _, _ -> }, { error = it })
        waitFor("prepare failure") { error != null }
        assertEquals(-3001, error!!.errorCode)

        error = null
        PulseWalletManager.requestWithChain("optimism", "", "", "", { throw AssertionError("no params expected") }, { error = it })
        waitFor("pending passkey") { error != null }
        assertEquals(-10000, error!!.errorCode)
    }

    /**
     * The web page's pulse://smartWalletMint link opens the wallet tab while there is no smart wallet; with one
     * that has not minted, the gas fee dialog shows and its Confirm prepares the soul pass mint; signed with the
     * passkey, the mint is recorded with the backend and the jackpot page is told it succeeded.
     */
    @Test
    @Config(shadows = [PasskeyPrompt::class])
    fun soulPassMintFromThePageLink() {
        credentials()
        val opener = Robolectric.buildActivity(Activity::class.java).setup().get()
        WebViewActivity.start3(opener, "Jackpot", "https://app.example/app/pulse/jackpot/1")
        val page = Robolectric.buildActivity(WebViewActivity::class.java, shadowOf(opener).nextStartedActivity).setup().get()
        val web = page.findViewById<ViewGroup>(R.id.webview_container).getChildAt(0) as SelnenorWebView
        val bridge = shadowOf(web).getJavascriptInterface("Bridge") as SelnenorWebView.JsBridge
        bridge.postMessage("pulse://smartWalletMint")
        nextStarted(page) { it.component?.className == SocialTradeMainActivity::class.java.name }

        backend.on("pulse-user/users/web3/wallet/query", """[{"address":"0xabc","walletName":"Main","chainName":"optimism"}]""")
            .on("pulse-user/soul-pass/check/success", """{"success":true}""")
            .on("pulse-wallet/asset/query/balance", """{"balanceItemList":[{"symbol":"ETH","tokenAddress":"","quantity":"1000000"}]}""")
            .on("pulse-user/soul-pass/mint", "\"ok\"")
        var loaded = false
        PulseWalletManager.ensureSmartWallets({ loaded = true })
        waitFor("wallets") { loaded }
        bridge.postMessage("pulse://smartWalletMint")
        fun confirm() = (ShadowDialog.getLatestDialog() as? GasFeeDialog)?.findViewById(R.id.tvConfirm)
        waitFor("gas fee known") { confirm()?.isEnabled == true }
        confirm()!!.performClick()
        PasskeyPrompt.answer(page)
        waitFor("page told") { shadowOf(web).lastEvaluatedJavascript?.startsWith("onMintPspCallback") == true }
        assertEquals("onMintPspCallback('{\"success\":true}')", shadowOf(web).lastEvaluatedJavascript)
        assertEquals("Pulse", backend.last("pulse-user/soul-pass/check/success").requestUrl!!.queryParameter("walletSource"))
        val mint = JSONObject(backend.last("pulse-user/soul-pass/mint").body.readUtf8())
        assertEquals(listOf("Pulse", "Smart Wallet", "ANDROID"), listOf("source", "wallet", "platform").map { mint.getString(it) })
    }

    /** The NFT operation's gas comes from a prepared NFT call; a token id that is no number fails with -3003. */
    @Test
    fun nftGasAndBadTokenId() {
        credentials()
        val results = mutableListOf<Any>()
        PulseWalletManager.fetchNftInfo("optimism", contract, "12", { results.add(it) }, { results.add(it.errorCode) })
        waitFor("nft gas") { results.size == 1 }
        assertTrue((results[0] as Double) > 0)
        PulseWalletManager.fetchNftInfo("optimism", contract, "twelve", { results.add(it) }, { results.add(it.errorCode) })
        waitFor("bad token id") { results.size == 2 }
        assertEquals(-3003, results[1])
    }

    /**
     * Jackpot and red-packet calls: the jackpot bet is encoded for the pool and voucher with the
     * account's next nonce, then the sponsored operation is built; a red packet of the native token is
     * created for the native-token placeholder address.
     */
    @Test
    fun jackpotBetAndRedPacketCalls() {
        credentials()
        val submitter = PulseWalletManager.getTransferService()
        var bet: Triple<WalletOpParams, String, ULong>? = null
        submitter.claimPoolVoucher("optimism", "", "0x0a0b", "0x01ff", contract, { p, data, nonce -> bet = Triple(p, data, nonce) }, { throw it })
        waitFor("bet calldata") { bet != null }
        assertTrue(bet!!.second.startsWith("0x"))
        assertEquals(0UL, bet!!.third)
        var op: UserOperationType? = null
        submitter.submitSponsoredOp(bet!!.first, "0x0a0b", "0x01ff", "0xbeef", contract, { userOp, _, _ -> op = userOp.opType() }, { throw it })
        waitFor("sponsored op") { op != null }
        assertEquals(UserOperationType.CONTRACT_CALL, op)

        var calldata: String? = null
        WalletManager2.sendRedPacket(bet!!.first, "0x05", "", "100", 3, contract, ClaimMode.RANDOM, { calldata = it }, { throw it })
        waitFor("red packet calldata") { calldata != null }
        assertTrue(calldata!!.contains("eeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeee"))
    }
}
