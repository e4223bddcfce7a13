/*
 * Fills the list of users who claimed a red packet. The current user's row shows a fixed "from
 * you" text in green, and every other row shows the nickname in the normal text color. A
 * lucky-king badge, the claim time and the amount follow. Tapping the avatar opens that user's
 * personal page, and repeated taps within 500ms are dropped by storing the last tap time in a tag
 * on the view.
 */
package adapter

import android.view.View
import android.widget.Checkable
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selnenor.pulse.R
import com.selnenor.pulse.common.util.StringUtil
import com.selnenor.pulse.databinding.ItemRedPacketReceiveInfoBinding
import com.selnenor.pulse.ui.social.personal.PersonalHomePageActivity
import com.calnotro.common.widget.imageview.CircleImageView
import com.calnotro.lib.model.redpacket.RedPacketReceiverInfoBean
import extensions.parseIntOrZero
import format.trimTrailingZeros
import ui.helper.formatTime
import helper.getViewLongTag
import helper.setViewLongTag
import image.loadImage
import app.user.UserManager

class RedPacketReceiverAdapter : BaseQuickAdapter<RedPacketReceiverInfoBean, BaseViewHolder>(R.layout.item_red_packet_receive_info) {
    
    override fun convert(holder: BaseViewHolder, item: RedPacketReceiverInfoBean) {
        val binding: ItemRedPacketReceiveInfoBinding? = androidx.databinding.DataBindingUtil.bind(holder.itemView)

        // The string ID is parsed to an Int so it can be compared with UserManager.userId. The
        // same value is passed to the click listener.
        val userId = parseIntOrZero(item.userId)

        // Both branches set the text color, so a recycled row that once showed the current user
        // does not stay green.
        if (userId == UserManager.userId) {
            binding?.name?.text = StringUtil.getFormattedString(R.string.red_packet_marquee_from_you)
            binding?.name?.setTextColor(context.getColor(R.color.pulse_green1))
        } else {
            binding?.name?.text = item.nickName ?: "--"
            binding?.name?.setTextColor(context.getColor(R.color.pulse_text1))
        }

        binding?.run {
            avatar?.let {
                it.loadImage(
                    item.avatar ?: "",
                    R.drawable.svg_ic_group_profile_default
                )
            }
            // The badge is shown only when isLuckyKing is exactly true. Both null and false hide
            // it.
            isLuck?.visibility = if (item.isLuckyKing == true) View.VISIBLE else View.GONE

            receiveTime?.text = item.claimTime?.formatTime() ?: "--"

            // A null amount sets null text, so the field is left empty.
            amount?.text = item.amount?.trimTrailingZeros()
        }

        // A new listener with a 500ms window is attached on every bind, replacing the one from the
        // previous item.
        binding?.avatar?.let {
            it.setOnClickListener(
                AvatarClickListener(it, 500L, userId)
            )
        }
    }

    /**
     * Holds the view whose tag keeps the last accepted click time, the minimum gap between clicks,
     * and the user to open.
     */
    class AvatarClickListener(
        private val target: View,
        private val delayMillis: Long,
        private val userId: Int
    ) : View.OnClickListener {

        override fun onClick(view: View?) {
            val currentTimeMillis = System.currentTimeMillis()
            // Ignore repeated clicks within the interval; checkable views always pass
            if (currentTimeMillis - getViewLongTag(target) > delayMillis || target is Checkable) {
                setViewLongTag(target, currentTimeMillis)
                // The cast throws if target is not a CircleImageView. Here it is always the avatar
                // view from the binding.
                val avatar = target as CircleImageView
                PersonalHomePageActivity.start(avatar.context, userId)
            }
        }
    }
}
