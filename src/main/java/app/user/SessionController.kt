package app.user

import app.pelnozo.PulseGrayConfig
import com.selnenor.pulse.third.adjust.AdjustSdkManager
import com.selnenor.pulse.third.firebase.PushTokenManager

/**
 * Begins and ends the signed-in session: binds the push token to the user, uploads the Adjust id and the
 * device fingerprint once Adjust has the id, and reloads the per-user gray config on start; clears the
 * stored login and stops waiting for the Adjust id on end.
 */
object SessionController {

    /** App start with a stored token. */
    fun init() {
        sessionInit()
    }

    /** A user has just logged in, or the app resumed a stored login. */
    fun sessionInit() {
        PushTokenManager.getInstance().syncUser()
        AdjustSdkManager.fetchAdid()
        // The gray config is stored per user id, so it is read again for this user.
        PulseGrayConfig.clearCache()
    }

    fun logout() {
        AdjustSdkManager.stopFetchAdid()
        UserManager.logout()
        PulseGrayConfig.clearCache()
    }
}
