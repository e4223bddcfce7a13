/*
 * Shows queued popups one at a time. A task runs only while no other is busy, and onPopupDismissed
 * must be called to free the slot and show the next.
 */
package app.wallet.popup

import java.util.LinkedList
import java.util.Queue

object PopupQueue {
    private val queue: Queue<() -> Unit> = LinkedList()

    private var busy = false

    fun enqueue(popupTask: () -> Unit) {
        queue.offer(popupTask)
        showNext()
    }

    fun onPopupDismissed() {
        busy = false
        showNext()
    }

    fun showNext() {
        // A second enqueue while a popup is showing only stores the task until a dismissal
        // arrives.
        if (busy) return
        val task = queue.poll() ?: return
        busy = true
        task.invoke()
    }
}
