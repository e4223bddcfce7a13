/*
 * Binds the item_red_packet_receive_info view tree to the fields of
 * ItemRedPacketReceiveInfoBinding. ViewDataBinding.mapBindings fills a seven-slot array in which
 * slot 0 is the root and slots 1 to 6 are the ids in sViewsWithIds. The private constructor then
 * casts the slots into the superclass. mDirtyFlags is the only state; it is set by invalidateAll,
 * cleared by executeBindings and read by hasPendingBindings under the instance lock.
 */
package com.selnenor.pulse.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selnenor.pulse.R;

public class ItemRedPacketReceiveInfoBindingImpl extends ItemRedPacketReceiveInfoBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Slot numbers here are the indices the private constructor casts from. Example: R.id.isLuck
    // is 4, and bindings[4] becomes the isLuck ImageView.
    sViewsWithIds.put(R.id.avatar, 1);
    sViewsWithIds.put(R.id.name_ll, 2);
    sViewsWithIds.put(R.id.name, 3);
    sViewsWithIds.put(R.id.isLuck, 4);
    sViewsWithIds.put(R.id.receive_time, 5);
    sViewsWithIds.put(R.id.amount, 6);
  }

  public ItemRedPacketReceiveInfoBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 7 slots: the root plus the six ids above, one fewer than the other item layouts because this
    // one maps six ids.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private ItemRedPacketReceiveInfoBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Argument order follows the superclass constructor: amount from slot 6 first, then avatar,
    // and the root in slot 0 as container.
    super(bindingComponent, root, 0
        , (com.selnenor.pulse.component.autofit.AutofitTextView) bindings[6]
        , (com.calnotro.common.widget.imageview.CircleImageView) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.ImageView) bindings[4]
        , (com.view.text.view.TagTextView) bindings[3]
        , (com.google.android.flexbox.FlexboxLayout) bindings[2]
        , (android.widget.TextView) bindings[5]
        );
    // Drops the layout tag used to find the root, then stores this binding on the root view.
    this.container.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0 stands for the whole layout, since no variable has its own bit.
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
    // There are no variables, so the value is ignored and any id reports success.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    // No view is updated; the rebind only clears the dirty state.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
