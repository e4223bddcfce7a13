/*
 * Binds the section header of the related search list (view type 0). The title is chosen from the
 * HeaderItem type, and taps on see-all report that type to onShowMoreClick.
 */
package app.social.search

import app.social.search2.HeaderItem
import com.selnenor.android.runtime.widget.recycler.ListItem
import app.util2.DisplayUtils
import com.selnenor.android.runtime.widget.recycler.BaseViewHolder2
import com.selnenor.android.runtime.widget.recycler.ItemDelegate
import com.selnenor.pulse.R
import com.selnenor.pulse.common.util.StringUtil

class SearchRelatedTitleAdapter(private val onShowMoreClick: (Int) -> Unit) : ItemDelegate<Any>() {

    override fun getItemViewType(): Int {
        return 0
    }

    override fun getLayoutId(): Int {
        return R.layout.adapter_search_related_title
    }

    override fun convert(holder: BaseViewHolder2, item: Any) {
        bindTitle(holder, item as ListItem)
    }

    fun bindTitle(holder: BaseViewHolder2, data: ListItem) {
        if (data !is HeaderItem) return
        val itemView = holder.itemView
        // Type 0 gives the group title, type 1 the pulser title, and any other value the group
        // tokens title.
        val title =
            if (data.type == 0) R.string.sb_text_group else if (data.type == 1) R.string.pulse_pulser else R.string.pulse_group_tokens
        // Only the top padding is replaced, with 8 dp; the start, end and bottom padding keep the
        // values from the layout.
        itemView.setPadding(
            itemView.paddingStart, DisplayUtils.dpToPx(8f), itemView.paddingEnd, itemView.paddingBottom
        )
        holder.setText2(R.id.tv_title, StringUtil.getFormattedString(title))
        holder.setOnClickListener2(R.id.see_all) {
            onShowMoreClick.invoke(data.type)
        }
    }
}
