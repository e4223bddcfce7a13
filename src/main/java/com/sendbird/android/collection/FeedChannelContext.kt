/*
 * Channel context for feed channels that prefixes its string form with the class name.
 */
package com.sendbird.android.collection

class FeedChannelContext(collectionEventSource: CollectionEventSource) :
    BaseChannelContext(collectionEventSource) {
    override fun toString() = "FeedChannelContext() ${super.toString()}"
}
