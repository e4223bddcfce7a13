/*
 * Stateless callback, shared as a single object, that tells any collection handler a huge gap was
 * detected.
 */
package com.sendbird.android.collection

import com.sendbird.android.handler.BaseMessageCollectionHandler

internal object HugeGapDetectedNotification : Function1<BaseMessageCollectionHandler, Unit> {
    override fun invoke(it: BaseMessageCollectionHandler) {
        it.onHugeGapDetected()
    }
}
