package com.selnenor.pulse.wallet

import android.app.Activity
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Parcel
import android.util.Base64
import androidx.activity.ComponentActivity
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter
import com.google.android.gms.fido.fido2.Fido2ApiClient
import com.google.android.gms.fido.fido2.api.common.AuthenticatorAssertionResponse
import com.google.android.gms.fido.fido2.api.common.AuthenticatorAttestationResponse
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredential
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialCreationOptions
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialRequestOptions
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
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
 * Play Services' passkey prompt (Robolectric has no Play Services): a platform authenticator is there, a create or
 * sign request gets an intent to start, and [answer] hands back the new passkey or the user's assertion over the
 * challenge asked, as the prompt's activity result does.
 * Tests that use it run with `@Config(shadows = [PasskeyPrompt::class])`, the client's class instrumented; passkey
 * creation also needs Play Services present ([PlayServicesPresent]).
 */
@Implements(Fido2ApiClient::class)
class PasskeyPrompt {
    @Implementation
    fun isUserVerifyingPlatformAuthenticatorAvailable(): Task<Boolean> = Tasks.forResult(true)

    @Implementation
    fun getRegisterPendingIntent(options: PublicKeyCredentialCreationOptions) = prompt(null)

    @Implementation
    fun getSignPendingIntent(options: PublicKeyCredentialRequestOptions) = prompt(options.challenge)

    companion object {
        /** The challenge of the sign request shown; none for a create request. */
        private var challenge: ByteArray? = null

        private fun prompt(asked: ByteArray?): Task<PendingIntent> {
            challenge = asked
            return Tasks.forResult(PendingIntent.getActivity(RuntimeEnvironment.getApplication(), 0, Intent("fido2"), PendingIntent.FLAG_IMMUTABLE))
        }

        /**
         * Waits for [screen] to show the prompt, then answers a create request with [newPasskey] and a sign request
         * with an assertion of credential 0102, parcelled as Play Services hands it over (the library's own
         * serializeToBytes asks its flags, which only Play Services has).
         */
        fun answer(screen: ComponentActivity) {
            waitFor("passkey prompt") { shadowOf(screen).lastIntentSenderRequest != null }
            val signed = challenge
            val response = if (signed == null) newPasskey().response else {
                val client = """{"type":"webauthn.get","challenge":"${Base64.encodeToString(signed, Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)}"}"""
                AuthenticatorAssertionResponse::class.java.getDeclaredConstructor(ByteArray::class.java, ByteArray::class.java,
                    ByteArray::class.java, ByteArray::class.java, ByteArray::class.java).apply { isAccessible = true }
                    .newInstance(byteArrayOf(1, 2), client.toByteArray(), ByteArray(37), byteArrayOf(0x30, 1, 2), null)
            }
            val parcel = Parcel.obtain()
            val header = SafeParcelWriter.beginObjectHeader(parcel)
            SafeParcelWriter.writeString(parcel, 1, "AQI", false)
            SafeParcelWriter.writeString(parcel, 2, "public-key", false)
            SafeParcelWriter.writeByteArray(parcel, 3, byteArrayOf(1, 2), false)
            SafeParcelWriter.writeParcelable(parcel, if (signed == null) 4 else 5, response, 0, false)
            SafeParcelWriter.finishObjectHeader(parcel, header)
            val bytes = parcel.marshall().also { parcel.recycle() }
            screen.activityResultRegistry.dispatchResult(shadowOf(screen).lastIntentSenderRequest.requestCode, Activity.RESULT_OK,
                Intent().putExtra("FIDO2_CREDENTIAL_EXTRA", bytes))
        }
    }
}

@Implements(GoogleApiAvailability::class)
class PlayServicesPresent {
    @Implementation
    fun isGooglePlayServicesAvailable(context: Context): Int = ConnectionResult.SUCCESS
}

/** A passkey credential as pulse-user/users/passkey/queryCredential lists it for user 1001 ([key] is one byte, repeated). */
internal fun passkeyCredential(id: String, key: String, chain: String = "OPTIMISM") =
    """{"credId":"$id","userId":1001,"pubKey":"0x04${key.repeat(64)}","updateTime":7,
        "ownerIndexs":[{"chainNameEnum":"$chain","ownerIndex":0}]}"""
