// Stand-in for the chat UIKit's item click callback (not served).
package com.sendbird.uikit.interfaces;

import android.view.View;

public interface OnItemClickListener<T> {
    void onItemClick(View view, int position, T data);
}
