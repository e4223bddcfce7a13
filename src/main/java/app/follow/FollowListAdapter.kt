/*
 * Binds each follow-list row from a SocialUserInfo: avatar, nickname (with optional keyword
 * highlight), follower count, total amount and follow button. convert attaches data binding to the
 * recycled item view and sets each of its views, so both name branches set text and color to clear
 * values left by an earlier user. A nested listener throttles avatar taps by storing the last
 * accepted click time on the avatar view.
 */
package app.follow

import android.view.View
import android.widget.Checkable
import androidx.databinding.DataBindingUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selnenor.pulse.R
import com.selnenor.pulse.common.util.StringUtil
import com.selnenor.pulse.databinding.ItemFollowListBinding
import com.selnenor.pulse.ui.social.personal.PersonalHomePageActivity
import com.selnenor.pulse.ui.view.common.UserAvatarView
import com.calnotro.common.util.ktx.highlightKeyword
import com.calnotro.core.utils.util.ColorUtils
import com.calnotro.lib.model.user.SocialUserInfo
import numeric.NumberUtils
import app.util.AmountFormat
import app.util.NumberFormatter
import app.user.UserManager
import brarovo.EggBraroVo
import ui.helper.getViewLongTag
import ui.helper.setViewLongTag

/**
 * page and screenName go to each row's follow button, and highlightEnabled decides whether
 * searchKeyword marks nicknames.
 */
class FollowListAdapter(
    val highlightEnabled: Boolean = false,
    val page: String = "",
    val screenName: String = ""
) : BaseQuickAdapter<SocialUserInfo, BaseViewHolder>(R.layout.item_follow_list) {

    var searchKeyword: String = ""

    override fun convert(holder: BaseViewHolder, item: SocialUserInfo) {
        // BRVAH's BaseViewHolder binds nothing: bind the row here (a recycled row keeps its binding).
        val binding: ItemFollowListBinding? = DataBindingUtil.bind(holder.itemView)
        binding?.avatarLayout?.setUserAvatar(item)
        // A new listener is built on each bind with this row's item, so a recycled avatar opens
        // the current user's page, with a 500 ms throttle window.
        binding?.avatarLayout?.setOnClickListener(AvatarClickListener(binding.avatarLayout, 500, item))
        val nameStr = if (highlightEnabled) {
            item.nickName.orEmpty().highlightKeyword(searchKeyword, ColorUtils.getColor(R.color.pulse_green1))
        } else {
            item.nickName.orEmpty()
        }
        // The signed-in user's own row shows the pulse_you string in green instead of the
        // nickname, so no highlight appears there.
        if (item.userId == UserManager.instance.userId) {
            binding?.name?.text = StringUtil.getFormattedString(R.string.pulse_you)
            binding?.name?.setTextColor(ColorUtils.getColor(R.color.pulse_green1))
        } else {
            binding?.name?.text = nameStr
            binding?.name?.setTextColor(ColorUtils.getColor(R.color.pulse_text1))
        }
        // EggBraroVo receives the effect tool, its expiry (0 when null) and the same base color
        // chosen above.
        binding?.name?.let { tv ->
            EggBraroVo.applyNameColor(
                tv, item.effectiveTool, item.effectiveToolExpireTime ?: 0L,
                if (item.userId == UserManager.instance.userId) ColorUtils.getColor(R.color.pulse_green1)
                else ColorUtils.getColor(R.color.pulse_text1),
            )
        }

        binding?.followers?.text = StringUtil.getFormattedString(
            R.string.pulse_followers_amount, NumberFormatter.formatCompact(
                item.followerCount))
        binding?.totalAmount?.text =
            AmountFormat.formatWithComma(NumberUtils.toDouble(item.totalAmount))
        binding?.goFollow?.source = page
        binding?.goFollow?.screenName = screenName
        binding?.goFollow?.setFollowStatus(item)
    }
    private class AvatarClickListener(
        private val avatarView: View,
        private val intervalMillis: Long,
        private val userInfo: SocialUserInfo
    ) : View.OnClickListener {
        /**
         * With an interval of 500, clicks at 1000 and 1400 open the page once. A third click at
         * 1600 opens it again, since 1600 - 1000 = 600. Checkable views skip the throttle.
         */
        override fun onClick(v: View) {
            val clickTime = System.currentTimeMillis()
            val lastClickTime = avatarView.getViewLongTag()
            if (clickTime - lastClickTime > intervalMillis || avatarView is Checkable) {
                avatarView.setViewLongTag(clickTime)
                PersonalHomePageActivity.start((avatarView as UserAvatarView).context, userInfo.userId)
            }
        }
    }
}
