/*
 * Wraps the empty footer layout and binds no child views; it keeps only the root as a plain View.
 * inflate creates the view, and bind checks it for null and stores it.
 */
package com.selnenor.pulse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnenor.pulse.R;

public final class LayoutEmptyFooterBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private LayoutEmptyFooterBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmptyFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmptyFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_empty_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmptyFooterBinding bind(@NonNull View rootView) {
    // With no id lookups, this explicit null test is the only check bind makes.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutEmptyFooterBinding(rootView);
  }
}
