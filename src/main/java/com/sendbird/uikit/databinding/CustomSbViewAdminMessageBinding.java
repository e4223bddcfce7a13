/*
 * Binds a layout whose root view is itself a CustomAdminMessageView, so getRoot and
 * adminMessageView return the same object. inflate builds the view without attaching it, adds it
 * to the parent only when asked, and then bind casts the root.
 */
package com.sendbird.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sendbird.uikit.R;
import com.sendbird.uikit.internal.ui.messages.CustomAdminMessageView;

public final class CustomSbViewAdminMessageBinding implements ViewBinding {
  @NonNull
  private final CustomAdminMessageView rootView;

  @NonNull
  public final CustomAdminMessageView adminMessageView;

  private CustomSbViewAdminMessageBinding(@NonNull CustomAdminMessageView rootView,
      @NonNull CustomAdminMessageView adminMessageView) {
    this.rootView = rootView;
    this.adminMessageView = adminMessageView;
  }

  @Override
  @NonNull
  public CustomAdminMessageView getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomSbViewAdminMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomSbViewAdminMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, inflate returns the inflated root rather than the parent, while
    // the parent still supplies layout params. The explicit addView below attaches the view when
    // the caller asks for it.
    View root = inflater.inflate(R.layout.custom_sb_view_admin_message, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomSbViewAdminMessageBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the given root is not a CustomAdminMessageView.
    CustomAdminMessageView adminMessageView = (CustomAdminMessageView) rootView;

    return new CustomSbViewAdminMessageBinding((CustomAdminMessageView) rootView, adminMessageView);
  }
}
