/*
 * Reports a failed removal of failed messages by calling the handler's onResult with null as the
 * first argument and the stored exception as the second.
 */
package com.sendbird.android.collection

import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.handler.RemoveFailedMessagesHandler

internal class RemoveFailedMessagesResult(private val se: SendbirdException) :
    Function1<RemoveFailedMessagesHandler, Unit> {
    override fun invoke(it: RemoveFailedMessagesHandler) = it.onResult(null, se)
}
