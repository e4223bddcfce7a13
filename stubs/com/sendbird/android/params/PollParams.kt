// Stand-in for the chat SDK's poll parameters (not served).
package com.sendbird.android.params

import com.sendbird.android.channel.ChannelType
import com.sendbird.android.poll.PollData

data class PollCreateParams(
    val title: String,
    val optionTexts: List<String>,
    val data: PollData? = null,
    val allowUserSuggestion: Boolean = false,
    val allowMultipleVotes: Boolean = false,
    val closeAt: Long = -1L,
)

data class PollRetrievalParams(
    val pollId: Long,
    val channelType: ChannelType,
    val channelUrl: String,
)
