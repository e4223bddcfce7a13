// Stand-in for the chat UIKit's group-channel message row (not served): a row that also shows reactions.
package com.sendbird.uikit.activities.viewholder;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sendbird.android.message.Reaction;
import com.sendbird.uikit.interfaces.OnItemClickListener;
import com.sendbird.uikit.interfaces.OnItemLongClickListener;
import com.sendbird.uikit.model.MessageListUIParams;

import java.util.List;

public abstract class GroupChannelMessageViewHolder extends MessageViewHolder {
    public GroupChannelMessageViewHolder(@NonNull View view, @NonNull MessageListUIParams params) {
        super(view, params);
    }

    public abstract void setEmojiReaction(@NonNull List<Reaction> reactionList,
                                          @Nullable OnItemClickListener<String> emojiReactionClickListener,
                                          @Nullable OnItemLongClickListener<String> emojiReactionLongClickListener,
                                          @Nullable View.OnClickListener moreButtonClickListener);
}
