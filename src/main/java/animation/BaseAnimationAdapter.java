/*
 * Wraps another RecyclerView adapter, passing item creation, counts, ids, view types, lifecycle
 * callbacks and observer registration through to it, and adds an entrance animation when rows are
 * bound. Subclasses supply the animators for each item view. onBindViewHolder lets the wrapped
 * adapter bind first, then starts those animators with the shared duration. lastPosition is
 * updated on every animated bind, and firstOnly uses it to decide whether a row animates again.
 */
package animation;

import android.animation.Animator;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import androidx.recyclerview.widget.RecyclerView;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public abstract class BaseAnimationAdapter extends RecyclerView.Adapter {

    public abstract Animator[] createAnimators(View view);

    public RecyclerView.Adapter adapter;
    public int duration = 250;
    public Interpolator interpolator = new LinearInterpolator();
    /**
     * Starts at -1, so position 0 already counts as past it on the first bind.
     */
    public int lastPosition = -1;
    /**
     * When false, every bind animates, including rows that are rebound after scrolling back.
     */
    public boolean firstOnly = true;


    public BaseAnimationAdapter(RecyclerView.Adapter adapter) {
        super();
        this.adapter = adapter;
    }


    @Override
    public int getItemViewType(int position) {
        return this.adapter.getItemViewType(position);
    }

    @Override
    public long getItemId(int position) {
        return this.adapter.getItemId(position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        NBSActionInstrumentation.setRowTagForList(holder, position);
        this.adapter.onBindViewHolder(holder, position);
        int adapterPosition = holder.getAdapterPosition();
        // Only positions beyond the last animated one are animated when firstOnly is set
        if (!this.firstOnly || adapterPosition > this.lastPosition) {
            for (Animator anim : createAnimators(holder.itemView)) {
                anim.setDuration(this.duration).start();
                anim.setInterpolator(this.interpolator);
            }
            // Example with firstOnly set: binding positions 0, 1 and 2 leaves lastPosition at 2,
            // so rebinding position 1 fails 1 > 2 and takes the else branch.
            this.lastPosition = adapterPosition;
        } else {
            ServiceInstance.clearAnimation(holder.itemView);
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return this.adapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    public int getItemCount() {
        return this.adapter.getItemCount();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.adapter.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        this.adapter.onDetachedFromRecyclerView(recyclerView);
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        this.adapter.onViewAttachedToWindow(holder);
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        this.adapter.onViewDetachedFromWindow(holder);
    }

    @Override
    public void registerAdapterDataObserver(RecyclerView.AdapterDataObserver observer) {
        // The observer is registered both here and on the wrapped adapter, so change notifications
        // raised by either one reach it.
        super.registerAdapterDataObserver(observer);
        this.adapter.registerAdapterDataObserver(observer);
    }

    @Override
    public void unregisterAdapterDataObserver(RecyclerView.AdapterDataObserver observer) {
        super.unregisterAdapterDataObserver(observer);
        this.adapter.unregisterAdapterDataObserver(observer);
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        // Unlike the other forwarded callbacks, the wrapped adapter is told first and the base
        // implementation runs afterwards.
        this.adapter.onViewRecycled(holder);
        super.onViewRecycled(holder);
    }

}
