/*
 * Authenticated command with a nullable session key and a list of services, compared by value.
 */
package com.sendbird.android.internal.network.commands.internal

import com.sendbird.android.internal.constant.Service

internal data class AuthenticatedByApiCommand(
    override val sessionKey: String?,
    override val services: List<Service>,
) : AuthenticatedCommand
