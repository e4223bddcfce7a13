package com.selnenor.pulse.wallet

import app.user.UserManager
import com.calnotro.lib.model.user.UserBean
import com.selnenor.pulse.Backend
import com.selnenor.pulse.common.exception.SelnenorException
import com.selnenor.pulse.ui.social.wallet.bean.ChallengeBean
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
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import app.core.AppContext
import wallet2.BalanceQuery
import wallet2.CreateSmartParam

/** J19 wallet creation and J22 wallet view, through the wallet model and manager, against the local backend. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class WalletTest {
    @get:Rule val backend = Backend()

    @Before
    fun app() {
        AppContext.application = RuntimeEnvironment.getApplication()
    }

    /** J19: the challenge comes from the public path before log-in; the created wallets go up as a JSON list. */
    @Test
    fun createWalletPostsChallengeAndWallets() {
        UserManager.logout()
        backend.on("pulse-user/public/users/general/challenge", """{"challenge":"ch-1","code":"c-1"}""")
            .on("pulse-user/general/challenge", """{"challenge":"ch-2","code":"c-2"}""")
            .on("pulse-user/users/web3/wallet/create", "\"ok\"")
        val challenges = mutableListOf<ChallengeBean>()
        PulseWalletModel.requestChallenge(onSuccess = { challenges.add(it) }, onFail = { throw it })
        waitFor("public challenge") { challenges.size == 1 }
        UserManager.updateUserInfo(UserBean(userId = 1001))
        PulseWalletModel.requestChallenge(onSuccess = { challenges.add(it) }, onFail = { throw it })
        waitFor("user challenge") { challenges.size == 2 }
        assertEquals(listOf("ch-1", "ch-2"), challenges.map { it.challenge })
        assertEquals("WEB3_SMART_WALLET_CREATE",
            JSONObject(backend.last("pulse-user/general/challenge").body.readUtf8()).getString("challengeType"))

        var created = false
        PulseWalletModel.createWallet(CreateSmartParam(challenge = "ch-2", signature = "sig",
            walletCreateDetailList = listOf(mapOf("chainName" to "BASE", "address" to "0xabc")), code = "c-2", credential = "cred"),
            { created = true }, { throw it })
        waitFor("create") { created }
        val body = JSONObject(backend.last("pulse-user/users/web3/wallet/create").body.readUtf8())
        assertEquals("0xabc", body.getJSONArray("walletCreateDetailList").getJSONObject(0).getString("address"))
        assertTrue(body.get("device") is JSONObject)
        assertEquals("SmartWallet", body.getString("channel"))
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
