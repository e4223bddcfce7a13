// Stand-in for the chat SDK's current user keeper (not served): sets the signed-in user when a login succeeds
// and clears it on logout, as the event dispatcher tells it.
package com.sendbird.android.internal.user

import android.content.Context
import com.sendbird.android.internal.eventdispatcher.EventDispatcher
import com.sendbird.android.internal.eventdispatcher.EventListener
import com.sendbird.android.internal.main.SendbirdContext
import com.sendbird.android.internal.network.commands.Command
import com.sendbird.android.internal.network.commands.internal.LogoutCommand
import com.sendbird.android.internal.network.commands.ws.LogiEventCommand

internal class CurrentUserManager(
    @Suppress("UNUSED_PARAMETER") applicationContext: Context,
    private val context: SendbirdContext,
    eventDispatcher: EventDispatcher
) : EventListener {
    init {
        eventDispatcher.subscribe(this)
    }

    override fun onEvent(command: Command, completionHandler: () -> Unit) {
        when (command) {
            is LogiEventCommand.Succeeded -> {
                context.currentUser = command.loginInfo.user
                context.eKey = command.loginInfo.eKey
            }
            is LogoutCommand -> {
                context.currentUser = null
                context.eKey = null
            }
        }
        completionHandler()
    }
}
