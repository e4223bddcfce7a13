// Stand-in for the chat SDK's internal event bus (not served): hands each command to every subscribed
// listener, in the order they subscribed.
package com.sendbird.android.internal.eventdispatcher

import com.sendbird.android.internal.network.commands.Command
import java.util.concurrent.CopyOnWriteArrayList

internal class EventDispatcher {
    private val listeners = CopyOnWriteArrayList<EventListener>()

    fun subscribe(listener: EventListener) {
        listeners.addIfAbsent(listener)
    }

    fun unsubscribe(listener: EventListener) {
        listeners.remove(listener)
    }

    /** Runs on the caller's thread; a listener that throws does not stop the others. */
    fun dispatch(command: Command) {
        for (listener in listeners) {
            runCatching { listener.onEvent(command) {} }
        }
    }
}
