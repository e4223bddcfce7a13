/*
 * Concrete binding for adapter_cast_swap that has no variables and no observed fields, so its only
 * state is one dirty-flag word guarded by synchronized(this). The constructor maps the single
 * bound view, tags the root and marks everything dirty. invalidateAll sets the flag and requests a
 * rebind, and executeBindings only clears it.
 */
package com.selnenor.pulse.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selnenor.pulse.ui.social.square.view.CastSwapItemView;

public class AdapterCastSwapBindingImpl extends AdapterCastSwapBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Null means mapBindings has no included layouts and no extra id-only views to collect.
    sIncludes = null;
    sViewsWithIds = null;
  }

  /**
   * Any non-zero value means a rebind is pending; it starts at -1 and becomes 0x1 once the
   * constructor calls invalidateAll.
   */
  private long mDirtyFlags = -1L;
  public AdapterCastSwapBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The count 1 sizes the bindings array, so slot 0 is the only view returned.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }
  private AdapterCastSwapBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.selnenor.pulse.ui.social.square.view.CastSwapItemView) bindings[0]
        );
    // Clears the tag mapBindings used to locate this view, then links the binding to root.
    this.container.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 is the only flag in use.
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
    // Nothing is stored; every call returns true whatever variableId is.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        // No expressions to apply, so running the bindings only marks them clean.
        mDirtyFlags = 0;
    }
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With zero local fields there is no change to report.
    return false;
  }
}
