package com.selnenor.pulse.wallet

import android.os.Looper
import android.view.View
import androidx.core.view.isVisible
import app.network4.InterceptorRegistry
import app.user.UserManager
import com.calnotro.lib.model.user.UserBean
import com.selnenor.pulse.Backend
import com.selnenor.pulse.common.exception.SelnenorException
import com.selnenor.pulse.AppTestRunner
import com.selnenor.pulse.R
import com.selnenor.pulse.online
import com.selnenor.pulse.ui.social.wallet.CreateSmartWalletActivity
import com.selnenor.pulse.ui.social.wallet.CreateSmartWalletTipsActivity
import com.selnenor.pulse.ui.social.wallet.bean.WalletBalanceBean
import com.selnenor.pulse.ui.social.wallet.manager.PulseWalletManager
import com.selnenor.pulse.ui.social.wallet.model.PulseWalletModel
import com.selnenor.pulse.waitFor
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.junit.After
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import app.core.AppContext
import wallet2.BalanceQuery

/** J19 wallet creation from its screens and J22 wallet view through the wallet model and manager, against the local backend. */
@RunWith(AppTestRunner::class)
@Config(shadows = [PasskeyPlatform::class, PlayServicesPresent::class],
    instrumentedPackages = ["com.google.android.gms.fido.fido2.Fido2ApiClient", "com.google.android.gms.common.GoogleApiAvailability"])
class WalletTest {
    @get:Rule val backend = Backend()

    @Before
    fun app() {
        AppContext.application = RuntimeEnvironment.getApplication()
        online()
    }

    /** PulseApplication registers its interceptors again for each test of this JVM. */
    @After
    fun dropInterceptors() = InterceptorRegistry.interceptors.clear()

    /**
     * J19: once every tip is ticked the tips open wallet creation; the passkey made over the user's challenge gives
     * the wallet's address on each chain, which goes up with the challenge and code, and only the success page shows.
     */
    @Test
    fun createWalletFromTips() {
        UserManager.updateUserInfo(UserBean(userId = 1001))
        PulseWalletManager.clearWalletState()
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
        PasskeyPlatform.answer(page)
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

    /** J22: the wallet list is fetched once and then served from memory; balances ask for the joined symbols. */
    @Test
    fun walletsAreCachedAndBalancesQueried() {
        PulseWalletManager.clearWalletState()
        backend.on("pulse-user/users/web3/wallet/query", """[{"address":"0xabc","walletName":"Main","chainName":"BASE"}]""")
            .on("pulse-wallet/asset/query/balance", """{"balanceItemList":[{"symbol":"ETH","chainName":"BASE"}],"nextToken":"n2"}""")
        var loaded = 0
        PulseWalletManager.ensureSmartWallets({ loaded++ })
        waitFor("wallets") { loaded == 1 }
        PulseWalletManager.ensureSmartWallets({ loaded++ })
        assertEquals(2, loaded)
        assertTrue(PulseWalletManager.hasSmartWallets())
        assertEquals(1, backend.calls("pulse-user/users/web3/wallet/query").size)
        assertEquals("SmartWallet", backend.last("pulse-user/users/web3/wallet/query").requestUrl!!.queryParameter("channel"))

        var balance: WalletBalanceBean? = null
        PulseWalletModel.queryWalletBalance(BalanceQuery(walletType = "SMART", symbols = listOf("ETH", "USDC")), { balance = it }, { throw it })
        waitFor("balance") { balance != null }
        assertEquals("ETH", balance!!.balanceItemList.single().symbol)
        val url = backend.last("pulse-wallet/asset/query/balance").requestUrl!!
        assertEquals("ETH,USDC", url.queryParameter("symbol"))
        assertEquals("USD", url.queryParameter("vsCurrencies"))
    }

    /** J22 error path: a failed wallet fetch reaches the caller and leaves no wallets behind. */
    @Test
    fun failedWalletFetchIsReported() {
        PulseWalletManager.clearWalletState()
        backend.on("pulse-user/users/web3/wallet/query", code = 500, msg = "busy")
        var error: SelnenorException? = null
        PulseWalletManager.ensureSmartWallets({}, { error = it })
        waitFor("failure") { error != null }
        assertEquals(500, error!!.errorCode)
        assertEquals(false, PulseWalletManager.hasSmartWallets())
    }
}
