/*
 * Maps the item_red_packet_choose_hold_token view tree onto the fields of
 * ItemRedPacketChooseHoldTokenBinding and keeps the library's rebind bookkeeping for a layout with
 * no variables. The public constructor has ViewDataBinding.mapBindings fill an eight-slot array,
 * and the private constructor casts those slots into the superclass fields. mDirtyFlags is the
 * only mutable state: invalidateAll sets it, executeBindings clears it, and hasPendingBindings
 * reads it, each under the instance lock.
 */
package com.selnenor.pulse.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selnenor.pulse.R;

public class ItemRedPacketChooseHoldTokenBindingImpl extends ItemRedPacketChooseHoldTokenBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Each view id maps to a slot in the bindings array, and the private constructor reads slots
    // by these numbers, so a changed number needs the matching cast changed too. Example:
    // R.id.addressTv goes to slot 6, and bindings[6] becomes addressTv.
    sViewsWithIds.put(R.id.token_avatar_fl, 1);
    sViewsWithIds.put(R.id.token_coin_iv, 2);
    sViewsWithIds.put(R.id.token_chain_iv, 3);
    sViewsWithIds.put(R.id.coinNameTv, 4);
    sViewsWithIds.put(R.id.coinFullNameTv, 5);
    sViewsWithIds.put(R.id.addressTv, 6);
    sViewsWithIds.put(R.id.check_box, 7);
  }

  public ItemRedPacketChooseHoldTokenBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 8 is the array size: the root at index 0 plus the seven ids above, so it must grow with
    // sViewsWithIds.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private ItemRedPacketChooseHoldTokenBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the superclass parameter order, not slot order; container receives
    // bindings[0], the root view.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[6]
        , (android.widget.CheckBox) bindings[7]
        , (android.widget.TextView) bindings[5]
        , (com.view.text.view.TagTextView) bindings[4]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.FrameLayout) bindings[1]
        , (com.calnotro.common.widget.imageview.CircleImageView) bindings[3]
        , (com.calnotro.common.widget.imageview.CircleImageView) bindings[2]
        );
    // Clears the layout tag that mapBindings used to find the root; setRootTag then records this
    // binding on the root so later lookups from that view return it.
    this.container.setTag(null);
    setRootTag(root);
    // Leaves the binding dirty with a rebind scheduled, so hasPendingBindings reports true until
    // executeBindings runs.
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
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    // Nothing is written to the views; clearing the flag is all a rebind does.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
