/*
 * Wraps the share-item-new layout, whose root is itself an AppCompatImageView with no bound
 * children, so bind does no ID lookups and only checks and casts the root.
 */
package com.selnenor.pulse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.selnenor.pulse.R;

public final class AdapterSocialShareItemNewBinding implements ViewBinding {
  @NonNull
  private final AppCompatImageView rootView;

  private AdapterSocialShareItemNewBinding(@NonNull AppCompatImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public AppCompatImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterSocialShareItemNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the image view is unattached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSocialShareItemNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; the view is added to parent below when attachToParent is
    // true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_social_share_item_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSocialShareItemNewBinding bind(@NonNull View rootView) {
    // With no child lookups, this null check is the only validation; a non-null root of another
    // type fails at the cast with ClassCastException instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new AdapterSocialShareItemNewBinding((AppCompatImageView) rootView);
  }
}
