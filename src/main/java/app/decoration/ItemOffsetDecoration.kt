/*
 * Sets item offsets from the wrapped bean's rect, only on the first adapter position for
 * LeadingOffset or only the last for TrailingOffset; every other item keeps outRect unchanged.
 */
package app.decoration

import android.graphics.Rect
import androidx.recyclerview.widget.RecyclerView

class ItemOffsetDecoration(private val bean: DecorationBean) : RecyclerView.ItemDecoration(){

    override fun getItemOffsets(outRect: Rect, view: android.view.View, parent: RecyclerView, state: RecyclerView.State) {
        when (bean) {
            is DecorationBean.LeadingOffset -> {
                //是否第一个
                if (parent.adapter != null && parent.getChildAdapterPosition(view) == 0) {
                    outRect.set(bean.getRect())
                }
            }
            is DecorationBean.TrailingOffset -> {
                //是否最后一个
                if (parent.adapter != null && parent.adapter!!.itemCount == parent.getChildAdapterPosition(view) + 1) {
                    outRect.set(bean.getRect())
                }
            }
        }
    }
}
