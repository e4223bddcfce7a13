// Stand-in for the chat SDK's reconnect-bypass flags (not served): a disconnected state that carries them
// moves straight on to reconnecting.
package com.sendbird.android.internal.network.connection.state.data

internal data class ReconnectBypass(val lazyCallNotAllowed: Boolean, val shouldCallReconnectEvent: Boolean)
