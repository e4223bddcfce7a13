/*
 * Renders a FollowRecommendEntity by handing its recommendBean to the follow-recommend item view
 * from adapter_cast_follow_recommend, and reports view type 9.
 */
package app.feed.adapter

import com.selnenor.android.runtime.widget.recycler.BaseViewHolder2
import com.selnenor.android.runtime.widget.recycler.ListItem
import com.selnenor.android.runtime.widget.recycler.TypedItemDelegate
import com.selnenor.pulse.R
import com.selnenor.pulse.ui.social.square.bean.FollowRecommendEntity
import com.selnenor.pulse.ui.social.square.view.CastFollowRecommendItemView

class FollowRecommendProvider : TypedItemDelegate() {

    override fun getLayoutId(): Int {
        return R.layout.adapter_cast_follow_recommend
    }

    override fun getItemViewType(): Int {
        return 9
    }

    override fun convert(holder: BaseViewHolder2, item: ListItem) {
        val data = item as? FollowRecommendEntity ?: return
        // An entry whose recommendBean is null is left unbound, and so is an item of another
        // class, through the as? on the line above.
        val realData = data.recommendBean ?: return
        val container = holder.getView(R.id.container) as CastFollowRecommendItemView? ?: return
        container.setData(realData)
    }
}
