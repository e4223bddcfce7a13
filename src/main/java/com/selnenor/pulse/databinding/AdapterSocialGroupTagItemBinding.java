/*
 * Binds the adapter_social_group_tag_item layout, whose root is itself a single TextView. Because
 * that root is the only view, bind needs no id lookups: it checks for null and wraps the root as
 * both getRoot and tvTitle.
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

public final class AdapterSocialGroupTagItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvTitle;

  private AdapterSocialGroupTagItemBinding(@NonNull TextView rootView, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterSocialGroupTagItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSocialGroupTagItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the TextView root itself. attachToParent true requires a non-null
    // parent for addView.
    View root = inflater.inflate(R.layout.adapter_social_group_tag_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSocialGroupTagItemBinding bind(@NonNull View rootView) {
    // There are no child lookups to fail, so this is the only error besides a failed cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // tvTitle and the root are the same object. A root that is not a TextView throws
    // ClassCastException here.
    TextView tvTitle = (TextView) rootView;

    return new AdapterSocialGroupTagItemBinding((TextView) rootView, tvTitle);
  }
}
