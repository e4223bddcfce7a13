/*
 * Gives every RecyclerView item except the one at adapter position 0 a left offset of leftSpace
 * pixels, so space appears only between items.
 */
package ui.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class LeftSpaceDecoration(val leftSpace: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        if (parent.getChildAdapterPosition(view) == 0) return
        outRect.left = leftSpace
    }
}
