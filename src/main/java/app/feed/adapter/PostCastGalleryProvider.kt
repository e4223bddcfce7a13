/*
 * Binds a PostCastEntity's postCastInfo to the gallery item view and makes the whole row open that
 * post's detail screen. The owning adapter fills page, pageFrom and deleteCallback before any
 * binding; by default they are empty strings and no callback. Reports view type 6.
 */
package app.feed.adapter

import com.selnenor.android.runtime.widget.recycler.BaseViewHolder2
import com.selnenor.android.runtime.widget.recycler.ListItem
import com.selnenor.android.runtime.widget.recycler.TypedItemDelegate
import com.selnenor.pulse.R
import com.selnenor.pulse.ui.social.group.cast.CastDetailActivity
import com.selnenor.pulse.ui.social.square.bean.PostCastEntity
import com.selnenor.pulse.ui.social.square.view.CastGalleryItemView
import numeric.clickWithPaddingAreaExpanded

class PostCastGalleryProvider : TypedItemDelegate() {
    /**
     * The delete listener reads this when a delete fires, not at bind time, so a later
     * reassignment still applies; while it is null, deletes do nothing here.
     */
    var deleteCallback: (() -> Unit)? = null
    var page: String = ""
    var pageFrom: String = ""

    override fun getLayoutId(): Int {
        return R.layout.adapter_cast_gallery
    }

    override fun getItemViewType(): Int {
        return 6
    }

    override fun convert(holder: BaseViewHolder2, item: ListItem) {
        val data = item as? PostCastEntity ?: return
        val realData = data.postCastInfo ?: return
        val container = holder.getView(R.id.container) as CastGalleryItemView?
        container?.let { itemView ->
            itemView.showReadMore()
            itemView.setPageFrom(pageFrom)
            itemView.setSourceInfo(page, "square")
            itemView.setData(realData)
            itemView.setOnDeleteListener {
                deleteCallback?.invoke()
            }
        }
        // The click handler is attached even when the container view was missing, so the row still
        // opens the detail screen.
        val realContainer = holder.itemView
        realContainer.clickWithPaddingAreaExpanded {
            CastDetailActivity.launcher.startWithMainPost(it.context, realData, page)
        }
    }
}
