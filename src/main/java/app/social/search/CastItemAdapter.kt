/*
 * Binds a RelatedCastItem into the CastItemView of the cast row layout, which is registered under
 * view type 5. The view shows read-more, gets an 8 dp top padding, fixed tracking parameters and
 * the item's data, and its delete listener calls onRefresh so the owner can reload the list.
 */
package app.social.search

import com.selnenor.android.runtime.widget.recycler.ListItem
import app.social.search2.RelatedCastItem
import com.selnenor.android.runtime.widget.recycler.BaseViewHolder2
import com.selnenor.android.runtime.widget.recycler.ItemDelegate
import com.selnenor.pulse.R
import com.selnenor.pulse.ui.social.group.cast.CastItemView
import com.calnotro.common.util.ktx.dpToPx

class CastItemAdapter(private val onRefresh: () -> Unit) : ItemDelegate<Any>() {
    override fun getItemViewType(): Int {
        return 5
    }

    override fun getLayoutId(): Int {
        return R.layout.adapter_cast
    }

    override fun convert(holder: BaseViewHolder2, item: Any) {
        bindCast(holder, item as ListItem)
    }

    fun bindCast(holder: BaseViewHolder2, data: ListItem) {
        // convert casts every item to ListItem, so other types throw there; ListItems of other
        // kinds are skipped here.
        if (data !is RelatedCastItem) return
        val castItemView = holder.getView(R.id.itemView) as CastItemView?
        castItemView?.showReadMore()
        castItemView?.setPadding(0, 8f.dpToPx(), 0, 0)
        castItemView?.setTrackingParams("search", "square")
        castItemView?.setData(data.data)
        castItemView?.setOnDeleteListener {
            onRefresh.invoke()
        }
    }
}
