// Stand-in for the chat UIKit's item long-click callback (not served).
package com.sendbird.uikit.interfaces;

import android.view.View;

public interface OnItemLongClickListener<T> {
    void onItemLongClick(View view, int position, T data);
}
