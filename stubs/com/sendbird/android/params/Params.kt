// Stand-in for the chat SDK's parameter classes (not served), with the fields their callers set.
package com.sendbird.android.params

import android.content.Context
import com.sendbird.android.message.MessageMetaArray
import com.sendbird.android.message.ReplyType
import com.sendbird.android.channel.MessageTypeFilter
import java.io.File

class InitParams @JvmOverloads constructor(
    val appId: String,
    val context: Context,
    val useCaching: Boolean = false
) {
    var localCacheConfig: com.sendbird.android.LocalCacheConfig = com.sendbird.android.LocalCacheConfig()
}

abstract class BaseMessageCreateParams {
    var data: String? = null
    var customType: String? = null
    var parentMessageId: Long = 0L
    var replyToChannel: Boolean = false
    var mentionedUserIds: List<String>? = null
    var metaArrays: List<MessageMetaArray>? = null
}

class UserMessageCreateParams @JvmOverloads constructor(var message: String = "") : BaseMessageCreateParams() {
    var translationTargetLanguages: List<String>? = null
}

class MultipleFilesMessageCreateParams(val fileInfoList: List<com.sendbird.android.message.UploadableFileInfo>) : BaseMessageCreateParams()

/** A message to be sent by the server at [scheduledAt]. */
sealed class ScheduledBaseMessageCreateParams(val scheduledAt: Long) {
    var data: String? = null
    var customType: String? = null
}

class ScheduledUserMessageCreateParams(scheduledAt: Long, val message: String) : ScheduledBaseMessageCreateParams(scheduledAt)

class ScheduledFileMessageCreateParams(scheduledAt: Long, val file: File) : ScheduledBaseMessageCreateParams(scheduledAt)

class UserMessageUpdateParams @JvmOverloads constructor(var message: String? = null) {
    var data: String? = null
    var customType: String? = null
}

class FileMessageCreateParams @JvmOverloads constructor(var file: File? = null) : BaseMessageCreateParams() {
    var fileUrl: String? = null
    var fileName: String? = null
    var mimeType: String? = null
    var fileSize: Int? = null
}

class MessageListParams {
    var previousResultSize: Int = 40
    var nextResultSize: Int = 40
    var isInclusive: Boolean = false
    var reverse: Boolean = false
    var messageTypeFilter: MessageTypeFilter = MessageTypeFilter.ALL
    var customTypes: List<String>? = null
    var replyType: ReplyType = ReplyType.NONE
    var senderUserIds: List<String>? = null
    val inclusive: Boolean get() = isInclusive

    /** The custom types to match, without blanks and repeats. */
    internal val refinedCustomTypes: Set<String> get() = customTypes.orEmpty().filter { it.isNotBlank() }.toSet()

    fun clone(): MessageListParams = MessageListParams().also {
        it.previousResultSize = previousResultSize; it.nextResultSize = nextResultSize; it.isInclusive = isInclusive
        it.reverse = reverse; it.messageTypeFilter = messageTypeFilter; it.customTypes = customTypes; it.replyType = replyType
        it.senderUserIds = senderUserIds
    }
}

class GroupChannelListQueryParams {
    /** How user ids filter channels: members include all of them, or exactly them. */
    var filterMode: String = "members_include_in"
    var filter: List<String>? = null
    var includeEmpty: Boolean = false
    var includeChatNotification: Boolean = false
    var limit: Int = 20
}

class MessageCollectionCreateParams(val channel: com.sendbird.android.channel.GroupChannel, val messageListParams: MessageListParams) {
    var startingPoint: Long = Long.MAX_VALUE
    var messageCollectionHandler: com.sendbird.android.handler.MessageCollectionHandler? = null
}

class MemberListQueryParams {
    var limit: Int = 20
}
