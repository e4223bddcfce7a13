/*
 * Wraps the livechat placeholder layout, whose root is a NestedScrollView; no child views are
 * referenced. inflate creates the root and optionally attaches it. bind only checks the root for
 * null and casts it, so no ID lookups take place.
 */
package com.selnenor.pulse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.selnenor.pulse.R;

public final class LayoutSocialGroupLivechatPlaceholderBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  private LayoutSocialGroupLivechatPlaceholderBinding(@NonNull NestedScrollView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSocialGroupLivechatPlaceholderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSocialGroupLivechatPlaceholderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached. A parent, if given, only supplies layout parameters, and it must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_social_group_livechat_placeholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSocialGroupLivechatPlaceholderBinding bind(@NonNull View rootView) {
    // With no child lookups, this explicit check is the only guard against a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a NestedScrollView throws ClassCastException here.
    return new LayoutSocialGroupLivechatPlaceholderBinding((NestedScrollView) rootView);
  }
}
