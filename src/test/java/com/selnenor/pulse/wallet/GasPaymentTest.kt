/*
 * Fetches scripted pay-fee-with options through ValreRiaApi and checks the fees and balance checks
 * that follow from them for a fixed gas. The backend rule answers queryAll with the options
 * string. minList asks for one chain and token, then blocks until the success callback fills the
 * result. The assertions then run on the item for the token being sent and on the points entry.
 */
package com.selnenor.pulse.wallet

import app.core.AppContext
import app.valreria.ValreRiaApi
import app.wallet.valreria.computeFeeAmount
import app.wallet.valreria.hasSufficientBalance
import com.selnenor.pulse.Backend
import com.selnenor.pulse.ui.wallet.valreria.bean.ValreRiaMinListBean
import com.selnenor.pulse.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.math.BigDecimal

/** The rule for paying a transfer's gas with another token or with points (the pay-fee-with options from the backend). */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class GasPaymentTest {
    @get:Rule val backend = Backend()

    @Before
    fun app() {
        AppContext.application = RuntimeEnvironment.getApplication()
    }

    private val options = """{"isSupportPayFeeWith":true,"pulseInfo":{"symbol":"PTS","needBalance":"50","balance":"40"},
        "details":[{"symbol":"USDT","tokenAddress":"0xusdt","exchangeRate":"2000","balance":"10"},
                   {"symbol":"ETH","tokenAddress":"","exchangeRate":"1","balance":"0.01"},
                   {"symbol":"USDC","tokenAddress":"0xusdc","exchangeRate":"1500","balance":"3"}]}"""

    private fun minList(token: String, withPoints: Boolean): ValreRiaMinListBean {
        var result: ValreRiaMinListBean? = null
        // The failure callback rethrows the error it gets instead of storing anything.
        ValreRiaApi().queryMinList("BASE", token, withPoints, { result = it }, { throw it })
        waitFor("pay-fee-with options") { result != null }
        return result!!
    }

    /** Fee in a token is gas × rate and must fit the balance (plus the amount sent in that token); points cost a fixed amount. */
    @Test
    fun feeAmountsAndSufficiency() {
        backend.on("pulse-wallet/payFeeWith/v2/queryAll", options)
        val list = minList("0xusdc", withPoints = true)
        val gas = BigDecimal("0.002")
        val usdc = list.sendValreRiaItemBean!!
        // compareTo is used because BigDecimal.equals also compares scale, so 3 and 3.000 would
        // differ. USDC: rate 1500 × gas 0.002 = 3.
        assertEquals(0, BigDecimal("3").compareTo(usdc.computeFeeAmount(gas)))
        // A fee of 3 against a balance of 3 is enough. Adding 0.5 sent in USDC needs 3.5, which is
        // more than the balance of 3.
        assertTrue(usdc.hasSufficientBalance(gas))
        assertFalse(usdc.hasSufficientBalance(gas, BigDecimal("0.5")))
        // The points fee is needBalance 50 whatever the gas. A balance of 40 falls short.
        assertEquals(0, BigDecimal("50").compareTo(list.pulseInfoBean!!.computeFeeAmount(gas)))
        assertFalse(list.pulseInfoBean.hasSufficientBalance(gas))
    }
}
