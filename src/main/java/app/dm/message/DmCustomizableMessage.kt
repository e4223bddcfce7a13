/*
 * Wraps a chat message so a custom DM message shows in its place while delegating sender,
 * reactions and sending status to the wrapped message. The message's JSON data is parsed once into
 * sendData at construction. displayContent picks the text to show from the custom type, the parsed
 * type and the wrapper's own type. Equality depends only on the flag, the content and the wrapped
 * message.
 */
package app.dm.message

import app.util2.JsonUtils
import app.util2.StringUtils
import com.selnenor.pulse.common.util.StringUtil
import com.calnotro.dm.message.DMSendData
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.message.CustomizableMessage
import com.sendbird.android.message.Reaction
import com.sendbird.android.message.SendingStatus
import com.sendbird.android.user.Sender
import com.sendbird.uikit.R

/**
 * Used to show custom DM messages in place of their base message.
 */
class DmCustomizableMessage(
    content: String,
    baseMessage: BaseMessage,
    flag: Boolean = false,
    var isHidden: Boolean = false,
    var type: String = "dm_user"
) : CustomizableMessage(baseMessage.channelUrl, baseMessage.messageId, baseMessage.createdAt, baseMessage.requestId) {

    /**
     * Text shown for ordinary types; displayContent replaces it with a bracketed label for
     * transfers and shares.
     */
    val content: String

    // The base message of this custom message
    val baseMessage: BaseMessage

    // Used in `equals(Object)` to detect change
    var isFlagged: Boolean

    /**
     * Nullable; displayContent reads it with a safe call, so a null counts as not a transfer.
     */
    val sendData: DMSendData?

    // Status is stored separately; reads still come from the base message
    override var sendingStatus: SendingStatus = baseMessage.sendingStatus
        get() = baseMessage.sendingStatus

    init {
        // Parsed only here, so later changes to the wrapped message's data are not reflected in
        // sendData.
        sendData = JsonUtils.fromJson(baseMessage.data, DMSendData::class.java)
        this.baseMessage = baseMessage
        this.isFlagged = flag
        this.content = content
    }

    val displayContent: String
        get() {
            // For custom type "ALL" the wrapper's own type is ignored: data type "transfer" in any
            // case gives "[" + the transfer label + "]", and anything else gives content.
            if (baseMessage.customType == "ALL") {
                return if ("TRANSFER".equals(sendData?.type, ignoreCase = true)) {
                    String.format("[%s]", StringUtils.getFormattedString(R.string.pulse_transfer))
                } else content
            }
            // Checked only outside the "ALL" branch, so a red packet share under "ALL" still shows
            // content.
            if (type == "REDPACKET_SHARE") {
                return String.format("[%s]", StringUtil.getFormattedString(R.string.pulse_shareARedpacket))
            }
            return if (type == "GROUP_SHARE") {
                String.format("[%s]", StringUtil.getFormattedString(R.string.pulse_sharedAGroup))
            } else content
        }

    override val sender: Sender?
        get() = baseMessage.sender

    val messageReactions: List<Reaction>
        get() = baseMessage.reactions

    /**
     * isHidden and type take no part, so two wrappers that differ only in those compare equal.
     */
    override fun equals(obj: Any?): Boolean {
        if (obj !is DmCustomizableMessage) return false
        val other: DmCustomizableMessage = obj

        if (isFlagged != other.isFlagged) return false
        if (content != other.content) return false

        return baseMessage == other.baseMessage
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + content.hashCode()
        result = 31 * result + baseMessage.hashCode()
        result = 31 * result + isFlagged.hashCode()
        result = 31 * result + baseMessage.hashCode()
        return result
    }
}
