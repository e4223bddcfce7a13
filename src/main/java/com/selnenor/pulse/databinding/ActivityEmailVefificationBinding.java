/*
 * Gives typed access to three views of the activity_email_vefification layout: a back ImageView, a
 * change-email TextView and an email TextView, under a LinearLayout root. Both inflate overloads
 * end in bind. bind looks up each view by id and throws a NullPointerException naming the first id
 * it cannot find.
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

public final class ActivityEmailVefificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final TextView changeEmailBtn;

  @NonNull
  public final TextView tvEmail;

  private ActivityEmailVefificationBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backIv, @NonNull TextView changeEmailBtn, @NonNull TextView tvEmail) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.changeEmailBtn = changeEmailBtn;
    this.tvEmail = tvEmail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEmailVefificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEmailVefificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout root rather than the parent; a
    // non-null parent only supplies layout params.
    View root = inflater.inflate(R.layout.activity_email_vefification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEmailVefificationBinding bind(@NonNull View rootView) {
    // Tracks the id being checked. The lookups run backIv, changeEmailBtn, tvEmail, and the first
    // null ends the block with id pointing at that view.
    int id;
    missingId: {
      id = R.id.backIv;
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.changeEmailBtn;
      TextView changeEmailBtn = ViewBindings.findChildViewById(rootView, id);
      if (changeEmailBtn == null) {
        break missingId;
      }

      id = R.id.tvEmail;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      return new ActivityEmailVefificationBinding((LinearLayout) rootView, backIv, changeEmailBtn,
          tvEmail);
    }
    // Converts the failing id into its resource name so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
