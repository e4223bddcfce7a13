/*
 * Binds SocialUserInfo entries into the same row layout that chat search uses. Each row shows the
 * avatar, the plain nickname, a follower count and a green total amount. Go-chat taps pass the
 * current position and the item to listener. The time of the last accepted tap is stored on the
 * button view itself, and that stored value gates each later tap.
 */
package app.search

import android.widget.Checkable
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selnenor.pulse.R
import com.selnenor.pulse.common.util.StringUtil
import com.selnenor.pulse.databinding.ItemSearchInitContentBinding
import com.calnotro.core.utils.util.ColorUtils
import com.calnotro.lib.model.user.SocialUserInfo
import app.util.formatCompact
import app.util.formatWithComma
import numeric.NumberUtils
import social.callback.SocialUserCallback
import ui.helper.getViewLongTag
import ui.helper.setViewLongTag

class SearchInitAdapter : BaseQuickAdapter<SocialUserInfo, BaseViewHolder>(R.layout.item_search_init_content) {

    var listener: SocialUserCallback? = null

    override fun convert(holder: BaseViewHolder, item: SocialUserInfo) {
        // BRVAH's BaseViewHolder binds nothing: bind the row here (a recycled row keeps its binding).
        val binding = DataBindingUtil.bind<ItemSearchInitContentBinding>(holder.itemView)
        binding?.avatar?.setUserAvatar(item)
        // Unlike chat search, the name here is not highlighted.
        binding?.name?.text = item.nickName ?: ""
        binding?.tokenAddress?.text = StringUtil.getFormattedString(
            R.string.pulse_followers_amount,
            formatCompact(item.followerCount)
        )
        binding?.tvMember?.text = formatWithComma(NumberUtils.parseAmount(item.totalAmount).toDouble())
        binding?.tvMember?.setTextColor(ColorUtils.getColor(R.color.pulse_green1))
        // Ignores repeated clicks within 500 ms
        binding?.goChatBtn?.setOnClickListener {
            val currentTime = System.currentTimeMillis()
            // For example, with a stored time of 1000, a tap at 1400 gives a gap of 400 and is
            // ignored, while a tap at 1600 gives 600, passes, and stores 1600. A Checkable view
            // passes every time.
            if (currentTime.minus(it.getViewLongTag()) > 500 || it is Checkable) {
                it.setViewLongTag(currentTime)
                it as TextView
                listener?.onUserInfo(holder.absoluteAdapterPosition, item)
            }
        }
    }
}
