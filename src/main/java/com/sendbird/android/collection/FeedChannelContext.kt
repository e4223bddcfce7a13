package com.sendbird.android.collection

/**
 * A feed context always passes null as the base context's second argument.
 */
class FeedChannelContext(collectionEventSource: CollectionEventSource) :
    BaseChannelContext(collectionEventSource, null) {
    override fun toString() = "FeedChannelContext() ${super.toString()}"
}
