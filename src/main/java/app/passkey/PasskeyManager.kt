/*
 * Runs passkey creation and sign-in through the Google Play Services FIDO2 API, using a fragment
 * kept on the activity as the holder that performs each request and delivers its result.
 * createPasskey and signIn build the options from plain inputs, tell WalletBridge about start and
 * outcome, and hand off to register or authenticate, which attach callbacks to the holder and
 * start the operation. checkAvailability and isSupported are separate checks a caller can run
 * first. Errors raised here are SelnenorExceptions with a negative code set by the failing step;
 * holder errors pass through unchanged.
 */
package app.passkey

import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.fido.fido2.api.common.Attachment
import com.google.android.gms.fido.fido2.api.common.AuthenticatorSelectionCriteria
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredential
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialCreationOptions
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialDescriptor
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialParameters
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialRequestOptions
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialRpEntity
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialType
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialUserEntity
import com.google.android.gms.fido.fido2.api.common.ResidentKeyRequirement
import com.selnenor.pulse.R
import com.selnenor.pulse.common.exception.SelnenorException
import com.selnenor.pulse.manager.passkey.fragment.PasskeyFragment
import app.wallet.popup.WalletBridge
import fido.Fido2Helper
import codec.Base64Helper

/**
 * Helper for creating and signing passkeys via Google Play Services FIDO2.
 * Only supports PLATFORM authenticator on Android.
 */
object PasskeyManager {

    /**
     * Reuses the fragment under the fixed tag, so one holder serves every request on an activity;
     * otherwise a new one is added to the view selnenor_activity_root_view_id. commit() schedules
     * the add rather than running it at once, and the new fragment is returned straight away.
     */
    fun findOrAddHolder(activity: AppCompatActivity): PasskeyFragment {
        val tag = "passkey_holder_fragment"
        val existingFragment = activity.supportFragmentManager.findFragmentByTag(tag) as? PasskeyFragment
        val fragment = existingFragment ?: PasskeyFragment().also { newFragment ->
            activity.supportFragmentManager
                .beginTransaction()
                .add(R.id.selnenor_activity_root_view_id, newFragment, tag)
                .commit()
        }
        return fragment
    }

    /**
     * Because the holder is shared, each call replaces its onSuccess and onError, so only the
     * latest request's callbacks receive a result; they are set before createCredential starts the
     * operation.
     */
    fun register(
        activity: AppCompatActivity,
        options: PublicKeyCredentialCreationOptions,
        onSuccess: (PublicKeyCredential) -> Unit,
        onFail: (SelnenorException) -> Unit
    ) {
        try {
            val holder = findOrAddHolder(activity)
            holder.onSuccess = { cred -> notifySuccess(onSuccess, cred) }
            holder.onError = { e -> notifyFailure(onFail, e) }
            holder.createCredential(options)
        } catch (e: Exception) {
            // Any exception while finding the holder or starting creation becomes code -109, with
            // the FundsFailed string as the message when the exception has none.
            val errorMsg = e.message ?: activity.getString(R.string.FundsFailed)
            val err = SelnenorException.create(-109, errorMsg)
            onFail(err)
        }
    }

    /**
     * Same flow as register, but it starts signCredential and routes results through succeed and
     * failWith; it also overwrites the shared holder's callbacks.
     */
    fun authenticate(
        activity: AppCompatActivity,
        options: PublicKeyCredentialRequestOptions,
        onSuccess: (PublicKeyCredential) -> Unit,
        onFail: (SelnenorException) -> Unit
    ) {
        try {
            val holder = findOrAddHolder(activity)
            holder.onSuccess = { cred -> succeed(onSuccess, cred) }
            holder.onError = { e -> failWith(onFail, e) }
            holder.signCredential(options)
        } catch (e: Exception) {
            val errorMsg = e.message ?: activity.getString(R.string.FundsFailed)
            val err = SelnenorException.create(-109, errorMsg)
            onFail(err)
        }
    }

    /**
     * Each of these forwards its argument unchanged; the first pair serves register, the second
     * authenticate.
     */
    private fun notifySuccess(onSuccess: (PublicKeyCredential) -> Unit, cred: PublicKeyCredential) = onSuccess(cred)
    private fun notifyFailure(onFail: (SelnenorException) -> Unit, e: SelnenorException) = onFail(e)
    private fun succeed(onSuccess: (PublicKeyCredential) -> Unit, cred: PublicKeyCredential) = onSuccess(cred)
    private fun failWith(onFail: (SelnenorException) -> Unit, e: SelnenorException) = onFail(e)

    /**
     * Create a new passkey using Android FIDO2 APIs.
     * And notify result via [onSuccess] or [onFail].
     * Error callback reason must be type of [SelnenorException].
     */
    fun createPasskey(
        activity: AppCompatActivity,
        id: String,
        name: String,
        challenge: String,
        domain: String,
        onSuccess: (PublicKeyCredential) -> Unit,
        onFail: (SelnenorException) -> Unit
    ) {
        try {
            val rp = PublicKeyCredentialRpEntity(domain, "Pulse", "")

            // The user handle is the UTF-8 bytes of id, and name fills both the name and the
            // display name.
            val user = PublicKeyCredentialUserEntity(
                id.toByteArray(Charsets.UTF_8),
                name,
                "",
                name
            )

            // The challenge arrives Base64-encoded here, while signIn takes raw bytes; a decode
            // failure lands in the catch with code -104.
            val challengeBytes = Base64Helper.decode(challenge)

            val supported = arrayOf(
                PublicKeyCredentialParameters(PublicKeyCredentialType.PUBLIC_KEY.toString(), -7),    // ES256
                PublicKeyCredentialParameters(PublicKeyCredentialType.PUBLIC_KEY.toString(), -35),  // ES384
                PublicKeyCredentialParameters(PublicKeyCredentialType.PUBLIC_KEY.toString(), -36),  // ES512
                PublicKeyCredentialParameters(PublicKeyCredentialType.PUBLIC_KEY.toString(), -257), // RS256
                PublicKeyCredentialParameters(PublicKeyCredentialType.PUBLIC_KEY.toString(), -258), // RS384
                PublicKeyCredentialParameters(PublicKeyCredentialType.PUBLIC_KEY.toString(), -259)  // RS512
            )

            // Only a platform authenticator qualifies, and a resident key is required both through
            // the boolean flag and through the requirement enum.
            val authenticatorSelection = AuthenticatorSelectionCriteria.Builder()
                .setAttachment(Attachment.PLATFORM)
                .setRequireResidentKey(true)
                .setResidentKeyRequirement(ResidentKeyRequirement.RESIDENT_KEY_REQUIRED)
                .build()

            val options: PublicKeyCredentialCreationOptions = PublicKeyCredentialCreationOptions.Builder()
                .setChallenge(challengeBytes)
                .setRp(rp)
                .setUser(user)
                .setParameters(supported.toList())
                .setAuthenticatorSelection(authenticatorSelection)
                .build()

            // The bridge hears of the start before register runs; on success it gets the
            // credential as JSON before the caller's onSuccess, and on failure the error before
            // the caller's onFail.
            WalletBridge.startPasskeyCreate()
            register(
                activity,
                options,
                onSuccess = { cred ->
                    WalletBridge.reportPasskeyCreateResult(cred.toJson())
                    onSuccess(cred)
                },
                onFail = { error ->
                    WalletBridge.reportPasskeyCreateError(error)
                    onFail(error)
                }
            )
        } catch (e: Exception) {
            // Exceptions from building the options or from startPasskeyCreate end here as code
            // -104; in this path the caller's onFail runs before the bridge is told.
            val err = SelnenorException.create(-104, e.message)
            onFail(err)
            WalletBridge.reportPasskeyCreateError(err)
        }
    }

    /** Returns true if Google Play Services is available. */
    fun isSupported(context: android.content.Context): Boolean {
        // Any status other than ConnectionResult.SUCCESS, such as missing or outdated Play
        // Services, counts as unsupported.
        return GoogleApiAvailability.getInstance()
            .isGooglePlayServicesAvailable(context) ==
                ConnectionResult.SUCCESS
    }

    /**
     * Check if platform authenticator is available.
     */
    fun checkAvailability(
        context: android.content.Context,
        onSupported: () -> Unit,
        onFail: (SelnenorException) -> Unit
    ) {
        // Without Play Services this fails at once with code -100 and the not-supported message,
        // and the FIDO2 client is never queried.
        if (!isSupported(context)) {
            val e = SelnenorException.create(
                -100,
                context.getString(R.string.pulse_wallet_passkey_not_support)
            )
            onFail(e)
            return
        }
        val client = Fido2Helper.getFido2ApiClient(context)
        // The query is asynchronous; its answer goes to onAuthResult, and a task failure becomes
        // code -101 with the exception's message.
        client.isUserVerifyingPlatformAuthenticatorAvailable()
            .addOnSuccessListener { available ->
                onAuthResult(onSupported, onFail, context, available)
            }
            .addOnFailureListener { e ->
                onFail(SelnenorException.create(-101, e.message))
            }
    }

    /**
     * An unavailable authenticator also gets code -100, but with the need-auth message, so callers
     * can tell it from missing Play Services only by the text.
     */
    private fun onAuthResult(
        onSupported: () -> Unit,
        onFail: (SelnenorException) -> Unit,
        context: android.content.Context,
        available: Boolean
    ) {
        if (available) {
            onSupported()
        } else {
            onFail(
                SelnenorException.create(
                    -100,
                    context.getString(R.string.pulse_wallet_passkey_need_auth)
                )
            )
        }
    }

    /**
     * Starts an assertion for rpId with the challenge as raw bytes; the bridge is told the
     * assertion started before the options are built.
     */
    fun signIn(
        activity: AppCompatActivity,
        challenge: ByteArray,
        rpId: String,
        allowCredentialBase64: String?,
        onSuccess: (PublicKeyCredential) -> Unit,
        onFail: (SelnenorException) -> Unit
    ) {
        try {
            WalletBridge.startPasskeyAssert()
            val builder = PublicKeyCredentialRequestOptions.Builder()
                .setChallenge(challenge)
                .setRpId(rpId)

            // With no credential id the request has no allow list; otherwise it lists one
            // public-key descriptor with the decoded id and null transports.
            if (allowCredentialBase64 != null) {
                builder.setAllowList(
                    listOf(
                        PublicKeyCredentialDescriptor(
                            PublicKeyCredentialType.PUBLIC_KEY.toString(),
                            Base64Helper.decode(allowCredentialBase64),
                            null
                        )
                    )
                )
            }

            val request = builder.build()
            // Success reports to the bridge without credential data before the caller's onSuccess;
            // failure calls the caller's onFail first, then reports.
            authenticate(
                activity,
                request,
                onSuccess = { cred ->
                    WalletBridge.reportPasskeyAssertResult()
                    onSuccess(cred)
                },
                onFail = { error ->
                    onFail(error)
                    WalletBridge.reportPasskeyAssertError(error)
                }
            )
        } catch (e: Exception) {
            // Exceptions while starting the bridge, decoding the credential id or building the
            // request become code -110.
            val err = SelnenorException.create(-110, e.message)
            onFail(err)
            WalletBridge.reportPasskeyAssertError(err)
        }
    }
}
