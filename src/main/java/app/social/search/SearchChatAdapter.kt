/*
 * Binds the user info of a SearchGroupCommonBean into a chat search row (view type 4) and opens a
 * chat when the row is tapped. The name, masked address and a formatted amount come from
 * pulseUserInfo and fall back to empty text when it is null. The amount is always drawn in a fixed
 * green colour. The chat button's visibility follows the enabled flag, but the row click listener
 * is attached either way and drops repeated taps by storing the last accepted tap time as a long
 * tag on the row view.
 */
package app.social.search

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.selnenor.android.runtime.widget.recycler.BaseViewHolder2
import com.selnenor.android.runtime.widget.recycler.ItemDelegate
import com.selnenor.pulse.R
import com.selnenor.pulse.common.util.StringUtil
import com.selnenor.pulse.databinding.ItemSearchChatBinding
import com.calnotro.core.utils.util.ColorUtils
import com.tencent.qcloud.tuikit.tuicontact.classicui.util.ClassicUIUtils
import app.social.search2.SearchGroupCommonBean
import app.ext.setVisibleIf
import app.util.formatAmountZero
import app.util.maskString
import numeric.toAmount
import ui.helper.getViewLongTag
import ui.helper.setViewLongTag
import android.widget.Checkable

class SearchChatAdapter(private val enabled: Boolean = true) : ItemDelegate<Any>() {
    override fun createViewBinding(parent: ViewGroup): ViewBinding {
        return ItemSearchChatBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }

    override fun getItemViewType(): Int {
        return 4
    }

    override fun getLayoutId(): Int {
        return R.layout.item_search_chat
    }

    override fun convert(holder: BaseViewHolder2, item: Any) {
        bindChat(holder, item as SearchGroupCommonBean)
    }

    fun bindChat(holder: BaseViewHolder2, item: SearchGroupCommonBean) {
        val binding = holder.binding as? ItemSearchChatBinding ?: return
        binding.avatarLayout.setUserAvatar(item.pulseUserInfo)
        binding.name.text = item.pulseUserInfo?.nickName ?: ""
        binding.tokenAddress.text = item.pulseUserInfo?.pulseAddress?.maskString() ?: ""
        binding.pulseValue.text =
            StringUtil.formatThousands(formatAmountZero(item.pulseUserInfo?.totalAmount.toAmount().toDouble()))
        binding.pulseValue.setTextColor(ColorUtils.getColor(R.color.pulse_green1))
        binding.goChatBtn.setVisibleIf { enabled }
        binding.root.setOnClickListener(ChatItemClickListener(binding.root, interval = 500, item))
    }

    class ChatItemClickListener(
        private val clickedView: View,
        private val interval: Long,
        private val item: SearchGroupCommonBean
    ) : View.OnClickListener {
        override fun onClick(v: View) {
            val currentClickTime = System.currentTimeMillis()
            // A tap passes only when more than interval ms have passed since the stored time, or
            // always for a Checkable view; with a stored 1000 and an interval of 500, a tap at
            // 1300 is dropped and a tap at 1600 opens the chat and stores 1600.
            if (currentClickTime - clickedView.getViewLongTag() > interval || clickedView is Checkable) {
                clickedView.setViewLongTag(currentClickTime)
                ClassicUIUtils.startChatActivity(
                    item.pulseUserInfo?.userId.toString(),
                    1,
                    item.pulseUserInfo?.nickName ?: "", ""
                )
            }
        }
    }
}
