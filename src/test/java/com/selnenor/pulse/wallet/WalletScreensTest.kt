package com.selnenor.pulse.wallet

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.core.AppContext
import com.selnenor.pulse.Backend
import com.selnenor.pulse.R
import com.selnenor.pulse.ui.main.tabwallet.web3.Web3NftInfoActivity
import com.selnenor.pulse.ui.main.tabwallet.web3.bean.NftsBean
import com.selnenor.pulse.ui.social.wallet.PulseWalletEditActivity
import com.selnenor.pulse.ui.social.wallet.ReceiveTokenActivity
import com.selnenor.pulse.ui.social.wallet.bean.BalanceItem
import com.selnenor.pulse.ui.social.wallet.bean.ChainConfig
import com.selnenor.pulse.ui.social.wallet.bean.SwapQuoteBean
import com.selnenor.pulse.ui.social.wallet.bean.TransactionHistoryBean
import com.selnenor.pulse.ui.social.wallet.bean.TransferResultBean
import com.selnenor.pulse.ui.social.wallet.bean.WalletAssetConfigBean
import com.selnenor.pulse.ui.social.wallet.manager.PulseWalletManager
import com.selnenor.pulse.ui.social.wallet.model.PulseWalletModel
import com.selnenor.pulse.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.json.JSONObject
import wallet.WalletRequests
import wallet2.PageRequest

/** J23 token history, J24 rename, J25 receive and J27 NFT view: the wallet's own screens against the local backend. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class WalletScreensTest {
    @get:Rule val backend = Backend()

    @Before
    fun app() {
        AppContext.application = RuntimeEnvironment.getApplication()
    }

    /** J24: save is offered only for a changed name; the new name is posted and the screen closes. */
    @Test
    fun renameWallet() {
        backend.on("pulse-user/users/web3/wallet/update", "\"ok\"")
        val intent = Intent(RuntimeEnvironment.getApplication(), PulseWalletEditActivity::class.java).putExtra("key_name", "Main")
        val screen = Robolectric.buildActivity(PulseWalletEditActivity::class.java, intent).setup().get()
        val name = screen.mBinding.etName
        assertFalse(screen.mBinding.saveTv.isEnabled)
        name.setText("Savings")
        assertTrue(screen.mBinding.saveTv.isEnabled)
        screen.mBinding.saveTv.performClick()
        waitFor("rename") { screen.isFinishing }
        assertEquals("{\"walletName\":\"Savings\"}", backend.last("pulse-user/users/web3/wallet/update").body.readUtf8())
    }

    /** J25: the chain's receive page shows the masked address and its QR code, and copies the full address. */
    @Test
    fun receiveShowsAddressAndCopiesIt() {
        val address = "0x" + "ab".repeat(20)
        PulseWalletManager.applyAssetConfig(WalletAssetConfigBean(chainConfig = mapOf("BASE" to ChainConfig(chainName = "base", displayName = "Base"))), false)
        ReceiveTokenActivity.startWithChain(RuntimeEnvironment.getApplication(), "BASE", address)
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        val screen = Robolectric.buildActivity(ReceiveTokenActivity::class.java, started).setup().get()
        val shown = screen.findViewById<TextView>(R.id.chainAddressTv).text.toString()
        assertTrue(shown, shown.startsWith("0xabab") && shown.length < address.length)
        waitFor("QR code") { screen.findViewById<ImageView>(R.id.qrCodeIv).drawable is BitmapDrawable }
        screen.findViewById<View>(R.id.copyTv).performClick()
        val clip = (screen.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!
        assertEquals(address, clip.getItemAt(0).text.toString())
    }

    /** J27: the NFT page titles the token with its id and lists its attributes. */
    @Test
    fun nftPageShowsTokenAndAttributes() {
        val nft = NftsBean.NftData().apply {
            chain = "BASE"; tokenAddress = "0x" + "cd".repeat(20); tokenId = "12"; tokenName = "Ape"
            metadata = NftsBean.Metadata().apply { image = "ipfs://ape/12"; attributes = listOf(hashMapOf("trait_type" to "Hat", "value" to "Red")) }
        }
        val intent = Intent(RuntimeEnvironment.getApplication(), Web3NftInfoActivity::class.java).putExtra("key_nft_data", nft)
        val screen = Robolectric.buildActivity(Web3NftInfoActivity::class.java, intent).setup().get()
        assertEquals("Ape #12", screen.findViewById<TextView>(R.id.tv_title).text.toString())
        val properties = screen.findViewById<LinearLayout>(R.id.ll_properties_container)
        assertEquals(View.VISIBLE, properties.visibility)
        assertEquals(1, properties.childCount)
    }

    /**
     * J23: the coin history page's filters go up under the backend's names (token address, chain, paging); a
     * look-up by op hash (swap detail, cast swap card) takes only the exact row. One level below the screens:
     * CoinHistoryPage needs the wallet tab's state, and the history lists'
     * auto-refresh never reaches its listener here (no refresh header is set, so the layout falls back to None).
     */
    @Test
    fun historyFiltersAndHashLookup() {
        val records = "pulse-wallet/asset/v2/query/transfer/records"
        backend.on(records, """{"rows":[{"userOpHash":"0xaa"}]}""")
            .on(records, """{"rows":[{"userOpHash":"0xaa"},{"userOpHash":"0xbb"}]}""")
        var page: TransactionHistoryBean? = null
        PulseWalletModel.queryTransferRecords(PageRequest(category = "0xusdc", language = "BASE", pageNum = 2, title = ""), { page = it }, { throw it })
        waitFor("history") { page != null }
        val url = backend.last(records).requestUrl!!
        assertEquals(listOf("0xusdc", "BASE", "2", "20", null), listOf("tokenAddress", "chain", "pageNum", "pageSize", "vsCurrency").map { url.queryParameter(it) })

        val found = mutableListOf<TransferResultBean?>()
        PulseWalletModel.queryTransferByHash("0xbb", { found.add(it) }, null)
        waitFor("hash look-up") { found.size == 1 }
        PulseWalletModel.queryTransferByHash("0xcc", { found.add(it) }, null)
        waitFor("no match") { found.size == 2 }
        assertEquals("0xbb", found[0]!!.userOpHash)
        assertEquals(null, found[1])
        assertEquals("0xcc", backend.last(records).requestUrl!!.queryParameter("userOpHash"))
    }

    /**
     * J28: a swap quote asks for the pair on their chains with the amount and slippage; the gas top-up for the
     * target chain goes up only when there is one. One level below SwapActivity's view model (WalletRequests).
     */
    @Test
    fun swapQuoteParameters() {
        backend.on("pulse-wallet/price/query/swap/quote", """[{"quoteId":"q1","toAmount":"2"}]""")
        val from = BalanceItem(symbol = "ETH", chainName = "base", chainNameEnum = "BASE", tokenAddress = "")
        val to = BalanceItem(symbol = "USDC", chainName = "optimism", chainNameEnum = "OPTIMISM", tokenAddress = "0xusdc")
        val quotes = mutableListOf<List<SwapQuoteBean>>()
        WalletRequests().requestSwapEstimate(to, from, "0.5", "", "0.005", { quotes.add(it) }, { throw it })
        waitFor("quote") { quotes.size == 1 }
        assertEquals("q1", quotes[0].single().quoteId)
        val body = JSONObject(backend.last("pulse-wallet/price/query/swap/quote").body.readUtf8())
        assertEquals(listOf("BASE", "OPTIMISM", "", "0xusdc", "0.5", "0.005"),
            listOf("fromChain", "toChain", "fromTokenAddress", "toTokenAddress", "fromAmount", "slippage").map { body.getString(it) })
        assertFalse(body.has("toChainInsufficientGasVsFromTokenEv"))
        WalletRequests().requestSwapEstimate(to, from, "0.5", "0.001", "0.005", { quotes.add(it) }, { throw it })
        waitFor("quote with gas") { quotes.size == 2 }
        assertEquals("0.001", JSONObject(backend.last("pulse-wallet/price/query/swap/quote").body.readUtf8())
            .getString("toChainInsufficientGasVsFromTokenEv"))
    }
}
