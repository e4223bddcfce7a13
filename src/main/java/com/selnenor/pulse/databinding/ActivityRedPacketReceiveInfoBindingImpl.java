/*
 * Fills the eight view fields of activity_red_packet_receive_info from a single mapBindings pass
 * over the tree, and carries a rebinding cycle driven by a dirty flag that has nothing to
 * evaluate. The root, a ConstraintLayout at slot 0, has its tag cleared and this binding attached
 * to it. invalidateAll then sets bit 0 so executeBindings runs once and clears it.
 */
package com.selnenor.pulse.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selnenor.pulse.R;

public class ActivityRedPacketReceiveInfoBindingImpl extends ActivityRedPacketReceiveInfoBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot numbers run in the order the ids are listed here, starting after the root's slot 0:
    // status_bar is 1 and close_gas_fee is 8.
    sViewsWithIds.put(R.id.status_bar, 1);
    sViewsWithIds.put(R.id.toolbar, 2);
    sViewsWithIds.put(R.id.tvShareRedPacket, 3);
    sViewsWithIds.put(R.id.refreshLayout, 4);
    sViewsWithIds.put(R.id.rv, 5);
    sViewsWithIds.put(R.id.gasFeeView, 6);
    sViewsWithIds.put(R.id.icon_gas_fee, 7);
    sViewsWithIds.put(R.id.close_gas_fee, 8);
  }
  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  public ActivityRedPacketReceiveInfoBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 9 slots cover the root plus the ids at 1 to 8.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private ActivityRedPacketReceiveInfoBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The parent takes views in field-name order, so slot 8 is passed first and slot 3 last.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[8]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
        , (android.widget.ImageView) bindings[7]
        , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[4]
        , (androidx.recyclerview.widget.RecyclerView) bindings[5]
        , (com.selnenor.android.runtime.fitwindow.StatusBarInsetView) bindings[1]
        , (com.calnotro.common.widget.ToolbarView) bindings[2]
        , (android.widget.TextView) bindings[3]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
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
      // Returns true until the scheduled executeBindings has cleared the flag set by
      // invalidateAll.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Accepts any id without storing a value, because this layout declares no variables.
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
