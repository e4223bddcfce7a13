/*
 * Decides how chat messages are shown and acted on from the JSON data they carry.
 * resolveMessageType maps the parsed data type to a known type name, wrapMessage uses it with the
 * message's custom type to return either the original message or a DmCustomizableMessage, and two
 * extension checks decide whether red packet and transfer messages may be shown or acted on, based
 * on the sender and the parsed status.
 */
package app.dm.message

import app.chat.redpacket.isRedPacket
import app.chat.redpacket.isTransfer
import app.chat.redpacket.parseRedPacket
import app.chat.redpacket.parseTransfer
import app.orderstatus.isCanceledOrFailed
import app.orderstatus.isCreatedOrDeposited
import app.orderstatus.isSucceeded
import app.util2.JsonUtils
import app.util2.StringUtils
import com.calnotro.dm.message.DMSendData
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.message.CustomizableMessage
import com.sendbird.android.message.FileMessage
import com.sendbird.uikit.R
import com.sendbird.uikit.utils.MessageUtils

/**
 * Utility to help showing custom messages correctly.
 */
object DmMessageWrapper {

    /**
     * Known types map to themselves, a null or empty type becomes "dm_user", and any other type
     * gives null; for example "VOTE" gives null.
     */
    fun resolveMessageType(data: DMSendData): String? {
        when (data.type) {
            "REDPACKET_SHARE" -> return "REDPACKET_SHARE"
            "GROUP_SHARE" -> return "GROUP_SHARE"
            "dm_user" -> return "dm_user"
            "TRANSFER" -> return "TRANSFER"
        }
        if (!data.type.isNullOrEmpty()) return null

        return "dm_user"
    }

    /**
     * Wrapped messages are always actionable; a transfer from someone else is actionable only when
     * its parsed status counts as succeeded, and every other message is actionable.
     */
    fun BaseMessage.isActionable(): Boolean {
        return if (this is DmCustomizableMessage) {
            true
        } else {
            if (isTransfer(true)) {
                if (MessageUtils.isMine(this)) {
                    true
                } else {
                    val bean = parseTransfer()
                    isSucceeded(bean.status)
                }
            }else {
                true
            }
        }
    }

    /**
     * Own messages always show; another user's red packet is hidden while its status is created or
     * deposited and after it is canceled or failed, and another user's transfer shows only once it
     * has succeeded.
     */
    fun BaseMessage.isAvailableToShow(): Boolean {
        if (isRedPacket()) {
            val bean = parseRedPacket()
            if (MessageUtils.isMine(this)) {
                return true
            }
            return !isCanceledOrFailed(bean.status) && !isCreatedOrDeposited(bean.status)
        }else if (isTransfer(false)) {
            if (MessageUtils.isMine(this)) {
                return true
            }
            val bean = parseTransfer()
            return isSucceeded(bean.status)
        }else {
            return true
        }
    }

    /**
     * Locked on this object, so concurrent calls wrap one message at a time.
     */
    @Synchronized
    fun BaseMessage.wrapMessage(): BaseMessage {
        if (this is CustomizableMessage) return this

        // Data is parsed before the file message check, so a file message with unparsable data
        // returns here instead.
        val data = JsonUtils.fromJson(this.data, DMSendData::class.java) ?: return this
        val unavailableText = StringUtils.getFormattedString(R.string.sb_text_channel_message_unavailable)

        if (this is FileMessage) return this

        val type: String? = resolveMessageType(data)
        if ("ALL".equals(customType, true)) {
            // Under "ALL" only a transfer gets a visible wrapper, with empty content; any other
            // type is hidden behind the unavailable text.
            if (type != null && type.equals("TRANSFER")) {
                return DmCustomizableMessage("", this, flag = false, isHidden = false, "TRANSFER")
            }
            return DmCustomizableMessage(unavailableText!!, this, flag = false, isHidden = true, type ?: "dm_user")
        } else {
            // Rules are tried in order: with custom type "" and data type "VOTE" the type is null
            // and the original message returns at the third check; with a non-empty custom type it
            // falls through to a hidden wrapper.
            if (type == "dm_user" && customType.isEmpty()) return this
            if (type != null && type.isNotEmpty()) return DmCustomizableMessage(data.content, this, false, false, type)
            if (customType.isEmpty()) return this
            // Reached only when the type is null, so the fallback always makes the wrapper's type
            // "dm_user".
            return DmCustomizableMessage(unavailableText!!, this, flag = false, isHidden = true, type ?: "dm_user")
        }
    }
}
