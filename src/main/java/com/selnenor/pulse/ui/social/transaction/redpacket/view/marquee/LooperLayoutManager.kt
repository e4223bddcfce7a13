/*
 * Places rows in one column starting at the top padding, then adds and recycles rows as the list
 * scrolls. onLayoutChildren lays out rows from position 0 until the visible height is full.
 * scrollVerticallyBy adds rows at the edge the scroll uncovers, through fillBelow or fillAbove,
 * shifts every child and removes the rows that have left the view. With looping on, position 0
 * follows the last position, so scrolling never runs out; with it off, scrolling stops at either
 * end.
 */
package com.selnenor.pulse.ui.social.transaction.redpacket.view.marquee

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Lays rows out top to bottom and, when looping, lets them scroll on without end: the first row
 * follows the last one again. autoScroll is read by the list that drives the marquee.
 */
class LooperLayoutManager : RecyclerView.LayoutManager() {

    var autoScroll = true
    private var looping = false

    fun setLooping(looping: Boolean) {
        this.looping = looping
    }

    override fun generateDefaultLayoutParams() = RecyclerView.LayoutParams(
        RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT
    )

    override fun canScrollVertically() = true

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        if (itemCount == 0) {
            detachAndScrapAttachedViews(recycler)
            return
        }
        // Each real layout rebuilds the rows from position 0 at the top padding, so any earlier
        // scroll position is lost.
        if (state.isPreLayout) return
        detachAndScrapAttachedViews(recycler)
        var top = paddingTop
        var position = 0
        while (top < height - paddingBottom && position < itemCount) {
            top += addRow(recycler, position, top, false)
            position++
        }
    }

    // Adds the row of adapter position at top (or ending at top when above), returns its height.
    private fun addRow(recycler: RecyclerView.Recycler, position: Int, top: Int, above: Boolean): Int {
        val view = recycler.getViewForPosition(position)
        if (above) addView(view, 0) else addView(view)
        measureChildWithMargins(view, 0, 0)
        val h = getDecoratedMeasuredHeight(view)
        val w = getDecoratedMeasuredWidth(view)
        // A row placed above ends at the given top, so the rows that fillAbove adds stack upward
        // from the first row.
        val t = if (above) top - h else top
        layoutDecorated(view, paddingLeft, t, paddingLeft + w, t + h)
        return h
    }

    override fun scrollVerticallyBy(dy: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int {
        if (childCount == 0 || dy == 0) return 0
        val moved = if (dy > 0) fillBelow(dy, recycler) else fillAbove(dy, recycler)
        offsetChildrenVertical(-moved)
        recycleOutside(recycler)
        return moved
    }

    private fun fillBelow(dy: Int, recycler: RecyclerView.Recycler): Int {
        val bottomEdge = height - paddingBottom
        while (true) {
            val last = getChildAt(childCount - 1) ?: return 0
            val lastBottom = getDecoratedBottom(last)
            // The rows already reach far enough below the edge to cover the whole shift, so all of
            // dy is used. Example: bottom 900, dy 50, edge 800 gives 850 ≥ 800.
            if (lastBottom - dy >= bottomEdge) return dy
            var next = getPosition(last) + 1
            if (next >= itemCount) {
                // Without looping, the scroll can only reveal what is still hidden below the edge.
                // Example: bottom 820, edge 800, dy 50 moves 20.
                if (!looping) return (lastBottom - bottomEdge).coerceIn(0, dy)
                next = 0
            }
            addRow(recycler, next, lastBottom, false)
        }
    }

    private fun fillAbove(dy: Int, recycler: RecyclerView.Recycler): Int {
        val topEdge = paddingTop
        while (true) {
            val first = getChildAt(0) ?: return 0
            val firstTop = getDecoratedTop(first)
            if (firstTop - dy <= topEdge) return dy
            var prev = getPosition(first) - 1
            if (prev < 0) {
                // This mirrors the end case for upward scrolls, where dy is negative. Example:
                // firstTop −10, edge 0, dy −50 moves −10.
                if (!looping) return (firstTop - topEdge).coerceIn(dy, 0)
                prev = itemCount - 1
            }
            addRow(recycler, prev, firstTop, true)
        }
    }

    private fun recycleOutside(recycler: RecyclerView.Recycler) {
        for (i in childCount - 1 downTo 0) {
            val child: View = getChildAt(i) ?: continue
            if (getDecoratedBottom(child) < paddingTop || getDecoratedTop(child) > height - paddingBottom) {
                removeAndRecycleView(child, recycler)
            }
        }
    }
}
