// Stand-in for TUIKit's TIMCommon module (source-distributed, not served): written from the app's callers.
package com.tencent.qcloud.tuikit.timcommon.classicui.widget.message;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.interfaces.ClickHost;
import com.tencent.qcloud.tuikit.timcommon.interfaces.CustomHost;
import java.util.Collections;
import java.util.Map;

/** A row of the message list. The adapter wires the clickable views and hosts to the chat screen by key. */
public abstract class MessageBaseHolder extends RecyclerView.ViewHolder {
    public MessageBaseHolder(View itemView) {
        super(itemView);
    }

    public Map<String, ? extends View> getClickableViewMap() {
        return Collections.emptyMap();
    }

    public Map<String, ClickHost> getClickableHostMap() {
        return Collections.emptyMap();
    }

    public Map<String, CustomHost> getCustomHostMap() {
        return Collections.emptyMap();
    }

    /** Shows the message at this position. */
    public abstract void layoutMessage(TUIMessageBean msg, int position);
}
