/*
 * Pairs a channel member with a timestamp as one immutable value.
 */
package com.sendbird.android.channel

import com.sendbird.android.user.Member

internal data class DeliveryStatus(
    val member: Member,
    val timestamp: Long
)
