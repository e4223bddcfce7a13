/*
 * Concrete holder for adapter_pulse_banner_item; it maps the layout's views into an array and
 * passes the banner to the superclass. The layout has no variables, so the dirty flag only tracks
 * whether the first binding pass has run. The constructor calls invalidateAll, which sets the flag
 * and requests a rebind, and executeBindings clears the flag without touching any view.
 * hasPendingBindings reads the flag under the same lock.
 */
package com.selnenor.pulse.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.selnenor.android.runtime.drawable.RoundedImageView;
import com.selnenor.pulse.R;

public class AdapterPulseBannerItemBindingImpl extends AdapterPulseBannerItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Puts R.id.banner in slot 1 of the bindings array; slot 0 is the root ConstraintLayout.
    sViewsWithIds.put(R.id.banner, 1);
  }

  @NonNull
  private final ConstraintLayout mboundView0;

  private long mDirtyFlags = -1L;

  public AdapterPulseBannerItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The count of 2 sizes the bindings array for the root plus the banner.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private AdapterPulseBannerItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
      , (RoundedImageView) bindings[1]
      );

    this.mboundView0 = (ConstraintLayout) bindings[0];
    // Clears the tag on the root view before setRootTag records this holder on it.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 is the only bit used, for the first pass; any nonzero value makes hasPendingBindings
        // return true.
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
    synchronized(this) {
      // Nothing needs writing to views, so this step only marks the holder as up to date.
      mDirtyFlags = 0;
    }
  }
}
