// Stand-in for the chat UIKit's group channel screen (not served): connects as the app's user if needed,
// shows the channel's live message list from the chat store, sends what is typed (and picked images), pages
// older and newer messages in, offers a context menu per message and opens a message's thread. The app's
// screens hook into it through the open methods.
package com.sendbird.uikit.fragments;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.sendbird.android.ConnectionState;
import com.sendbird.android.SendbirdChat;
import com.sendbird.android.channel.GroupChannel;
import com.sendbird.android.exception.SendbirdException;
import com.sendbird.android.message.BaseMessage;
import com.sendbird.android.message.SendingStatus;
import com.sendbird.android.message.UserMessage;
import com.sendbird.android.params.FileMessageCreateParams;
import com.sendbird.android.params.MessageListParams;
import com.sendbird.android.params.UserMessageCreateParams;
import com.sendbird.uikit.R;
import com.sendbird.uikit.SendbirdUIKit;
import com.sendbird.uikit.activities.adapter.MessageListAdapter;
import com.sendbird.uikit.consts.InputFeatureType;
import com.sendbird.uikit.custom.CustomGroupDelegate;
import com.sendbird.uikit.internal.ui.components.HeaderView;
import com.sendbird.uikit.model.DialogListItem;
import com.sendbird.uikit.model.MessageListUIParams;
import com.sendbird.uikit.model.ReadyStatus;
import com.sendbird.uikit.model.configurations.ChannelConfig;
import com.sendbird.uikit.modules.ChannelModule;
import com.sendbird.uikit.providers.FragmentProviders;
import com.sendbird.uikit.utils.MessageUtils;
import com.sendbird.uikit.vm.BaseChannelViewModel;
import com.sendbird.uikit.vm.ChannelMessageData;
import com.sendbird.uikit.vm.ChannelViewModel;
import com.sendbird.uikit.vm.ViewModelFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class ChannelFragment extends Fragment {
    static final String KEY_CHANNEL_URL = "KEY_CHANNEL_URL";
    static final String KEY_STARTING_POINT = "KEY_STARTING_POINT";
    static final String KEY_USE_HEADER = "KEY_USE_HEADER";
    static final String KEY_USE_HEADER_RIGHT_BUTTON = "KEY_USE_HEADER_RIGHT_BUTTON";
    static final String KEY_ALWAYS_SHOW_INPUT_RIGHT_BUTTON = "KEY_ALWAYS_SHOW_INPUT_RIGHT_BUTTON";
    static final String KEY_USE_MESSAGE_GROUP_UI = "KEY_USE_MESSAGE_GROUP_UI";

    @Nullable private ChannelModule module;
    @Nullable private BaseChannelViewModel viewModel;
    @Nullable private MessageListAdapter adapter;
    @Nullable private CustomGroupDelegate customGroupDelegate;
    @Nullable private MessageListParams params;
    @NonNull private ChannelConfig channelConfig = new ChannelConfig();
    /** When set, the next initial load scrolls to the message at its starting point. */
    protected final AtomicBoolean tryAnimateWhenMessageLoaded = new AtomicBoolean(false);
    @Nullable private ActivityResultLauncher<String> imagePicker;

    @NonNull
    public ChannelModule getModule() {
        if (module == null) throw new IllegalStateException("The module is made in onCreate.");
        return module;
    }

    @NonNull
    public ChannelViewModel getViewModel() {
        if (viewModel == null) throw new IllegalStateException("The view model is made in onCreate.");
        return (ChannelViewModel) viewModel;
    }

    @Nullable
    public MessageListAdapter getAdapter() {
        return adapter;
    }

    @NonNull
    public String getChannelUrl() {
        Bundle args = getArguments();
        String url = args == null ? null : args.getString(KEY_CHANNEL_URL);
        return url == null ? "" : url;
    }

    @Nullable
    public MessageListParams getParams() {
        return params;
    }

    @NonNull
    public ChannelConfig getChannelConfig() {
        return channelConfig;
    }

    @Nullable
    public CustomGroupDelegate getCustomGroupDelegate() {
        return customGroupDelegate;
    }

    public void setCustomGroupDelegate(@Nullable CustomGroupDelegate delegate) {
        customGroupDelegate = delegate;
        if (adapter != null) adapter.setCustomGroupDelegate(delegate);
    }

    public boolean isFragmentAlive() {
        return isAdded() && !isRemoving() && !isDetached() && getActivity() != null && !getActivity().isFinishing();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        imagePicker = registerForActivityResult(new ActivityResultContracts.GetContent(), this::sendImage);
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        module = onCreateModule(args);
        viewModel = onCreateViewModel();
    }

    @NonNull
    public ChannelModule onCreateModule(@NonNull Bundle args) {
        ChannelModule m = new ChannelModule(requireContext());
        m.getParams().setUseHeader(args.getBoolean(KEY_USE_HEADER, true));
        m.getHeaderComponent().getParams().setUseRightButton(args.getBoolean(KEY_USE_HEADER_RIGHT_BUTTON, true));
        m.getMessageInputComponent().getParams().setAlwaysShowRightButton(args.getBoolean(KEY_ALWAYS_SHOW_INPUT_RIGHT_BUTTON, false));
        return m;
    }

    @NonNull
    public BaseChannelViewModel onCreateViewModel() {
        return new ViewModelProvider(this, new ViewModelFactory(getChannelUrl(), params, channelConfig))
                .get(getChannelUrl(), ChannelViewModel.class);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        View view = getModule().onCreateView(inflater, args);
        if (adapter == null) {
            MessageListUIParams uiParams = new MessageListUIParams.Builder()
                    .setChannelConfig(channelConfig)
                    .setUseMessageGroupUI(args.getBoolean(KEY_USE_MESSAGE_GROUP_UI, true))
                    .build();
            adapter = new MessageListAdapter(null, uiParams);
        }
        adapter.setCustomGroupDelegate(customGroupDelegate);
        adapter.setOnMessagePartClickListener(this::onMessagePartClicked);
        adapter.setOnListItemLongClickListener((v, position, message) -> showMessageContextMenu(v, position, message));
        adapter.setOnReactionClickListener(this::toggleReaction);
        RecyclerView list = getModule().getRecyclerView();
        if (list != null) {
            list.setAdapter(adapter);
            list.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                    // The list is drawn bottom up: the top edge is the oldest message, the bottom edge the newest.
                    if (dy < 0 && !rv.canScrollVertically(-1)) getViewModel().loadPrevious();
                    if (dy > 0 && !rv.canScrollVertically(1)) getViewModel().loadNext();
                }
            });
        }
        getModule().getMessageInputComponent().setOnSendListener(text -> sendUserMessage(new UserMessageCreateParams(text)));
        getModule().getMessageInputComponent().setOnFeatureClickListener(this::onFeatureClick);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ChannelModule m = getModule();
        ChannelViewModel vm = getViewModel();
        vm.getMessageList().observe(getViewLifecycleOwner(), this::showMessages);
        onBeforeReady(ReadyStatus.READY, m, vm);
        authenticate((user, e) -> {
            if (!isFragmentAlive()) return;
            if (user == null) {
                onAuthFailed(e);
                m.getStatusComponent().showText(e == null ? "" : e.getMessage() == null ? "" : e.getMessage());
                onReady(ReadyStatus.ERROR, m, vm);
                return;
            }
            onReady(ReadyStatus.READY, m, vm);
            Bundle args = getArguments();
            loadInitialOnReady(args == null ? Long.MAX_VALUE : args.getLong(KEY_STARTING_POINT, Long.MAX_VALUE));
        });
    }

    /** Connects as the app's user unless the connection is already open. */
    private void authenticate(@NonNull com.sendbird.android.handler.ConnectHandler handler) {
        if (SendbirdChat.getCurrentUser() != null && SendbirdChat.getConnectionState() == ConnectionState.OPEN) {
            handler.onConnected(SendbirdChat.getCurrentUser(), null);
        } else {
            SendbirdUIKit.connect(handler);
        }
    }

    /** Runs once the view is made, before connecting. */
    public void onBeforeReady(@NonNull ReadyStatus status, @NonNull ChannelModule module, @NonNull BaseChannelViewModel viewModel) {
    }

    /** Runs after connecting (READY) or after connecting failed (ERROR). */
    public void onReady(@NonNull ReadyStatus status, @NonNull ChannelModule module, @NonNull BaseChannelViewModel viewModel) {
    }

    public void onAuthFailed(@Nullable SendbirdException e) {
    }

    /** Loads the messages around [startingPoint] (a creation time; Long.MAX_VALUE for the newest). */
    public void loadInitialOnReady(long startingPoint) {
        getModule().getStatusComponent().showLoading();
        getViewModel().loadInitial(startingPoint, e -> {
            if (e != null && isFragmentAlive()) getModule().getStatusComponent().showText(e.getMessage() == null ? "" : e.getMessage());
            if (e == null && tryAnimateWhenMessageLoaded.getAndSet(false)) scrollToCreatedAt(startingPoint);
            return kotlin.Unit.INSTANCE;
        });
    }

    private void scrollToCreatedAt(long createdAt) {
        RecyclerView list = getModule().getRecyclerView();
        if (adapter == null || list == null) return;
        List<BaseMessage> items = adapter.getItems();
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getCreatedAt() <= createdAt) {
                list.scrollToPosition(i);
                return;
            }
        }
    }

    private void showMessages(@NonNull ChannelMessageData data) {
        GroupChannel channel = getViewModel().getChannel();
        if (channel == null || adapter == null) return;
        adapter.setItems(channel, data.getMessages());
        getModule().getStatusComponent().hide();
        View header = getModule().getHeaderComponent().getRootView();
        if (header instanceof HeaderView && getModule().getHeaderComponent().getParams().getTitle() == null) {
            ((HeaderView) header).getTitleTextView().setText(channel.getName());
        }
    }

    /** Sends a text message to the channel; it shows at once as pending and is replaced when the store has it. */
    public void sendUserMessage(@NonNull UserMessageCreateParams params) {
        onBeforeSendUserMessage(params);
        GroupChannel channel = viewModel == null ? null : getViewModel().getChannel();
        // In this stub the message goes straight to the channel with a null result handler, so
        // nothing here learns whether it was sent. In the Sendbird UIKit the fragment hands the
        // params to its view model, which tracks the pending copy in the list.
        if (channel != null) channel.sendUserMessage(params, null);
    }

    /** Lets a screen add to a text message before it is sent. */
    public void onBeforeSendUserMessage(@NonNull UserMessageCreateParams params) {
    }

    /** Lets a screen add to a file message before it is sent. */
    protected void onBeforeSendFileMessage(@NonNull FileMessageCreateParams params) {
    }

    private void sendImage(@Nullable Uri uri) {
        GroupChannel channel = viewModel == null ? null : getViewModel().getChannel();
        if (uri == null || channel == null || getContext() == null) return;
        FileMessageCreateParams params = new FileMessageCreateParams();
        params.setFileUrl(uri.toString());
        params.setMimeType(requireContext().getContentResolver().getType(uri));
        params.setFileName(uri.getLastPathSegment());
        onBeforeSendFileMessage(params);
        channel.sendFileMessage(params, null);
    }

    /** An item of the input's add menu was picked; images are picked here, the rest is the app's. */
    public void onFeatureClick(@NonNull InputFeatureType type) {
        if (type == InputFeatureType.IMAGE && imagePicker != null) imagePicker.launch("image/*");
    }

    private void onMessagePartClicked(@NonNull View view, int position, @NonNull String identifier, @NonNull BaseMessage message) {
        switch (identifier) {
            case "TransferDetail":
                onTransferDetailClicked(view, position, message);
                break;
            case "RedPacketDetail":
                onRedPacketDetailClicked(view, position, message);
                break;
            case "ResendRedPacket":
                onResendRedPacketClicked(view, position, message);
                break;
            case "RedPacketShare":
                onShareRedPacketClicked(view, position, message);
                break;
            case "ThreadInfo":
                openThread(message);
                break;
            case "QuoteReply":
                if (message.getParentMessage() != null) openThread(message.getParentMessage());
                break;
            case "Profile":
                if (customGroupDelegate != null && message.getSender() != null) {
                    customGroupDelegate.onProfileClicked(requireContext(), message.getSender().getUserId());
                }
                break;
            default:
                onCommonItemClicked(view, identifier, message);
        }
    }

    public void onCommonItemClicked(@NonNull View view, @Nullable String type, @NonNull BaseMessage message) {
    }

    public void onTransferDetailClicked(@NonNull View view, int position, @NonNull BaseMessage message) {
    }

    public void onRedPacketDetailClicked(@NonNull View view, int position, @NonNull BaseMessage message) {
    }

    public void onResendRedPacketClicked(@NonNull View view, int position, @NonNull BaseMessage message) {
    }

    public void onShareRedPacketClicked(@NonNull View view, int position, @NonNull BaseMessage message) {
    }

    private void toggleReaction(@NonNull View view, @NonNull BaseMessage message, @NonNull String key) {
        GroupChannel channel = getViewModel().getChannel();
        if (channel == null || SendbirdChat.getCurrentUser() == null) return;
        String me = SendbirdChat.getCurrentUser().getUserId();
        boolean reacted = false;
        for (com.sendbird.android.message.Reaction r : message.getReactions()) {
            if (r.getKey().equals(key) && r.getUserIds().contains(me)) reacted = true;
        }
        if (reacted) channel.deleteReaction(message, key, null);
        else channel.addReaction(message, key, null);
    }

    /** Opens the thread of [parent] in this screen's container, over this screen. */
    protected void openThread(@NonNull BaseMessage parent) {
        View view = getView();
        if (view == null || !(view.getParent() instanceof View) || ((View) view.getParent()).getId() == View.NO_ID) return;
        MessageThreadFragment thread = FragmentProviders.getMessageThread().provide(getChannelUrl(), parent, new Bundle());
        if (thread.getCustomGroupDelegate() == null) thread.setCustomGroupDelegate(customGroupDelegate);
        getParentFragmentManager().beginTransaction()
                .add(((View) view.getParent()).getId(), thread)
                .addToBackStack(null)
                .commit();
    }

    /** The menu of a message: retry and delete for my failed ones, copy for text, delete for mine. */
    @NonNull
    public List<DialogListItem> makeMessageContextMenu(@NonNull BaseMessage message) {
        List<DialogListItem> items = new ArrayList<>();
        if (message.getSendingStatus() == SendingStatus.PENDING) return items;
        boolean mine = MessageUtils.isMine(message);
        if (mine && MessageUtils.isFailed(message)) {
            items.add(new DialogListItem(R.string.custom_sb_retry));
            items.add(new DialogListItem(R.string.custom_sb_delete));
            return items;
        }
        if (message instanceof UserMessage) items.add(new DialogListItem(R.string.custom_sb_copy));
        if (mine) items.add(new DialogListItem(R.string.custom_sb_delete));
        return items;
    }

    private void showMessageContextMenu(@NonNull View view, int position, @NonNull BaseMessage message) {
        List<DialogListItem> made = makeMessageContextMenu(message);
        List<DialogListItem> items = customGroupDelegate == null ? made : customGroupDelegate.makeMessageContextMenu(message, made);
        if (items.isEmpty() || getContext() == null) return;
        CharSequence[] labels = new CharSequence[items.size()];
        for (int i = 0; i < items.size(); i++) labels[i] = getString(items.get(i).getKey());
        new AlertDialog.Builder(requireContext())
                .setItems(labels, (dialog, which) -> onMessageContextMenuItemClicked(message, view, position, items.get(which)))
                .show();
    }

    public boolean onMessageContextMenuItemClicked(@NonNull BaseMessage message, @NonNull View view, int position, @NonNull DialogListItem item) {
        if (customGroupDelegate != null && customGroupDelegate.onMessageContextMenuItemClicked(message, view, position, item)) return true;
        GroupChannel channel = getViewModel().getChannel();
        int key = item.getKey();
        if (key == R.string.custom_sb_copy) {
            ClipboardManager clipboard = (ClipboardManager) requireContext().getSystemService(Context.CLIPBOARD_SERVICE);
            if (clipboard != null) clipboard.setPrimaryClip(ClipData.newPlainText("message", message.getMessage()));
            return true;
        }
        if (channel == null) return false;
        if (key == R.string.custom_sb_delete) {
            channel.deleteMessage(message, null);
            return true;
        }
        if (key == R.string.custom_sb_retry && message instanceof UserMessage) {
            channel.resendMessage((UserMessage) message, null);
            return true;
        }
        return false;
    }

    public static class Builder {
        @NonNull private final Bundle bundle = new Bundle();
        @Nullable private ChannelFragment customFragment;
        @Nullable private ChannelConfig channelConfig;
        @Nullable private CustomGroupDelegate customGroupDelegate;
        @Nullable private MessageListAdapter adapter;

        public Builder(@NonNull String channelUrl) {
            bundle.putString(KEY_CHANNEL_URL, channelUrl);
        }

        @NonNull
        public <T extends ChannelFragment> Builder setCustomFragment(@NonNull T fragment) {
            customFragment = fragment;
            return this;
        }

        @NonNull
        public Builder setChannelConfig(@NonNull ChannelConfig config) {
            channelConfig = config;
            return this;
        }

        @NonNull
        public Builder setUseHeader(boolean use) {
            bundle.putBoolean(KEY_USE_HEADER, use);
            return this;
        }

        @NonNull
        public Builder setUseHeaderRightButton(boolean use) {
            bundle.putBoolean(KEY_USE_HEADER_RIGHT_BUTTON, use);
            return this;
        }

        @NonNull
        public Builder showInputRightButtonAlways() {
            bundle.putBoolean(KEY_ALWAYS_SHOW_INPUT_RIGHT_BUTTON, true);
            return this;
        }

        @NonNull
        public Builder setUseMessageGroupUI(boolean use) {
            bundle.putBoolean(KEY_USE_MESSAGE_GROUP_UI, use);
            return this;
        }

        @NonNull
        public Builder setStartingPoint(long startingPoint) {
            bundle.putLong(KEY_STARTING_POINT, startingPoint);
            return this;
        }

        @NonNull
        public Builder setCustomGroupDelegate(@NonNull CustomGroupDelegate delegate) {
            customGroupDelegate = delegate;
            return this;
        }

        @NonNull
        public Builder setMessageListAdapter(@Nullable MessageListAdapter adapter) {
            this.adapter = adapter;
            return this;
        }

        @NonNull
        public Builder withArguments(@NonNull Bundle args) {
            bundle.putAll(args);
            return this;
        }

        @NonNull
        public ChannelFragment build() {
            ChannelFragment fragment = customFragment != null ? customFragment : new ChannelFragment();
            fragment.setArguments(bundle);
            if (channelConfig != null) fragment.channelConfig = channelConfig;
            if (customGroupDelegate != null) fragment.customGroupDelegate = customGroupDelegate;
            if (adapter != null) fragment.adapter = adapter;
            return fragment;
        }
    }
}
