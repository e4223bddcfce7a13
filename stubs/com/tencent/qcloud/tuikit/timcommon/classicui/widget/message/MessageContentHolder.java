// Stand-in for TUIKit's TIMCommon module (source-distributed, not served): written from the app's callers.
package com.tencent.qcloud.tuikit.timcommon.classicui.widget.message;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.tencent.qcloud.tuikit.timcommon.TIMCommonService;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;

/**
 * A message row: the sender's name over a content frame. A subclass names its content layout in
 * getVariableLayout, which is inflated into the frame when the holder is made.
 */
public class MessageContentHolder extends MessageBaseHolder {
    /** Tells whether a sender owns the group, for the name line. */
    public interface CustomDelegate {
        boolean isGroupOwner(String userId);
    }

    private static final String TAG_NAME = "tim_msg_name";
    private static final String TAG_CONTENT = "tim_msg_content";

    public final TextView usernameText;
    public final FrameLayout msgContentFrame;
    private CustomDelegate customDelegate;

    public MessageContentHolder(View itemView) {
        super(itemView);
        usernameText = itemView.findViewWithTag(TAG_NAME);
        msgContentFrame = itemView.findViewWithTag(TAG_CONTENT);
        if (msgContentFrame != null && getVariableLayout() != 0) {
            LayoutInflater.from(itemView.getContext()).inflate(getVariableLayout(), msgContentFrame, true);
        }
    }

    /** The row every holder is built on. */
    public static View createItemView(Context context) {
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.VERTICAL);
        row.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView name = new TextView(context);
        name.setTag(TAG_NAME);
        row.addView(name, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        FrameLayout content = new FrameLayout(context);
        content.setTag(TAG_CONTENT);
        row.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return row;
    }

    public int getVariableLayout() {
        return 0;
    }

    public void setCustomDelegate(CustomDelegate delegate) {
        this.customDelegate = delegate;
    }

    public void setMessageBubbleBackground(Drawable drawable) {
        if (msgContentFrame != null) msgContentFrame.setBackground(drawable);
    }

    /** Own messages sit on the right; group owners are marked activated, official users selected. */
    @Override
    public void layoutMessage(TUIMessageBean msg, int position) {
        int gravity = msg.isSelf() ? Gravity.END : Gravity.START;
        ((LinearLayout.LayoutParams) msgContentFrame.getLayoutParams()).gravity = gravity;
        if (usernameText == null) return;
        ((LinearLayout.LayoutParams) usernameText.getLayoutParams()).gravity = gravity;
        usernameText.setText(msg.getUserDisplayName());
        String sender = msg.getSender();
        usernameText.setActivated(customDelegate != null && sender != null && customDelegate.isGroupOwner(sender));
        TIMCommonService.UserInfoDelegate official = TIMCommonService.getInstance().getUserInfoDelegate();
        usernameText.setSelected(official != null && sender != null && official.isOfficialUser(sender));
    }
}
