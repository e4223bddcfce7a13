// Stand-in for TUIKit's TIMCommon module (source-distributed, not served): written from the app's callers.
// A click target inside a message view that is not a view of its own.
package com.tencent.qcloud.tuikit.timcommon.interfaces;

import android.view.View;

public class ClickHost {
    private View.OnClickListener onClickListener;

    public View.OnClickListener getOnClickListener() { return onClickListener; }

    public void setOnClickListener(View.OnClickListener onClickListener) { this.onClickListener = onClickListener; }
}
