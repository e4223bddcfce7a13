/*
 * Message context for notification collection events, labelled in toString.
 */
package com.sendbird.android.collection

class NotificationContext(collectionEventSource: CollectionEventSource) : BaseMessageContext(collectionEventSource) {
    override fun toString(): String {
        return "NotificationContext() " + super.toString()
    }
}
