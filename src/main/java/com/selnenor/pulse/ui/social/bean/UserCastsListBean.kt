package com.selnenor.pulse.ui.social.bean

import androidx.annotation.Keep
import com.selnenor.pulse.ui.social.group.bean.PostCastInfo

/**
 * One page of a user's casts. An empty nextToken means there is no further page.
 */
@Keep
data class UserCastsListBean(
    val rows: List<UserCastsBean> = emptyList(),
    val nextToken: String? = null,
) {
    /**
     * A cast of the user (self) and, for a reply, the cast it answers (parent).
     */
    @Keep
    data class UserCastsBean(
        val self: PostCastInfo = PostCastInfo(),
        // only filled for a reply
        val parent: PostCastInfo = PostCastInfo(),
    )
}
