// Stand-in for the chat UIKit's thread screen (not served): the channel screen narrowed to a parent message
// and its replies; what is sent here goes out as a reply to the parent.
package com.sendbird.uikit.fragments;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.sendbird.android.message.BaseMessage;
import com.sendbird.android.params.FileMessageCreateParams;
import com.sendbird.android.params.UserMessageCreateParams;
import com.sendbird.uikit.vm.BaseChannelViewModel;
import com.sendbird.uikit.vm.MessageThreadViewModel;

public class MessageThreadFragment extends ChannelFragment {
    static final String KEY_PARENT_MESSAGE_ID = "KEY_PARENT_MESSAGE_ID";

    public long getParentMessageId() {
        Bundle args = getArguments();
        return args == null ? 0L : args.getLong(KEY_PARENT_MESSAGE_ID, 0L);
    }

    @NonNull
    @Override
    public BaseChannelViewModel onCreateViewModel() {
        long parentId = getParentMessageId();
        ViewModelProvider.Factory factory = new ViewModelProvider.Factory() {
            @NonNull
            @Override
            @SuppressWarnings("unchecked")
            public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                return (T) new MessageThreadViewModel(getChannelUrl(), getParams(), getChannelConfig(), parentId);
            }
        };
        return new ViewModelProvider(this, factory).get(getChannelUrl() + "/" + parentId, MessageThreadViewModel.class);
    }

    @Override
    public void onBeforeSendUserMessage(@NonNull UserMessageCreateParams params) {
        super.onBeforeSendUserMessage(params);
        params.setParentMessageId(getParentMessageId());
    }

    @Override
    protected void onBeforeSendFileMessage(@NonNull FileMessageCreateParams params) {
        super.onBeforeSendFileMessage(params);
        params.setParentMessageId(getParentMessageId());
    }

    public static class Builder {
        @NonNull private final ChannelFragment.Builder builder;
        @Nullable private MessageThreadFragment customFragment;

        public Builder(@NonNull String channelUrl, @NonNull BaseMessage parentMessage) {
            builder = new ChannelFragment.Builder(channelUrl);
            Bundle args = new Bundle();
            args.putLong(KEY_PARENT_MESSAGE_ID, parentMessage.getMessageId());
            builder.withArguments(args);
        }

        @NonNull
        public <T extends MessageThreadFragment> Builder setCustomFragment(@NonNull T fragment) {
            customFragment = fragment;
            return this;
        }

        /** A creation time to open the thread at. */
        @NonNull
        public Builder setStartingPoint(long startingPoint) {
            builder.setStartingPoint(startingPoint);
            return this;
        }

        @NonNull
        public Builder setUseHeader(boolean use) {
            builder.setUseHeader(use);
            return this;
        }

        @NonNull
        public Builder showInputRightButtonAlways() {
            builder.showInputRightButtonAlways();
            return this;
        }

        @NonNull
        public Builder withArguments(@NonNull Bundle args) {
            builder.withArguments(args);
            return this;
        }

        @NonNull
        public MessageThreadFragment build() {
            MessageThreadFragment fragment = customFragment != null ? customFragment : new MessageThreadFragment();
            builder.setCustomFragment(fragment);
            return (MessageThreadFragment) builder.build();
        }
    }
}
