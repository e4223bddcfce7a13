package app.chat2

import com.sendbird.android.ConnectionState
import com.sendbird.android.SendbirdChat

/**
 * One connection session of SendbirdManager. connectWithListener runs [disconnectAll] on the
 * current holder; disconnectSafely runs it once more with the SDK disconnect as the callback and
 * then swaps in a fresh holder, which starts out not connected.
 */
class ConnectionHolder {

    @Volatile
    var isConnected: Boolean = false
        private set

    /**
     * Takes over the SDK's connection state (connected while a user is logged in and the state is
     * OPEN) and hands it to [state]. [setAppForeground] tells whether the app is in the foreground.
     */
    fun disconnectAll(setAppForeground: Boolean, state: (Boolean) -> Unit) {
        isConnected = SendbirdChat.currentUser != null && SendbirdChat.connectionState == ConnectionState.OPEN
        state(isConnected)
    }
}
