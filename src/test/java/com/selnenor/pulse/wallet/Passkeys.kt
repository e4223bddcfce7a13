package com.selnenor.pulse.wallet

import android.app.PendingIntent
import android.content.Intent
import android.util.Base64
import androidx.fragment.app.FragmentActivity
import com.google.android.gms.fido.fido2.Fido2ApiClient
import com.google.android.gms.fido.fido2.api.common.AuthenticatorAssertionResponse
import com.google.android.gms.fido.fido2.api.common.AuthenticatorAttestationResponse
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredential
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialRequestOptions
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.selnenor.pulse.manager.passkey.fragment.PasskeyFragment
import com.selnenor.pulse.waitFor
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * A new passkey as the platform hands it over (Play Services makes it on a device): credential id 0102 and a
 * P-256 key with x = 01…01 and y = 02…02, in an attestation object {fmt: "none", attStmt: {}, authData}.
 */
internal fun newPasskey(): PublicKeyCredential {
    fun text(s: String) = byteArrayOf((0x60 + s.length).toByte()) + s.toByteArray()
    fun bytes32(b: Int) = byteArrayOf(0x58, 32) + ByteArray(32) { b.toByte() }
    val key = byteArrayOf(0xa5.toByte(), 0x01, 0x02, 0x03, 0x26, 0x20, 0x01, 0x21) + bytes32(1) + byteArrayOf(0x22) + bytes32(2)
    val authData = ByteArray(32) + byteArrayOf(0x45, 0, 0, 0, 1) + ByteArray(16) + byteArrayOf(0, 2, 1, 2) + key
    val attestation = byteArrayOf(0xa3.toByte()) + text("fmt") + text("none") + text("attStmt") + byteArrayOf(0xa0.toByte()) +
        text("authData") + byteArrayOf(0x58, authData.size.toByte()) + authData
    // the response's constructor is the library's own; Play Services fills it on a device
    val response = AuthenticatorAttestationResponse::class.java.getDeclaredConstructor(
        ByteArray::class.java, ByteArray::class.java, ByteArray::class.java, Array<String>::class.java
    ).apply { isAccessible = true }
        .newInstance(byteArrayOf(1, 2), """{"type":"webauthn.create"}""".toByteArray(), attestation, arrayOf("internal"))
    return PublicKeyCredential.Builder().setId("AQI").setRawId(byteArrayOf(1, 2)).setResponse(response).build()
}

/**
 * Play Services' passkey prompt (Robolectric has no Play Services): the sign request gets an intent to start, and
 * [answer] hands the passkey holder the user's assertion over the challenge asked, as the prompt's result does.
 * Tests that use it run with `@Config(shadows = [PasskeyPrompt::class])`, the client's class instrumented.
 */
@Implements(Fido2ApiClient::class)
class PasskeyPrompt {
    @Implementation
    fun getSignPendingIntent(options: PublicKeyCredentialRequestOptions): Task<PendingIntent> {
        challenge = options.challenge
        return Tasks.forResult(PendingIntent.getActivity(RuntimeEnvironment.getApplication(), 0, Intent("fido2.sign"), PendingIntent.FLAG_IMMUTABLE))
    }

    companion object {
        private var challenge: ByteArray? = null

        /** Waits for [screen] to show the prompt, then answers it with an assertion of credential 0102. */
        fun answer(screen: FragmentActivity) {
            waitFor("passkey prompt") { shadowOf(screen).lastIntentSenderRequest != null }
            val client = """{"type":"webauthn.get","challenge":"${Base64.encodeToString(challenge, Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)}"}"""
            val response = AuthenticatorAssertionResponse::class.java.getDeclaredConstructor(ByteArray::class.java,
                ByteArray::class.java, ByteArray::class.java, ByteArray::class.java, ByteArray::class.java).apply { isAccessible = true }
                .newInstance(byteArrayOf(1, 2), client.toByteArray(), ByteArray(37), byteArrayOf(0x30, 1, 2), null)
            val credential = PublicKeyCredential.Builder().setId("AQI").setRawId(byteArrayOf(1, 2)).setResponse(response).build()
            // the credential's parcel form needs Play Services' flags, so the holder gets it as its result parses it
            (screen.supportFragmentManager.findFragmentByTag("passkey_holder_fragment") as PasskeyFragment).onSuccess(credential)
        }
    }
}
