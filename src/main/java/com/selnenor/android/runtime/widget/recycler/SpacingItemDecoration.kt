/*
 * Horizontal item spacing: the first item gets firstSpacing on its left, every other item gets
 * spacing on its left, and the last item gets lastSpacing on its right.
 */
package com.selnenor.android.runtime.widget.recycler

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class SpacingItemDecoration : RecyclerView.ItemDecoration {
    private val spacing: Int
    private val firstSpacing: Int
    private val lastSpacing: Int

    constructor(firstSpacing: Int, spacing: Int) {
        this.firstSpacing = firstSpacing
        lastSpacing = firstSpacing
        this.spacing = spacing
    }

    constructor(firstSpacing: Int, lastSpacing: Int, spacing: Int) {
        this.firstSpacing = firstSpacing
        this.lastSpacing = lastSpacing
        this.spacing = spacing
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) {
        val position = parent.getChildAdapterPosition(view)
        // No adapter means no offsets. Example: 3 items with first 16, spacing 8 and last 24 give
        // lefts of 16, 8 and 8, and a right of 24 only on item 2.
        val itemCount = parent.adapter?.itemCount ?: return
        outRect.left = if (position == 0) firstSpacing else spacing
        outRect.right = if (itemCount - 1 == position) lastSpacing else 0
    }
}
