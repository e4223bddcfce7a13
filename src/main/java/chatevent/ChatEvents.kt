package chatevent

/** Posted on the event bus when the channel list changed. */
class ChannelEvent

/** Posted on the event bus when messages of a channel changed. */
class MessageEvent
