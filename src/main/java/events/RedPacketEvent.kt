package events

/** Posted on the EventBus when the red packet [redPacketId] has been dismissed. */
data class RedPacketEvent(val redPacketId: String)
