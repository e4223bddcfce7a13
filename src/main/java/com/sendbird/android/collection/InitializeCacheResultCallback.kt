/*
 * Finishes the cache stage of initialization. With no error in the shared reference, it calls
 * notifyDataSetChanged(true) and hands the handler the cached messages as a list. Otherwise the
 * handler receives only the error.
 */
package com.sendbird.android.collection

import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.handler.MessageCollectionInitHandler
import java.util.concurrent.atomic.AtomicReference

/**
 * @suppress
 *
 * Delivers the cached messages, or the cache error, to the init handler.
 */
internal class InitializeCacheResultCallback(
    private val cacheError: AtomicReference<SendbirdException?>,
    private val collection: BaseMessageCollection,
    private val handler: MessageCollectionInitHandler?
) : (BaseMessageCollection) -> Unit {
    override operator fun invoke(it: BaseMessageCollection) {
        when (val _err = cacheError.get()) {
            null -> {
                // The collection is notified even when the handler is null.
                collection.notifyDataSetChanged(true)
                handler?.onCacheResult(collection.cachedMessages.copyToList(), null)
            }
            else -> handler?.onCacheResult(null, _err)
        }
    }
}
