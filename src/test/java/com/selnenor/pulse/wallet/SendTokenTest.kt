package com.selnenor.pulse.wallet

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.network4.InterceptorRegistry
import app.user.UserManager
import com.calnotro.lib.model.user.UserBean
import com.selnenor.pulse.AppTestRunner
import com.selnenor.pulse.Backend
import com.selnenor.pulse.R
import com.selnenor.pulse.nextStarted
import com.selnenor.pulse.online
import com.selnenor.pulse.ui.social.wallet.SelectTokenActivity
import com.selnenor.pulse.ui.social.wallet.SendAddressActivity
import com.selnenor.pulse.ui.social.wallet.SendTokenConfirmActivity
import com.selnenor.pulse.ui.social.wallet.manager.PulseWalletManager
import com.selnenor.pulse.ui.social.wallet.view.PulseAAWalletUserInfoView
import com.selnenor.pulse.ui.wallet.send.SendAmountActivity
import com.selnenor.pulse.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.Config

/**
 * Sending a token from the wallet card's Send through the token, address, amount and confirm screens, with
 * the wallet's native library stand-in, through the passkey prompt (Play Services on a device, answered here by
 * PasskeyPrompt) that signs the prepared transfer, to the transfer request.
 */
@RunWith(AppTestRunner::class)
@Config(shadows = [PasskeyPrompt::class])
class SendTokenTest {
    @get:Rule val backend = Backend()

    private val from = "0x" + "11".repeat(20)
    private val to = "0x" + "22".repeat(20)
    private val usdc = "0x" + "33".repeat(20)

    @Before
    fun wallet() {
        online()
        UserManager.updateUserInfo(UserBean(userId = 1001))
        PulseWalletManager.clearWalletState()
    }

    /** PulseApplication registers its interceptors again for each test of this JVM. */
    @After
    fun dropInterceptors() = InterceptorRegistry.interceptors.clear()


    private inline fun <reified T : Activity> open(from: Activity): T =
        Robolectric.buildActivity(T::class.java, nextStarted(from) { it.component?.className == T::class.java.name }).setup().get()

    /**
     * Send on the wallet card lists the tokens; the picked token is sent to a typed address; the amount screen
     * estimates the fee (in ETH) and finds a token to pay it; the confirm screen shows the fee and confirming asks
     * the passkey to sign the transfer, which then goes to the backend.
     */
    @Test
    fun sendTokenFromTheWalletCard() {
        backend.on("pulse-wallet/public/data/asset/config", """{"walletSupportChains":{"SMART":["OPTIMISM"]},
            "chainConfig":{"OPTIMISM":{"chainName":"optimism","chainType":"EVM","networkEndpoint":"https://rpc.example/op",
            "networkFactoryAddress":"0x${"4e".repeat(20)}","nativeTokenSymbol":"ETH","supportTransactionTypes":["Send"],
            "nativeTokenConfig":{"decimals":"18","symbol":"ETH"}}}}""")
            .on("pulse-wallet/asset/query/balance", """{"nextToken":"","balanceItemList":[{"symbol":"USDC","chainName":"optimism",
                "chainNameEnum":"OPTIMISM","tokenAddress":"$usdc","quantity":100,"decimals":6}]}""")
            .on("pulse-wallet/asset/query/transfer/addresses", "[]")
            .on("pulse-wallet/price/query/quote", """[{"tokenAddress":"$usdc","price":"1"},{"tokenAddress":"","price":"2000"}]""")
            .on("pulse-user/users/passkey/queryCredential", """{"current":[${passkeyCredential("AQI", "aa")}],"origin":[${passkeyCredential("AAA", "bb")}],"creating":[]}""")
            .on("pulse-wallet/payFeeWith/v2/queryAll", """{"isSupportPayFeeWith":true,"details":[
                {"symbol":"ETH","tokenAddress":"","exchangeRate":"1","balance":"0.01"},
                {"symbol":"USDC","tokenAddress":"$usdc","exchangeRate":"2000","balance":"100"}]}""")
            .on("pulse-user/users/web3/wallet/query", """[{"address":"$from","walletName":"Main","chainName":"optimism"}]""")

        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        host.setTheme(R.style.AppTheme)
        val card = PulseAAWalletUserInfoView(host)
        host.setContentView(card)
        card.findViewById<View>(R.id.layoutSend).performClick()

        val tokens = open<SelectTokenActivity>(host)
        val rows = tokens.findViewById<RecyclerView>(R.id.tokenRecyclerView)
        waitFor("tokens") { rows.childCount == 1 }
        rows.getChildAt(0).performClick()

        val address = open<SendAddressActivity>(tokens)
        address.findViewById<EditText>(R.id.addressEt).setText(to)
        address.findViewById<View>(R.id.nextTv).performClick()

        val amount = open<SendAmountActivity>(address)
        amount.findViewById<EditText>(R.id.coinNumEt).setText("10")
        val next = amount.findViewById<View>(R.id.nextTv)
        waitFor("fee and pay token") { next.isEnabled }
        assertEquals("optimism", backend.last("pulse-wallet/payFeeWith/v2/queryAll").requestUrl!!.queryParameter("chain"))
        next.performClick()

        val confirm = open<SendTokenConfirmActivity>(amount)
        val fee = confirm.findViewById<TextView>(R.id.networkFeeTv)
        waitFor("network fee") { fee.text.endsWith("ETH") }
        confirm.findViewById<View>(R.id.confirmTv).performClick()
        PasskeyPrompt.answer(confirm)
        waitFor("transfer") { backend.calls("pulse-wallet/asset/create/transfer").isNotEmpty() }
        val transfer = backend.last("pulse-wallet/asset/create/transfer")
        assertTrue((transfer.requestUrl.toString() + transfer.body.readUtf8()).contains(to))
    }
}
