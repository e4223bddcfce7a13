/*
 * Wraps adapter_rp_share_picture, whose only referenced view is its LinearLayout root. inflate
 * builds that view and passes it to bind, and bind checks it for null and wraps it with no child
 * lookups.
 */
package com.selnenor.pulse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnenor.pulse.R;

public final class AdapterRpSharePictureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private AdapterRpSharePictureBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterRpSharePictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterRpSharePictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent for layout params but not attached. A true attachToParent with a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.adapter_rp_share_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterRpSharePictureBinding bind(@NonNull View rootView) {
    // This is the only check bind makes. A null root gives a NullPointerException with the message
    // rootView rather than a missing-id message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A non-LinearLayout root throws ClassCastException here.
    return new AdapterRpSharePictureBinding((LinearLayout) rootView);
  }
}
