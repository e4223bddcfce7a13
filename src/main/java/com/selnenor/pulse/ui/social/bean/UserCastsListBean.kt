package com.selnenor.pulse.ui.social.bean

import androidx.annotation.Keep
import com.selnenor.pulse.ui.social.group.bean.PostCastInfo

/** A page of a user's casts; an empty nextToken means there is no next page. */
@Keep
class UserCastsListBean(
    var rows: List<UserCastsBean> = emptyList(),
    var nextToken: String? = "",
) {
    /** One row: the user's cast, and for a reply the cast it answers. */
    @Keep
    class UserCastsBean(
        var self: PostCastInfo? = null,
        var parent: PostCastInfo? = null,
    )
}
