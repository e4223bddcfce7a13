package app.social.search

import android.content.Context
import android.widget.TextView
import app.user.UserManager
import app.util.AmountFormat
import app.util.NumberFormatter
import com.calnotro.lib.model.user.SocialUserInfo
import com.selnenor.android.runtime.widget.recycler.BaseRecyclerAdapter
import com.selnenor.android.runtime.widget.recycler.BaseViewHolder2
import com.selnenor.pulse.R
import com.selnenor.pulse.common.util.StringUtil
import com.selnenor.pulse.ui.social.personal.PersonalHomePageActivity
import com.selnenor.pulse.ui.social.personal.follow.view.FollowTextView
import com.selnenor.pulse.ui.view.common.UserAvatarView
import numeric.NumberUtils

/**
 * User rows of the pulser search tab. Each row is a SocialUserInfo.
 */
class SearchUserItem(context: Context) : BaseRecyclerAdapter<Any>(context, R.layout.adapter_social_search_user) {
    override fun onBindDefViewHolder(holder: BaseViewHolder2, model: Any) {
        bindSearchUser(holder, model as SocialUserInfo)
    }
}

/**
 * Binds a user search row like the follow list: avatar, name ("you" for the signed-in user),
 * follower count, total amount and the follow button. A tap opens the user's home page.
 */
fun bindSearchUser(holder: BaseViewHolder2, item: SocialUserInfo) {
    (holder.getView(R.id.avatarLayout) as UserAvatarView).setUserAvatar(item)
    val isSelf = item.userId == UserManager.instance.userId
    holder.setText2(R.id.nickNameTv, if (isSelf) StringUtil.getFormattedString(R.string.pulse_you) else item.nickName.orEmpty())
    holder.setText2(R.id.followers,
        StringUtil.getFormattedString(R.string.pulse_followers_amount, NumberFormatter.formatCompact(item.followerCount)))
    (holder.getView(R.id.totalAmount) as TextView).text = AmountFormat.formatWithComma(NumberUtils.toDouble(item.totalAmount))
    (holder.getView(R.id.follow) as FollowTextView).apply {
        source = "search"
        setFollowStatus(item)
    }
    holder.itemView.setOnClickListener { PersonalHomePageActivity.start(it.context, item.userId) }
}
