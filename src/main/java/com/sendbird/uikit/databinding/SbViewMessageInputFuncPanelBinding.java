/*
 * Wraps the function panel layout, whose root is itself a RecyclerView with no child views to look
 * up, so bind only checks for null and casts the root. Both inflate overloads end in bind like the
 * other bindings.
 */
package com.sendbird.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.sendbird.uikit.R;

public final class SbViewMessageInputFuncPanelBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  private SbViewMessageInputFuncPanelBinding(@NonNull RecyclerView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static SbViewMessageInputFuncPanelBinding bind(@NonNull View rootView) {
    // A null cast would succeed silently and yield a binding with a null root, so null is rejected
    // here with the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A non-null root that is not a RecyclerView throws ClassCastException here.
    return new SbViewMessageInputFuncPanelBinding((RecyclerView) rootView);
  }

  @NonNull
  public static SbViewMessageInputFuncPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SbViewMessageInputFuncPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attachToParent true needs a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.sb_view_message_input_func_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
