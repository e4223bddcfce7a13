/*
 * Holds typed references to the views of the activity_detele_pulse_account layout: back and
 * checkbox ImageViews, a rules LinearLayout, and cancel, delete and description TextViews. inflate
 * creates the layout without letting the inflater attach it, adds it to the given parent only if
 * asked, and passes the root to bind. bind finds the six children by id in a fixed order and
 * builds the holder only if all are present. Otherwise it throws a NullPointerException whose
 * message is the resource name of the first missing id.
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

public final class ActivityDetelePulseAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final ImageView ivCheckbox;

  @NonNull
  public final LinearLayout llRules;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvFollowingDesc;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ActivityDetelePulseAccountBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backIv, @NonNull ImageView ivCheckbox, @NonNull LinearLayout llRules,
      @NonNull TextView tvCancel, @NonNull TextView tvDelete, @NonNull TextView tvFollowingDesc) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.ivCheckbox = ivCheckbox;
    this.llRules = llRules;
    this.tvCancel = tvCancel;
    this.tvDelete = tvDelete;
    this.tvFollowingDesc = tvFollowingDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDetelePulseAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the view is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetelePulseAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_detele_pulse_account, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDetelePulseAccountBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it names the view that failed. If both
    // ll_rules and tv_delete were missing, only ll_rules would be reported, because the lookups
    // stop at the first miss.
    int id;
    missingId: {
      id = R.id.backIv;
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.iv_checkbox;
      ImageView ivCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckbox == null) {
        break missingId;
      }

      id = R.id.ll_rules;
      LinearLayout llRules = ViewBindings.findChildViewById(rootView, id);
      if (llRules == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_following_desc;
      TextView tvFollowingDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowingDesc == null) {
        break missingId;
      }

      // Needs the root itself to be a LinearLayout; otherwise the cast throws.
      return new ActivityDetelePulseAccountBinding((LinearLayout) rootView, backIv, ivCheckbox,
          llRules, tvCancel, tvDelete, tvFollowingDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
