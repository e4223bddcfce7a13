package com.selnenor.pulse.wallet

import android.app.Activity
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Parcel
import androidx.activity.ComponentActivity
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter
import com.google.android.gms.fido.fido2.Fido2ApiClient
import com.google.android.gms.fido.fido2.api.common.AuthenticatorAttestationResponse
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialCreationOptions
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.selnenor.pulse.waitFor
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * Play Services as a device has them (Robolectric has none): present, with a platform authenticator; the create
 * request gets an intent to start, and [answer] hands back the new passkey as the platform's activity result does.
 * Tests that use it run with `@Config(shadows = [PasskeyPlatform::class, PlayServicesPresent::class],
 * instrumentedPackages = ["com.google.android.gms.fido.fido2.Fido2ApiClient", "com.google.android.gms.common.GoogleApiAvailability"])`.
 */
@Implements(Fido2ApiClient::class)
class PasskeyPlatform {
    @Implementation
    fun isUserVerifyingPlatformAuthenticatorAvailable(): Task<Boolean> = Tasks.forResult(true)

    @Implementation
    fun getRegisterPendingIntent(options: PublicKeyCredentialCreationOptions): Task<PendingIntent> =
        Tasks.forResult(PendingIntent.getActivity(RuntimeEnvironment.getApplication(), 0, Intent("fido2.register"), PendingIntent.FLAG_IMMUTABLE))

    companion object {
        /**
         * Waits for [screen] to show the prompt, then answers it with [newPasskey], parcelled as Play Services hands it
         * over (the library's own serializeToBytes asks its flags, which only Play Services has).
         */
        fun answer(screen: ComponentActivity) {
            waitFor("passkey prompt") { shadowOf(screen).lastIntentSenderRequest != null }
            val key = newPasskey()
            val parcel = Parcel.obtain()
            val header = SafeParcelWriter.beginObjectHeader(parcel)
            SafeParcelWriter.writeString(parcel, 1, key.id!!, false)
            SafeParcelWriter.writeString(parcel, 2, key.type!!, false)
            SafeParcelWriter.writeByteArray(parcel, 3, key.rawId!!, false)
            SafeParcelWriter.writeParcelable(parcel, 4, key.response as AuthenticatorAttestationResponse, 0, false)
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
