/*
 * Binds the adapter_item_menu_select layout, whose root is a single TextView. That view is exposed
 * twice: through getRoot and through the public field root. bind performs no child lookups, only a
 * null check and casts.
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

public final class AdapterItemMenuSelectBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Holds the same object as rootView. The layout's root element is itself the view this field
   * names, so no separate lookup is needed.
   */
  @NonNull
  public final TextView root;

  private AdapterItemMenuSelectBinding(@NonNull TextView rootView, @NonNull TextView root) {
    this.rootView = rootView;
    this.root = root;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemMenuSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemMenuSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_item_menu_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemMenuSelectBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Casting once here and again in the constructor call gives both references the same TextView;
    // a non-TextView root fails at this first cast.
    TextView root = (TextView) rootView;

    return new AdapterItemMenuSelectBinding((TextView) rootView, root);
  }
}
