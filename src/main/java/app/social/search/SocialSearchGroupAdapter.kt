/*
 * Handles group rows (view type 2) of the related search list. Items that are RelatedGroupItem
 * have their data passed, together with the stored context, to bindSearchGroup, and any other
 * ListItem is skipped.
 */
package app.social.search

import android.content.Context
import com.selnenor.android.runtime.widget.recycler.ListItem
import app.social.search2.RelatedGroupItem
import com.selnenor.android.runtime.widget.recycler.BaseViewHolder2
import com.selnenor.android.runtime.widget.recycler.ItemDelegate
import com.selnenor.pulse.R

class SocialSearchGroupAdapter(private val context: Context) : ItemDelegate<Any>() {
    override fun getItemViewType(): Int {
        return 2
    }

    override fun getLayoutId(): Int {
        return R.layout.adapter_social_search_group
    }

    override fun convert(holder: BaseViewHolder2, item: Any) {
        bindGroup(holder, item as ListItem)
    }

    fun bindGroup(holder: BaseViewHolder2, data: ListItem) {
        if (data !is RelatedGroupItem) return
        bindSearchGroup(context, holder, data.data)
    }
}
