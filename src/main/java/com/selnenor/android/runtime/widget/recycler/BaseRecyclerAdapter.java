/*
 * Adapts a list of items to a RecyclerView and adds an optional header, an optional footer and an
 * optional empty-state view around the items. Adapter positions are laid out as header (if any),
 * then the items or a single empty view, then the footer (if shown). getItemViewType, getItemCount
 * and the bind and click paths all apply the same shift of one position when a header exists. Item
 * holders come from a ViewBinding class found by reflection or from a layout id, and subclasses
 * fill them through onBindDefViewHolder. A click on an item row reaches OnItemClickListener with
 * that row's data item.
 */
package com.selnenor.android.runtime.widget.recycler;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.util2.DisplayUtils;

import kotlin.Unit;

import kh.ViewClickBinder;

public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter {

    /**
     * These four reserved view types mark the non-data rows, so item types returned by
     * getDefItemViewType must not use these values.
     */
    private static final int TYPE_HEADER_VIEW = 10001;
    private static final int TYPE_LOAD_MORE_VIEW = 10002;
    private static final int TYPE_FOOTER_VIEW = 10003;
    private static final int TYPE_EMPTY_VIEW = 10004;
    private final int mLayoutResId;
    protected List<T> mData;
    protected final Context mContext;
    /**
     * Header and footer are LinearLayout wrappers, so replacing their content keeps the same
     * container view.
     */
    private LinearLayout mHeaderView;
    private LinearLayout mFooterView;
    private View mEmptyView;
    private Class<? extends ViewBinding> vbClass;
    private boolean mEmptyViewEnable = false;
    private boolean mFooterViewEnable = false;
    private OnItemChildClickListener mOnItemChildClickListener;
    private OnItemChildLongClickListener mOnItemChildLongClickListener;
    protected OnItemClickListener<T> mOnItemClickListener;
    private OnItemLongClickListener mOnItemLongClickListener;

    private Method inflateMethod;

    public BaseRecyclerAdapter(Context context, int layoutResId) {
        this(context, layoutResId, new ArrayList());
    }

    /**
     * A null list becomes a new ArrayList, so mData is never null after construction.
     */
    public BaseRecyclerAdapter(Context context, int layoutResId, List data) {
        this.mContext = context;
        this.mLayoutResId = layoutResId;
        this.mData = data == null ? new ArrayList() : data;
    }

    /**
     * Passes -1 as the layout id, so item holders are expected to come from the binding class.
     */
    public BaseRecyclerAdapter(Context context, Class vb) {
        this(context, -1);
        this.vbClass = vb;
    }

    public BaseRecyclerAdapter(Context context) {
        this(context, -1);
    }

    public abstract void onBindDefViewHolder(BaseViewHolder2 holder, T model);

    public void onBindDefViewHolder(BaseViewHolder2 holder, T model, List payloads) {
    }

    public int getDefItemViewType(int position) {
        return 0;
    }

    public BaseViewHolder2 createBaseViewHolder(View view) {
        return new BaseViewHolder2(view);
    }

    /**
     * Once a header is set, mHeaderView stays non-null, so every position shift for the header
     * stays in effect from then on.
     */
    public final boolean hasHeader() {
        return this.mHeaderView != null;
    }

    public final boolean shouldShowFooter() {
        return this.mFooterViewEnable && this.mFooterView != null;
    }

    /**
     * The empty view counts only when it is enabled, a view has been set and the data list is
     * empty.
     */
    private boolean shouldShowEmptyView() {
        return this.mEmptyViewEnable && mEmptyView != null && mData.size() == 0;
    }

    public boolean isEmptyView(int position) {
        return this.getItemViewType(position) == TYPE_EMPTY_VIEW;
    }

    /**
     * Example with a header, 3 items and a shown footer, where getItemCount is 5: position 0 is
     * the header, positions 1–3 are items 0–2 and position 4 is the footer. In the empty state
     * with a header and a shown footer, the count is 3: position 0 is the header, 1 is the empty
     * view and 2 is the footer. Without a header, the count is 2: position 0 is the empty view and
     * 1 is the footer.
     */
    public int getItemViewType(int position) {
        int count;
        if (this.shouldShowEmptyView()) {
            boolean hasHeader = this.hasHeader();
            if (position == 0) {
                if (hasHeader) {
                    return TYPE_HEADER_VIEW;
                }

                return TYPE_EMPTY_VIEW;
            } else if (position == 1) {
                if (hasHeader) {
                    return TYPE_EMPTY_VIEW;
                }

                return TYPE_FOOTER_VIEW;
            } else if (position == 2 && this.shouldShowFooter()) {

                return TYPE_FOOTER_VIEW;
            } else {
                return TYPE_EMPTY_VIEW;
            }
        } else {
            boolean hasHeader = this.hasHeader();
            boolean shouldShowFooter = this.shouldShowFooter();
            if (hasHeader && position == 0) {
                return TYPE_HEADER_VIEW;
            } else if (shouldShowFooter && position == this.getItemCount() - 1) {
                return TYPE_FOOTER_VIEW;
            } else {

                // Converts the adapter position to a data index before asking the subclass for the
                // item type.
                if (hasHeader) {
                    count = position - 1;
                } else {
                    count = position;
                }

                if (count < mData.size()) {
                    return getDefItemViewType(count);
                } else {
                    return getDefItemViewType(position);
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        int count;
        // In the empty state, the empty view takes the place of all items as a single row.
        if (shouldShowEmptyView()) {
            count = 1;
        } else {
            count = mData.size();
        }

        if (hasHeader()) {
            count++;
        }

        // The footer adds a row only when it is both enabled and set, which matches
        // shouldShowFooter in getItemViewType.
        return shouldShowFooter() ? count + 1 : count;
    }

    public List<T> getData() {
        return mData == null ? new ArrayList<>() : mData;
    }

    /**
     * The header shift, a negative index and an index past the end all lead to null here rather
     * than an exception. For example, position 0 with a header gives index -1 and returns null.
     */
    public T getDataAt(int position) {
        if (hasHeader()) {
            position--;
        }

        return position < 0 ? null : ((mData == null || position >= mData.size()) ? null : mData.get(position));
    }

    public View getEmptyView() {
        return mEmptyView;
    }

    public View getFooterView() {
        return mFooterView;
    }

    public View getHeaderView() {
        return mHeaderView;
    }

    public OnItemChildClickListener getOnItemChildClickListener() {
        return mOnItemChildClickListener;
    }

    public OnItemChildLongClickListener getOnItemChildLongClickListener() {
        return null;
    }

    /**
     * The reflective inflate method is found once and cached for later holders. Any failure to
     * find it or to inflate is rethrown as a RuntimeException. A null binding falls back to
     * inflating mLayoutResId.
     */
    public BaseViewHolder2 onCreateDefViewHolder(ViewGroup parent, int viewType) {
        if (vbClass != null) {
            try {
                if (inflateMethod == null) {
                    inflateMethod = ViewBindingUtilsKt.getInflateMethod(vbClass);
                }

                ViewBinding binding = ViewBindingUtilsKt.inflate(inflateMethod, parent);
                if (binding != null) {
                    return new BaseViewHolder2(binding);
                }
            } catch (Throwable e) {
                throw new RuntimeException("ERROR on inflate binding", e);
            }
        }
        View view = LayoutInflater.from(mContext).inflate(mLayoutResId, parent, false);
        return new BaseViewHolder2(view);
    }

    @Override
    public BaseViewHolder2 onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder2 baseViewHolder;
        // Header, footer and empty rows reuse the single stored view, so each of them can sit in
        // only one holder at a time.
        switch (viewType) {
            case TYPE_HEADER_VIEW: {
                baseViewHolder = createBaseViewHolder(mHeaderView);
                break;
            }
            case TYPE_FOOTER_VIEW: {
                baseViewHolder = createBaseViewHolder(mFooterView);
                break;
            }
            case TYPE_EMPTY_VIEW: {
                baseViewHolder = createBaseViewHolder(mEmptyView);
                break;
            }
            default: {
                BaseViewHolder2 itemHolder = onCreateDefViewHolder(parent, viewType);
                // The click listener is attached only when mOnItemClickListener is already set at
                // holder creation. Holders created earlier never get one, so set the listener
                // before the list is shown.
                if (mOnItemClickListener != null) {
                    // The click handler is registered through setDebouncedClickListener with an
                    // interval argument of 500.
                    ViewClickBinder.setDebouncedClickListener(itemHolder.itemView, 500, view -> onItemClicked(itemHolder, (View) view));
                }
                itemHolder.itemView.setOnLongClickListener(null);
                baseViewHolder = itemHolder;
            }
        }
        return baseViewHolder;
    }

    public int getIndexOfData(Object obj) {
        // Adds 1 when a header is set and the object is found, to turn the data index into an
        // adapter position.
        int indexOf = mData.indexOf(obj);
        if (hasHeader() && indexOf >= 0) {
            return indexOf + 1;
        }
        return indexOf;
    }

    /**
     * getAdapterPosition can be -1 when the holder is not bound, and subtracting the header can
     * make it -1 too. The range check drops these clicks, along with positions on the footer or
     * past the data.
     */
    public final Unit onItemClicked(BaseViewHolder2 helper, View v) {
        int position = helper.getAdapterPosition();
        if (hasHeader()) {
            position--;
        }

        if (mOnItemClickListener != null && position >= 0 && position < mData.size()) {
            mOnItemClickListener.onItemClick(helper, mData.get(position));
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The instrumentation row tag is set first, and then the work goes to the typed overloads.
        NBSActionInstrumentation.setRowTagForList(holder, position);
        this.onBindViewHolder((BaseViewHolder2) holder, position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
        NBSActionInstrumentation.setRowTagForList(holder, position);
        onBindViewHolder((BaseViewHolder2) holder, position, payloads);
    }

    public void onBindViewHolder(BaseViewHolder2 holder, int position) {
        int type = holder.getItemViewType();
        switch (type) {
            case TYPE_EMPTY_VIEW:
            case TYPE_HEADER_VIEW:
            case TYPE_FOOTER_VIEW:
                return;
            default:
                // Adapter position minus one for the header gives the data index. For example,
                // position 3 with a header binds mData.get(2).
                if (hasHeader()) {
                    position--;
                }
                onBindDefViewHolder(holder, mData.get(position));
        }
    }

    public void onBindViewHolder(BaseViewHolder2 holder, int position, List<Object> payloads) {
        // An empty payload list means a full rebind. The base adapter implementation forwards it
        // to the two-argument onBindViewHolder, which reaches the full bind above.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
            return;
        }

        int type = holder.getItemViewType();
        switch (type) {
            case TYPE_EMPTY_VIEW:
            case TYPE_HEADER_VIEW:
            case TYPE_FOOTER_VIEW:
                return;
            default:
                if (hasHeader()) {
                    position--;
                }
                // A non-empty payload list goes only to the payload overload, so convert-style
                // full binding is not repeated for partial updates.
                onBindDefViewHolder(holder, mData.get(position), payloads);
        }
    }

    public void setData(List<T> data) {
        // Stores the caller's list itself, without copying it, and rebinds everything. null is
        // replaced by Collections.EMPTY_LIST.
        this.mData = data == null ? Collections.EMPTY_LIST : data;
        notifyDataSetChanged();
    }

    /**
     * Same as setData but without notifying, so the caller must trigger the matching notify call.
     */
    public void setDataOnly(List<T> data) {
        this.mData = data == null ? Collections.EMPTY_LIST : data;
    }

    public void setEmptyView(int resourceId) {
        setEmptyView(resourceId, true);
    }

    public void setEmptyView(int resourceId, boolean full) {
        setEmptyView(LayoutInflater.from(mContext).inflate(resourceId, null), full);
    }

    public void setEmptyView(View emptyView, boolean full) {
        mEmptyView = emptyView;
        // full=true makes the empty view fill the list height. full=false wraps it to its content.
        mEmptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, full ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void setEmptyViewEnable(boolean enable) {
        this.mEmptyViewEnable = enable;
    }

    public void setFooterView(int resourceId) {
        setFooterView(LayoutInflater.from(mContext).inflate(resourceId, null), 0);
    }

    public void setFooterView(View footerView) {
        this.setFooterView(footerView, 0);
    }

    /**
     * Replaces any previous footer content. The int argument is converted with
     * DisplayUtils.dpToPxDefault and used as the top margin of the footer view, so the
     * one-argument overloads give no margin.
     */
    public void setFooterView(View footerView, int index) {
        if (mFooterView == null) {
            mFooterView = new LinearLayout(mContext);
            mFooterView.setOrientation(LinearLayout.VERTICAL);
            mFooterView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        } else {
            mFooterView.removeAllViews();
        }

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.topMargin = DisplayUtils.dpToPxDefault(index);
        mFooterView.addView(footerView, params);
    }

    public void setFooterViewEnable(boolean enable) {
        this.mFooterViewEnable = enable;
    }

    /**
     * The first call creates the header container and later calls only swap its single child. As a
     * result, hasHeader stays true from the first call onward.
     */
    public void setHeaderView(View headerView) {
        if (mHeaderView == null) {
            mHeaderView = new LinearLayout(mContext);
            mHeaderView.setOrientation(LinearLayout.VERTICAL);
            mHeaderView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        } else {
            mHeaderView.removeAllViews();
        }

        mHeaderView.addView(headerView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * Converts the position as the bind paths do. With a header and 3 items, position 3 is the
     * last item.
     */
    public boolean isLastData(int position) {
        if (hasHeader()) {
            position--;
        }
        return mData != null && position == mData.size() - 1;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener l) {
        this.mOnItemChildClickListener = l;
    }

    public void setOnItemChildLongClickListener(OnItemChildLongClickListener l) {
    }

    public void setOnItemClickListener(OnItemClickListener<T> l) {
        this.mOnItemClickListener = l;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener l) {
    }
}
