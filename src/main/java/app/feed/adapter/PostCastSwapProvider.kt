/*
 * Binds swap-style cast posts from adapter_cast_swap under view type 7. The entity's postCastInfo
 * goes with page, pageFrom and the fixed source "square" to CastSwapItemView, and the whole row
 * opens CastDetailActivity for that post. The three configurable fields start empty and are set by
 * the adapter.
 */
package app.feed.adapter

import com.selnenor.android.runtime.widget.recycler.BaseViewHolder2
import com.selnenor.android.runtime.widget.recycler.ListItem
import com.selnenor.android.runtime.widget.recycler.TypedItemDelegate
import com.selnenor.pulse.R
import com.selnenor.pulse.ui.social.group.cast.CastDetailActivity
import com.selnenor.pulse.ui.social.square.bean.PostCastEntity
import com.selnenor.pulse.ui.social.square.view.CastSwapItemView
import numeric.clickWithPaddingAreaExpanded

class PostCastSwapProvider : TypedItemDelegate() {
    var deleteCallback: (() -> Unit)? = null
    var page: String = ""
    var pageFrom: String = ""

    override fun getLayoutId(): Int {
        return R.layout.adapter_cast_swap
    }

    override fun getItemViewType(): Int {
        return 7
    }

    override fun convert(holder: BaseViewHolder2, item: ListItem) {
        // Items that are not PostCastEntity, or that carry no postCastInfo, return before any view
        // or click handler is touched.
        val data = item as? PostCastEntity ?: return
        val realData = data.postCastInfo ?: return
        val container = holder.getView(R.id.container) as CastSwapItemView?
        container?.let { itemView ->
            itemView.setPageFrom(pageFrom)
            itemView.setSourceInfo(page, "square")
            itemView.setData(realData)
            itemView.setOnDeleteListener {
                deleteCallback?.invoke()
            }
        }
        holder.itemView.clickWithPaddingAreaExpanded {
            CastDetailActivity.launcher.startWithMainPost(it.context, realData, page)
        }
    }
}
