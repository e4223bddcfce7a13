/*
 * Provides typed references to the adapter_red_packet_condition_media_item layout: its root
 * LinearLayout and six child views, namely an image, two nested layouts and three text views.
 * Inflation runs in three steps: inflate without attaching, attach on request, then call bind.
 * bind checks the six ids in declaration order and throws a NullPointerException naming the first
 * one missing, so any holder it returns has every field set.
 */
package com.selnenor.pulse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.selnenor.pulse.R;

import androidx.viewbinding.ViewBindings;

public final class AdapterRedPacketConditionMediaItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * ivSource and tvLink are typed as AppCompat classes; the views found under those ids must be
   * instances of them, or the lookup's assignment throws ClassCastException.
   */
  @NonNull
  public final AppCompatImageView ivSource;

  @NonNull
  public final LinearLayout layoutInfo;

  @NonNull
  public final LinearLayout layoutTitle;

  @NonNull
  public final TextView tvCondition;

  @NonNull
  public final TextView tvConditionIndex;

  @NonNull
  public final AppCompatTextView tvLink;

  /**
   * Private, so every holder comes from bind with all seven views present.
   */
  private AdapterRedPacketConditionMediaItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivSource, @NonNull LinearLayout layoutInfo,
      @NonNull LinearLayout layoutTitle, @NonNull TextView tvCondition,
      @NonNull TextView tvConditionIndex, @NonNull AppCompatTextView tvLink) {
    this.rootView = rootView;
    this.ivSource = ivSource;
    this.layoutInfo = layoutInfo;
    this.layoutTitle = layoutTitle;
    this.tvCondition = tvCondition;
    this.tvConditionIndex = tvConditionIndex;
    this.tvLink = tvLink;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterRedPacketConditionMediaItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root's layout_* attributes are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterRedPacketConditionMediaItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; parent only provides layout params, and attaching is done by
    // addView when requested.
    View root = inflater.inflate(R.layout.adapter_red_packet_condition_media_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterRedPacketConditionMediaItemBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order fixes which id is reported: with both tvCondition and tvLink missing, the
    // exception names tvCondition because it is checked first.
    missingId: {
      id = R.id.ivSource;
      AppCompatImageView ivSource = ViewBindings.findChildViewById(rootView, id);
      if (ivSource == null) {
        break missingId;
      }

      id = R.id.layoutInfo;
      LinearLayout layoutInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutInfo == null) {
        break missingId;
      }

      id = R.id.layoutTitle;
      LinearLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.tvCondition;
      TextView tvCondition = ViewBindings.findChildViewById(rootView, id);
      if (tvCondition == null) {
        break missingId;
      }

      id = R.id.tvConditionIndex;
      TextView tvConditionIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvConditionIndex == null) {
        break missingId;
      }

      id = R.id.tvLink;
      AppCompatTextView tvLink = ViewBindings.findChildViewById(rootView, id);
      if (tvLink == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, which matches the lookup order; the
      // root must be a LinearLayout for the cast to succeed.
      return new AdapterRedPacketConditionMediaItemBinding((LinearLayout) rootView, ivSource,
          layoutInfo, layoutTitle, tvCondition, tvConditionIndex, tvLink);
    }
    // Reached only when a lookup returned null, with id still set to that view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
