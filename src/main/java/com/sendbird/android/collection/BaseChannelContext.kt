package com.sendbird.android.collection

/**
 * Private constructor, so only subclasses nested inside this class can extend it.
 */
abstract class BaseChannelContext private constructor(
    val collectionEventSource: CollectionEventSource
) : Traceable {

    /**
     * Trace fields always read through to the event source.
     */
    override val traceName: String
        get() = collectionEventSource.name

    override val isFromEvent: Boolean
        get() = collectionEventSource.isFromEvent

    override fun toString(): String {
        return "BaseChannelContext(collectionEventSource=$collectionEventSource, traceName='$traceName', isFromEvent=$isFromEvent)"
    }
}
