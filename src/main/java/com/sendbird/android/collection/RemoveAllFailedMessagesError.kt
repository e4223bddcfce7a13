/*
 * Reports a failed call to remove all failed messages by passing the stored SendbirdException to
 * the CompletionHandler's onResult.
 */
package com.sendbird.android.collection

import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.handler.CompletionHandler

internal class RemoveAllFailedMessagesError(private val se: SendbirdException) :
    Function1<CompletionHandler, Unit> {
    override fun invoke(it: CompletionHandler) {
        it.onResult(se)
    }
}
