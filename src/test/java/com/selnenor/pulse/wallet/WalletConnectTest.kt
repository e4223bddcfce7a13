package com.selnenor.pulse.wallet

import android.app.Activity
import app.core.AppContext
import app.connect.InitData
import com.selnenor.android.wallet.connect.WalletConnectManager
import com.selnenor.android.wallet.connect.delegate.SignDelegate
import com.selnenor.pulse.waitFor
import com.valtatix.android.Core
import com.valtatix.android.CoreClient
import com.valtatix.android.internal.common.modal.data.model.Wallet
import com.valtatix.appkit.client.AppKit
import com.valtatix.appkit.client.WalletPeer
import com.valtatix.appkit.client.h_2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runner.RunWith
import org.junit.runners.MethodSorters
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * J58: the wallet-connect kit as WalletConnectManager drives it, with the kit's stand-in (no relay: the wallet's
 * side is played through WalletPeer). The kit's own start needs the sqlcipher native library, which this
 * machine has not, so the connect test sets the kit up as WalletConnectInitHelper would and the start is tested
 * last (its failure stays for the JVM).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
class WalletConnectTest {
    private val wallet = Wallet("w1", "Rainbow", "", "rainbow:", null, null)

    @Before
    fun app() {
        AppContext.application = RuntimeEnvironment.getApplication()
    }

    /** J58: a session is proposed, approved by the chosen wallet, and a personal sign answered or refused (12). */
    @Test
    fun a_connectAndSign() {
        CoreClient.initialize(Core.Model.AppMetaData("Pulse", "", "https://app.example", listOf(""), null), "wss://relay.example",
            application = RuntimeEnvironment.getApplication(), onError = { throw AssertionError(it.toString()) })
        AppKit.q(h_2.c_2(CoreClient), {}, { throw AssertionError(it.toString()) })
        AppKit.y(SignDelegate)
        val activity: Activity = Robolectric.buildActivity(Activity::class.java).setup().get()

        var session: Triple<Wallet, String, String>? = null
        val errors = mutableListOf<Int>()
        WalletConnectManager.connectWithWalletPicker(activity, "Rainbow", listOf(wallet), { w, topic, account -> session = Triple(w, topic, account) }, { errors.add(it) })
        waitFor("proposal") { AppKit.proposals.isNotEmpty() }
        assertTrue(WalletPeer.approveSession(AppKit.proposals.keys.single(), listOf("eip155:1:0xabc")))
        waitFor("approval") { session != null }
        assertEquals("Rainbow", session!!.first.name)
        assertEquals("eip155:1:0xabc", session!!.third)

        val signed = mutableListOf<Pair<String, String>>()
        WalletConnectManager.personalSign(activity, "hi", session!!.second, wallet, session!!.third, { a, s -> signed.add(a to s) }, { errors.add(it) })
        waitFor("request") { AppKit.requests.isNotEmpty() }
        val request = AppKit.requests.values.single()
        assertEquals("personal_sign", request.method)
        assertEquals("[\"0x6869\",\"0xabc\"]", request.params)
        WalletPeer.respond(request.requestId, "0xsig")
        waitFor("signature") { signed.isNotEmpty() }
        assertEquals("0xabc" to "0xsig", signed.single())

        WalletConnectManager.personalSign(activity, "hi", session!!.second, wallet, session!!.third, { a, s -> signed.add(a to s) }, { errors.add(it) })
        waitFor("second request") { AppKit.requests.isNotEmpty() }
        WalletPeer.respond(AppKit.requests.keys.single(), null, 4001, "rejected")
        waitFor("refusal") { errors.isNotEmpty() }
        assertEquals(listOf(12), errors)
    }

    /**
     * J58: without the sqlcipher library the kit's start fails (101); from then on a connect is refused with the
     * start's code and no session counts as active.
     */
    @Test
    fun b_startWithoutSqlcipherFails() {
        val errors = mutableListOf<Int>()
        WalletConnectManager.initialize(RuntimeEnvironment.getApplication(), InitData("Pulse", "", "", "https://app.example", null), {}, { errors.add(it) })
        waitFor("start") { errors.isNotEmpty() }
        assertEquals(listOf(101), errors)
        assertEquals(101, WalletConnectManager.getConnectionStatus())
        val activity: Activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        WalletConnectManager.connectWithWalletPicker(activity, "Rainbow", listOf(wallet), { _, _, _ -> }, { errors.add(it) })
        assertEquals(listOf(101, 101), errors)
        assertFalse(WalletConnectManager.isActiveSession(AppKit.l()?.a()))
    }
}
