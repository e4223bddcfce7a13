package com.selnenor.pulse.ui.social.group.bean

import androidx.annotation.Keep
import com.selnenor.pulse.ui.social.group.cast.bean.HashTagParams
import com.selnenor.pulse.ui.social.group.cast.bean.PostExtraInfo
import com.selnenor.pulse.ui.social.group.cast.bean.CoinParams

/**
 * What a new cast or reply is made of; SocialCastManager.publishCast turns it into the request.
 */
@Keep
class CastPostParams {
    @JvmField var groupId: Int = 0
    @JvmField var postGroupIds: List<Int> = emptyList()
    // the id of the cast replied to, 0 for a new cast
    @JvmField var parentId: Long = 0
    @JvmField var content: String? = null
    @JvmField var images: List<CastImageBean>? = null
    @JvmField var hashTags: List<HashTagParams>? = null
    @JvmField var coins: List<CoinParams>? = null
    @JvmField var attachments: List<AttachmentsParam>? = null
    @JvmField var postExtraInfo: PostExtraInfo? = null
    @JvmField var parentCast: PostCastInfo? = null
}
