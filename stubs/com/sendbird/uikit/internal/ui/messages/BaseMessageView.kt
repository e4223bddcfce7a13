// Stand-in for the chat UIKit's message view bases (not served): a view that draws one message from its
// binding, with the app's group delegate and style overrides; quoted-reply and link-preview bases.
package com.sendbird.uikit.internal.ui.messages

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.message.FileMessage
import com.sendbird.android.message.SendingStatus
import com.sendbird.android.message.UserMessage
import com.sendbird.uikit.consts.MessageGroupType
import com.sendbird.uikit.custom.CustomGroupDelegate
import com.sendbird.uikit.model.MessageListUIParams
import com.sendbird.uikit.model.MessageUIConfig
import com.sendbird.uikit.model.TextUIConfig

abstract class BaseMessageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {
    abstract val binding: ViewBinding
    abstract val layout: View

    @get:JvmName("customGroupDelegateValue")
    @set:JvmName("customGroupDelegateValue")
    var customGroupDelegate: CustomGroupDelegate? = null

    @get:JvmName("messageUIConfigValue")
    @set:JvmName("messageUIConfigValue")
    var messageUIConfig: MessageUIConfig? = null

    fun getCustomGroupDelegate(): CustomGroupDelegate? = customGroupDelegate

    fun setCustomGroupDelegate(delegate: CustomGroupDelegate?) { customGroupDelegate = delegate }

    fun setMessageUIConfig(config: MessageUIConfig?) { messageUIConfig = config }
}

abstract class GroupChannelMessageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : BaseMessageView(context, attrs, defStyle) {
    abstract fun drawMessage(channel: GroupChannel, message: BaseMessage, params: MessageListUIParams)

    /** The first message of a run from one sender shows who sent it. */
    protected fun isShowProfileAndName(message: BaseMessage, params: MessageListUIParams): Boolean =
        !params.shouldUseMessageGroupUI() ||
            params.messageGroupType == MessageGroupType.GROUPING_TYPE_SINGLE ||
            params.messageGroupType == MessageGroupType.GROUPING_TYPE_HEAD

    /** Only stored user and file messages take reactions. */
    protected fun isSupportReaction(message: BaseMessage): Boolean =
        (message is UserMessage || message is FileMessage) && message.sendingStatus == SendingStatus.SUCCEEDED
}

abstract class BaseQuotedMessageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : BaseMessageView(context, attrs, defStyle) {
    abstract fun drawQuotedMessage(
        channel: GroupChannel,
        message: BaseMessage,
        textUIConfig: TextUIConfig?,
        messageListUIParams: MessageListUIParams
    )
}
