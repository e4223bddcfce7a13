/*
 * Binds the passkey guide layout: a LinearLayout root with a close image, two LinearLayout
 * sections and a contact text view. inflate inflates the layout detached, optionally attaches it
 * to a parent, and passes the root to bind. bind resolves the four children by id in declaration
 * order. It returns a binding whose references are all non-null, or throws naming the first id not
 * found.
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

public final class FragmentLoginPasskeyGuideBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout layoutLogin;

  @NonNull
  public final LinearLayout layoutNoPasskey;

  @NonNull
  public final TextView tvContactUs;

  /**
   * Private, so every instance has passed the null checks in bind. layoutLogin and layoutNoPasskey
   * share a type, so swapping them here or in the call below would still compile.
   */
  private FragmentLoginPasskeyGuideBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivClose, @NonNull LinearLayout layoutLogin,
      @NonNull LinearLayout layoutNoPasskey, @NonNull TextView tvContactUs) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.layoutLogin = layoutLogin;
    this.layoutNoPasskey = layoutNoPasskey;
    this.tvContactUs = tvContactUs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginPasskeyGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginPasskeyGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even with a parent, so the parent only supplies LayoutParams and bind
    // still receives the inflated root.
    View root = inflater.inflate(R.layout.fragment_login_passkey_guide, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginPasskeyGuideBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The order of lookups decides which id is reported. If both ivClose and tvContactUs are
      // missing, only ivClose appears in the message.
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.layoutLogin;
      LinearLayout layoutLogin = ViewBindings.findChildViewById(rootView, id);
      if (layoutLogin == null) {
        break missingId;
      }

      id = R.id.layoutNoPasskey;
      LinearLayout layoutNoPasskey = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoPasskey == null) {
        break missingId;
      }

      id = R.id.tvContactUs;
      TextView tvContactUs = ViewBindings.findChildViewById(rootView, id);
      if (tvContactUs == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded. The root must be a LinearLayout, or the cast
      // throws ClassCastException.
      return new FragmentLoginPasskeyGuideBinding((LinearLayout) rootView, ivClose, layoutLogin,
          layoutNoPasskey, tvContactUs);
    }
    // id still holds the failing lookup, for example R.id.layoutNoPasskey, whose resource name
    // ends in id/layoutNoPasskey.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
