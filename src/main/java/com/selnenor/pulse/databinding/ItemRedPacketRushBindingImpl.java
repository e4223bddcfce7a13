/*
 * Maps the item_red_packet_rush view tree onto the eleven fields of ItemRedPacketRushBinding.
 * ViewDataBinding.mapBindings fills an eleven-slot array, slot 0 being the root and slots 1 to 10
 * the ids in sViewsWithIds. The private constructor casts each slot to the field's class.
 * mDirtyFlags carries the rebind state: invalidateAll sets it, executeBindings clears it, and
 * hasPendingBindings reads it, each under the instance lock.
 */
package com.selnenor.pulse.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selnenor.pulse.R;

public class ItemRedPacketRushBindingImpl extends ItemRedPacketRushBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Each number is the slot the matching cast reads. Example: R.id.ivChain is 6, and bindings[6]
    // becomes ivChain as a de.hdodenhof CircleImageView.
    sViewsWithIds.put(R.id.avatarLayout, 1);
    sViewsWithIds.put(R.id.name, 2);
    sViewsWithIds.put(R.id.red_cl, 3);
    sViewsWithIds.put(R.id.layoutSymbol, 4);
    sViewsWithIds.put(R.id.tokenCoinIv, 5);
    sViewsWithIds.put(R.id.ivChain, 6);
    sViewsWithIds.put(R.id.red_greeting, 7);
    sViewsWithIds.put(R.id.tag, 8);
    sViewsWithIds.put(R.id.time, 9);
    sViewsWithIds.put(R.id.from, 10);
  }

  public ItemRedPacketRushBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 11 slots cover the root and the ten ids above; it must change whenever sViewsWithIds does.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private ItemRedPacketRushBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Casts follow the superclass parameter order, so slot numbers jump: avatarLayout from 1,
    // container from the root at 0, then from at 10.
    super(bindingComponent, root, 0
        , (com.selnenor.pulse.ui.view.common.UserAvatarView) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (com.view.text.view.TagTextView) bindings[10]
        , (de.hdodenhof.circleimageview.CircleImageView) bindings[6]
        , (android.widget.FrameLayout) bindings[4]
        , (com.view.text.view.TagTextView) bindings[2]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[9]
        , (de.hdodenhof.circleimageview.CircleImageView) bindings[5]
        );
    // Removes the layout tag used to locate the root, then records this binding on the root view.
    this.container.setTag(null);
    setRootTag(root);
    // Leaves a rebind pending from construction on.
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Nothing is stored; every id is reported as set.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    // The rebind writes no view and only clears the dirty state.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
