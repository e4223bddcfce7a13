/*
 * Builds an ItemCastVoteRecentlyFeatrueBinding by mapping six view ids and the root
 * ConstraintLayout into a seven-slot array, then passing the slots to the superclass in its field
 * order. With no variables or observed fields, the dirty flag is the only state, set by
 * invalidateAll and cleared by an otherwise empty binding pass.
 */
package com.selnenor.pulse.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selnenor.pulse.R;

public class ItemCastVoteRecentlyFeatrueBindingImpl extends ItemCastVoteRecentlyFeatrueBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  private long mDirtyFlags = -1L;
  static {
    sIncludes = null;
    // Slot numbers here must match the indexes read in the private constructor; slot 0 is left for
    // the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.cast_time, 1);
    sViewsWithIds.put(R.id.cast_num, 2);
    sViewsWithIds.put(R.id.cast_content_block, 3);
    sViewsWithIds.put(R.id.image_three, 4);
    sViewsWithIds.put(R.id.image_two, 5);
    sViewsWithIds.put(R.id.image_one, 6);
  }
  public ItemCastVoteRecentlyFeatrueBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private ItemCastVoteRecentlyFeatrueBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Order differs from slot order: castContentBlock is slot 3, castTime slot 1, imageOne slot 6.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (com.selnenor.android.runtime.drawable.RoundedImageView) bindings[6]
        , (com.selnenor.android.runtime.drawable.RoundedImageView) bindings[4]
        , (com.selnenor.android.runtime.drawable.RoundedImageView) bindings[5]
        );
    // container is the root, so its tag is cleared and then setRootTag lets the root carry this
    // binding.
    this.container.setTag(null);
    setRootTag(root);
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
        // True from construction until the first executeBindings, since the flag starts at -1 and
        // invalidateAll sets 1.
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
