/*
 * Binds the floating pass layout, which has a LinearLayout root containing an image view and a
 * name text view. inflate produces the root detached, attaches it to parent only when asked, and
 * then calls bind. bind finds both children by ID and either builds the binding or throws an
 * exception naming the first child not found.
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
import androidx.viewbinding.ViewBinding;

import com.selnenor.pulse.R;

import androidx.viewbinding.ViewBindings;

public final class LayoutSocialGroupPassFloatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView imgPhoto;

  @NonNull
  public final TextView tvName;

  private LayoutSocialGroupPassFloatBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView imgPhoto, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.imgPhoto = imgPhoto;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSocialGroupPassFloatBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root stays detached and receives no container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSocialGroupPassFloatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps attachment under the attachToParent flag, while a non-null parent
    // still supplies layout parameters.
    View root = inflater.inflate(R.layout.layout_social_group_pass_float, parent, false);
    // A true flag with a null parent fails here, in addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSocialGroupPassFloatBinding bind(@NonNull View rootView) {
    // Records which lookup is currently running, so the error below can name the view that failed.
    int id;
    missingId: {
      id = R.id.img_photo;
      AppCompatImageView imgPhoto = ViewBindings.findChildViewById(rootView, id);
      if (imgPhoto == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Both children were found at this point. The root must be the LinearLayout, or the cast
      // throws ClassCastException.
      return new LayoutSocialGroupPassFloatBinding((LinearLayout) rootView, imgPhoto, tvName);
    }
    // For example, if only tv_name is missing, id equals R.id.tv_name and its resource name goes
    // into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
