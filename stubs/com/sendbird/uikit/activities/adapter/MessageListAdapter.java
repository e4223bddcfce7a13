// Stand-in for the chat UIKit's group channel message list adapter (not served): the channel's messages as
// rows from the message view type table, with the row parts' clicks (views and click hosts), long clicks and reaction
// clicks passed on.
package com.sendbird.uikit.activities.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sendbird.android.channel.GroupChannel;
import com.sendbird.android.message.BaseMessage;
import com.sendbird.uikit.activities.viewholder.GroupChannelMessageViewHolder;
import com.sendbird.uikit.activities.viewholder.MessageType;
import com.sendbird.uikit.activities.viewholder.MessageViewHolder;
import com.sendbird.uikit.activities.viewholder.MessageViewHolderFactory;
import com.sendbird.uikit.custom.CustomGroupDelegate;
import com.sendbird.uikit.interfaces.OnItemClickListener;
import com.sendbird.uikit.internal.interfaces.ClickableHost;
import com.sendbird.uikit.interfaces.OnItemLongClickListener;
import com.sendbird.uikit.model.MessageListUIParams;
import com.sendbird.uikit.model.MessageUIConfig;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class MessageListAdapter extends BaseMessageAdapter<BaseMessage, MessageViewHolder> {
    /** Hears a click on a named part of a row (the names of the rows' clickable view maps). */
    public interface OnMessagePartClickListener {
        void onClick(@NonNull View view, int position, @NonNull String identifier, @NonNull BaseMessage message);
    }

    /** Hears a click on a reaction of a message. */
    public interface OnReactionClickListener {
        void onClick(@NonNull View view, @NonNull BaseMessage message, @NonNull String key);
    }

    @Nullable private GroupChannel channel;
    @NonNull private MessageListUIParams messageListUIParams;
    @NonNull private final List<BaseMessage> items = new ArrayList<>();
    @Nullable private CustomGroupDelegate customGroupDelegate;
    @Nullable private MessageUIConfig messageUIConfig;
    @Nullable private OnMessagePartClickListener partClickListener;
    @Nullable private OnItemLongClickListener<BaseMessage> longClickListener;
    @Nullable private OnReactionClickListener reactionClickListener;

    public MessageListAdapter(@Nullable GroupChannel channel) {
        this(channel, new MessageListUIParams.Builder().build());
    }

    public MessageListAdapter(@Nullable GroupChannel channel, @NonNull MessageListUIParams params) {
        this.channel = channel;
        this.messageListUIParams = params;
    }

    @NonNull
    public MessageListUIParams getMessageListUIParams() {
        return messageListUIParams;
    }

    public void setMessageListUIParams(@NonNull MessageListUIParams params) {
        messageListUIParams = params;
    }

    public void setCustomGroupDelegate(@Nullable CustomGroupDelegate delegate) {
        customGroupDelegate = delegate;
    }

    public void setMessageUIConfig(@Nullable MessageUIConfig config) {
        messageUIConfig = config;
    }

    public void setOnMessagePartClickListener(@Nullable OnMessagePartClickListener listener) {
        partClickListener = listener;
    }

    public void setOnListItemLongClickListener(@Nullable OnItemLongClickListener<BaseMessage> listener) {
        longClickListener = listener;
    }

    public void setOnReactionClickListener(@Nullable OnReactionClickListener listener) {
        reactionClickListener = listener;
    }

    /**
     * The UIKit adapter works out a diff between the old and new messages before updating rows;
     * this stub redraws every row at once.
     */
    @SuppressLint("NotifyDataSetChanged")
    public void setItems(@NonNull GroupChannel channel, @NonNull List<BaseMessage> messages) {
        this.channel = channel;
        items.clear();
        items.addAll(messages);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public List<BaseMessage> getItems() {
        return Collections.unmodifiableList(new ArrayList<>(items));
    }

    @NonNull
    @Override
    public BaseMessage getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return MessageViewHolderFactory.getMessageType(getItem(position)).getValue();
    }

    @NonNull
    @Override
    public MessageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return MessageViewHolderFactory.createViewHolder(LayoutInflater.from(parent.getContext()), parent,
                MessageType.from(viewType), messageListUIParams);
    }

    @Override
    public void onBindViewHolder(@NonNull MessageViewHolder holder, int position) {
        BaseMessage message = getItem(position);
        holder.setMessageUIConfig(messageUIConfig);
        holder.setCustomGroupDelegate(customGroupDelegate);
        if (channel != null) holder.bind(channel, message, messageListUIParams);
        for (Map.Entry<String, View> part : holder.getClickableViewMap().entrySet()) {
            View view = part.getValue();
            view.setOnClickListener(partClick(holder, part.getKey()));
            view.setOnLongClickListener(v -> longClick(holder, v));
        }
        for (Map.Entry<String, ClickableHost> part : holder.getClickableHostMap().entrySet()) {
            part.getValue().setOnClickListener(partClick(holder, part.getKey()));
        }
        holder.itemView.setOnLongClickListener(v -> longClick(holder, v));
        // This stub passes no listener for a long press on a reaction or for the more-reactions
        // button, while the UIKit adapter wires both to its own listeners.
        if (holder instanceof GroupChannelMessageViewHolder) {
            OnItemClickListener<String> onReaction = (v, p, key) -> {
                int pos = holder.getBindingAdapterPosition();
                if (reactionClickListener != null && pos != -1) reactionClickListener.onClick(v, getItem(pos), key);
            };
            ((GroupChannelMessageViewHolder) holder).setEmojiReaction(message.getReactions(), onReaction, null, null);
        }
    }

    @NonNull
    private View.OnClickListener partClick(@NonNull MessageViewHolder holder, @NonNull String identifier) {
        return v -> {
            int pos = holder.getBindingAdapterPosition();
            if (partClickListener != null && pos != -1) partClickListener.onClick(v, pos, identifier, getItem(pos));
        };
    }

    private boolean longClick(@NonNull MessageViewHolder holder, @NonNull View view) {
        int pos = holder.getBindingAdapterPosition();
        if (longClickListener == null || pos == -1) return false;
        longClickListener.onItemLongClick(view, pos, getItem(pos));
        return true;
    }
}
