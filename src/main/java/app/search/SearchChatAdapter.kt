/*
 * Binds search results into one shared row layout, where each result is either a one-to-one user
 * or a group. itemType selects the branch. A user row shows followers and a green amount, and a
 * group row shows a masked token address and a grey member count. The name in both branches
 * highlights the current highlightKeyword. The go-chat button forwards the position and the item
 * to listener.
 */
package app.search

import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selnenor.pulse.R
import com.selnenor.pulse.common.util.StringUtil
import com.selnenor.pulse.databinding.ItemSearchInitContentBinding
import com.selnenor.pulse.ui.social.group.search.bean.ChatType
import com.selnenor.pulse.ui.social.group.search.bean.SearchChatResultBean
import com.calnotro.common.util.ktx.highlightKeyword
import com.calnotro.core.utils.util.ColorUtils
import social.callback.SearchChatCallback
import social.group.join.GroupJoinHelper
import app.ext.formatInt
import app.util.formatCompact
import app.util.formatWithComma
import app.util.maskString
import numeric.NumberUtils
import numeric.clicks

class SearchChatAdapter : BaseQuickAdapter<SearchChatResultBean, BaseViewHolder>(R.layout.item_search_init_content) {

    var listener: SearchChatCallback? = null
    /**
     * This value is read at bind time, so it must be set before rows are refreshed for names to
     * highlight the new query.
     */
    var highlightKeyword = ""

    override fun convert(holder: BaseViewHolder, item: SearchChatResultBean) {
        // BRVAH's BaseViewHolder binds nothing: bind the row here (a recycled row keeps its binding).
        val binding = DataBindingUtil.bind<ItemSearchInitContentBinding>(holder.itemView)
        // Only the C2C type is bound as a user, and every other itemType goes down the group
        // branch.
        if (item.itemType == ChatType.C2C.type) {
            binding?.avatar?.setUserAvatar(item.user)
            // A null nickname becomes an empty name before highlighting.
            binding?.name?.text = (item.user?.nickName ?: "").highlightKeyword(
                highlightKeyword,
                ColorUtils.getColor(R.color.pulse_green1)
            )
            binding?.tokenAddress?.text = StringUtil.getFormattedString(
                R.string.pulse_followers_amount,
                formatCompact(item.user?.followerCount)
            )
            // The total amount is parsed, widened to Double, and shown with comma grouping.
            binding?.tvMember?.text = formatWithComma(NumberUtils.parseAmount(item.user?.totalAmount).toDouble())
            binding?.tvMember?.setTextColor(ColorUtils.getColor(R.color.pulse_green1))
            // The position is read when the click happens, so it reflects the row's current place
            // in the adapter.
            binding?.goChatBtn?.clicks { listener?.onSearchResult(holder.absoluteAdapterPosition, item) }
            // Both avatar views are set on every bind because one row view can be reused for the
            // other result type.
            binding?.groupAvatar?.isVisible = false
            binding?.avatar?.isVisible = true
        } else {
            // The group avatar is bound only when both the view and the group exist.
            binding?.groupAvatar?.let { groupAvatar ->
                item.group?.let { group -> with(GroupJoinHelper) { group.bindGroupAvatar(groupAvatar) } }
            }
            binding?.name?.text = (item.group?.groupName ?: "").highlightKeyword(
                highlightKeyword,
                ColorUtils.getColor(R.color.pulse_green1)
            )
            // The token address is shown masked, and the text is blank when there is no group or
            // address.
            binding?.tokenAddress?.text = item.group?.tokenAddress?.maskString() ?: ""
            // The member count falls back to 0 when the group is null, and the whole text falls
            // back to "--" when no context is available.
            binding?.tvMember?.text = binding?.tvMember?.context?.getString(
                R.string.pulse_group_member_format,
                item.group?.let { it.memberCount.formatInt() } ?: 0
            ) ?: "--"
            binding?.tvMember?.setTextColor(ColorUtils.getColor(R.color.pulse_text3))
            binding?.goChatBtn?.clicks { listener?.onSearchResult(holder.absoluteAdapterPosition, item) }
            binding?.avatar?.isVisible = false
            binding?.groupAvatar?.isVisible = true
        }
    }
}
