// Stand-in for the chat UIKit's reaction strip (not served): each reaction key with its count, and a "more" button.
package com.sendbird.uikit.internal.ui.reactions;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sendbird.android.message.Reaction;
import com.sendbird.uikit.interfaces.OnItemClickListener;
import com.sendbird.uikit.interfaces.OnItemLongClickListener;

import java.util.ArrayList;
import java.util.List;

public class EmojiReactionListView extends RecyclerView {
    private final List<Reaction> reactions = new ArrayList<>();
    @Nullable private OnItemClickListener<String> clickListener;
    @Nullable private OnItemLongClickListener<String> longClickListener;
    @Nullable private View.OnClickListener moreButtonClickListener;

    public EmojiReactionListView(@NonNull Context context) {
        this(context, null);
    }

    public EmojiReactionListView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EmojiReactionListView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        setAdapter(new ReactionAdapter());
    }

    public void setReactionList(@NonNull List<Reaction> list) {
        reactions.clear();
        reactions.addAll(list);
        if (getAdapter() != null) getAdapter().notifyDataSetChanged();
    }

    public void setEmojiReactionClickListener(@Nullable OnItemClickListener<String> listener) {
        clickListener = listener;
    }

    public void setEmojiReactionLongClickListener(@Nullable OnItemLongClickListener<String> listener) {
        longClickListener = listener;
    }

    public void setMoreButtonClickListener(@Nullable View.OnClickListener listener) {
        moreButtonClickListener = listener;
        if (getAdapter() != null) getAdapter().notifyDataSetChanged();
    }

    private class ReactionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            TextView view = new TextView(parent.getContext());
            int pad = (int) (6 * parent.getResources().getDisplayMetrics().density);
            view.setPadding(pad, pad / 2, pad, pad / 2);
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            TextView view = (TextView) holder.itemView;
            if (position == reactions.size()) {
                view.setText("+");
                view.setOnClickListener(moreButtonClickListener);
                view.setOnLongClickListener(null);
                return;
            }
            Reaction reaction = reactions.get(position);
            String key = reaction.getKey();
            // Each reaction shows its raw key and user count as text in this stub, whereas the
            // UIKit strip draws the emoji image for the key.
            view.setText(key + " " + reaction.getUserIds().size());
            view.setOnClickListener(v -> {
                if (clickListener != null) clickListener.onItemClick(v, holder.getBindingAdapterPosition(), key);
            });
            view.setOnLongClickListener(v -> {
                if (longClickListener == null) return false;
                longClickListener.onItemLongClick(v, holder.getBindingAdapterPosition(), key);
                return true;
            });
        }

        @Override
        public int getItemCount() {
            return reactions.size() + (moreButtonClickListener != null ? 1 : 0);
        }
    }
}
