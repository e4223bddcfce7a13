/*
 * Wraps a layout whose root is itself a PersonalTabView with no child views looked up, so binding
 * is only a null check and a cast of the root. Both inflate overloads end in bind, and getRoot
 * returns the same object that bind received.
 */
package com.selnenor.pulse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnenor.pulse.R;
import com.selnenor.pulse.ui.social.personal.view.PersonalTabView;

/**
 * ViewBinding for adapter_group_indicator_view.xml.
 */
public final class AdapterGroupIndicatorViewBinding implements ViewBinding {
  @NonNull
  private final PersonalTabView rootView;

  private AdapterGroupIndicatorViewBinding(@NonNull PersonalTabView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public PersonalTabView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterGroupIndicatorViewBinding bind(@NonNull View view) {
    // A null argument gets a NullPointerException with the message rootView; a root of any other
    // type fails instead with a ClassCastException at the cast below.
    if (view == null) {
      throw new NullPointerException("rootView");
    }
    return new AdapterGroupIndicatorViewBinding((PersonalTabView) view);
  }

  @NonNull
  public static AdapterGroupIndicatorViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterGroupIndicatorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater size the root from the parent's layout params
    // without attaching it; when attachToParent is true, parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.adapter_group_indicator_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
