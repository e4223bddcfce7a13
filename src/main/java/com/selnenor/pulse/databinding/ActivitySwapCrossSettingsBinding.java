/*
 * Gives typed access to the views of the activity_swap_cross_settings layout: a back icon, three
 * row containers, for bridges, exchanges and route priority, and three text views for their
 * values. inflate builds the tree and then passes it to bind, and bind may also be called on a
 * tree built elsewhere. bind looks up all seven children in a fixed order and throws on the first
 * one that is absent, so a returned instance never has a null field. The fields are final and keep
 * the same views for the binding's whole life.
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

import androidx.viewbinding.ViewBindings;

public final class ActivitySwapCrossSettingsBinding implements ViewBinding {
  /**
   * Root of the settings screen's view tree, the view given to bind, which getRoot returns.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final LinearLayout layoutBridges;

  @NonNull
  public final LinearLayout layoutExchanges;

  @NonNull
  public final LinearLayout layoutRouterPriority;

  @NonNull
  public final TextView tvBridgeNum;

  @NonNull
  public final TextView tvExchangeNum;

  @NonNull
  public final TextView tvRoutePriority;

  private ActivitySwapCrossSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backIv, @NonNull LinearLayout layoutBridges,
      @NonNull LinearLayout layoutExchanges, @NonNull LinearLayout layoutRouterPriority,
      @NonNull TextView tvBridgeNum, @NonNull TextView tvExchangeNum,
      @NonNull TextView tvRoutePriority) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.layoutBridges = layoutBridges;
    this.layoutExchanges = layoutExchanges;
    this.layoutRouterPriority = layoutRouterPriority;
    this.tvBridgeNum = tvBridgeNum;
    this.tvExchangeNum = tvExchangeNum;
    this.tvRoutePriority = tvRoutePriority;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySwapCrossSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is not attached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySwapCrossSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout's root even when a parent is
    // given. The parent then only supplies layout params.
    View root = inflater.inflate(R.layout.activity_swap_cross_settings, parent, false);
    if (attachToParent) {
      // attachToParent set to true with a null parent throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySwapCrossSettingsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failed lookup can be reported by name.
    int id;
    // Seven lookups run in field order, and the first null breaks out with id still naming that
    // view. Only the first missing view is reported, even when several are absent. When all seven
    // are found, the method returns inside the block.
    missingId: {
      id = R.id.backIv;
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.layoutBridges;
      // The found view is cast to LinearLayout at this assignment, so a view of another type with
      // this id throws ClassCastException rather than the missing-view error.
      LinearLayout layoutBridges = ViewBindings.findChildViewById(rootView, id);
      if (layoutBridges == null) {
        break missingId;
      }

      id = R.id.layoutExchanges;
      LinearLayout layoutExchanges = ViewBindings.findChildViewById(rootView, id);
      if (layoutExchanges == null) {
        break missingId;
      }

      id = R.id.layoutRouterPriority;
      LinearLayout layoutRouterPriority = ViewBindings.findChildViewById(rootView, id);
      if (layoutRouterPriority == null) {
        break missingId;
      }

      id = R.id.tvBridgeNum;
      TextView tvBridgeNum = ViewBindings.findChildViewById(rootView, id);
      if (tvBridgeNum == null) {
        break missingId;
      }

      id = R.id.tvExchangeNum;
      TextView tvExchangeNum = ViewBindings.findChildViewById(rootView, id);
      if (tvExchangeNum == null) {
        break missingId;
      }

      id = R.id.tvRoutePriority;
      TextView tvRoutePriority = ViewBindings.findChildViewById(rootView, id);
      if (tvRoutePriority == null) {
        break missingId;
      }

      // The layout's top view must be a LinearLayout for this cast to succeed.
      return new ActivitySwapCrossSettingsBinding((LinearLayout) rootView, backIv, layoutBridges,
          layoutExchanges, layoutRouterPriority, tvBridgeNum, tvExchangeNum, tvRoutePriority);
    }
    // For example, if only tvRoutePriority is absent, the first six checks pass and the message
    // names it in the form package:id/tvRoutePriority.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
