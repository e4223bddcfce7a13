/*
 * Grid item decoration that spreads the spacing between columns with no outer right edge, gives
 * adapter position 0 a full left offset, and adds top spacing to the first row and bottom spacing
 * to every item.
 */
package app.ui.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class UniformGridSpacingDecoration extends RecyclerView.ItemDecoration {
    public final int spacing;
    public final int spanCount;

    public UniformGridSpacingDecoration(int spanCount, int spacing) {
        this.spanCount = spanCount;
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        int childAdapterPosition = recyclerView.getChildAdapterPosition(view);
        int columns = this.spanCount;
        int column = childAdapterPosition % columns;
        // Only position 0 gets the edge formula, and since it is in column 0 its left offset is
        // the full spacing. For example, with 3 columns and spacing 30, item 0 gets a left offset
        // of 30 while item 3 gets 0.
        if (childAdapterPosition == 0) {
            rect.left = this.spacing - ((this.spacing * column) / columns);
        } else {
            rect.left = (this.spacing * column) / columns;
        }
        // The right offset always uses the inner formula, so the last column gets 0 and the first
        // gets spacing − spacing/spanCount.
        rect.right = this.spacing - (((column + 1) * this.spacing) / columns);
        if (childAdapterPosition < this.spanCount) {
            rect.top = this.spacing;
        }
        rect.bottom = this.spacing;
    }
}
