/*
 * Click callback carrying the clicked View and its integer position.
 */
package app.picker;

import android.view.View;

public interface OnItemClickListener2 {
    void onItemClick(View view, int position);
}
