/*
 * Binds the passkey login layout, a LinearLayout root holding a single CircleProgressView. inflate
 * defers to bind, which fails with the resource name of progressView if that view is absent.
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
import com.selnenor.pulse.ui.view.CircleProgressView;

import androidx.viewbinding.ViewBindings;

public final class FragmentLoginPasskeyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleProgressView progressView;

  private FragmentLoginPasskeyBinding(@NonNull LinearLayout rootView,
      @NonNull CircleProgressView progressView) {
    this.rootView = rootView;
    this.progressView = progressView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginPasskeyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginPasskeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root, not the parent, is passed to bind. It is added to parent by hand only
    // when attachToParent is true, so parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_login_passkey, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginPasskeyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.progressView;
      // findChildViewById searches below rootView and returns null when nothing has the id, which
      // sends control to the exception below.
      CircleProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout without a check, so the layout's top element must be of
      // that type.
      return new FragmentLoginPasskeyBinding((LinearLayout) rootView, progressView);
    }
    // Only reached when progressView was not found, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
