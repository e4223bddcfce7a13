// Stand-in for the chat SDK's session refresh outcomes (not served): refreshed, revoked or failed.
package com.sendbird.android.internal.network.session

sealed class SessionRefreshResult

/** [firstRefresh]: this refresh got a new key; false when an earlier task had already refreshed. */
data class SessionRefreshed(val firstRefresh: Boolean) : SessionRefreshResult()
