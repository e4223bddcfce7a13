/*
 * Binds the adapter_item_group_empty_view layout, whose root element is itself a GroupEmptyView
 * with no children exposed. bind does no id lookups: it only rejects null and casts the root. The
 * resulting binding just gives typed access to that view through getRoot.
 */
package com.selnenor.pulse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnenor.pulse.R;
import com.selnenor.pulse.ui.social.group.tab.view.GroupEmptyView;

public final class AdapterItemGroupEmptyViewBinding implements ViewBinding {
  @NonNull
  private final GroupEmptyView rootView;

  private AdapterItemGroupEmptyViewBinding(@NonNull GroupEmptyView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public GroupEmptyView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemGroupEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemGroupEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_item_group_empty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemGroupEmptyViewBinding bind(@NonNull View rootView) {
    // Checks null explicitly because @NonNull is only an annotation and is not enforced when the
    // method runs.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Fails with ClassCastException if the view passed in is not a GroupEmptyView, for example a
    // view from a different layout.
    return new AdapterItemGroupEmptyViewBinding((GroupEmptyView) rootView);
  }
}
