/*
 * Binds the adapter_swap_route_tags layout, whose root is a single TextView with no bound
 * children, so the binding only wraps that view. bind does no id lookups and just checks and casts
 * the root.
 */
package com.selnenor.pulse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnenor.pulse.R;

public final class AdapterSwapRouteTagsBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private AdapterSwapRouteTagsBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterSwapRouteTagsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSwapRouteTagsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_swap_route_tags, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSwapRouteTagsBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check the binding would hold a null root;
    // here it fails at once with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root is not a TextView.
    return new AdapterSwapRouteTagsBinding((TextView) rootView);
  }
}
