/*
 * Binds a layout that is a single TextView and exposes it both as the root and as tvContent.
 * Nothing is looked up by id, so binding reduces to a null check and a cast.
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

@SuppressWarnings({"unchecked", "UnusedDeclaration"})
public final class AdapterGroupTagProfileBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvContent;

  private AdapterGroupTagProfileBinding(@NonNull TextView rootView, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterGroupTagProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterGroupTagProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_group_tag_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterGroupTagProfileBinding bind(@NonNull View rootView) {
    // A null root gets a NullPointerException with the message rootView instead of failing at the
    // cast; a root that is not a TextView throws ClassCastException below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView view = (TextView) rootView;

    // rootView and tvContent end up as the same object, so text set through either shows in the
    // one view.
    return new AdapterGroupTagProfileBinding((TextView) rootView, view);
  }
}
