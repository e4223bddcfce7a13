/*
 * Maps the root ConstraintLayout and three id-registered views of item_choose_network into a
 * four-slot array and passes them to ItemChooseNetworkBinding. No variables or observed fields
 * exist, so binding only resets the dirty flag that construction and invalidateAll set.
 */
package com.selnenor.pulse.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selnenor.pulse.R;

public class ItemChooseNetworkBindingImpl extends ItemChooseNetworkBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  private long mDirtyFlags = -1L;
  static {
    sIncludes = null;
    // Ids get slots 1 to 3 in registration order; slot 0 is the root, giving the count of 4 below.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.chain_iv, 1);
    sViewsWithIds.put(R.id.coinNameTv, 2);
    sViewsWithIds.put(R.id.check_box, 3);
  }
  public ItemChooseNetworkBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ItemChooseNetworkBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Superclass order is chainIv, checkBox, coinNameTv, container, so slots go 1, 3, 2, 0.
    super(bindingComponent, root, 0
        , (com.calnotro.common.widget.imageview.CircleImageView) bindings[1]
        , (android.widget.ImageView) bindings[3]
        , (com.view.text.view.TagTextView) bindings[2]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        );
    this.container.setTag(null);
    setRootTag(root);
    // Leaves the binding dirty and a rebind requested, so hasPendingBindings is true until
    // executeBindings runs.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 1L;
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
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
}
