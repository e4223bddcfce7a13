package com.selnenor.android.runtime.widget.recycler

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.roundToInt

/**
 * Leaves [space] dp between neighbouring items, none before the first or after the last. A horizontal list gets
 * the gap on the right of each item, a vertical one below it; a grid gets it between columns and between rows.
 */
open class SpacingItemDecoration2(context: Context, space: Int) : RecyclerView.ItemDecoration() {

    private val spacePx = (space * context.resources.displayMetrics.density).roundToInt()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val count = parent.adapter?.itemCount ?: 0
        when (val lm = parent.layoutManager) {
            is GridLayoutManager -> {
                val spans = lm.spanCount
                val column = position % spans
                // Split the column gap so that every cell keeps the same width.
                outRect.left = column * spacePx / spans
                outRect.right = spacePx - (column + 1) * spacePx / spans
                if (position >= spans) outRect.top = spacePx
            }
            is LinearLayoutManager -> if (position < count - 1) {
                if (lm.orientation == RecyclerView.HORIZONTAL) outRect.right = spacePx else outRect.bottom = spacePx
            }
            else -> if (position < count - 1) outRect.bottom = spacePx
        }
    }
}
