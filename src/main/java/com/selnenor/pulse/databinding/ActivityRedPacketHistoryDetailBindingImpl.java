/*
 * Fills the abstract binding's view fields for activity_red_packet_history_detail and runs a
 * rebinding cycle that has no expressions to evaluate. The public constructor has mapBindings walk
 * the view tree once into a 44-slot array, with sViewsWithIds placing each view that has an id at
 * a fixed index. The private constructor then casts those slots into the parent's fields. A long
 * of dirty flags records pending work: invalidateAll sets it and requests a rebind,
 * executeBindings clears it, and hasPendingBindings tests it, each under the object's lock.
 */
package com.selnenor.pulse.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selnenor.pulse.R;

public class ActivityRedPacketHistoryDetailBindingImpl extends ActivityRedPacketHistoryDetailBinding {

  /**
   * There are no included layouts, so mapBindings has no include slots to fill.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps each view id to its slot in the bindings array. Slot 0 is kept for the root view, which
    // is why numbering starts at 1. For example, R.id.amount maps to 11, and the private
    // constructor reads bindings[11] as amount.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.title, 2);
    sViewsWithIds.put(R.id.failedTv, 3);
    sViewsWithIds.put(R.id.middle_cl, 4);
    sViewsWithIds.put(R.id.token_avatar_fl, 5);
    sViewsWithIds.put(R.id.token_coin_iv, 6);
    sViewsWithIds.put(R.id.token_chain_iv, 7);
    sViewsWithIds.put(R.id.from, 8);
    sViewsWithIds.put(R.id.user_token_address, 9);
    sViewsWithIds.put(R.id.amount_ll, 10);
    sViewsWithIds.put(R.id.amount, 11);
    sViewsWithIds.put(R.id.fiatAmount, 12);
    sViewsWithIds.put(R.id.refundRecordsTvll, 13);
    sViewsWithIds.put(R.id.refundRecordsTv, 14);
    sViewsWithIds.put(R.id.refundRecordsValueTv, 15);
    sViewsWithIds.put(R.id.arrow1, 16);
    sViewsWithIds.put(R.id.transactionHashTv, 17);
    sViewsWithIds.put(R.id.transactionHashValueTv, 18);
    sViewsWithIds.put(R.id.transactionHashValueCopy, 19);
    sViewsWithIds.put(R.id.timeLL, 20);
    sViewsWithIds.put(R.id.refundedTimeTv, 21);
    sViewsWithIds.put(R.id.refundedTimeValueTv, 22);
    sViewsWithIds.put(R.id.networkIv2, 23);
    sViewsWithIds.put(R.id.networkValueTv, 24);
    sViewsWithIds.put(R.id.receivedAddressLL, 25);
    sViewsWithIds.put(R.id.receivedAddressTv, 26);
    sViewsWithIds.put(R.id.receivedAddressValueTv, 27);
    sViewsWithIds.put(R.id.receivedAddressValueCopy, 28);
    sViewsWithIds.put(R.id.networkFeeTvLL, 29);
    sViewsWithIds.put(R.id.networkFeeTv, 30);
    sViewsWithIds.put(R.id.networkFeeValueTv, 31);
    sViewsWithIds.put(R.id.typeLL, 32);
    sViewsWithIds.put(R.id.typeTv, 33);
    sViewsWithIds.put(R.id.typeValueTv, 34);
    sViewsWithIds.put(R.id.instructionsTvLL, 35);
    sViewsWithIds.put(R.id.instructionsTv, 36);
    sViewsWithIds.put(R.id.instructionsValueTv, 37);
    sViewsWithIds.put(R.id.statusTv, 38);
    sViewsWithIds.put(R.id.statusValueTv, 39);
    sViewsWithIds.put(R.id.detailsTvll, 40);
    sViewsWithIds.put(R.id.detailsTv, 41);
    sViewsWithIds.put(R.id.detailsValueTv, 42);
    // Slot 43 is the highest index, so the array that mapBindings fills must have 44 entries.
    sViewsWithIds.put(R.id.arrow2, 43);
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;

  public ActivityRedPacketHistoryDetailBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The count 44 must equal the highest slot in sViewsWithIds plus one; with a smaller count,
    // slot 43 for arrow2 would not fit.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 44, sIncludes, sViewsWithIds));
  }
  private ActivityRedPacketHistoryDetailBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Passes 0 local fields, then casts the slots in the parent's parameter order. Each cast type
    // must match the widget class in the layout, or a ClassCastException is thrown here.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[11]
        , (android.widget.LinearLayout) bindings[10]
        , (android.widget.ImageView) bindings[16]
        , (android.widget.ImageView) bindings[43]
        , (android.widget.TextView) bindings[41]
        , (android.widget.LinearLayout) bindings[40]
        , (android.widget.TextView) bindings[42]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[36]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[35]
        , (android.widget.TextView) bindings[37]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
        , (android.widget.TextView) bindings[30]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
        , (android.widget.TextView) bindings[31]
        , (com.calnotro.common.widget.imageview.CircleImageView) bindings[23]
        , (android.widget.TextView) bindings[24]
        , (android.widget.LinearLayout) bindings[25]
        , (android.widget.TextView) bindings[26]
        , (android.widget.ImageView) bindings[28]
        , (android.widget.TextView) bindings[27]
        , (android.widget.TextView) bindings[14]
        , (android.widget.LinearLayout) bindings[13]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[21]
        , (android.widget.TextView) bindings[22]
        , (android.widget.TextView) bindings[38]
        , (android.widget.TextView) bindings[39]
        , (android.widget.LinearLayout) bindings[20]
        , (android.widget.TextView) bindings[2]
        , (android.widget.FrameLayout) bindings[5]
        , (com.calnotro.common.widget.imageview.CircleImageView) bindings[7]
        , (com.calnotro.common.widget.imageview.CircleImageView) bindings[6]
        , (com.calnotro.common.widget.ToolbarView) bindings[1]
        , (android.widget.TextView) bindings[17]
        , (android.widget.ImageView) bindings[19]
        , (android.widget.TextView) bindings[18]
        , (android.widget.LinearLayout) bindings[32]
        , (android.widget.TextView) bindings[33]
        , (android.widget.TextView) bindings[34]
        , (android.widget.TextView) bindings[9]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the tag that mapBindings used to recognise the root. setRootTag then stores this
    // binding on the root so DataBindingUtil.getBinding can find it later.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Marks the binding dirty at once so one rebind pass is scheduled, even though that pass binds
    // nothing.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0 is the only flag this binding uses, so the flag is assigned rather than OR-ed in.
        // The lock is the same one used by hasPendingBindings and executeBindings.
        mDirtyFlags = 0x1L;
    }
    // Called outside the lock. requestRebind schedules executeBindings for a later frame rather
    // than running it here.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any non-zero value counts as pending, including the all-ones value the field starts with
      // before the constructor's invalidateAll.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // There are no variables, so every id is accepted and nothing is stored.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returning false means no observed change schedules a rebind; with 0 local fields, nothing is
    // registered to report one.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Only clears the flag, so views keep whatever values code sets on them directly.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
