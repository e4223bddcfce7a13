/*
 * Binds the activity_pulse_wallet_history layout, holding its root LinearLayout and six child
 * views: an ImageView, four TextViews and a CommonListLoaderView. inflate builds the tree from the
 * layout and passes it to bind. bind looks each child up by id in declaration order and builds the
 * binding only if every one is present. A missing view or a non-LinearLayout root makes bind
 * throw, so callers never see a binding with unset fields.
 */
package com.selnenor.pulse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnenor.pulse.R;
import com.selnenor.pulse.ui.common.CommonListLoaderView;

import androidx.viewbinding.ViewBindings;

public final class ActivityPulseWalletHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backIv;

  /**
   * layoutNetwork, layoutTimeFilter and layoutType are all typed TextView, so their elements must
   * be TextView instances or subclasses for bind's assignments to succeed.
   */
  @NonNull
  public final TextView layoutNetwork;

  @NonNull
  public final TextView layoutTimeFilter;

  @NonNull
  public final TextView layoutType;

  /**
   * The element with id listLoadView must be a CommonListLoaderView at runtime.
   */
  @NonNull
  public final CommonListLoaderView listLoadView;

  @NonNull
  public final TextView titleTv;

  private ActivityPulseWalletHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backIv, @NonNull TextView layoutNetwork,
      @NonNull TextView layoutTimeFilter, @NonNull TextView layoutType,
      @NonNull CommonListLoaderView listLoadView, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.layoutNetwork = layoutNetwork;
    this.layoutTimeFilter = layoutTimeFilter;
    this.layoutType = layoutType;
    this.listLoadView = listLoadView;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPulseWalletHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, because addView is called on it without a
   * check.
   */
  @NonNull
  public static ActivityPulseWalletHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value as the layout root rather than parent, so bind
    // receives the LinearLayout it casts.
    View root = inflater.inflate(R.layout.activity_pulse_wallet_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPulseWalletHistoryBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // Six lookups, each ending the block on null. With layoutType missing, the first three
    // succeed, id stays R.id.layoutType, and listLoadView and titleTv are never searched.
    missingId: {
      id = R.id.backIv;
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.layoutNetwork;
      TextView layoutNetwork = ViewBindings.findChildViewById(rootView, id);
      if (layoutNetwork == null) {
        break missingId;
      }

      id = R.id.layoutTimeFilter;
      TextView layoutTimeFilter = ViewBindings.findChildViewById(rootView, id);
      if (layoutTimeFilter == null) {
        break missingId;
      }

      id = R.id.layoutType;
      TextView layoutType = ViewBindings.findChildViewById(rootView, id);
      if (layoutType == null) {
        break missingId;
      }

      id = R.id.listLoadView;
      CommonListLoaderView listLoadView = ViewBindings.findChildViewById(rootView, id);
      if (listLoadView == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new ActivityPulseWalletHistoryBinding((LinearLayout) rootView, backIv, layoutNetwork,
          layoutTimeFilter, layoutType, listLoadView, titleTv);
    }
    // getResourceName turns the failed id into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
