/*
 * Separates sections in a RecyclerView. Every title row (view type 1) except the one at adapter
 * position 0 gets 20dp of top space, and a 1dp line is drawn inside that space over the list.
 */
package app.social.searchgroup

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.util2.dpToPx

// 在列表中的item上面画一条分割线
class SectionDividerDecoration : RecyclerView.ItemDecoration() {

    private val paint = Paint()

    // 空隙距离
    private val dividerMargin = 20f.dpToPx()

    // 上面的空隙距离
    private val topDividerMargin = 12f.dpToPx()

    init {
        paint.strokeWidth = 1f.dpToPx().toFloat()
        paint.color = Color.parseColor("#272727")
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val adapter = parent.adapter
        // Position 0 and detached views (NO_POSITION, -1) get no offset, so the list never starts
        // with a gap.
        if (position > 0 && adapter != null) {
            val viewType = adapter.getItemViewType(position)
            if (viewType == 1) {
                outRect.top = dividerMargin
            }
        }
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val adapter = parent.adapter ?: return

        // Starts at child index 1, so the topmost attached child never gets a line, even when it
        // is a title row.
        for (i in 1 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            val viewType = adapter.getItemViewType(position)

            if (viewType == 1) {
                // The line sits 12dp above the row, inside its 20dp gap. For example, at density 2
                // a child top of 300px gives y = 276.
                val y = child.top.toFloat() - topDividerMargin
                val endX = parent.width.toFloat()
                c.drawLine(0f, y, endX, y, paint)
            }
        }
    }
}
