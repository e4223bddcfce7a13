/*
 * Wraps the item_layout_login_method layout, whose root is itself an image view, so the binding
 * holds only that root and needs no child lookups.
 */
package com.selnenor.pulse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnenor.pulse.R;

public final class ItemLayoutLoginMethodBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  private ItemLayoutLoginMethodBinding(@NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutLoginMethodBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast fails if the given root is not an image view.
    return new ItemLayoutLoginMethodBinding((ImageView) rootView);
  }

  @NonNull
  public static ItemLayoutLoginMethodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutLoginMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and adds the view to parent only when asked, so bind always
    // receives the inflated root rather than parent.
    View root = inflater.inflate(R.layout.item_layout_login_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
