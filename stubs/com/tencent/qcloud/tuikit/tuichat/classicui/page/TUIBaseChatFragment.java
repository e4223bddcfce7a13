// Stand-in for TUIKit's TUIChat module (source-distributed, not served): written from the app's callers.
package com.tencent.qcloud.tuikit.tuichat.classicui.page;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.fragment.app.Fragment;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.component.TitleBarLayout;
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.ChatView;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.MessageAdapter;
import com.tencent.qcloud.tuikit.tuichat.presenter.ChatPresenter;

/** A chat screen: a title bar over a ChatView. Subclasses set the chat info and presenter and call initView. */
public class TUIBaseChatFragment extends Fragment {
    protected View baseView;
    protected TitleBarLayout titleBar;
    protected ChatView chatView;
    protected ChatInfo chatInfo;

    /**
     * Builds only a title bar over a ChatView in code, unlike the kit's chat fragment, which
     * inflates a fuller chat screen layout with its other parts.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        titleBar = new TitleBarLayout(inflater.getContext());
        root.addView(titleBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        chatView = new ChatView(inflater.getContext());
        root.addView(chatView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        baseView = root;
        return baseView;
    }

    public void initView() {
        initAdapter(chatView);
    }

    public void initAdapter(ChatView chatView) {
        MessageAdapter adapter = new MessageAdapter();
        adapter.setFragment(this);
        chatView.setAdapter(adapter);
    }

    /** Redraws the messages. */
    public void refreshUI() {
        if (chatView != null && chatView.getAdapter() != null) chatView.getAdapter().notifyDataSetChanged();
    }

    public ChatInfo getChatInfo() { return chatInfo; }

    public ChatPresenter getPresenter() { return null; }

    public void onUserIconClicked(TUIMessageBean message) {
    }

    public void onUserIconLongClicked(TUIMessageBean message) {
    }
}
