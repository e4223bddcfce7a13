package state

/** Posted on the event bus when the socket connection quality changed. */
class SocketQualityEvent
