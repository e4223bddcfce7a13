// Stand-in for the chat UIKit's message row holders (not served): a row that binds one message, with the
// app's group delegate and style overrides, and names the parts of the row that take clicks.
package com.sendbird.uikit.activities.viewholder;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.sendbird.android.channel.BaseChannel;
import com.sendbird.android.message.BaseMessage;
import com.sendbird.uikit.custom.CustomGroupDelegate;
import com.sendbird.uikit.internal.interfaces.ClickableHost;
import com.sendbird.uikit.model.MessageListUIParams;
import com.sendbird.uikit.model.MessageUIConfig;

import java.util.Collections;
import java.util.Map;

public abstract class MessageViewHolder extends RecyclerView.ViewHolder {
    @NonNull protected MessageListUIParams messageListUIParams;
    @Nullable protected MessageUIConfig messageUIConfig;
    @Nullable protected CustomGroupDelegate customGroupDelegate;

    public MessageViewHolder(@NonNull View view, @NonNull MessageListUIParams params) {
        super(view);
        messageListUIParams = params;
    }

    public abstract void bind(@NonNull BaseChannel channel, @NonNull BaseMessage message, @NonNull MessageListUIParams params);

    @NonNull
    public abstract Map<String, View> getClickableViewMap();

    /** Click hosts of the row's parts that are not plain views; none by default. */
    @NonNull
    public Map<String, ClickableHost> getClickableHostMap() {
        return Collections.emptyMap();
    }

    public void setMessageUIConfig(@Nullable MessageUIConfig config) {
        messageUIConfig = config;
    }

    public void setCustomGroupDelegate(@Nullable CustomGroupDelegate delegate) {
        customGroupDelegate = delegate;
    }
}
