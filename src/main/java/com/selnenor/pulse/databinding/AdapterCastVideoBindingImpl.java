/*
 * Concrete binding for adapter_cast_video with no variables and no observable fields; its sole
 * state is one dirty-flag word read and written under synchronized(this). The constructor collects
 * the single bound view, tags the root and invalidates. invalidateAll raises the flag and
 * schedules a rebind, and executeBindings lowers it without touching any view.
 */
package com.selnenor.pulse.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selnenor.pulse.ui.social.square.view.CastVideoItemView;

public class AdapterCastVideoBindingImpl extends AdapterCastVideoBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Both null, so mapBindings looks for no included layouts and no views that have only an id.
    sIncludes = null;
    sViewsWithIds = null;
  }

  /**
   * Non-zero means bindings are pending; -1 is replaced by 0x1 in the constructor through
   * invalidateAll.
   */
  private long mDirtyFlags = -1L;
  public AdapterCastVideoBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 1 is the number of slots in the returned array; index 0 is the container.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }
  private AdapterCastVideoBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.selnenor.pulse.ui.social.square.view.CastVideoItemView) bindings[0]
        );
    // Removes the tag that let mapBindings find this view, then attaches this binding to root.
    this.container.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 is the single flag this class uses.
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
    // Keeps no variable and reports true for any variableId.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        // No expressions exist, so executing only resets the pending state.
        mDirtyFlags = 0;
    }
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No local fields are observed, so the answer is always false.
    return false;
  }
}
