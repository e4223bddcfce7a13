package com.selnenor.pulse.login

import android.content.Intent
import android.content.pm.PackageInfo
import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import app.core.AppContext
import app.phantom.PhantomWallet
import app.util2.PrefsUtils
import com.selnenor.pulse.common.util.decodeBase58
import com.selnenor.pulse.common.util.encodeBase58
import crypto.SharedSecret
import crypto.X25519
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * J12: log-in with the Phantom wallet. The app opens Phantom with its X25519 key; the test plays Phantom:
 * it answers the connect with an encrypted session, reads the app's encrypted sign request and answers it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PhantomLoginTest {
    private val nonce = ByteArray(24) { it.toByte() }

    private fun box(shared: ByteArray, json: String, n: ByteArray = nonce) =
        X25519.PayloadBox(shared).encrypt(json.toByteArray(), n).encodeBase58()

    @Test
    fun connectAndSignMessageRoundTrip() {
        AppContext.application = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        shadowOf(activity.packageManager).installPackage(PackageInfo().apply { packageName = "app.phantom" })

        PhantomWallet.openPhantom(activity)
        val connect: Intent = shadowOf(activity).nextStartedActivity
        assertEquals("phantom.app", connect.data!!.host)
        assertEquals("pulse-app://connect", connect.data!!.getQueryParameter("redirect_link"))
        val appKey = connect.data!!.getQueryParameter("dapp_encryption_public_key")!!.decodeBase58()

        // Phantom answers on pulse-app://connect; the scheme handler stores its key and nonce, then decodes
        val phantom = X25519.KeyExchange.generateKeyPair()
        val shared = SharedSecret.Derivation(appKey, phantom.privateKeyBytes()!!).compute()
        PrefsUtils.putString("key_phantom_connect_resp_phantomEncryptionPublicKey", phantom.publicKeyBytes()!!.encodeBase58())
        PrefsUtils.putString("key_phantom_connect_resp_nonce", nonce.encodeBase58())
        // a forged answer (another key) is dropped, the real one gives the session
        PhantomWallet.decodeConnectResponse(phantom.publicKeyBytes()!!.encodeBase58(), nonce.encodeBase58(),
            box(ByteArray(32) { 7 }, """{"public_key":"Evil","session":"forged"}"""))
        assertEquals("", PrefsUtils.getString2("key_phantom_connect_resp_session", ""))
        PhantomWallet.decodeConnectResponse(phantom.publicKeyBytes()!!.encodeBase58(), nonce.encodeBase58(),
            box(shared, """{"public_key":"So1anaPub","session":"sess-1"}"""))
        assertEquals("sess-1", PrefsUtils.getString2("key_phantom_connect_resp_session", ""))
        assertEquals("So1anaPub", PrefsUtils.getString2("key_phantom_connect_resp_data_public_key", ""))

        PhantomWallet.signMessage(activity, "Log in to Pulse")
        val sign: Uri = shadowOf(activity).nextStartedActivity.data!!
        assertEquals("/ul/v1/signMessage", sign.path)
        val requestNonce = sign.getQueryParameter("nonce")!!.decodeBase58()
        val payload = JSONObject(String(X25519.PayloadBox(shared).decrypt(sign.getQueryParameter("payload")!!.decodeBase58(), requestNonce)!!))
        assertEquals("sess-1", payload.getString("session"))
        assertEquals("Log in to Pulse", String(payload.getString("message").decodeBase58()))

        PhantomWallet.decodeSignMessageResponse(nonce.encodeBase58(), box(shared, """{"signature":"SiG58"}"""))
        assertEquals("SiG58", PrefsUtils.getString2("key_phantom_sign_message_resp_signature", ""))
    }
}
