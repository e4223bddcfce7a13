/*
 * Builds a GroupShareBean from a GroupInfo2. It uses the group id as text, the channel URL, name,
 * category and avatar, the non-null icons of the first three members, and the current user's
 * referral code. A missing URL or referral code becomes an empty string.
 */
package share3

import app.user.UserManager
import chain.GroupInfo2
import com.calnotro.im.bean.GroupShareBean

fun GroupInfo2.toGroupShareBean(): GroupShareBean {
    return GroupShareBean(
        this.groupId.toString(),
        this.groupChannelUrl ?: "",
        groupName = this.groupName,
        groupCategory = this.groupCategory,
        this.avatar,
        // Icons of up to the first three members
        listOfNotNull(
            this.member.getOrNull(0)?.userIconUrl,
            this.member.getOrNull(1)?.userIconUrl,
            this.member.getOrNull(2)?.userIconUrl
        ),
        UserManager.instance.getCurrentUserInfo().referralCode ?: ""
    )
}
