/*
 * Narrows the UIKit channel view model for direct messages. Message queries are limited to
 * customTypes, and each loaded list is filtered to actionable messages and wrapped through
 * DmMessageWrapper before being handed to onFinish. Pinned-message loading and user-message edits
 * are overridden with empty bodies, so both do nothing.
 */
package dm.channel

import app.dm.message.DmMessageWrapper
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.params.MessageListParams
import com.sendbird.android.params.UserMessageUpdateParams
import com.sendbird.uikit.interfaces.OnCompleteHandler
import com.sendbird.uikit.model.configurations.ChannelConfig
import com.sendbird.uikit.vm.ChannelViewModel

internal class DmChannelViewModel : ChannelViewModel {
    @JvmField
    var customTypes: List<String> = listOf("ALL", "")

    constructor(channelUrl: String, params: MessageListParams?, channelConfig: ChannelConfig) : super(channelUrl, params, channelConfig)

    override fun createMessageListParams(): MessageListParams {
        return super.createMessageListParams().apply {
            customTypes = this@DmChannelViewModel.customTypes
        }
    }

    /**
     * Filtering runs before wrapping, so non-actionable messages are dropped and never wrapped. An
     * empty input yields an empty list.
     */
    override fun getCopiedList(data: List<BaseMessage>, onFinish: (List<BaseMessage>) -> Unit) {
        with(DmMessageWrapper) { onFinish.invoke(data.filter { it.isActionable() }.map { it.wrapMessage() }) }
    }

    // Disable pinned message feature
    override fun loadPinMessage() {
    }

    // Disable user message update feature
    override fun updateUserMessage(messageId: Long, params: UserMessageUpdateParams, handler: OnCompleteHandler?) {
    }
}
