/*
 * Sends the same error, code 800100 with the collection's class name in the message, to both the
 * cache and API callbacks of the init handler, with no messages.
 */
package com.sendbird.android.collection

import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.handler.MessageCollectionInitHandler

/**
 * @suppress
 *
 * Reports to the init handler that the collection has already been initialized.
 */
internal class InitializeAlreadyInitializedCallback(
    private val collection: BaseMessageCollection
) : (MessageCollectionInitHandler) -> Unit {
    /**
     * Each callback gets its own exception instance, and the cache result is delivered before the
     * API result.
     */
    override operator fun invoke(it: MessageCollectionInitHandler) {
        it.onCacheResult(
            null,
            SendbirdException("${collection.className} is already initialized.", 800100)
        )
        it.onApiResult(
            null,
            SendbirdException("${collection.className} is already initialized.", 800100)
        )
    }
}
