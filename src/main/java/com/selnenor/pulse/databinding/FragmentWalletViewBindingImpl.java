/*
 * Builds a FragmentWalletViewBinding by mapping the twenty registered view ids plus the root
 * FrameLayout into a 21-slot array and handing each slot to the matching superclass parameter. The
 * layout has no variables or observed fields, so the dirty flag is the only state: construction
 * marks it, and the binding pass clears it without touching any view.
 */
package com.selnenor.pulse.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selnenor.pulse.R;

public class FragmentWalletViewBindingImpl extends FragmentWalletViewBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  /**
   * rootFrame is slot 0, the root view, kept here because the superclass has no field for it.
   */
  @NonNull
  private final FrameLayout rootFrame;

  private long mDirtyFlags = -1L;
  static {
    sIncludes = null;
    // Maps each view id to its slot in the bindings array; the numbers must match the indexes read
    // in the private constructor, e.g. btnConfirm is 9 and becomes the second superclass argument.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.avatarLayout, 1);
    sViewsWithIds.put(R.id.follow_dot, 2);
    sViewsWithIds.put(R.id.totalPulseLayout, 3);
    sViewsWithIds.put(R.id.totalPulseTv, 4);
    sViewsWithIds.put(R.id.searchIcon, 5);
    sViewsWithIds.put(R.id.network_choose, 6);
    sViewsWithIds.put(R.id.emptyView, 7);
    sViewsWithIds.put(R.id.emptyTv, 8);
    sViewsWithIds.put(R.id.btnConfirm, 9);
    sViewsWithIds.put(R.id.pageWalletView, 10);
    sViewsWithIds.put(R.id.swapStateLayout, 11);
    sViewsWithIds.put(R.id.guide_view, 12);
    sViewsWithIds.put(R.id.guide_pic_one, 13);
    sViewsWithIds.put(R.id.guide_pic_two_cl, 14);
    sViewsWithIds.put(R.id.guide_pic_two, 15);
    sViewsWithIds.put(R.id.guide_pic_three, 16);
    sViewsWithIds.put(R.id.guide_pic_four_cl, 17);
    sViewsWithIds.put(R.id.guide_pic_four, 18);
    sViewsWithIds.put(R.id.guide_pic_five, 19);
    sViewsWithIds.put(R.id.guide_pic_six, 20);
  }
  public FragmentWalletViewBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 21 slots: index 0 for the root and indexes 1 to 20 for the ids registered above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
  }
  private FragmentWalletViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the superclass's field order, not slot order: bindings[1] is avatarLayout,
    // bindings[9] btnConfirm, bindings[8] emptyTv.
    super(bindingComponent, root, 0
        , (com.selnenor.pulse.ui.view.common.UserAvatarView) bindings[1]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[8]
        , (android.widget.LinearLayout) bindings[7]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ImageView) bindings[19]
        , (android.widget.ImageView) bindings[18]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
        , (android.widget.ImageView) bindings[13]
        , (android.widget.ImageView) bindings[20]
        , (android.widget.ImageView) bindings[16]
        , (android.widget.ImageView) bindings[15]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
        , (android.widget.ImageView) bindings[6]
        , (com.selnenor.pulse.ui.social.wallet.page.PulseWalletPage) bindings[10]
        , (android.widget.ImageView) bindings[5]
        , (com.selnenor.pulse.ui.social.wallet.view.SwappingStatusView) bindings[11]
        , (android.widget.LinearLayout) bindings[3]
        , (android.widget.TextView) bindings[4]
        );
    this.rootFrame = (FrameLayout) bindings[0];
    // Clears the root's plain tag once mapping is done; setRootTag then records this binding on
    // the root view.
    this.rootFrame.setTag(null);
    setRootTag(root);
    // Marks the binding dirty and requests a rebind, so hasPendingBindings is true until that pass
    // runs.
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
