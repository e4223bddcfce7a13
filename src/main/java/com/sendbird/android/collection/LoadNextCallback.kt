/*
 * Finishes a loadNext request, reading the error and result from atomic references the loader
 * filled in. On success, it calls notifyDataSetChanged and gives the handler the loaded messages.
 * Then, only if some loaded messages were upserted to sent, it reports them as updated under
 * EVENT_MESSAGE_SENT. On failure, only the handler hears of it, through the error.
 */
package com.sendbird.android.collection

import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.handler.BaseMessagesHandler
import com.sendbird.android.internal.log.Logger
import java.util.concurrent.atomic.AtomicReference

/**
 * @suppress
 *
 * Delivers the result of loading the next messages, or the error, to the handler and notifies messages
 * that became sent.
 */
internal class LoadNextCallback(
    private val errorRef: AtomicReference<SendbirdException?>,
    private val collection: BaseMessageCollection,
    private val handler: BaseMessagesHandler?,
    private val loadResult: AtomicReference<LoadResult>
) : (BaseMessageCollection) -> Unit {
    override operator fun invoke(it: BaseMessageCollection) {
        when (val _err = errorRef.get()) {
            null -> {
                collection.notifyDataSetChanged()
                handler?.onResult(loadResult.get().messages, null)
                val upsertToSentMessages = loadResult.get().upsertToSentMessages
                if (upsertToSentMessages.isNotEmpty()) {
                    Logger.e("notify updated (SENT)")
                    collection.notifyMessagesUpdated(
                        CollectionEventSource.EVENT_MESSAGE_SENT,
                        upsertToSentMessages
                    )
                }
            }
            else -> handler?.onResult(null, _err)
        }
    }
}
