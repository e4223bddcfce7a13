/*
 * Bundles a message with the handler for its result and a timestamp.
 */
package app.request

import message.Message
import java.util.Date

class PendingRequest(val request: Message, val handler: (Any?) -> Unit, val timestamp: Date)
