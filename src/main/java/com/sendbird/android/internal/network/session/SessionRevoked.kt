/*
 * Refresh result for a revoked session, carrying the exception behind it.
 */
package com.sendbird.android.internal.network.session

import com.sendbird.android.exception.SendbirdException

internal data class SessionRevoked(val error: SendbirdException) : SessionRefreshResult()
