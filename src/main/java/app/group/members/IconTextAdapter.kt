/*
 * Shows group menu entries as rows with a white-tinted icon and a label. Each row is bound in
 * convert, and container taps are sent, with the row's position and item, to the listener given to
 * setListener.
 */
package app.group.members

import android.graphics.Color
import androidx.databinding.DataBindingUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selnenor.pulse.R
import com.selnenor.pulse.databinding.ItemIconTextBinding
import app.groupmenu.GroupMenuItem
import listener.IconTextListener
import util.DrawableUtils

class IconTextAdapter : BaseQuickAdapter<GroupMenuItem, BaseViewHolder>(R.layout.item_icon_text) {

    private var listener: IconTextListener? = null

    override fun convert(holder: BaseViewHolder, item: GroupMenuItem) {
        bindIconText(holder, item)
    }

    fun setListener(listener: IconTextListener) {
        this.listener = listener
    }

    private fun bindIconText(holder: BaseViewHolder, item: GroupMenuItem) {
        // BRVAH's BaseViewHolder binds nothing: bind the row here (a recycled row keeps its binding).
        val binding = DataBindingUtil.bind<ItemIconTextBinding>(holder.itemView)

        // The icon is rebuilt and tinted white from item.iconRes on every bind, using the
        // adapter's context.
        binding?.img?.setImageDrawable(DrawableUtils.createTintedDrawable(context, item.iconRes, Color.WHITE))

        binding?.title?.text = item.label

        binding?.container?.setOnClickListener {
            // The position is read at tap time, so it stays current after items move.
            listener?.onItemClick(holder.absoluteAdapterPosition, item)
        }
    }
}
