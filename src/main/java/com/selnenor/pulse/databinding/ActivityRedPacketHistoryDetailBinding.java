/*
 * Holds one final, typed reference for each view with an id in the
 * activity_red_packet_history_detail layout, and provides static factories that inflate that
 * layout or attach to an existing view. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout id, and bind goes through the base bind; both
 * results are cast to this type. The Impl subclass below fills the fields from the view array it
 * maps. No binding variables are declared here, so these fields are the only state.
 */
package com.selnenor.pulse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selnenor.pulse.R;
import com.calnotro.common.widget.ToolbarView;
import com.calnotro.common.widget.imageview.CircleImageView;

public abstract class ActivityRedPacketHistoryDetailBinding extends ViewDataBinding {
  /**
   * Each field is final and set exactly once in the constructor, so a view cannot be swapped after
   * binding. For example, the Impl fills amount from slot 11 of its mapped array.
   */
  @NonNull
  public final TextView amount;

  @NonNull
  public final LinearLayout amountLl;

  @NonNull
  public final ImageView arrow1;

  @NonNull
  public final ImageView arrow2;

  @NonNull
  public final TextView detailsTv;

  @NonNull
  public final LinearLayout detailsTvll;

  @NonNull
  public final TextView detailsValueTv;

  @NonNull
  public final TextView failedTv;

  @NonNull
  public final TextView fiatAmount;

  @NonNull
  public final TextView from;

  @NonNull
  public final TextView instructionsTv;

  /**
   * Unlike the LinearLayout rows, the instructions, network fee and middle containers are
   * ConstraintLayouts, so their children carry ConstraintLayout.LayoutParams.
   */
  @NonNull
  public final ConstraintLayout instructionsTvLL;

  @NonNull
  public final TextView instructionsValueTv;

  @NonNull
  public final ConstraintLayout middleCl;

  @NonNull
  public final TextView networkFeeTv;

  @NonNull
  public final ConstraintLayout networkFeeTvLL;

  @NonNull
  public final TextView networkFeeValueTv;

  /**
   * This field is typed as CircleImageView rather than ImageView, so the Impl's cast of slot 23
   * must match the widget class declared in the layout.
   */
  @NonNull
  public final CircleImageView networkIv2;

  @NonNull
  public final TextView networkValueTv;

  @NonNull
  public final LinearLayout receivedAddressLL;

  @NonNull
  public final TextView receivedAddressTv;

  @NonNull
  public final ImageView receivedAddressValueCopy;

  @NonNull
  public final TextView receivedAddressValueTv;

  @NonNull
  public final TextView refundRecordsTv;

  @NonNull
  public final LinearLayout refundRecordsTvll;

  @NonNull
  public final TextView refundRecordsValueTv;

  @NonNull
  public final TextView refundedTimeTv;

  @NonNull
  public final TextView refundedTimeValueTv;

  @NonNull
  public final TextView statusTv;

  @NonNull
  public final TextView statusValueTv;

  @NonNull
  public final LinearLayout timeLL;

  @NonNull
  public final TextView title;

  @NonNull
  public final FrameLayout tokenAvatarFl;

  @NonNull
  public final CircleImageView tokenChainIv;

  @NonNull
  public final CircleImageView tokenCoinIv;

  @NonNull
  public final ToolbarView toolbar;

  @NonNull
  public final TextView transactionHashTv;

  @NonNull
  public final ImageView transactionHashValueCopy;

  @NonNull
  public final TextView transactionHashValueTv;

  @NonNull
  public final LinearLayout typeLL;

  @NonNull
  public final TextView typeTv;

  @NonNull
  public final TextView typeValueTv;

  @NonNull
  public final TextView userTokenAddress;

  /**
   * Parameters follow field-name order, not id-slot order. The Impl passes bindings[11] first for
   * amount and bindings[9] last for userTokenAddress, so a new view must be inserted at the
   * matching position in both lists.
   */
  public ActivityRedPacketHistoryDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView amount, LinearLayout amountLl, ImageView arrow1,
      ImageView arrow2, TextView detailsTv, LinearLayout detailsTvll, TextView detailsValueTv,
      TextView failedTv, TextView fiatAmount, TextView from, TextView instructionsTv,
      ConstraintLayout instructionsTvLL, TextView instructionsValueTv, ConstraintLayout middleCl,
      TextView networkFeeTv, ConstraintLayout networkFeeTvLL, TextView networkFeeValueTv,
      CircleImageView networkIv2, TextView networkValueTv, LinearLayout receivedAddressLL,
      TextView receivedAddressTv, ImageView receivedAddressValueCopy,
      TextView receivedAddressValueTv, TextView refundRecordsTv, LinearLayout refundRecordsTvll,
      TextView refundRecordsValueTv, TextView refundedTimeTv, TextView refundedTimeValueTv,
      TextView statusTv, TextView statusValueTv, LinearLayout timeLL, TextView title,
      FrameLayout tokenAvatarFl, CircleImageView tokenChainIv, CircleImageView tokenCoinIv,
      ToolbarView toolbar, TextView transactionHashTv, ImageView transactionHashValueCopy,
      TextView transactionHashValueTv, LinearLayout typeLL, TextView typeTv, TextView typeValueTv,
      TextView userTokenAddress) {
    // _localFieldCount sizes the base class's table of watched observable fields; the Impl passes
    // 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.amount = amount;
    this.amountLl = amountLl;
    this.arrow1 = arrow1;
    this.arrow2 = arrow2;
    this.detailsTv = detailsTv;
    this.detailsTvll = detailsTvll;
    this.detailsValueTv = detailsValueTv;
    this.failedTv = failedTv;
    this.fiatAmount = fiatAmount;
    this.from = from;
    this.instructionsTv = instructionsTv;
    this.instructionsTvLL = instructionsTvLL;
    this.instructionsValueTv = instructionsValueTv;
    this.middleCl = middleCl;
    this.networkFeeTv = networkFeeTv;
    this.networkFeeTvLL = networkFeeTvLL;
    this.networkFeeValueTv = networkFeeValueTv;
    this.networkIv2 = networkIv2;
    this.networkValueTv = networkValueTv;
    this.receivedAddressLL = receivedAddressLL;
    this.receivedAddressTv = receivedAddressTv;
    this.receivedAddressValueCopy = receivedAddressValueCopy;
    this.receivedAddressValueTv = receivedAddressValueTv;
    this.refundRecordsTv = refundRecordsTv;
    this.refundRecordsTvll = refundRecordsTvll;
    this.refundRecordsValueTv = refundRecordsValueTv;
    this.refundedTimeTv = refundedTimeTv;
    this.refundedTimeValueTv = refundedTimeValueTv;
    this.statusTv = statusTv;
    this.statusValueTv = statusValueTv;
    this.timeLL = timeLL;
    this.title = title;
    this.tokenAvatarFl = tokenAvatarFl;
    this.tokenChainIv = tokenChainIv;
    this.tokenCoinIv = tokenCoinIv;
    this.toolbar = toolbar;
    this.transactionHashTv = transactionHashTv;
    this.transactionHashValueCopy = transactionHashValueCopy;
    this.transactionHashValueTv = transactionHashValueTv;
    this.typeLL = typeLL;
    this.typeTv = typeTv;
    this.typeValueTv = typeValueTv;
    this.userTokenAddress = userTokenAddress;
  }

  /**
   * This selects the (inflater, component) overload, with the default component. The layout is inflated with no
   * parent and is not attached to anything.
   */
  @NonNull
  public static ActivityRedPacketHistoryDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // The default component is whatever was registered with DataBindingUtil.setDefaultComponent,
    // or null if none was registered.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityRedPacketHistoryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root and attachToRoot false, LayoutInflater uses root only to build the
    // inflated view's layout params and does not add the view to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRedPacketHistoryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // This line and the one in the two-argument overload below are the only places the layout id
    // is passed for inflation, so both must name the same layout.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_red_packet_history_detail, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityRedPacketHistoryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Because no parent is given, the layout_ attributes on the inflated root element are not
    // applied until a caller adds the view to a container.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_red_packet_history_detail, null, false, component);
  }

  public static ActivityRedPacketHistoryDetailBinding bind(@NonNull View view) {
    // This is for a view tree that already exists. It supplies the default component in the same
    // way as the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRedPacketHistoryDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view is the root of a tree inflated from
    // activity_red_packet_history_detail.
    return (ActivityRedPacketHistoryDetailBinding)bind(component, view, R.layout.activity_red_packet_history_detail);
  }
}
