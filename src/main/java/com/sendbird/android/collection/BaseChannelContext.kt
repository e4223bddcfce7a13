/*
 * Exposes the wrapped CollectionEventSource's name and isFromEvent flag as the Traceable
 * properties, read fresh on each access.
 */
package com.sendbird.android.collection

abstract class BaseChannelContext internal constructor(
    val collectionEventSource: CollectionEventSource
) : Traceable {

    override val traceName: String
        get() = collectionEventSource.name

    override val isFromEvent: Boolean
        get() = collectionEventSource.isFromEvent

    /**
     * Both values come from the source when toString is called.
     */
    override fun toString(): String {
        return "BaseChannelContext(collectionEventSource=$collectionEventSource, traceName='$traceName', isFromEvent=$isFromEvent)"
    }
}
