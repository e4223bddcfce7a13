/*
 * Shows the category labels of a group search result and keeps one of them selected. The outer
 * delegate (view type 2) builds a new GroupLabelAdapter on every bind and passes it the shared
 * SearchGroupCommonBean, whose currentSelectCategoryIndex holds the selection for all labels. A
 * label click writes that index and sends a payload refresh to every label row so that only their
 * selected state changes. It then reports the bean through the outer adapter's item child click
 * listener.
 */
package app.social.search

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.social.search2.SearchGroupCommonBean
import app.ext.addLeadingSpacing
import com.selnenor.android.runtime.widget.recycler.BaseRecyclerAdapter
import com.selnenor.android.runtime.widget.recycler.BaseViewHolder2
import com.selnenor.android.runtime.widget.recycler.ItemDelegate
import com.selnenor.pulse.R
import com.selnenor.pulse.databinding.ItemSearchGroupLabelBinding
import com.selnenor.pulse.databinding.ItemSearchGroupLabelListBinding
import com.selnenor.pulse.ui.social.group.bean.GroupCategory
import numeric.bindClick

class GroupLabelListAdapter : ItemDelegate<Any>() {
    override fun createViewBinding(parent: ViewGroup): ViewBinding {
        return ItemSearchGroupLabelListBinding.inflate(
            LayoutInflater.from(
                parent.context
            ), parent, false
        )
    }

    override fun getItemViewType(): Int {
        return 2
    }

    override fun getLayoutId(): Int {
        return R.layout.item_search_group_label_list
    }

    override fun convert(holder: BaseViewHolder2, item: Any) {
        bindLabels(holder, item as SearchGroupCommonBean)
    }

    fun bindLabels(holder: BaseViewHolder2, data: SearchGroupCommonBean) {
        // Nothing is bound when the holder binding is not ItemSearchGroupLabelListBinding or the
        // bean has no category list, so the inner list keeps any adapter set on an earlier bind.
        val binding = holder.binding as? ItemSearchGroupLabelListBinding ?: return
        val list = data.categoryList ?: return
        // The same list goes to the constructor, where its size bounds the refresh range, and to
        // setData for display, so both always agree on the row count.
        val labelAdapter =
                GroupLabelAdapter(
                    data,
                    binding,
                    list,
                    "UPDATE_SELECT",
                    this,
                    binding.root.context,
                    ItemSearchGroupLabelBinding::class.java
                )
        binding.recyclerView.adapter = labelAdapter
        binding.recyclerView.addLeadingSpacing(20f, false)
        labelAdapter.setData(list)
    }

    /**
     * 分类标签
     */
    class GroupLabelAdapter(
        private val groupData: SearchGroupCommonBean,
        private val listBinding: ItemSearchGroupLabelListBinding,
        private val categories: List<GroupCategory>,
        private val payloadKey: String,
        private val owner: GroupLabelListAdapter,
        context: Context,
        itemViewBindingClass: Class<*>?
    ) : BaseRecyclerAdapter<GroupCategory>(context, itemViewBindingClass) {
        override fun onBindDefViewHolder(holder: BaseViewHolder2?, item: GroupCategory) {
            bindLabel(holder, item)
        }

        override fun onBindDefViewHolder(
            holder: BaseViewHolder2?, item: GroupCategory, payloads: MutableList<Any?>
        ) {
            bindPayload(holder, item, payloads)
        }

        fun bindLabel(holder: BaseViewHolder2?, groupCategory: GroupCategory) {
            if (holder == null) return
            val binding = holder.binding as? ItemSearchGroupLabelBinding ?: return
            // For example, a category named Music with groupSize 12 shows Music(12), and with
            // groupSize 0 the count is left off.
            binding.tvCategory.text =
                groupCategory.categoryName + if (groupCategory.groupSize > 0) "(${groupCategory.groupSize})" else ""
            // A row is selected only when its position equals the index stored in the shared bean,
            // so at most one label is marked.
            binding.root.isSelected = holder.adapterPosition == groupData.currentSelectCategoryIndex
            binding.root.bindClick {
                // The position is read when the click happens, not at bind time, so a row that
                // moved since bind stores where it is now.
                groupData.currentSelectCategoryIndex = holder.adapterPosition
                // Each row receives the payloadKey payload, which goes to bindPayload and only
                // updates isSelected instead of rebinding the text and click handler.
                listBinding.recyclerView.adapter?.notifyItemRangeChanged(
                    0, categories.size, payloadKey
                )
                // The listener gets the whole bean rather than the category and can read the new
                // choice from currentSelectCategoryIndex.
                owner.adapter.onItemChildClickListener?.onItemChildClick(
                    owner.adapter, binding.root, groupData
                )
            }
        }

        fun bindPayload(
            holder: BaseViewHolder2?, innerData: GroupCategory, payloads: MutableList<Any?>
        ) {
            // Payloads other than payloadKey are ignored; clicking the label at position 2 while 0
            // was selected sets row 0 to unselected and row 2 to selected.
            payloads.forEach { payload ->
                if (payload == payloadKey && holder != null) {
                    holder.itemView?.isSelected =
                        holder.adapterPosition == groupData.currentSelectCategoryIndex
                }
            }
        }
    }
}
