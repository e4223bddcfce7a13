// Stand-in for the chat SDK's shared client state (not served): app id, app context, the signed-in user and connection state.
package com.sendbird.android.internal.main

import android.content.Context
import com.sendbird.android.ConnectionState
import com.sendbird.android.handler.ConnectionHandler
import com.sendbird.android.internal.Broadcaster
import com.sendbird.android.params.InitParams
import com.sendbird.android.user.User

class SendbirdContext(
    val initParams: InitParams,
    val connectionHandlerBroadcaster: Broadcaster<ConnectionHandler>,
    var isActive: Boolean
) {
    val appId: String get() = initParams.appId
    val applicationContext: Context get() = initParams.context
    val useLocalCache: Boolean get() = initParams.useCaching

    @Volatile var currentUser: User? = null
    @Volatile var eKey: String? = null
    @Volatile var connectionState: ConnectionState = ConnectionState.CLOSED

    /** Timeouts the client waits with. */
    val options = Options()

    /** Set by the client core that owns this context. */
    internal lateinit var requestQueue: com.sendbird.android.internal.network.RequestQueue
    internal lateinit var apiClient: com.sendbird.android.internal.network.client.ApiClient

    /** The local cache, once opened; null while caching is off. */
    @Volatile internal var db: com.sendbird.android.internal.caching.DB? = null

    /** The in-process store keeps the connection while the user is signed in. */
    fun isWebSocketConnected(): java.util.concurrent.Future<Boolean> =
        java.util.concurrent.CompletableFuture.completedFuture(connectionState == ConnectionState.OPEN)

    class Options {
        var wsResponseTimeoutSec: Int = 10
        var sessionTokenRefreshTimeoutSec: Int = 60
    }
}
