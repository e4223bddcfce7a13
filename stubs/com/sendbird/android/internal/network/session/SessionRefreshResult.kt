// Stand-in for the chat SDK's session refresh outcomes (not served): refreshed, revoked or failed.
package com.sendbird.android.internal.network.session

sealed class SessionRefreshResult

/** [byApi]: the new key came from a request rather than the open connection. */
data class SessionRefreshed(val byApi: Boolean) : SessionRefreshResult()
