/*
 * Connection command for an internal disconnect, with an optional cause that defaults to null.
 */
package com.sendbird.android.internal.network.commands.internal

import com.sendbird.android.exception.SendbirdException

internal data class InternalDisconnectedCommand(
    val cause: SendbirdException? = null,
) : ConnectionCommand()
