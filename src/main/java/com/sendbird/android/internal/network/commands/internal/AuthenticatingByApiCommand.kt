/*
 * Authenticating command that carries a user id and a nullable auth token.
 */
package com.sendbird.android.internal.network.commands.internal

internal class AuthenticatingByApiCommand(
    override val userId: String,
    override val authToken: String?,
) : AuthenticatingCommand
