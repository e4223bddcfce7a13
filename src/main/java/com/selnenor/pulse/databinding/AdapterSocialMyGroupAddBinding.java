/*
 * Wraps the adapter_social_my_group_add layout, whose FrameLayout root is the only view this
 * binding exposes. bind looks up no children. It checks the root for null and casts it to
 * FrameLayout, which getRoot then returns.
 */
package com.selnenor.pulse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnenor.pulse.R;

public final class AdapterSocialMyGroupAddBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private AdapterSocialMyGroupAddBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterSocialMyGroupAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is not attached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSocialMyGroupAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag returns the FrameLayout root itself. When attachToParent is true, addView
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_social_my_group_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSocialMyGroupAddBinding bind(@NonNull View rootView) {
    // With no child views to resolve, this null check is the only validation besides the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a FrameLayout throws ClassCastException here.
    return new AdapterSocialMyGroupAddBinding((FrameLayout) rootView);
  }
}
