/*
 * Spaces RecyclerView items horizontally: the first item gets the gap on both sides, every other
 * item only on its right, so neighbours sit one gap apart.
 */
package com.selnenor.pulse.ui.social.wallet

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class ItemSpacingDecoration(private val spacing: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // A view with no adapter position (-1) takes the else branch and gets no left gap.
        val position = parent.getChildAdapterPosition(view)

        if (position == 0) {
            outRect.left = spacing
        } else {
            // 其他 item 只设置右边的间距
            outRect.left = 0
        }

        // 所有 item 都设置右边的间距
        outRect.right = spacing
    }
}
