package com.selnenor.pulse.wallet

import android.app.Activity
import app.core.AppContext
import app.connect.InitData
import com.selnenor.android.wallet.connect.WalletConnectManager
import com.selnenor.pulse.waitFor
import com.valtatix.android.internal.common.modal.data.model.Wallet
import com.valtatix.appkit.client.AppKit
import com.valtatix.appkit.client.WalletPeer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The wallet-connect kit as WalletConnectManager drives it, with the kit's stand-in (no relay: the wallet's
 * side is played through WalletPeer). The kit's start loads the sqlcipher native library: on the test JVM the
 * empty libsqlcipher.so the build makes (README).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class WalletConnectTest {
    private val wallet = Wallet("w1", "Rainbow", "", "rainbow:", null, null)

    @Before
    fun app() {
        AppContext.application = RuntimeEnvironment.getApplication()
    }

    /**
     * The kit starts once (a second start answers 1); a session is proposed, approved by the chosen
     * wallet, and a personal sign answered or refused (12).
     */
    @Test
    fun startConnectAndSign() {
        val starts = mutableListOf<Int>()
        val data = InitData("Pulse", "", "", "https://app.example", null)
        WalletConnectManager.initialize(RuntimeEnvironment.getApplication(), data, { starts.add(0) }, { starts.add(it) })
        waitFor("start") { starts.isNotEmpty() }
        WalletConnectManager.initialize(RuntimeEnvironment.getApplication(), data, { starts.add(0) }, { starts.add(it) })
        waitFor("second start") { starts.size == 2 }
        assertEquals(listOf(0, 1), starts)
        val activity: Activity = Robolectric.buildActivity(Activity::class.java).setup().get()

        var session: Triple<Wallet, String, String>? = null
        val errors = mutableListOf<Int>()
        WalletConnectManager.connectWithWalletPicker(activity, "Rainbow", listOf(wallet), { w, topic, account -> session = Triple(w, topic, account) }, { errors.add(it) })
        waitFor("proposal") { AppKit.proposals.isNotEmpty() }
        // the wallet named up front is opened with the pairing
        waitFor("wallet app") { shadowOf(activity).peekNextStartedActivity() != null }
        assertTrue(shadowOf(activity).nextStartedActivity.dataString!!.startsWith("rainbow:wc?uri="))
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
}
