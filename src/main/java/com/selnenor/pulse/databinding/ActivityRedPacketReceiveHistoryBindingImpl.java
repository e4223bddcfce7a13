/*
 * Maps the three views with ids in activity_red_packet_receive_history into the parent's fields
 * and keeps a one-bit dirty flag for the rebinding cycle. mapBindings fills a 4-slot array, with
 * the root at 0 and the ids at 1 to 3 as set in sViewsWithIds, and the private constructor casts
 * each slot. invalidateAll, executeBindings and hasPendingBindings set, clear and test the flag
 * under the object's lock.
 */
package com.selnenor.pulse.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selnenor.pulse.R;

public class ActivityRedPacketReceiveHistoryBindingImpl extends ActivityRedPacketReceiveHistoryBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.tabLayout, 2);
    sViewsWithIds.put(R.id.view_pager, 3);
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;

  public ActivityRedPacketReceiveHistoryBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 4 is the highest id slot, 3, plus the root's slot 0.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ActivityRedPacketReceiveHistoryBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Zero observable fields are tracked. Each cast must match the layout's widget class, for
    // example SlidingTabLayout at slot 2.
    super(bindingComponent, root, 0
        , (com.selnenor.android.view.flycotablayout.SlidingTabLayout) bindings[2]
        , (com.calnotro.common.widget.ToolbarView) bindings[1]
        , (com.calnotro.common.widget.viewpages.SuperViewPager) bindings[3]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Schedules the first binding pass, which has nothing to evaluate and only clears the flag.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
