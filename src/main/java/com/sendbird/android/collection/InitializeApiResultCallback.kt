/*
 * Finishes the API stage of initialization by reading the error and load result from atomic
 * references that the loader filled in. Only their values at invocation time count.
 */
package com.sendbird.android.collection

import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.handler.MessageCollectionInitHandler
import java.util.concurrent.atomic.AtomicReference

/**
 * @suppress
 *
 * Delivers the API result, or the API error, to the init handler and notifies messages that became sent.
 */
internal class InitializeApiResultCallback(
    private val apiError: AtomicReference<SendbirdException?>,
    private val collection: BaseMessageCollection,
    private val handler: MessageCollectionInitHandler?,
    private val apiLoadResult: AtomicReference<LoadResult>
) : (BaseMessageCollection) -> Unit {
    override operator fun invoke(it: BaseMessageCollection) {
        // A null error means success. apiLoadResult is read only on that branch, so a failed load
        // never touches it. On failure the handler gets just the error, and the collection is not
        // notified.
        when (val _err = apiError.get()) {
            null -> {
                collection.notifyDataSetChanged()
                handler?.onApiResult(apiLoadResult.get().messages, null)
                val upsertToSentMessages = apiLoadResult.get().upsertToSentMessages
                // This runs after the handler has its result, and is skipped when no loaded
                // message was upserted to sent.
                if (upsertToSentMessages.isNotEmpty()) {
                    collection.notifyMessagesUpdated(
                        CollectionEventSource.EVENT_MESSAGE_SENT,
                        upsertToSentMessages
                    )
                }
            }
            else -> handler?.onApiResult(null, _err)
        }
    }
}
