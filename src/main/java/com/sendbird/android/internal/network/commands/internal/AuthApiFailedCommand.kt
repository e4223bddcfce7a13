/*
 * Authentication command that carries the SendbirdException from a failed API authentication.
 */
package com.sendbird.android.internal.network.commands.internal

import com.sendbird.android.exception.SendbirdException

internal class AuthApiFailedCommand(val cause: SendbirdException) : AuthenticationCommand
