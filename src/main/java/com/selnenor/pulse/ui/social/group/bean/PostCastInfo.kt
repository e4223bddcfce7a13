package com.selnenor.pulse.ui.social.group.bean

import android.os.Parcelable
import androidx.annotation.Keep
import com.calnotro.lib.model.user.SocialUserInfo
import com.selnenor.pulse.ui.social.bean.TranslateBean
import com.selnenor.pulse.ui.social.group.cast.bean.CastSwapAutoBean
import com.selnenor.pulse.ui.social.tag.bean.EmojiItem
import com.selnenor.pulse.ui.social.tag.bean.HashCoinBean
import com.selnenor.pulse.ui.social.tag.bean.HashTagBean
import com.selnenor.pulse.ui.social.transaction.share.bean.RedPacketSharePostBean
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * A cast (post or reply) as the server returns it. The counters and flags are mutable because
 * the views update them in place and broadcast the changed cast with CastEvent.
 */
@Keep
@Parcelize
data class PostCastInfo(
    @JvmField var id: Long = 0,
    @JvmField var postId: Long = 0,
    @JvmField var parentId: Long = 0,
    @JvmField var groupId: Int = 0,
    @JvmField var groupName: String? = null,
    @JvmField var userId: Int = 0,
    @JvmField var userInfo: SocialUserInfo? = null,
    @JvmField var content: String = "",
    @JvmField var postType: String? = null,
    @JvmField var images: List<CastImageBean>? = null,
    @JvmField var attachments: List<AttachmentsBean> = emptyList(),
    @JvmField var hashTags: List<HashTagBean>? = null,
    @JvmField var coins: List<HashCoinBean>? = null,
    @JvmField var emotions: MutableList<EmojiItem> = mutableListOf(),
    @JvmField var postTag: String? = null,
    @JvmField var likeCount: Int = 0,
    @JvmField var hasLiked: Boolean = false,
    @JvmField var commentCount: Int = 0,
    @JvmField var canDelete: Boolean = false,
    @JvmField var showIsUseful: Boolean = false,
    @JvmField var hasRewarded: Boolean = false,
    @JvmField var hasVoted: Boolean = false,
    @JvmField var votedCounts: Int = 0,
    @JvmField var hasChallenge: Boolean = false,
    @JvmField var challengeCount: Int = 0,
    // 10: in the voting pool, 11: open for challenge (see CastBottomView)
    @JvmField var status: Int = 0,
    @JvmField var blockId: Long? = null,
    @JvmField var createTime: Long = 0,
    @JvmField var updateTime: Long = 0,
    // review reason (status 8, 14)
    @JvmField var memo: String = "",
    // content hash (status 13)
    @JvmField var txHash: String? = null,
    @JvmField var weight: Int = 0,
    @JvmField var redPacketShowInfo: RedPacketSharePostBean? = null,
    // ids of the created post, filled in the answer to a new post
    @JvmField var idList: List<PostIdBean>? = null,
    @JvmField var showTranslation: Boolean = false,
    // translations already fetched, by target language
    @JvmField var translations: HashMap<String, TranslateBean>? = null,
) : Parcelable {

    // The swap of a SWAP_AUTO post; not carried across a parcel.
    @IgnoredOnParcel
    var castSwapAutoBean: CastSwapAutoBean? = null

    // The author manages the cast's group.
    fun isManager() = userInfo?.managerGroupId == groupId

    // The author moderates the cast's group.
    fun isModerator() = userInfo?.privateManagerGroupId == groupId

    fun isRedPacketShare() = "RED_PACKET_SHARE" == postType

    fun isSwap() = "SWAP_AUTO" == postType

    fun isContent() = content.isNotEmpty()

    fun getTranslateBean(language: String): TranslateBean? = translations?.get(language)

    fun putTranslateBean(bean: TranslateBean) {
        val map = translations ?: HashMap<String, TranslateBean>().also { translations = it }
        map[bean.targetLanguage ?: ""] = bean
    }

    @Keep
    @Parcelize
    data class PostIdBean(
        var groupId: Long = 0,
        var postId: Long = 0,
    ) : Parcelable
}
