/*
 * Reports that removing all failed messages succeeded by calling onResult with a null error.
 */
package com.sendbird.android.collection

import com.sendbird.android.handler.CompletionHandler

internal object RemoveAllFailedMessagesSuccess : Function1<CompletionHandler, Unit> {
    override fun invoke(it: CompletionHandler) {
        it.onResult(null)
    }
}
