package com.selnenor.pulse.wallet

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.core.view.isVisible
import app.network4.InterceptorRegistry
import app.user.UserManager
import app.util2.PrefsUtils
import com.calnotro.lib.model.user.UserBean
import com.selnenor.pulse.AppTestRunner
import com.selnenor.pulse.Backend
import com.selnenor.pulse.R
import com.selnenor.pulse.nextStarted
import com.selnenor.pulse.online
import com.selnenor.pulse.ui.main.tabwallet.web3.Web3NftInfoActivity
import com.selnenor.pulse.ui.social.SocialTradeMainActivity
import com.selnenor.pulse.ui.social.wallet.fragment.WalletNftsFragment
import com.selnenor.pulse.ui.social.wallet.fragment.WalletTokenFragment
import com.selnenor.pulse.ui.social.wallet.CreateSmartWalletActivity
import com.selnenor.pulse.ui.social.wallet.CreateSmartWalletTipsActivity
import com.selnenor.pulse.ui.social.wallet.bean.WalletAssetConfigBean
import com.selnenor.pulse.ui.social.wallet.manager.PulseWalletManager
import com.selnenor.pulse.waitFor
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import app.core.AppContext
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/** Wallet creation from its screens, the wallet tab of the main screen and an NFT opened from it, against the local backend. */
@RunWith(AppTestRunner::class)
@Config(shadows = [PasskeyPrompt::class, PlayServicesPresent::class],
    instrumentedPackages = ["com.google.android.gms.fido.fido2.Fido2ApiClient", "com.google.android.gms.common.GoogleApiAvailability"])
class WalletTest {
    @get:Rule val backend = Backend()

    /** The device is online; the preferences are this test's app's, with no balances cached by an earlier test. */
    @Before
    fun app() {
        AppContext.application = RuntimeEnvironment.getApplication()
        PrefsUtils.prefs = null
        online()
    }

    /** PulseApplication registers its interceptors again for each test of this JVM. */
    @After
    fun dropInterceptors() = InterceptorRegistry.interceptors.clear()

    /** The test's main screen closes, so its wallet lists do not reload on a later test's chain switch. */
    @After
    fun closeMain() { mainScreen?.pause()?.stop()?.destroy() }

    private var mainScreen: ActivityController<SocialTradeMainActivity>? = null

    /**
     * Once every tip is ticked the tips open wallet creation; the passkey made over the user's challenge gives
     * the wallet's address on each chain, which goes up with the challenge and code, and only the success page shows.
     */
    @Test
    fun createWalletFromTips() {
        UserManager.updateUserInfo(UserBean(userId = 1001))
        PulseWalletManager.clearWalletState()
        PulseWalletManager.applyAssetConfig(WalletAssetConfigBean()) // no chain config loaded by an earlier test
        backend.on("pulse-user/users/web3/wallet/query", "[]")
            .on("pulse-user/general/challenge", """{"challenge":"Y2gy","code":"c-2"}""")
            .on("pulse-wallet/public/data/asset/config", """{"walletSupportChains":{"SMART":["OPTIMISM"]},"chainConfig":{"OPTIMISM":
                {"chainName":"optimism","chainType":"EVM","networkEndpoint":"https://rpc.example/op","networkFactoryAddress":"0x${"4e".repeat(20)}"}}}""")
            .on("pulse-user/users/web3/wallet/create", "\"ok\"")
        val tips = Robolectric.buildActivity(CreateSmartWalletTipsActivity::class.java).setup().get()
        listOf(R.id.layoutPasskeySetting, R.id.layoutPasskeySync, R.id.layoutPasskeyNotice, R.id.layoutPasskeyCarefully)
            .forEach { tips.findViewById<View>(it).performClick() }
        assertTrue(tips.findViewById<View>(R.id.exploreTv).isEnabled)
        tips.findViewById<View>(R.id.exploreTv).performClick()
        val page = Robolectric.buildActivity(CreateSmartWalletActivity::class.java, shadowOf(tips).nextStartedActivity).setup().get()
        page.findViewById<View>(R.id.authTv).performClick()
        PasskeyPrompt.answer(page)
        // the wallet's registration waits a second on its thread and another on the main thread
        waitFor("created") { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)); page.findViewById<View>(R.id.pageCreateSuccess).isVisible }
        assertEquals(listOf(false, false, false), listOf(R.id.pagePasskeyCreate, R.id.pageBindingWallet, R.id.pageCreateFail).map { page.findViewById<View>(it).isVisible })
        assertEquals("WEB3_SMART_WALLET_CREATE", JSONObject(backend.last("pulse-user/general/challenge").body.readUtf8()).getString("challengeType"))
        val body = JSONObject(backend.last("pulse-user/users/web3/wallet/create").body.readUtf8())
        assertEquals(listOf("Y2gy", "c-2", "SmartWallet"), listOf("challenge", "code", "channel").map { body.getString(it) })
        val wallet = body.getJSONArray("walletCreateDetailList").getJSONObject(0)
        assertEquals("optimism", wallet.getString("chainName"))
        assertTrue(wallet.getString("address").matches(Regex("0x[0-9a-f]{40}")))
    }

    /** The wallet tab of the main screen as the app starts it, once its lists have had time to pull down. */
    private fun openWalletTab(): SocialTradeMainActivity {
        UserManager.updateUserInfo(UserBean(userId = 1001))
        PulseWalletManager.clearWalletState()
        backend.on("pulse-user/users/web3/connect-wallet/query", """[{"walletAsset":12.5}]""")
            .on("pulse-wallet/asset/query/balance", """{"balanceItemList":[{"symbol":"ETH","name":"Ether","chainName":"base","chainNameEnum":"BASE"}]}""")
            .on("pulse-wallet/asset/nft", """{"rows":[{"chain":"BASE","tokenAddress":"0xcd","tokenId":"12","tokenName":"Ape","symbol":"APE",
                "metadata":{"image":"ipfs://ape/12","attributes":[{"trait_type":"Hat","value":"Red"}]}}]}""")
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        SocialTradeMainActivity.start(host)
        val main = Robolectric.buildActivity(SocialTradeMainActivity::class.java, shadowOf(host).nextStartedActivity).setup().also { mainScreen = it }.get()
        settle()
        return main
    }

    /** Lets the refresh layouts run their pull-down animation, then the answers arrive. */
    private fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

    private inline fun <reified T> SocialTradeMainActivity.page(): T =
        supportFragmentManager.fragments.filterIsInstance<T>().single()

    private fun RecyclerView.texts(id: Int): List<String> =
        (0 until childCount).map { getChildAt(it).findViewById<TextView>(id).text.toString() }

    /** The wallet tab lists the tokens of the balance query for all chains. */
    @Test
    fun walletTabListsTokens() {
        val main = openWalletTab()
        val tokens = main.page<WalletTokenFragment>().requireView().findViewById<RecyclerView>(R.id.rv)
        waitFor("tokens") { tokens.childCount == 1 }
        assertEquals(listOf("Ether"), tokens.texts(R.id.tv_coin_name))
        val balance = backend.last("pulse-wallet/asset/query/balance").requestUrl!!
        assertEquals(listOf("SMART", "", "USD"), listOf("walletType", "chain", "vsCurrencies").map { balance.queryParameter(it) })
    }

    /** The NFT tab lists the NFTs; one opens its page with its title and attributes. */
    @Test
    fun nftTabListsAndOpensNft() {
        val main = openWalletTab()
        main.findViewById<View>(R.id.hold_nft).performClick()
        settle()
        val nfts = main.page<WalletNftsFragment>().requireView().findViewById<RecyclerView>(R.id.rv)
        waitFor("NFTs") { nfts.childCount == 1 }
        assertEquals(listOf("Ape #12"), nfts.texts(R.id.tv_nfts_title))
        assertEquals("1", backend.last("pulse-wallet/asset/nft").requestUrl!!.queryParameter("pageNum"))

        nfts.getChildAt(0).performClick()
        val intent = nextStarted(main) { it.component?.className == Web3NftInfoActivity::class.java.name }
        val page = Robolectric.buildActivity(Web3NftInfoActivity::class.java, intent).setup().get()
        assertEquals("Ape #12", page.findViewById<TextView>(R.id.tv_title).text.toString())
        assertEquals(1, page.findViewById<LinearLayout>(R.id.ll_properties_container).childCount)
    }

    /** An NFT load the backend refuses ends the pull-down, so pulling again loads the NFTs. */
    @Test
    fun failedNftLoadLetsThePullRetry() {
        backend.on("pulse-wallet/asset/nft", code = 500, msg = "busy") // the first load; then the NFTs of openWalletTab
        val main = openWalletTab()
        main.findViewById<View>(R.id.hold_nft).performClick()
        settle()
        val page = main.page<WalletNftsFragment>().requireView()
        val pull = page.findViewById<SmartRefreshLayout>(R.id.refreshLayout)
        waitFor("refused load ends the pull-down") { backend.calls("pulse-wallet/asset/nft").size == 1 && !pull.isRefreshing }
        settle()
        pull.autoRefresh()
        settle()
        waitFor("NFTs") { page.findViewById<RecyclerView>(R.id.rv).childCount == 1 }
    }

    /** A chain picked in the network sheet reloads the tokens and the NFTs once, for that chain. */
    @Test
    fun chainSwitchReloadsForTheChain() {
        backend.on("pulse-wallet/public/data/asset/config",
            """{"chainConfig":{"BASE":{"chainName":"base","displayName":"Base"}},"walletSupportChains":{"SMART":["BASE"]}}""")
        val main = openWalletTab()
        main.findViewById<View>(R.id.hold_nft).performClick()
        settle()
        waitFor("first loads") { backend.calls("pulse-wallet/asset/nft").isNotEmpty() }
        main.findViewById<View>(R.id.network_choose).performClick()
        var chains: RecyclerView? = null
        waitFor("chain sheet") {
            chains = (main.supportFragmentManager.findFragmentByTag("ChooseNetworkDialog") as DialogFragment?)?.view?.findViewById(R.id.rv)
            chains?.childCount == 2
        }
        chains!!.getChildAt(1).performClick()
        settle()
        val lists = listOf("pulse-wallet/asset/query/balance", "pulse-wallet/asset/nft")
        waitFor("reloads for the chain") { lists.all { backend.calls(it).lastOrNull()?.requestUrl?.queryParameter("chain") == "BASE" } }
        assertEquals(List(2) { listOf("", "BASE") }, lists.map { list -> backend.calls(list).map { it.requestUrl!!.queryParameter("chain") } })
    }
}
