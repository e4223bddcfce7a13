// Stand-in for TUIKit's TUIChat module (source-distributed, not served): written from the app's callers.
package com.tencent.qcloud.tuikit.tuichat.classicui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;
import com.tencent.qcloud.tuikit.tuichat.bean.InputMoreItem;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.input.InputView;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.MessageAdapter;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.MessageRecyclerView;
import com.tencent.qcloud.tuikit.tuichat.config.classicui.TUIChatConfigClassic;
import com.tencent.qcloud.tuikit.tuichat.presenter.C2CChatPresenter;
import com.tencent.qcloud.tuikit.tuichat.presenter.ChatPresenter;
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageBuilder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** A chat: a tip line, the message list, a bottom slot for panels and the input bar. */
public class ChatView extends LinearLayout {
    private final TextView tipsView;
    private final MessageRecyclerView messageList;
    private final FrameLayout bottomLayout;
    private final InputView inputView;
    private MessageAdapter adapter;
    private ChatPresenter presenter;
    private ChatInfo chatInfo;
    private TUIChatConfigClassic.ChatInputMoreDataSource moreDataSource;

    /** Shows "…" as the tip while the peer types. */
    public final C2CChatPresenter.TypingListener mTypingListener = new C2CChatPresenter.TypingListener() {
        private CharSequence before;

        @Override
        public void onTyping(boolean typing) {
            // Here the typing state shows in the tip line, and the earlier tip comes back when
            // typing stops, unlike the kit's ChatView, which shows the typing text in the title
            // bar.
            if (typing) {
                before = tipsView.getText();
                tipsView.setText("…");
                tipsView.setVisibility(VISIBLE);
            } else {
                setNoFriendTips(before == null ? null : before.toString());
            }
        }
    };

    public ChatView(Context context) {
        this(context, null);
    }

    public ChatView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChatView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        tipsView = new TextView(context);
        tipsView.setVisibility(GONE);
        addView(tipsView);
        messageList = new MessageRecyclerView(context);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setStackFromEnd(true);
        messageList.setLayoutManager(layoutManager);
        addView(messageList, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        bottomLayout = new FrameLayout(context);
        addView(bottomLayout, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        inputView = new InputView(context);
        addView(inputView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        inputView.setListener(new InputView.Listener() {
            @Override
            public void onSendText(String text) {
                if (presenter != null) presenter.sendMessage(ChatMessageBuilder.buildTextMessage(text));
            }

            @Override
            public void onMoreClicked(InputView view) {
                showMoreMenu(view);
            }
        });
    }

    public InputView getInputView() { return inputView; }

    public MessageAdapter getAdapter() { return adapter; }

    public ViewGroup getBottomLayout() { return bottomLayout; }

    public void setAdapter(MessageAdapter adapter) {
        this.adapter = adapter;
        messageList.setAdapter(adapter);
        if (presenter != null) presenter.setAdapter(adapter);
    }

    public void setPresenter(ChatPresenter presenter) {
        this.presenter = presenter;
        if (adapter != null) presenter.setAdapter(adapter);
    }

    /** Shows the chat and loads its messages. */
    public void setChatInfo(ChatInfo chatInfo) {
        this.chatInfo = chatInfo;
        if (presenter != null) presenter.loadMessages();
    }

    public void setChatInputMoreDataSource(TUIChatConfigClassic.ChatInputMoreDataSource dataSource) {
        this.moreDataSource = dataSource;
    }

    /** A null or empty tip hides the line. */
    public void setNoFriendTips(String tips) {
        tipsView.setText(tips);
        tipsView.setVisibility(tips == null || tips.isEmpty() ? GONE : VISIBLE);
    }

    /**
     * Shows only the added items, in a popup menu sorted by priority, unlike the kit, which shows
     * them with its own built-in actions in a panel below the input bar.
     */
    private void showMoreMenu(View anchor) {
        if (moreDataSource == null) return;
        List<InputMoreItem> items = new ArrayList<>();
        List<InputMoreItem> added = moreDataSource.inputBarShouldAddNewItemToMoreMenuOfInfo(chatInfo);
        if (added != null) {
            for (InputMoreItem item : added) if (item != null) items.add(item);
        }
        if (items.isEmpty()) return;
        Collections.sort(items, (a, b) -> Integer.compare(b.getPriority(), a.getPriority()));
        PopupMenu menu = new PopupMenu(getContext(), anchor);
        for (int i = 0; i < items.size(); i++) {
            menu.getMenu().add(Menu.NONE, i, i, items.get(i).getName()).setIcon(items.get(i).getIconResId());
        }
        menu.setOnMenuItemClickListener(m -> {
            InputMoreItem item = items.get(m.getItemId());
            item.onAction(chatInfo == null ? null : chatInfo.getId(), m.getItemId());
            return true;
        });
        menu.show();
    }
}
