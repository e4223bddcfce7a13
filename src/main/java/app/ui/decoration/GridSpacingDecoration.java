/*
 * Gives each item in a RecyclerView grid horizontal offsets from its column, computed from the
 * adapter position modulo spanCount, so that the gap between neighbours totals the spacing. When
 * includeEdge is set, the outer edges get the full spacing as well. Only the first row gets top
 * spacing, and every item gets bottom spacing.
 */
package app.ui.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    public final boolean includeEdge;
    public final int spacing;
    public final int spanCount;

    public GridSpacingDecoration(int spanCount, int spacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        int childAdapterPosition = recyclerView.getChildAdapterPosition(view);
        int columns = this.spanCount;
        // Assumes every item occupies exactly one span.
        int column = childAdapterPosition % columns;
        if (this.includeEdge) {
            // For example, with 3 columns and spacing 30, the left/right offsets are 30/10, 20/20
            // and 10/30, so each inner gap is 30 and each edge is 30.
            rect.left = this.spacing - ((this.spacing * column) / columns);
            rect.right = ((column + 1) * this.spacing) / columns;
        } else {
            // With the same numbers, the offsets are 0/20, 10/10 and 20/0, so the inner gaps are
            // 30 and the edges are 0.
            rect.left = (this.spacing * column) / columns;
            rect.right = this.spacing - (((column + 1) * this.spacing) / columns);
        }
        if (childAdapterPosition < this.spanCount) {
            rect.top = this.spacing;
        }
        rect.bottom = this.spacing;
    }
}
