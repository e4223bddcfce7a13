/*
 * Binds one password-rule row from pulse_layout_password_rule_check_item, a LinearLayout root with
 * an image and a text. It can be inflated standalone or bound to an existing row view, as the
 * rule-check binding does, and bind throws a NullPointerException naming img or tv if either is
 * missing.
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

public final class PulseLayoutPasswordRuleCheckItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView tv;

  private PulseLayoutPasswordRuleCheckItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView img, @NonNull TextView tv) {
    this.rootView = rootView;
    this.img = img;
    this.tv = tv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PulseLayoutPasswordRuleCheckItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PulseLayoutPasswordRuleCheckItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes layout params here; addView below attaches the row when attachToParent is
    // true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.pulse_layout_password_rule_check_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PulseLayoutPasswordRuleCheckItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      // The row root must be a LinearLayout, or this cast throws ClassCastException; for nested
      // rows, the root is the rule view passed in.
      return new PulseLayoutPasswordRuleCheckItemBinding((LinearLayout) rootView, img, tv);
    }
    // If img is found but tv is not, id holds tv's value and the message names tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
