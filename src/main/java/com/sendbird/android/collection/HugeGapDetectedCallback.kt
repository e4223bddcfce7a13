package com.sendbird.android.collection

/**
 * @suppress
 *
 * Notifies the collection that a huge gap was detected.
 */
internal class HugeGapDetectedCallback(private val collection: BaseMessageCollection) : (BaseMessageCollection) -> Unit {
    /**
     * The argument is ignored. The stored collection receives the huge-gap notification.
     */
    override operator fun invoke(it: BaseMessageCollection) = collection.notifyHugeGapDetected()
}
