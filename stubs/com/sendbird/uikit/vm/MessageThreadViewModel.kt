// Stand-in for the chat UIKit's thread view model (not served): the channel's live list narrowed to one
// parent message and its replies.
package com.sendbird.uikit.vm

import com.sendbird.android.message.BaseMessage
import com.sendbird.android.params.MessageListParams
import com.sendbird.uikit.model.configurations.ChannelConfig

open class MessageThreadViewModel(
    channelUrl: String,
    params: MessageListParams?,
    channelConfig: ChannelConfig,
    val parentMessageId: Long
) : ChannelViewModel(channelUrl, params, channelConfig) {
    override fun getCopiedList(data: List<BaseMessage>, onFinish: (List<BaseMessage>) -> Unit) =
        onFinish(data.filter { it.messageId == parentMessageId || it.parentMessageId == parentMessageId })
}
