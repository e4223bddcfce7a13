// Stand-in for TUIKit's TUIChat module (source-distributed, not served): written from the app's callers.
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.message;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.classicui.widget.message.MessageBaseHolder;
import com.tencent.qcloud.tuikit.timcommon.classicui.widget.message.MessageContentHolder;
import com.tencent.qcloud.tuikit.tuichat.classicui.ClassicUIService;
import com.tencent.qcloud.tuikit.tuichat.classicui.page.TUIBaseChatFragment;
import com.tencent.qcloud.tuikit.tuichat.presenter.ChatPresenter;
import java.util.ArrayList;
import java.util.List;

/** The message list: rows come from the holders registered with ClassicUIService, text rows otherwise. */
public class MessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final List<TUIMessageBean> dataSource = new ArrayList<>();
    private ChatPresenter presenter;
    private Fragment fragment;

    public ChatPresenter getPresenter() { return presenter; }

    public void setPresenter(ChatPresenter presenter) { this.presenter = presenter; }

    public void setFragment(Fragment fragment) { this.fragment = fragment; }

    public List<TUIMessageBean> getDataSource() { return dataSource; }

    public TUIMessageBean getItem(int position) { return dataSource.get(position); }

    public void onDataSourceChanged(List<? extends TUIMessageBean> dataSource) {
        this.dataSource.clear();
        if (dataSource != null) this.dataSource.addAll(dataSource);
        notifyDataSetChanged();
    }

    /** The list has no header rows, so data and view positions agree. */
    public int getViewPositionByDataPosition(int position) { return position; }

    @Override
    public int getItemCount() { return dataSource.size(); }

    @Override
    public int getItemViewType(int position) {
        return ClassicUIService.getInstance().getViewType(getItem(position).getClass());
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View row = MessageContentHolder.createItemView(parent.getContext());
        Class<? extends MessageBaseHolder> type = ClassicUIService.getInstance().getHolderClass(viewType);
        MessageBaseHolder holder;
        if (type == null) {
            holder = new TextHolder(row);
        } else {
            try {
                holder = type.getConstructor(View.class).newInstance(row);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("no (View) constructor in " + type, e);
            }
        }
        if (ClassicUIService.getInstance().isSystemRow(viewType) && holder instanceof MessageContentHolder) {
            TextView name = ((MessageContentHolder) holder).usernameText;
            if (name != null) name.setVisibility(View.GONE);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TUIMessageBean msg = getItem(position);
        ((MessageBaseHolder) holder).layoutMessage(msg, position);
        if (holder instanceof MessageContentHolder && fragment instanceof TUIBaseChatFragment) {
            TextView name = ((MessageContentHolder) holder).usernameText;
            TUIBaseChatFragment chat = (TUIBaseChatFragment) fragment;
            // Here the sender name takes the clicks that the kit sends from the avatar to
            // onUserIconClicked and onUserIconLongClicked.
            name.setOnClickListener(v -> chat.onUserIconClicked(msg));
            name.setOnLongClickListener(v -> {
                chat.onUserIconLongClicked(msg);
                return true;
            });
        }
    }

    /** A row showing the message's text (its preview for other kinds). */
    static class TextHolder extends MessageContentHolder {
        private final TextView text;

        TextHolder(View itemView) {
            super(itemView);
            text = new TextView(itemView.getContext());
            msgContentFrame.addView(text);
        }

        @Override
        public void layoutMessage(TUIMessageBean msg, int position) {
            super.layoutMessage(msg, position);
            text.setText(msg.getExtra());
        }
    }
}
