/*
 * Binds the common top bar, a RelativeLayout root holding a divider, a back icon, two right icons
 * and two title texts. bind takes the root itself as activityHeaderContainer without any lookup.
 * It then resolves the six children by id in a fixed order and throws at the first one that is
 * missing.
 */
package com.selnenor.pulse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnenor.pulse.R;

import androidx.viewbinding.ViewBindings;

public final class LayoutCommonTopbarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout activityHeaderContainer;

  @NonNull
  public final View dividerView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgRight;

  @NonNull
  public final ImageView imgRight2;

  @NonNull
  public final TextView tvLeftTitle;

  @NonNull
  public final TextView tvTitle;

  private LayoutCommonTopbarBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityHeaderContainer, @NonNull View dividerView,
      @NonNull ImageView imgBack, @NonNull ImageView imgRight, @NonNull ImageView imgRight2,
      @NonNull TextView tvLeftTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.activityHeaderContainer = activityHeaderContainer;
    this.dividerView = dividerView;
    this.imgBack = imgBack;
    this.imgRight = imgRight;
    this.imgRight2 = imgRight2;
    this.tvLeftTitle = tvLeftTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCommonTopbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommonTopbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_common_topbar, parent, false);
    // A true flag with a null parent fails on addView, so callers that attach must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommonTopbarBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // The container is the root cast, not a lookup, so it can never be reported missing; a root
      // that is not a RelativeLayout throws ClassCastException here instead.
      RelativeLayout activityHeaderContainer = (RelativeLayout) rootView;

      id = R.id.divider_view;
      // dividerView is kept as a plain View, so any view type under this id is accepted.
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_right;
      ImageView imgRight = ViewBindings.findChildViewById(rootView, id);
      if (imgRight == null) {
        break missingId;
      }

      // img_right2 is a separate id from img_right, and both must exist for bind to succeed.
      id = R.id.img_right2;
      ImageView imgRight2 = ViewBindings.findChildViewById(rootView, id);
      if (imgRight2 == null) {
        break missingId;
      }

      id = R.id.tv_left_title;
      TextView tvLeftTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast again, so rootView and activityHeaderContainer end up as the same object
      // and getRoot() returns the container.
      return new LayoutCommonTopbarBinding((RelativeLayout) rootView, activityHeaderContainer,
          dividerView, imgBack, imgRight, imgRight2, tvLeftTitle, tvTitle);
    }
    // Lookups run divider, back, right, right2, left title, then title; with tv_left_title and
    // tv_title both missing, the message names tv_left_title only.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
