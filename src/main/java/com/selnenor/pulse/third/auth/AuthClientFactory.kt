package com.selnenor.pulse.third.auth

import androidx.appcompat.app.AppCompatActivity
import com.selnenor.pulse.third.firebase.RemoteConfigManager

/**
 * Factory for creating authentication clients based on the configured implementation
 */
object AuthClientFactory {
    
    /**
     * Create an appropriate auth client based on the Firebase configuration
     * @param activity Host activity
     * @return AuthCallback implementation (either legacy or CredentialManager)
     */
    fun createAuthClient(activity: AppCompatActivity): com.selnenor.pulse.third.auth.AuthCallback {
        // The flag is read on every call, so clients created earlier keep their implementation.
        return if (RemoteConfigManager.isUseNewGoogleAuth()) {
            CredentialAuthClient(activity)
        } else {
            GoogleAuthClient(activity)
        }
    }
}
