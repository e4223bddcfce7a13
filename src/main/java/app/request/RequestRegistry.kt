/*
 * Keeps pending requests in a map keyed by each message's id.
 */
package app.request

import message.Message

class RequestRegistry {
    private val pending = HashMap<String, PendingRequest>()

    fun register(message: Message, handler: (Any?) -> Unit) {
        // A repeated id replaces the earlier entry, and the stored time is the message's own
        // timestamp.
        pending[message.id] = PendingRequest(message, handler, message.timestamp)
    }

    fun clear() {
        pending.clear()
    }

}
