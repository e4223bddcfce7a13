/*
 * Renders a list of blocked group members as rows with a nickname, an avatar and an unblock
 * button. Each row is bound in convert, and unblock taps are sent to the listener given to
 * setListener. Until a listener is set, taps do nothing.
 */
package app.group.members

import androidx.databinding.DataBindingUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selnenor.pulse.R
import com.selnenor.pulse.databinding.ItemGroupBlockUserBinding
import com.selnenor.pulse.ui.social.group.bean.GroupBanUserOperatorBean
import app.image.loadFormatted
import listener.BlockUserListener

class BlockUserAdapter : BaseQuickAdapter<GroupBanUserOperatorBean, BaseViewHolder>(R.layout.item_group_block_user) {

    private var listener: BlockUserListener? = null

    override fun convert(holder: BaseViewHolder, bean: GroupBanUserOperatorBean) {
        bindBlockUser(holder, bean)
    }

    fun setListener(listener: BlockUserListener) {
        this.listener = listener
    }

    private fun bindBlockUser(holder: BaseViewHolder, bean: GroupBanUserOperatorBean) {
        // BRVAH's BaseViewHolder binds nothing: bind the row here (a recycled row keeps its binding).
        val binding = DataBindingUtil.bind<ItemGroupBlockUserBinding>(holder.itemView)

        binding?.name?.let {
            // A null nickname becomes empty text, so a recycled row never shows the previous
            // member's name.
            it.text = bean.nickname ?: ""
        }

        // A missing icon URL is passed as an empty string, together with the default group profile
        // drawable.
        binding?.avatar?.loadFormatted(bean.userIconUrl ?: "", R.drawable.svg_ic_group_profile_default)

        binding?.unblockBtn?.setOnClickListener {
            // The position is read when the tap happens, not when the row is bound, so it reflects
            // any moves made since binding.
            listener?.onUnbanClicked(holder.absoluteAdapterPosition, bean)
        }
    }
}
