/*
 * Wraps the adapter_cast_post_img_add layout, exposing only its FrameLayout root; no child views
 * are looked up.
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

public final class AdapterCastPostImgAddBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private AdapterCastPostImgAddBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterCastPostImgAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays detached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterCastPostImgAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the layout's root as the return value; the explicit addView then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_cast_post_img_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterCastPostImgAddBinding bind(@NonNull View rootView) {
    // With no child lookups to fail first, this explicit check is the only guard; the message is
    // just the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException unless the root is a FrameLayout.
    return new AdapterCastPostImgAddBinding((FrameLayout) rootView);
  }
}
