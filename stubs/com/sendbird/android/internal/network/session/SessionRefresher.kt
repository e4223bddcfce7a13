// Stand-in for the chat SDK's session refresher contract (not served): queues refresh tasks and can be torn down.
package com.sendbird.android.internal.network.session

import java.util.concurrent.Future

internal interface SessionRefresher {
    fun destroy(interruptRunning: Boolean)
    fun submitRefreshTask(code: Int, requestTs: Long): Future<SessionRefreshResult>
}
