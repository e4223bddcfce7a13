package message

import java.util.Date

/** A request sent over the bridge, keyed by [id], with the time it was sent. */
class Message(val id: String, val timestamp: Date)
