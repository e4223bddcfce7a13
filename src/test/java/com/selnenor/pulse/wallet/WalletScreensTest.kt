/*
 * Runs the wallet's own screens under Robolectric against the Backend rule's canned answers. Each
 * test queues answers per path with backend.on, starts a screen through its own launch helper,
 * reads the started intent with shadowOf and builds the activity from it. It then checks views and
 * the requests the backend recorded. Answers arrive asynchronously, so checks poll with waitFor,
 * and the main looper is idled where refresh layouts animate. PulseWalletManager holds chain
 * config and wallet state across tests, so tests that rely on it set it first.
 */
package com.selnenor.pulse.wallet

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.selnenor.pulse.ui.social.wallet.view.PulseAAWalletUserInfoView
import java.lang.ref.WeakReference
import app.network4.InterceptorRegistry
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.selnenor.pulse.AppTestRunner
import com.selnenor.pulse.Backend
import com.selnenor.pulse.R
import com.selnenor.pulse.online
import com.selnenor.pulse.ui.social.wallet.CoinAssetActivity
import com.selnenor.pulse.ui.social.wallet.PulseWalletEditActivity
import com.selnenor.pulse.ui.social.wallet.ReceiveTokenActivity
import com.selnenor.pulse.ui.social.wallet.TransactionHistoryDetailActivity
import com.selnenor.pulse.ui.social.wallet.TransactionsHistoryActivity
import com.selnenor.pulse.ui.social.wallet.bean.BalanceItem
import com.selnenor.pulse.ui.social.wallet.bean.ChainConfig
import com.selnenor.pulse.ui.social.wallet.bean.TransferResultBean
import com.selnenor.pulse.ui.social.wallet.bean.WalletAssetConfigBean
import com.selnenor.pulse.ui.social.wallet.manager.PulseWalletManager
import com.selnenor.pulse.ui.social.wallet.page.CoinHistoryPage
import com.selnenor.pulse.ui.social.wallet.swap.NorteVexDetailActivity
import com.selnenor.pulse.waitFor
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
import org.robolectric.annotation.GraphicsMode
import java.time.Duration

/** History, rename and receive: the wallet's own screens against the local backend. */
@RunWith(AppTestRunner::class)
class WalletScreensTest {
    /**
     * Answers queued more than once for one path are given in queue order; the swap test uses this
     * to make its record vanish on the second query.
     */
    @get:Rule val backend = Backend()

    /** The device is online. */
    @Before
    fun app() {
        online()
    }

    /** PulseApplication registers its interceptors again for each test of this JVM. */
    @After
    fun dropInterceptors() = InterceptorRegistry.interceptors.clear()

    /** A wallet card whose screen drops it is let go, not kept by the wallet refresh event. */
    @Test
    fun droppedWalletCardIsReleased() {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // The theme is set before the card is built, so the view is created against AppTheme
        // rather than the plain host theme.
        host.setTheme(R.style.AppTheme)
        val card = showWalletCard(host)
        // Replacing the content view detaches the card; this is the drop whose release the test
        // checks.
        host.setContentView(View(host))
        // Only a WeakReference is held, so it clears only once nothing else, such as a listener
        // for the wallet refresh event, still reaches the card; gc is requested on every poll
        // because one request need not collect it.
        waitFor("card released") { System.gc(); card.get() == null }
    }

    /**
     * Building the card in its own function keeps any strong local reference out of the test
     * method's frame, leaving only the WeakReference.
     */
    private fun showWalletCard(host: AppCompatActivity): WeakReference<View> =
        WeakReference(PulseAAWalletUserInfoView(host).also { host.setContentView(it) })

    /** Save is offered only for a changed name; the new name is posted and the screen closes. */
    @Test
    fun renameWallet() {
        backend.on("pulse-user/users/web3/wallet/update", "\"ok\"")
        // The screen starts with the name "Main" from the key_name extra, so save starts disabled
        // until the text differs.
        val intent = Intent(RuntimeEnvironment.getApplication(), PulseWalletEditActivity::class.java).putExtra("key_name", "Main")
        val screen = Robolectric.buildActivity(PulseWalletEditActivity::class.java, intent).setup().get()
        val name = screen.mBinding.etName
        assertFalse(screen.mBinding.saveTv.isEnabled)
        name.setText("Savings")
        assertTrue(screen.mBinding.saveTv.isEnabled)
        screen.mBinding.saveTv.performClick()
        waitFor("rename") { screen.isFinishing }
        // The posted body carries only the new walletName, nothing else.
        assertEquals("{\"walletName\":\"Savings\"}", backend.last("pulse-user/users/web3/wallet/update").body.readUtf8())
    }

    /** The chain's receive page shows the masked address and its QR code, which reads back to it, and copies the full address. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun receiveShowsAddressAndCopiesIt() {
        // 42 characters: "0x" and 20 bytes written as 40 hex digits.
        val address = "0x" + "ab".repeat(20)
        // Only BASE is configured, which is the chain key the receive page is opened with below.
        PulseWalletManager.applyAssetConfig(WalletAssetConfigBean(chainConfig = mapOf("BASE" to ChainConfig(chainName = "base", displayName = "Base"))), false)
        ReceiveTokenActivity.startWithChain(RuntimeEnvironment.getApplication(), "BASE", address)
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        val screen = Robolectric.buildActivity(ReceiveTokenActivity::class.java, started).setup().get()
        val shown = screen.findViewById<TextView>(R.id.chainAddressTv).text.toString()
        // The shown text is masked: it keeps the leading "0xabab" but is shorter than the
        // 42-character address.
        assertTrue(shown, shown.startsWith("0xabab") && shown.length < address.length)
        // NATIVE graphics mode gives the bitmap real pixels, so the QR image can be read back once
        // the drawable is set.
        waitFor("QR code") { screen.findViewById<ImageView>(R.id.qrCodeIv).drawable is BitmapDrawable }
        val qr = (screen.findViewById<ImageView>(R.id.qrCodeIv).drawable as BitmapDrawable).bitmap
        val pixels = IntArray(qr.width * qr.height).also { qr.getPixels(it, 0, qr.width, 0, 0, qr.width, qr.height) }
        // The ARGB pixels feed ZXing's luminance source and binarizer; TRY_HARDER makes the reader
        // search more thoroughly.
        val image = BinaryBitmap(HybridBinarizer(RGBLuminanceSource(qr.width, qr.height, pixels)))
        assertEquals(address, QRCodeReader().decode(image, mapOf(DecodeHintType.TRY_HARDER to true)).text)
        screen.findViewById<View>(R.id.copyTv).performClick()
        // The copy puts the full address on the clipboard, not the masked text.
        val clip = (screen.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!
        assertEquals(address, clip.getItemAt(0).text.toString())
    }

    /**
     * The history screen lists the wallet's records from the first page; a transfer row opens the
     * transfer detail, a swap row the swap detail.
     */
    @Test
    fun historyListsRecordsAndOpensDetail() {
        val records = "pulse-wallet/asset/v2/query/transfer/records"
        // The first row has only a symbol and opens as a transfer; the second has bizType SWAP and
        // opens the swap detail.
        backend.on(records, """{"rows":[{"userOpHash":"0xaa","symbol":"USDC"},{"userOpHash":"0xbb","bizType":"SWAP"}]}""")
        val app = RuntimeEnvironment.getApplication()
        TransactionsHistoryActivity.start(app)
        val screen = Robolectric.buildActivity(TransactionsHistoryActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        // Lets the refresh layout's pull-down animation run so the first load goes out and its
        // answer is applied.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        val rows = screen.findViewById<RecyclerView>(R.id.recyclerView)
        waitFor("history") { rows.childCount == 2 }
        val url = backend.last(records).requestUrl!!
        // The first page is asked as pageNum 1 with pageSize 20 and no tokenAddress, since no coin
        // was given.
        assertEquals(listOf("1", "20", null), listOf("pageNum", "pageSize", "tokenAddress").map { url.queryParameter(it) })

        rows.getChildAt(0).performClick()
        val detail = shadowOf(screen).nextStartedActivity
        assertEquals(TransactionHistoryDetailActivity::class.java.name, detail.component!!.className)
        // The tapped row's record travels to the detail under key_data.
        assertEquals("0xaa", detail.getParcelableExtra<TransferResultBean>("key_data")!!.userOpHash)
        rows.getChildAt(1).performClick()
        assertEquals(NorteVexDetailActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
    }

    /**
     * A cross-chain swap whose first step is done and whose second awaits a quote is quoted as its detail
     * opens; when the record is no longer found after the quote, the loading still closes.
     */
    @Test
    fun swapDetailClosesLoadingWhenRecordIsGone() {
        val records = "pulse-wallet/asset/v2/query/transfer/records"
        // The outer record is done, and its related second step is still PRE_INIT; the detail
        // therefore fetches quote q1 and then queries the record again, getting the empty rows
        // queued next.
        backend.on(records, """{"rows":[{"userOpHash":"0xcc","bizType":"CROSS_SWAP","status":"SUCCESS","quoteId":"q1",
            "relationTransferRecordDTO":{"userOpHash":"0xdd","status":"PRE_INIT"}}]}""")
            .on(records, """{"rows":[]}""")
            .on("pulse-wallet/price/query/swap/quote", """[{"quoteId":"q1"}]""")
        val app = RuntimeEnvironment.getApplication()
        TransactionsHistoryActivity.start(app)
        val screen = Robolectric.buildActivity(TransactionsHistoryActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        val rows = screen.findViewById<RecyclerView>(R.id.recyclerView)
        waitFor("history") { rows.childCount == 1 }
        rows.getChildAt(0).performClick()
        val detail = Robolectric.buildActivity(NorteVexDetailActivity::class.java, shadowOf(screen).nextStartedActivity).setup().get()
        // Loading must close even though the second query found no record.
        waitFor("loading closed") { detail.loadingDialog == null }
        // The record is queried again by the outer record's userOpHash.
        assertEquals("0xcc", backend.last(records).requestUrl!!.queryParameter("userOpHash"))
    }

    /** Opening another coin while the coin screen is still in the task shows that coin on the reused screen. */
    @Test
    fun reusedCoinScreenShowsTheNewCoin() {
        val app = RuntimeEnvironment.getApplication()
        CoinAssetActivity.start(app, BalanceItem(symbol = "USDC", chainName = "base", chainNameEnum = "BASE"), "", "SMART")
        val controller = Robolectric.buildActivity(CoinAssetActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        // The second start comes from the open screen, and its intent is delivered to that same
        // instance.
        CoinAssetActivity.start(controller.get(), BalanceItem(symbol = "ETH", chainName = "base", chainNameEnum = "BASE"), "", "SMART")
        controller.newIntent(shadowOf(controller.get()).nextStartedActivity)
        // The reused screen's title must switch from USDC to ETH.
        assertEquals("ETH", controller.get().findViewById<TextView>(R.id.tvTitle).text.toString())
    }

    /** A coin's history on its one chain shows a full first page and, pulled up at its end, asks for page 2. */
    @Test
    fun coinHistoryLoadsTheNextPage() {
        val wallet = "0x" + "ab".repeat(20)
        val usdc = "0x" + "33".repeat(20)
        val records = "pulse-wallet/asset/v2/query/transfer/records"
        // Cleared so the wallet list is loaded from the answers queued below.
        PulseWalletManager.clearWalletState()
        PulseWalletManager.applyAssetConfig(WalletAssetConfigBean(walletSupportChains = mapOf("SMART" to listOf("BASE")),
            chainConfig = mapOf("BASE" to ChainConfig(chainName = "base", displayName = "Base"))), false)
        backend.on("pulse-user/users/web3/wallet/query", """[{"address":"$wallet","chainName":"base"}]""")
            .on("pulse-wallet/public/data/asset/query/other/chain/relevant/symbol", """[{"chainNameEnum":"BASE","chainName":"base","tokenAddress":"$usdc"}]""")
            .on("pulse-wallet/asset/query/balance", """{"balanceItemList":[{"symbol":"USDC","chainNameEnum":"BASE","tokenAddress":"$usdc"}]}""")
            .on(records, """{"rows":[${(1..20).joinToString(",") { """{"userOpHash":"0x$it","symbol":"USDC"}""" }}]}""")
        var loaded = false
        PulseWalletManager.ensureSmartWallets({ loaded = true })
        waitFor("wallets") { loaded }
        val app = RuntimeEnvironment.getApplication()
        CoinAssetActivity.start(app, BalanceItem(symbol = "USDC", chainName = "base", chainNameEnum = "BASE", tokenAddress = usdc), wallet, "SMART")
        val screen = Robolectric.buildActivity(CoinAssetActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        // A depth-first search that returns the first view of the given type in the tree, or null.
        fun <T> View.find(type: Class<T>): T? = if (type.isInstance(this)) type.cast(this)
            else (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).find(type) } }
        val history = screen.window.decorView.find(CoinHistoryPage::class.java)!!
        // Waits until the first page's 20 rows are in the adapter.
        waitFor("first page shown") { (history.find(RecyclerView::class.java)!!.adapter?.itemCount ?: 0) >= 20 }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        // autoLoadMore returns true only when the refresh layout actually starts loading more.
        assertTrue(history.find(SmartRefreshLayout::class.java)!!.autoLoadMore())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        waitFor("second page") { backend.calls(records).size == 2 }
        // The second request asks for page 2.
        assertEquals("2", backend.last(records).requestUrl!!.queryParameter("pageNum"))
    }
}
