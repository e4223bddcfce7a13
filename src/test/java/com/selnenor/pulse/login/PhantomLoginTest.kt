/*
 * Drives the Phantom login end to end against stubbed backend calls. The test makes its own X25519
 * key pair and derives the same shared secret as the app from the app's public key. It then
 * encrypts its answers with a fixed nonce and sends them to the app's redirect links through the
 * scheme handler. The general-start stub provides the message to sign and a code, and the
 * wallet-login body must echo the message, key, signature and code back.
 */
package com.selnenor.pulse.login

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageInfo
import android.net.Uri
import app.user.UserManager
import com.selnenor.pulse.AppTestRunner
import com.selnenor.pulse.Backend
import com.selnenor.pulse.common.util.decodeBase58
import com.selnenor.pulse.common.util.encodeBase58
import com.selnenor.pulse.manager.wallet.phantom.PhantomAuthActivity
import com.selnenor.pulse.nextStarted
import com.selnenor.pulse.online
import com.selnenor.pulse.ui.login.march.bean.LoginType
import com.selnenor.pulse.waitFor
import crypto.SharedSecret
import crypto.X25519
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * Log-in with the Phantom wallet, from the Phantom row of the login screen's methods page. The app opens
 * Phantom with its X25519 key; the test plays Phantom: it answers the connect with an encrypted session, reads
 * the app's encrypted sign request and answers it; each answer comes back on its pulse-app:// link.
 */
@RunWith(AppTestRunner::class)
class PhantomLoginTest {
    @get:Rule val backend = Backend()
    /**
     * The same 24-byte nonce (0 to 23) seals both answers and is sent alongside each, so the app
     * can open them.
     */
    private val nonce = ByteArray(24) { it.toByte() }

    /**
     * Seals the JSON with the shared secret and gives Base58 text for a link's data parameter.
     */
    private fun box(shared: ByteArray, json: String) =
        X25519.PayloadBox(shared).encrypt(json.toByteArray(), nonce).encodeBase58()

    /**
     * Phantom's answer goes to the activity the manifest names for the link (the scheme handler), which hands
     * it on; the manifest's launch mode brings it to the waiting PhantomAuthActivity's onNewIntent.
     */
    private fun answer(phantom: ActivityController<PhantomAuthActivity>, link: String) {
        val handler = openLink(link)
        val relaunch = nextStarted(handler) { it.component?.className == PhantomAuthActivity::class.java.name }
        // The relaunch reaches the waiting activity's onNewIntent only because its launch mode is
        // singleTask; otherwise a second instance would start.
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, handler.packageManager.getActivityInfo(relaunch.component!!, 0).launchMode)
        phantom.newIntent(relaunch)
    }

    @Test
    fun connectAndSignMessageThenLogin() {
        // The msg returned here is what Phantom must sign (checked in the sign payload), and gc-7
        // must come back in the login body.
        backend.on("pulse-user/public/users/web3/general-start", """{"msg":"Log in to Pulse","code":"gc-7","decision":0}""")
            .on("pulse-user/users/web3/wallet-login", """{"userId":502,"pulseAddress":"0xabc","registerUser":false}""")
        online() // the wallet-binding request checks the network first
        val screen = openLoginScreen(backend)
        // Registers a package named app.phantom, so the app finds Phantom installed when it looks
        // the package up.
        shadowOf(screen.packageManager).installPackage(PackageInfo().apply { packageName = "app.phantom" })
        pickMethod(screen, LoginType.Phantom)
        solveCaptcha(screen)
        val opened = nextStarted(screen) { it.component?.className == PhantomAuthActivity::class.java.name }
        val phantom = Robolectric.buildActivity(PhantomAuthActivity::class.java, opened).setup()

        val connect: Intent = nextStarted(phantom.get()) { it.data?.host == "phantom.app" }
        assertEquals("/ul/v1/connect", connect.data!!.path)
        val appKey = connect.data!!.getQueryParameter("dapp_encryption_public_key")!!.decodeBase58()
        val keys = X25519.KeyExchange.generateKeyPair()
        // The app derives the same secret from its private key and this pair's public key, sent
        // back in the connect answer.
        val shared = SharedSecret.Derivation(appKey, keys.privateKeyBytes()!!).compute()
        answer(phantom, connect.data!!.getQueryParameter("redirect_link") + "?phantom_encryption_public_key=" +
            keys.publicKeyBytes()!!.encodeBase58() + "&nonce=" + nonce.encodeBase58() +
            "&data=" + box(shared, """{"public_key":"So1anaPub","session":"sess-1"}"""))

        val sign: Uri = nextStarted(phantom.get()) { it.data?.host == "phantom.app" }.data!!
        // The general-start call happens only after the connect, and it carries the wallet key
        // from the decrypted session.
        assertTrue(backend.last("pulse-user/public/users/web3/general-start").body.readUtf8().contains("So1anaPub"))
        assertEquals("/ul/v1/signMessage", sign.path)
        val requestNonce = sign.getQueryParameter("nonce")!!.decodeBase58()
        // The sign request is sealed with the same shared secret, but under the app's own nonce,
        // not the test's.
        val payload = JSONObject(String(X25519.PayloadBox(shared).decrypt(sign.getQueryParameter("payload")!!.decodeBase58(), requestNonce)!!))
        assertEquals("sess-1", payload.getString("session"))
        // The message travels as Base58 of its bytes.
        assertEquals("Log in to Pulse", String(payload.getString("message").decodeBase58()))
        answer(phantom, sign.getQueryParameter("redirect_link") + "?nonce=" + nonce.encodeBase58() +
            "&data=" + box(shared, """{"signature":"SiG58"}"""))

        // Polls until the user id from the wallet-login stub is stored.
        waitFor("login") { UserManager.getUserId() == 502 }
        assertMainOpened(screen)
        val body = JSONObject(backend.last("pulse-user/users/web3/wallet-login").body.readUtf8())
        assertEquals("SiG58", body.getString("signedMessage"))
        assertEquals("So1anaPub", body.getString("address"))
        assertEquals("gc-7", body.getString("generalStartCode"))
        assertEquals("Phantom", body.getString("walletSource"))
    }
}
