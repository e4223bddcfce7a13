/*
 * Binds a CastRecentlyFeatureEntity to the featured-vote item view inflated from
 * adapter_cast_recently_feature, and reports view type 11 to the adapter.
 */
package app.feed.adapter

import com.selnenor.android.runtime.widget.recycler.BaseViewHolder2
import com.selnenor.android.runtime.widget.recycler.ListItem
import com.selnenor.android.runtime.widget.recycler.TypedItemDelegate
import com.selnenor.pulse.R
import com.selnenor.pulse.ui.social.square.bean.CastRecentlyFeatureEntity
import com.selnenor.pulse.ui.social.square.view.CastVoteRecentlyFeaturedItemView

// 最近精选 投票样式
class CastRecentlyFeatureProvider : TypedItemDelegate() {

    override fun getLayoutId(): Int {
        return R.layout.adapter_cast_recently_feature
    }

    override fun getItemViewType(): Int {
        return 11
    }

    override fun convert(holder: BaseViewHolder2, item: ListItem) {
        val data = item as? CastRecentlyFeatureEntity ?: return
        val realData = data.contentBlockBean ?: return
        // This is a plain cast to a nullable type, so a missing view returns early but a view of
        // another class throws ClassCastException.
        val container = holder.getView(R.id.container) as CastVoteRecentlyFeaturedItemView? ?: return
        container.setData(realData)
    }
}
