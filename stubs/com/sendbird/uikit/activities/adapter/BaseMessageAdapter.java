// Stand-in for the chat UIKit's message list adapter base (not served): a RecyclerView adapter over messages.
package com.sendbird.uikit.activities.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class BaseMessageAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    @NonNull
    public abstract List<T> getItems();

    @NonNull
    public abstract T getItem(int position);
}
