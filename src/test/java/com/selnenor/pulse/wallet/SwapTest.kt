package com.selnenor.pulse.wallet

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.network4.InterceptorRegistry
import app.ui.LoadingDialog
import app.swap.confirm.SwapConfirmDialog
import app.user.UserManager
import com.calnotro.lib.model.user.UserBean
import com.selnenor.pulse.AppTestRunner
import com.selnenor.pulse.Backend
import com.selnenor.pulse.R
import com.selnenor.pulse.nextStarted
import com.selnenor.pulse.online
import com.selnenor.pulse.ui.social.wallet.manager.PulseWalletManager
import com.selnenor.pulse.ui.social.wallet.swap.SwapActivity
import com.selnenor.pulse.ui.social.wallet.swap.SwapSelectTokenActivity
import com.selnenor.pulse.waitFor
import java.time.Duration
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** A same-chain swap from the swap screen, through the token picker, the quote and the confirm dialog. */
@RunWith(AppTestRunner::class)
@Config(shadows = [PasskeyPrompt::class])
class SwapTest {
    @get:Rule val backend = Backend()

    private val wallet = "0x" + "11".repeat(20)
    private val usdc = "0x" + "33".repeat(20)
    private val router = "0x" + "44".repeat(20)

    /** The device is online and the user's smart wallet is loaded, as the wallet tab does. */
    @Before
    fun walletLoaded() {
        online()
        UserManager.updateUserInfo(UserBean(userId = 1001))
        PulseWalletManager.clearWalletState()
        backend.on("pulse-user/users/web3/wallet/query", """[{"address":"$wallet","walletName":"Main","chainName":"optimism"}]""")
        var loaded = false
        PulseWalletManager.ensureSmartWallets({ loaded = true })
        waitFor("wallets") { loaded }
    }


    /** PulseApplication registers its interceptors again for each test of this JVM. */
    @After
    fun dropInterceptors() = InterceptorRegistry.interceptors.clear()

    /**
     * The swap screen starts from the wallet's richest token (ETH); the target picked in the picker (USDC on
     * the same chain) and the typed amount are quoted once typing pauses; review opens the confirm dialog, whose
     * quote is refreshed when it runs out, keeping the provider; confirm asks the step's transaction of that quote, has the
     * passkey sign the swap and submits it.
     */
    @Test
    fun swapFromTheSwapScreen() {
        val eth = """"symbol":"ETH","chainName":"optimism","chainNameEnum":"OPTIMISM","tokenAddress":"""""
        val usdcToken = """"symbol":"USDC","chainName":"optimism","chainNameEnum":"OPTIMISM","tokenAddress":"$usdc""""
        backend.on("pulse-wallet/public/data/asset/config", """{"walletSupportChains":{"SMART":["OPTIMISM"]},
            "chainConfig":{"OPTIMISM":{"chainName":"optimism","chainType":"EVM","networkEndpoint":"https://rpc.example/op",
            "networkFactoryAddress":"0x${"4e".repeat(20)}","nativeTokenSymbol":"ETH","supportTransactionTypes":["Swap"]}}}""")
            .on("pulse-wallet/asset/query/balance", """{"balanceItemList":[{$eth,"quantity":1,"decimals":18,"vsAmounts":[{"currency":"USD","amount":"2000"}]}]}""")
            .on("pulse-wallet/price/query/gas/suggestion", """{"quantity":"0.0001"}""")
            .on("pulse-wallet/price/query/quote", """[{"tokenAddress":"","price":"2000"}]""")
            // the picker tops a short first page up with the next one
            .on("pulse-wallet/asset/query/swap/tokens", """{"rows":[{$usdcToken,"decimals":6}]}""")
            .on("pulse-wallet/asset/query/swap/tokens", """{"rows":[]}""")
            .on("pulse-wallet/price/checkAmountForGas", "{}")
            .on("pulse-wallet/price/query/swap/quote", """[{"quoteId":"q1","fromAmount":"0.5","toAmount":"1000",
                "fromToken":{$eth},"toToken":{$usdcToken},"provider":{"name":"lifi"},
                "steps":[{"id":"s1","fromToken":{$eth},"toToken":{$usdcToken},"fromAmount":"500000000000000000"}]}]""")
            // the confirm dialog's fresh quote once the first has run out: another provider first, then the same one
            .on("pulse-wallet/price/query/swap/quote", """[{"quoteId":"q2","provider":{"name":"other"}},{"quoteId":"q3","fromAmount":"0.5",
                "fromToken":{$eth},"toToken":{$usdcToken},"provider":{"name":"lifi"},
                "steps":[{"id":"s3","fromToken":{$eth},"toToken":{$usdcToken},"fromAmount":"500000000000000000"}]}]""")
            .on("pulse-wallet/price/query/step/transaction", """{"id":"s3","estimate":{"approvalAddress":""},
                "transactionRequest":{"to":"$router","data":"0x1234","value":"500000000000000000"}}""")
            .on("pulse-user/users/passkey/queryCredential", """{"current":[${passkeyCredential("AQI", "aa")}],"origin":[${passkeyCredential("AAA", "bb")}],"creating":[]}""")
            .on("pulse-wallet/asset/create/swap", """{"id":"r1","userOpHash":"0xabc"}""")

        val app = RuntimeEnvironment.getApplication()
        SwapActivity.launch(app)
        val swap = Robolectric.buildActivity(SwapActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val from = swap.findViewById<TextView>(R.id.sendCoinTv)
        waitFor("source token") { from.text.toString() == "ETH" }

        swap.findViewById<View>(R.id.selectToCoinLayout).performClick()
        val pick = nextStarted(swap) { it.component?.className == SwapSelectTokenActivity::class.java.name }
        val picker = Robolectric.buildActivity(SwapSelectTokenActivity::class.java, pick).setup().get()
        val rows = picker.findViewById<RecyclerView>(R.id.tokenRecyclerView)
        waitFor("tokens") { rows.childCount == 1 }
        assertEquals("OPTIMISM", backend.calls("pulse-wallet/asset/query/swap/tokens")[0].requestUrl!!.queryParameter("chain"))
        rows.getChildAt(0).performClick()
        assertTrue(picker.isFinishing)
        shadowOf(swap).receiveResult(pick, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        assertEquals("USDC", swap.findViewById<TextView>(R.id.toCoinTv).text.toString())

        swap.findViewById<EditText>(R.id.sendEt).setText("0.5")
        val review = swap.findViewById<View>(R.id.reviewOrderTv)
        assertFalse(review.isEnabled)
        // the quote is asked once typing has paused for a second
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        waitFor("quote") { review.isEnabled }
        val asked = JSONObject(backend.last("pulse-wallet/price/query/swap/quote").body.readUtf8())
        assertEquals(listOf("OPTIMISM", "OPTIMISM", "", usdc, wallet, "0.5", "0.005"),
            listOf("fromChain", "toChain", "fromTokenAddress", "toTokenAddress", "fromAddress", "fromAmount", "slippage").map { asked.getString(it) })
        assertFalse(asked.has("toChainInsufficientGasVsFromTokenEv"))

        review.performClick()
        val confirm = ShadowDialog.getLatestDialog() as SwapConfirmDialog
        // the quote is offered for a minute; then a fresh one for the same pair restarts the countdown
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))
        val countDown = confirm.findViewById(R.id.countDownTv) as TextView
        waitFor("fresh quote") { countDown.text.toString() in setOf("00:60", "00:59") }
        val fresh = JSONObject(backend.last("pulse-wallet/price/query/swap/quote").body.readUtf8())
        assertEquals(listOf("OPTIMISM", usdc, wallet, "0.5"), listOf("toChain", "toTokenAddress", "fromAddress", "fromAmount").map { fresh.getString(it) })

        confirm.findViewById(R.id.confirmStep1Tv)!!.performClick()
        waitFor("step transaction") { backend.calls("pulse-wallet/price/query/step/transaction").isNotEmpty() }
        val step = backend.last("pulse-wallet/price/query/step/transaction").requestUrl!!
        // the fresh quote of the same provider is the one confirmed
        assertEquals("q3" to "s3", step.queryParameter("quoteId") to step.queryParameter("stepId"))
        PasskeyPrompt.answer(swap)
        waitFor("swap submitted") { backend.calls("pulse-wallet/asset/create/swap").isNotEmpty() }
        val submitted = JSONObject(backend.last("pulse-wallet/asset/create/swap").body.readUtf8())
        assertEquals("q3" to "s3", submitted.getString("quoteId") to submitted.getString("stepId"))
        assertTrue(submitted.getString("userOpHash").startsWith("0x"))
        confirm.dismiss()
    }

    /** A token of the wallet without a price yet (its vsAmounts empty) does not stop the swap screen starting from the richest one. */
    @Test
    fun swapScreenStartsPastAnUnpricedToken() {
        backend.on("pulse-wallet/public/data/asset/config", """{"walletSupportChains":{"SMART":["OPTIMISM"]},
            "chainConfig":{"OPTIMISM":{"chainName":"optimism","chainType":"EVM","nativeTokenSymbol":"ETH","supportTransactionTypes":["Swap"]}}}""")
            .on("pulse-wallet/asset/query/balance", """{"balanceItemList":[{"symbol":"NEW","chainNameEnum":"OPTIMISM","tokenAddress":"$usdc","quantity":5,"decimals":6,"vsAmounts":[]},
                {"symbol":"ETH","chainNameEnum":"OPTIMISM","tokenAddress":"","quantity":1,"decimals":18,"vsAmounts":[{"currency":"USD","amount":"2000"}]}]}""")
        val app = RuntimeEnvironment.getApplication()
        SwapActivity.launch(app)
        val swap = Robolectric.buildActivity(SwapActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        waitFor("source token") { swap.findViewById<TextView>(R.id.sendCoinTv).text.toString() == "ETH" }
    }

    /**
     * The swap screen's chart looks its token up by symbol; when no row found is that token, the chart's
     * loading still closes.
     */
    @Test
    fun chartClosesLoadingWhenSearchHasNoSuchToken() {
        backend.on("pulse-wallet/public/data/asset/config", """{"walletSupportChains":{"SMART":["OPTIMISM"]},
            "chainConfig":{"OPTIMISM":{"chainName":"optimism","chainType":"EVM","nativeTokenSymbol":"ETH","supportTransactionTypes":["Swap"]}}}""")
            .on("pulse-wallet/asset/query/balance", """{"balanceItemList":[{"symbol":"ETH","chainName":"optimism","chainNameEnum":"OPTIMISM",
                "tokenAddress":"","quantity":1,"decimals":18}]}""")
            .on("pulse-wallet/asset/query/swap/tokens", """{"rows":[{"symbol":"WETH","chainNameEnum":"OPTIMISM","tokenAddress":"$usdc"}]}""")
        val app = RuntimeEnvironment.getApplication()
        SwapActivity.launch(app)
        val swap = Robolectric.buildActivity(SwapActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        waitFor("source token") { swap.findViewById<TextView>(R.id.sendCoinTv).text.toString() == "ETH" }
        swap.findViewById<View>(R.id.klineIv).performClick()
        val loading = ShadowDialog.getShownDialogs().filterIsInstance<LoadingDialog>().last()
        assertTrue(loading.isShowing)
        waitFor("chart search") { !loading.isShowing }
        assertEquals("ETH", backend.last("pulse-wallet/asset/query/swap/tokens").requestUrl!!.queryParameter("searchKey"))
    }
}
