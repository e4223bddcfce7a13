/*
 * Refresh result that carries the exception from a failed session refresh.
 */
package com.sendbird.android.internal.network.session

import com.sendbird.android.exception.SendbirdException

internal data class SessionRefreshError(val error: SendbirdException) : SessionRefreshResult()
