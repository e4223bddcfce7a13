// Stand-in for the chat SDK's internal command listener (not served): hears a command, then says it is done.
package com.sendbird.android.internal.eventdispatcher

import com.sendbird.android.internal.network.commands.Command

interface EventListener {
    fun onEvent(command: Command, completionHandler: () -> Unit)
}
