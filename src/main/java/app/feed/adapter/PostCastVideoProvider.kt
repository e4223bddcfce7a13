/*
 * Binds video cast posts under view type 5 to CastVideoItemView. It turns on read-more and
 * autoplay, passes the page context and then the post data, and wires delete and row-click
 * handling the same way as the other PostCast providers.
 */
package app.feed.adapter

import com.selnenor.android.runtime.widget.recycler.BaseViewHolder2
import com.selnenor.android.runtime.widget.recycler.ListItem
import com.selnenor.android.runtime.widget.recycler.TypedItemDelegate
import com.selnenor.pulse.R
import com.selnenor.pulse.ui.social.group.cast.CastDetailActivity
import com.selnenor.pulse.ui.social.square.bean.PostCastEntity
import com.selnenor.pulse.ui.social.square.view.CastVideoItemView
import numeric.clickWithPaddingAreaExpanded

class PostCastVideoProvider : TypedItemDelegate() {
    var deleteCallback: (() -> Unit)? = null
    var page: String = ""
    var pageFrom: String = ""

    override fun getLayoutId(): Int {
        return R.layout.adapter_cast_video
    }

    override fun getItemViewType(): Int {
        return 5
    }

    override fun convert(holder: BaseViewHolder2, item: ListItem) {
        val data = item as? PostCastEntity ?: return
        val realData = data.postCastInfo ?: return
        val container = holder.getView(R.id.container) as CastVideoItemView?
        container?.let { itemView ->
            itemView.showReadMore()
            // On every bind, showReadMore and enableAutoPlay run before setData, so the view is
            // configured before it receives the post.
            itemView.enableAutoPlay()
            itemView.setPageFrom(pageFrom)
            itemView.setSourceInfo(page, "square")
            itemView.setData(realData)
            itemView.setOnDeleteListener {
                deleteCallback?.invoke()
            }
        }
        holder.itemView.clickWithPaddingAreaExpanded {
            // The same page string given to setSourceInfo is also passed to the detail launcher,
            // together with the post bound on this call.
            CastDetailActivity.launcher.startWithMainPost(it.context, realData, page)
        }
    }
}
