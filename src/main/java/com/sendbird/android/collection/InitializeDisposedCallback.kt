package com.sendbird.android.collection

import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.handler.MessageCollectionInitHandler

/**
 * @suppress
 *
 * Reports to the init handler that the collection has already been disposed.
 */
internal object InitializeDisposedCallback : (MessageCollectionInitHandler) -> Unit {
    /**
     * Both result callbacks always fire with a null list and error code 800600, the cache result
     * first.
     */
    override operator fun invoke(it: MessageCollectionInitHandler) {
        it.onCacheResult(null, SendbirdException("Collection has been disposed.", 800600))
        it.onApiResult(null, SendbirdException("Collection has been disposed.", 800600))
    }
}
