package app.social.search

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.social.search2.SearchGroupCommonBean
import com.selnenor.android.runtime.widget.recycler.BaseViewHolder2
import com.selnenor.android.runtime.widget.recycler.ItemDelegate
import com.selnenor.pulse.R
import com.selnenor.pulse.databinding.ItemSearchGroupTitleBinding

/**
 * Section title of the group search list (view type 1): the group type's name and, when the row
 * asks for it, a view-all link that reaches the adapter's child-click listener.
 */
class SearchGroupTitleItem : ItemDelegate<Any>() {

    override fun getItemViewType(): Int = 1

    override fun getLayoutId(): Int = R.layout.item_search_group_title

    override fun createViewBinding(parent: ViewGroup): ViewBinding =
        ItemSearchGroupTitleBinding.inflate(LayoutInflater.from(parent.context), parent, false)

    override fun convert(holder: BaseViewHolder2, model: Any) {
        val binding = holder.binding as? ItemSearchGroupTitleBinding ?: return
        val bean = model as SearchGroupCommonBean
        binding.tvItemTitle.text = bean.groupType.title
        binding.tvViewAll.visibility = if (bean.titleShowViewAll) View.VISIBLE else View.GONE
        holder.setChildClickListener(binding.tvViewAll, adapter)
    }
}
