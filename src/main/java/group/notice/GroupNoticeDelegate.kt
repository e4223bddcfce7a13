/*
 * Binds notice rows of view type 0 with the adapter_pulse_group_notice layout, showing the banner
 * detail's content text and passing the row's bean to onNoticeRemoved when the remove icon is
 * tapped.
 */
package group.notice

import com.selnenor.android.runtime.widget.recycler.BaseViewHolder2
import com.selnenor.android.runtime.widget.recycler.ListItem
import com.selnenor.android.runtime.widget.recycler.TypedItemDelegate
import com.selnenor.android.runtime.widget.recycler.TypedListItem
import com.selnenor.pulse.R

class GroupNoticeDelegate(private val onNoticeRemoved: (GroupNoticeBean) -> Unit) : TypedItemDelegate() {


    override fun getItemViewType(): Int {
        return 0
    }

    override fun getLayoutId(): Int {
        return R.layout.adapter_pulse_group_notice
    }

    override fun convert(holder: BaseViewHolder2, data: ListItem?) {
        bindNotice(holder, data as TypedListItem)
    }

    fun bindNotice(holder: BaseViewHolder2, data: TypedListItem) {
        // Items that are not a GroupNoticeBean leave the row unbound rather than throwing.
        val item = data as? GroupNoticeBean ?: return
        // A missing detail or content shows as empty text.
        val content = item.data.detail?.content ?: ""
        holder.setText2(R.id.tv_content, content)
        holder.setOnClickListener2(R.id.iv_removed) { onNoticeRemoved.invoke(item) }

    }
}
