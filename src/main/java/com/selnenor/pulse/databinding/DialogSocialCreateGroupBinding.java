/*
 * Binds the dialog_social_create_group layout into one holder of final fields: a
 * RoundedLinearLayout root with two TextView buttons, a LinearLayout points row and three more
 * TextViews. inflate turns the layout resource into views and calls bind. bind resolves the six
 * children by id, in field order, and either constructs the holder with all of them or throws
 * naming the first id it could not find. Nothing in the class changes after construction.
 */
package com.selnenor.pulse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnenor.android.runtime.drawable.RoundedLinearLayout;
import com.selnenor.pulse.R;

import androidx.viewbinding.ViewBindings;

public final class DialogSocialCreateGroupBinding implements ViewBinding {
  @NonNull
  private final RoundedLinearLayout rootView;

  @NonNull
  public final TextView btnCreatePulse;

  @NonNull
  public final TextView btnCreateTwitter;

  @NonNull
  public final LinearLayout layoutPoints;

  @NonNull
  public final TextView tvFollowersLimit;

  @NonNull
  public final TextView tvPulseLimit;

  @NonNull
  public final TextView tvPulseValue;

  /**
   * Private, so instances come only from bind, which makes sure each argument is a found, non-null
   * view.
   */
  private DialogSocialCreateGroupBinding(@NonNull RoundedLinearLayout rootView,
      @NonNull TextView btnCreatePulse, @NonNull TextView btnCreateTwitter,
      @NonNull LinearLayout layoutPoints, @NonNull TextView tvFollowersLimit,
      @NonNull TextView tvPulseLimit, @NonNull TextView tvPulseValue) {
    this.rootView = rootView;
    this.btnCreatePulse = btnCreatePulse;
    this.btnCreateTwitter = btnCreateTwitter;
    this.layoutPoints = layoutPoints;
    this.tvFollowersLimit = tvFollowersLimit;
    this.tvPulseLimit = tvPulseLimit;
    this.tvPulseValue = tvPulseValue;
  }

  @Override
  @NonNull
  public RoundedLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSocialCreateGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for the three-argument inflate with no parent and no attachment; the caller must
    // add getRoot() to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSocialCreateGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attachToRoot is false still lets the inflater turn the root's XML
    // layout attributes into params for that parent's type.
    View root = inflater.inflate(R.layout.dialog_social_create_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSocialCreateGroupBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.btn_create_pulse;
      TextView btnCreatePulse = ViewBindings.findChildViewById(rootView, id);
      if (btnCreatePulse == null) {
        break missingId;
      }

      id = R.id.btn_create_twitter;
      TextView btnCreateTwitter = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateTwitter == null) {
        break missingId;
      }

      id = R.id.layout_points;
      // layout_points is bound as a LinearLayout, so the layout must declare a LinearLayout or a
      // subclass under that id.
      LinearLayout layoutPoints = ViewBindings.findChildViewById(rootView, id);
      if (layoutPoints == null) {
        break missingId;
      }

      id = R.id.tv_followers_limit;
      TextView tvFollowersLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowersLimit == null) {
        break missingId;
      }

      id = R.id.tv_pulse_limit;
      TextView tvPulseLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvPulseLimit == null) {
        break missingId;
      }

      id = R.id.tv_pulse_value;
      TextView tvPulseValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPulseValue == null) {
        break missingId;
      }

      // Five of the six views are TextViews, so the argument order here is the only thing keeping
      // each field on the right view.
      return new DialogSocialCreateGroupBinding((RoundedLinearLayout) rootView, btnCreatePulse,
          btnCreateTwitter, layoutPoints, tvFollowersLimit, tvPulseLimit, tvPulseValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
