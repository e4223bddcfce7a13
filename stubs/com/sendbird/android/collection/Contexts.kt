// Stand-in for the chat SDK's collection event sources and contexts (not served).
package com.sendbird.android.collection

import com.sendbird.android.message.SendingStatus

interface Traceable {
    val traceName: String
    val isFromEvent: Boolean
}

enum class CollectionEventSource(val isFromEvent: Boolean) {
    CHANNEL_CHANGELOG(false),
    MESSAGE_CHANGELOG(false),
    MESSAGE_FILL(false),
    LOCAL_MESSAGE_PENDING_CREATED(false),
    LOCAL_MESSAGE_FAILED(false),
    LOCAL_MESSAGE_CANCELED(false),
    LOCAL_MESSAGE_RESEND_STARTED(false),
    EVENT_MESSAGE_SENT(true),
    EVENT_MESSAGE_RECEIVED(true),
    EVENT_MESSAGE_UPDATED(true),
    EVENT_MESSAGE_DELETED(true),
    EVENT_REACTION_UPDATED(true),
    EVENT_READ_RECEIPT_UPDATED(true),
    EVENT_CHANNEL_CHANGED(true),
    EVENT_CHANNEL_DELETED(true),
    EVENT_NOTIFICATION_MESSAGE_STATUS_UPDATED(true),
}

open class BaseMessageContext(val collectionEventSource: CollectionEventSource) : Traceable {
    override val traceName: String get() = collectionEventSource.name
    override val isFromEvent: Boolean get() = collectionEventSource.isFromEvent

    override fun toString(): String = "BaseMessageContext(collectionEventSource=$collectionEventSource)"
}

class MessageContext(collectionEventSource: CollectionEventSource, val messagesSendingStatus: SendingStatus) :
    BaseMessageContext(collectionEventSource) {
    override fun toString(): String = "MessageContext(sendingStatus=$messagesSendingStatus) " + super.toString()
}

class GroupChannelContext(collectionEventSource: CollectionEventSource) : BaseChannelContext(collectionEventSource) {
    override fun toString(): String = "GroupChannelContext() " + super.toString()
}
