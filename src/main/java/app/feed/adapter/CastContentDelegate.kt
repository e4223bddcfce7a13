/*
 * Renders a feed item of view type 8 by passing a post's cast content into a CastContentItemView,
 * and opens the cast detail screen when the row is tapped. The host sets onDelete, fromTag and
 * pageFrom before binding, because convert reads them again on each bind.
 */
package app.feed.adapter

import com.selnenor.android.runtime.widget.recycler.BaseViewHolder2
import com.selnenor.android.runtime.widget.recycler.ListItem
import com.selnenor.android.runtime.widget.recycler.TypedItemDelegate
import com.selnenor.pulse.R
import com.selnenor.pulse.ui.social.group.cast.CastDetailActivity
import com.selnenor.pulse.ui.social.square.bean.PostCastEntity
import com.selnenor.pulse.ui.social.square.view.CastContentItemView
import numeric.bindClick

/**
 * Cast内容View
 */
class CastContentDelegate : TypedItemDelegate() {
    var onDelete: (() -> Unit)? = null
    var fromTag: String = ""
    var pageFrom: String = ""

    override fun getLayoutId(): Int = R.layout.adapter_cast_content
    override fun getItemViewType() = 8

    override fun convert(holder: BaseViewHolder2, data: ListItem) {
        // Items that are not a PostCastEntity, or that carry no cast info, are left unbound, so a
        // recycled holder keeps whatever it showed before.
        val props = data as? PostCastEntity ?: return
        val castContent = props.postCastInfo ?: return
        val contentView = holder.getView(R.id.container) as CastContentItemView?
        contentView?.run {
            showReadMore()
            setPageFrom(pageFrom)
            setSourceInfo(fromTag, "square")
            setData(castContent)
            setOnDeleteListener { onDelete?.invoke() }
        }
        holder.itemView.bindClick {
            CastDetailActivity.launcher.startWithMainPost(it.context, castContent, fromTag)
        }
    }
}
