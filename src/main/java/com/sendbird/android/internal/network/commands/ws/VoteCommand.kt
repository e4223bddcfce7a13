/*
 * Builds the VOTE command with a new request id and a JSON body holding the poll id, the channel
 * type's value, the channel URL and the chosen option ids.
 */
package com.sendbird.android.internal.network.commands.ws

import com.sendbird.android.channel.ChannelType
import com.sendbird.android.internal.network.commands.CommandType
import com.sendbird.android.internal.utils.generateRequestId
import com.google.gson.JsonArray
import com.google.gson.JsonObject

internal class VoteCommand(
    pollId: Long,
    votedPollOptionIds: List<Long>,
    channelType: ChannelType,
    channelUrl: String
) : SendSBCommand(
    commandType = CommandType.VOTE,
    requestId = generateRequestId()
) {
    override val body: JsonObject = JsonObject().apply {
        addProperty("poll_id", pollId)
        addProperty("channel_type", channelType.value)
        addProperty("channel_url", channelUrl)
        // Option ids keep list order, and an empty list still sends an empty option_ids array
        // instead of leaving the key out.
        add("option_ids", JsonArray().apply {
            votedPollOptionIds.forEach { add(it) }
        })
    }
}
