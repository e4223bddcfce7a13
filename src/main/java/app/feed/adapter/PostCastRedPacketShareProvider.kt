/*
 * Binds the same way as the gallery provider, but for the red-packet share layout and view type
 * 10. postCastInfo goes to CastRedPacketShareItemView with the fixed source "square", and tapping
 * the row opens the post detail with that data and page. Unlike the gallery and video providers,
 * it never calls showReadMore.
 */
package app.feed.adapter

import com.selnenor.android.runtime.widget.recycler.BaseViewHolder2
import com.selnenor.android.runtime.widget.recycler.ListItem
import com.selnenor.android.runtime.widget.recycler.TypedItemDelegate
import com.selnenor.pulse.R
import com.selnenor.pulse.ui.social.group.cast.CastDetailActivity
import com.selnenor.pulse.ui.social.square.bean.PostCastEntity
import com.selnenor.pulse.ui.social.square.view.CastRedPacketShareItemView
import numeric.clickWithPaddingAreaExpanded

class PostCastRedPacketShareProvider : TypedItemDelegate() {
    var deleteCallback: (() -> Unit)? = null
    var page: String = ""
    var pageFrom: String = ""

    override fun getLayoutId(): Int {
        return R.layout.adapter_cast_red_packet_share
    }

    override fun getItemViewType(): Int {
        return 10
    }

    override fun convert(helper: BaseViewHolder2, item: ListItem) {
        val data = item as? PostCastEntity ?: return
        val realData = data.postCastInfo ?: return
        val container = helper.getView(R.id.container) as CastRedPacketShareItemView?
        container?.let { itemView ->
            itemView.setPageFrom(pageFrom)
            itemView.setSourceInfo(page, "square")
            itemView.setData(realData)
            // The listener forwards to deleteCallback with no arguments, so the caller learns that
            // a delete happened but not which post was deleted.
            itemView.setOnDeleteListener {
                deleteCallback?.invoke()
            }
        }
        helper.itemView.clickWithPaddingAreaExpanded {
            CastDetailActivity.launcher.startWithMainPost(it.context, realData, page)
        }
    }
}
