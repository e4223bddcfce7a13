/*
 * Fills the rows of the red-packet history list. The layout depends on the type string given at
 * construction. For "RECEIVED" the row shows the sender's avatar, name and group name in
 * parentheses. For any other type the avatar and group name are hidden, and the group name becomes
 * the main name. After that branch, updateNameLayout adjusts margins, and for other types it also
 * rewires constraints. Amounts, fiat value, time and token icon are then bound the same way for
 * every type.
 */
package adapter

import android.view.View
import androidx.constraintlayout.widget.ConstraintSet
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selnenor.pulse.R
import com.selnenor.pulse.databinding.ItemRedPacketReceiveHistoryBinding
import com.selnenor.pulse.ui.social.setting.manager.PulseSettingManager
import com.calnotro.common.util.ktx.dpToPx
import com.calnotro.common.util.ktx.setMarginLeft
import com.calnotro.common.util.ktx.setMarginRight
import com.calnotro.common.util.ktx.setMarginTop
import com.calnotro.common.util.ktx.truncate
import com.calnotro.lib.model.redpacket.RedPacketHistoryItemBean
import extensions.parseDecimal
import format.fiatToDecimal
import format.formatAmount
import ui.helper.formatTime
import image.loadImage

class RedPacketHistoryAdapter(private val type: String) :
    BaseQuickAdapter<RedPacketHistoryItemBean, BaseViewHolder>(R.layout.item_red_packet_receive_history) {

    override fun convert(holder: BaseViewHolder, item: RedPacketHistoryItemBean) {
        // The binding is nullable, so every view access below is null-safe, and a failed bind
        // leaves the row untouched.
        val binding: ItemRedPacketReceiveHistoryBinding? = androidx.databinding.DataBindingUtil.bind(holder.itemView)

        binding?.run {
            if (type == "RECEIVED") {
                avatar?.let {
                    it.loadImage(item.profileUrl ?: "", R.drawable.svg_ic_group_profile_default)
                }

                avatar?.visibility = View.VISIBLE
                groupName?.visibility = View.VISIBLE

                // A missing sender shows "--". Otherwise the name is cut by truncate(10).
                name?.text = item.from?.let { it.truncate(10) } ?: "--"

                groupName?.text = "(${item.groupName.truncate(10) ?: "--"})"

                receiveTime?.setMarginTop(4f.dpToPx())
            } else {
                avatar?.visibility = View.GONE
                groupName?.visibility = View.GONE

                name?.text = item.groupName ?: "--"

                // For non-received rows this 6.5dp margin is replaced by 4dp when updateNameLayout
                // runs right after.
                receiveTime?.setMarginTop(6.5f.dpToPx())
            }
        }

        // This must run after the branch above, because it overrides margins set there.
        updateNameLayout(binding)

        // The token amount is formatted with 4 decimals. The fiat value below uses 2 decimals with
        // the user's currency sign and is prefixed with "≈".
        binding?.amount?.text = parseDecimal(item.tokenAmount).formatAmount(4)

        val currencySign = PulseSettingManager.getCurrencySign()

        binding?.fiatAmount?.text = "≈${
            parseDecimal(item.fiatAmount)
                .fiatToDecimal(2, currencySign)
        }"

        binding?.receiveTime?.text = item.createTime?.formatTime() ?: "--"

        binding?.tokenIcon?.let {
            it.loadImage(item.tokenIcon ?: "", R.drawable.icon_coin_default)
        }
    }

    /**
     * Only "RECEIVED" rows keep their XML constraints, adding just an 8dp left margin. Every other
     * type is rebuilt into a stacked layout.
     */
    fun updateNameLayout(binding: ItemRedPacketReceiveHistoryBinding?) {
        if(type == "RECEIVED") {
            binding?.run {
                name?.setMarginLeft(8f.dpToPx())
            }
            return
        }

        binding?.run {
            name?.setMarginLeft(0)
            name?.setMarginRight(8f.dpToPx())
            // A width of 0 lets the name stretch between its left and right constraints, which are
            // set below.
            name?.layoutParams?.width = 0
            receiveTime?.setMarginTop(4f.dpToPx())
        }

        // Stack the name above the receive time, both aligned to the parent's left edge
        ConstraintSet().let {
            // Target ID 0 is ConstraintSet.PARENT_ID, so the connections below attach to the
            // container itself.
            it.clone(binding?.container)
            it.connect(R.id.name, ConstraintSet.LEFT, 0, ConstraintSet.LEFT)
            it.connect(R.id.receive_time, ConstraintSet.LEFT, 0, ConstraintSet.LEFT)

            it.connect(R.id.receive_time, ConstraintSet.TOP, R.id.name, ConstraintSet.BOTTOM)
            it.connect(R.id.name, ConstraintSet.TOP, 0, ConstraintSet.TOP)

            // Limits the name on the right to the token icon's left edge, so a long group name
            // cannot run under the icon.
            it.connect(R.id.name, ConstraintSet.RIGHT, R.id.tokenIcon, ConstraintSet.LEFT)

            it.applyTo(binding?.container)
        }
    }
}
