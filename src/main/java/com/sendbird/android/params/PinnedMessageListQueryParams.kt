package com.sendbird.android.params

import com.sendbird.android.channel.ChannelType
import com.sendbird.android.params.common.MessagePayloadParams

/**
 * The channel type and URL are required, while limit, payload options and poll details stay null
 * unless they are set. The constructor is internal, so instances come from inside the module or
 * from copy.
 */
class PinnedMessageListQueryParams internal constructor(
    channelType: ChannelType,
    channelUrl: String,
) {
    var channelType: ChannelType = channelType
    var channelUrl: String = channelUrl
    var limit: Int? = null
    var messagePayloadParams: MessagePayloadParams? = null
    var includePollDetails: Boolean? = null

    fun copy(
        channelType: ChannelType = this.channelType,
        channelUrl: String = this.channelUrl,
        limit: Int? = this.limit,
        messagePayloadParams: MessagePayloadParams? = this.messagePayloadParams,
        includePollDetails: Boolean? = this.includePollDetails,
    ): PinnedMessageListQueryParams {
        return PinnedMessageListQueryParams(
            channelType = channelType,
            channelUrl = channelUrl
        ).apply {
            this.limit = limit
            // The payload params go through their own copy call and are not assigned directly. A
            // null value stays null.
            this.messagePayloadParams = messagePayloadParams?.copy()
            this.includePollDetails = includePollDetails
        }
    }
}
