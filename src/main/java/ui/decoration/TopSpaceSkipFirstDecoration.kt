/*
 * Adds topSpace above every RecyclerView item except the one at adapter position 0, so the list
 * starts flush and only the gaps between items grow.
 */
package ui.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class TopSpaceSkipFirstDecoration(val topSpace: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        if (parent.getChildAdapterPosition(view) == 0) return
        outRect.top = topSpace
    }
}
