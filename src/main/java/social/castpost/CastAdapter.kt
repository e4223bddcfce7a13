package social.castpost

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selnenor.pulse.R
import com.selnenor.pulse.databinding.AdapterCastBinding
import com.selnenor.pulse.ui.social.group.bean.PostCastInfo
import castlistener.CastActionListener

class CastAdapter : BaseQuickAdapter<PostCastInfo, BaseViewHolder>(R.layout.adapter_cast) {
    override fun convert(holder: BaseViewHolder, bean: PostCastInfo) {
        // If no binding is found, the row is left unbound and keeps whatever a recycled view last
        // showed.
        val itemView =
            androidx.databinding.DataBindingUtil.bind<AdapterCastBinding>(holder.itemView)
                ?: return
        val view = itemView.itemView ?: return

        view.setCompactLayout()
        view.resetHead()
        view.showReadMore()
        view.setData(bean)
        // The delete callback carries no position or bean.
        view.setOnDeleteListener { listener?.onDelete() }
        view.setOnClickListener {
            // The position is read when clicked, not when bound, so it follows later moves.
            // absoluteAdapterPosition is -1 when the item is gone, and the header count is then subtracted from
            // it.
            listener?.onItemClick((holder.absoluteAdapterPosition - headerLayoutCount), bean)
        }
    }

    private var listener: CastActionListener? = null

    fun setListener(listener: CastActionListener) {
        this.listener = listener
    }
}
