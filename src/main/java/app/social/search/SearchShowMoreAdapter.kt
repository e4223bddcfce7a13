/*
 * Registers the show-more row of the related search list under view type 3. Binding sets nothing
 * on the view, so the row appears exactly as it was inflated from its layout.
 */
package app.social.search

import com.selnenor.android.runtime.widget.recycler.ListItem
import com.selnenor.android.runtime.widget.recycler.BaseViewHolder2
import com.selnenor.android.runtime.widget.recycler.ItemDelegate
import com.selnenor.pulse.R

class SearchShowMoreAdapter : ItemDelegate<Any>() {
    override fun getItemViewType(): Int {
        return 3
    }

    override fun getLayoutId(): Int {
        return R.layout.adapter_search_related_show_more
    }

    override fun convert(holder: BaseViewHolder2, item: Any) {
        bindShowMore(holder, item as ListItem)
    }

    fun bindShowMore(holder: BaseViewHolder2, data: ListItem) {
    }
}
