// Stand-in for BRVAH 3.x (com.chad.library, JitPack only, not served): a RecyclerView adapter over a list,
// one layout per item, binding through convert(), with optional header and footer rows.
package com.chad.library.adapter.base

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * Unlike BRVAH 3.x, this adapter has no empty view, load-more, item animation, long-click or
 * child-click support; only plain item clicks reach a listener.
 */
abstract class BaseQuickAdapter<T, VH : BaseViewHolder> @JvmOverloads constructor(
    @LayoutRes private val layoutResId: Int,
    data: MutableList<T>? = null,
) : RecyclerView.Adapter<VH>() {

    var data: MutableList<T> = data ?: arrayListOf()
        internal set

    private var recyclerViewOrNull: RecyclerView? = null
    private var onItemClickListener: OnItemClickListener? = null

    // Headers and footers each sit in one vertical LinearLayout, shown as one row before/after the items.
    private var headerLayout: LinearLayout? = null
    private var footerLayout: LinearLayout? = null

    val context: Context
        get() = recyclerViewOrNull?.context
            ?: throw IllegalStateException("The adapter is not attached to a RecyclerView")

    protected abstract fun convert(holder: VH, item: T)

    protected open fun convert(holder: VH, item: T, payloads: List<Any>) {}

    private val headerCount: Int get() = if ((headerLayout?.childCount ?: 0) > 0) 1 else 0
    private val footerCount: Int get() = if ((footerLayout?.childCount ?: 0) > 0) 1 else 0

    /** 1 while there is a header row, else 0. */
    val headerLayoutCount: Int get() = headerCount

    override fun getItemCount(): Int = headerCount + data.size + footerCount

    override fun getItemViewType(position: Int): Int = when {
        position < headerCount -> HEADER_VIEW
        position >= headerCount + data.size -> FOOTER_VIEW
        else -> 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val view = when (viewType) {
            HEADER_VIEW -> headerLayout!!.also { (it.parent as? ViewGroup)?.removeView(it) }
            FOOTER_VIEW -> footerLayout!!.also { (it.parent as? ViewGroup)?.removeView(it) }
            else -> LayoutInflater.from(parent.context).inflate(layoutResId, parent, false)
        }
        // BRVAH builds the VH subclass by reflection, but here every holder is a plain
        // BaseViewHolder cast to VH, so an adapter whose VH is a subclass gets a
        // ClassCastException once convert receives the holder.
        @Suppress("UNCHECKED_CAST")
        val holder = BaseViewHolder(view) as VH
        if (viewType != HEADER_VIEW && viewType != FOOTER_VIEW) {
            view.setOnClickListener { v ->
                val position = holder.bindingAdapterPosition - headerCount
                if (position >= 0 && position < data.size) {
                    onItemClickListener?.onItemClick(this, v, position)
                }
            }
        }
        return holder
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        if (getItemViewType(position) == 0) {
            convert(holder, getItem(position - headerCount))
        }
    }

    override fun onBindViewHolder(holder: VH, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else if (getItemViewType(position) == 0) {
            convert(holder, getItem(position - headerCount), payloads)
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        recyclerViewOrNull = recyclerView
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        recyclerViewOrNull = null
    }

    open fun getItem(position: Int): T = data[position]

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        onItemClickListener = listener
    }

    private fun newSlot(view: View): LinearLayout = LinearLayout(view.context).apply {
        orientation = LinearLayout.VERTICAL
        layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    /**
     * BRVAH's addHeaderView also takes an index and an orientation; here the view is always
     * appended at the end of a vertical slot.
     */
    fun addHeaderView(view: View): Int {
        val layout = headerLayout ?: newSlot(view).also { headerLayout = it }
        val hadNone = headerCount == 0
        layout.addView(view)
        if (hadNone) notifyItemInserted(0)
        return layout.childCount - 1
    }

    fun removeHeaderView(view: View) {
        val layout = headerLayout ?: return
        if (headerCount == 0) return
        layout.removeView(view)
        if (layout.childCount == 0) notifyItemRemoved(0)
    }

    /**
     * As with headers, there is no index or orientation argument here, unlike BRVAH.
     */
    fun addFooterView(view: View): Int {
        val layout = footerLayout ?: newSlot(view).also { footerLayout = it }
        val hadNone = footerCount == 0
        layout.addView(view)
        if (hadNone) notifyItemInserted(headerCount + data.size)
        return layout.childCount - 1
    }

    fun removeAllFooterView() {
        if (footerCount == 0) return
        footerLayout?.removeAllViews()
        notifyItemRemoved(headerCount + data.size)
    }

    /** Replaces the items with a copy of [list]. */
    open fun setList(list: Collection<T>?) {
        if (list !== data) {
            data.clear()
            if (list != null) data.addAll(list)
        }
        notifyDataSetChanged()
    }

    /** Uses [list] itself as the items. */
    open fun setNewInstance(list: MutableList<T>?) {
        if (list === data) return
        data = list ?: arrayListOf()
        notifyDataSetChanged()
    }

    /** Older name of [setNewInstance]. */
    open fun setNewData(list: MutableList<T>?) = setNewInstance(list)

    open fun setData(index: Int, item: T) {
        if (index >= data.size) return
        data[index] = item
        notifyItemChanged(index + headerCount)
    }

    open fun addData(item: T) {
        data.add(item)
        notifyItemInserted(headerCount + data.size - 1)
    }

    open fun addData(index: Int, item: T) {
        data.add(index, item)
        notifyItemInserted(headerCount + index)
    }

    open fun addData(newData: Collection<T>) {
        val start = data.size
        data.addAll(newData)
        notifyItemRangeInserted(headerCount + start, newData.size)
    }

    open fun removeAt(position: Int) {
        if (position >= data.size) return
        data.removeAt(position)
        notifyItemRemoved(headerCount + position)
        notifyItemRangeChanged(headerCount + position, data.size - position)
    }

    open fun remove(item: T) {
        val index = data.indexOf(item)
        if (index == -1) return
        removeAt(index)
    }

    companion object {
        const val HEADER_VIEW = 0x10000111
        const val FOOTER_VIEW = 0x10000333
    }
}
