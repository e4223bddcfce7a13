/*
 * Binds the custom_sb_view_visitor_admin_message layout, whose root element is itself a
 * CustomAdminVisitorMessageView. No children are looked up, so rootView and adminMessageView
 * always hold the same object. inflate creates the view and passes it to bind.
 */
package com.sendbird.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sendbird.uikit.R;
import com.sendbird.uikit.visitor.view.CustomAdminVisitorMessageView;

public final class CustomSbViewVisitorAdminMessageBinding implements ViewBinding {
  @NonNull
  private final CustomAdminVisitorMessageView rootView;

  /**
   * Alias of rootView, not a child view.
   */
  @NonNull
  public final CustomAdminVisitorMessageView adminMessageView;

  private CustomSbViewVisitorAdminMessageBinding(@NonNull CustomAdminVisitorMessageView rootView,
      @NonNull CustomAdminVisitorMessageView adminMessageView) {
    this.rootView = rootView;
    this.adminMessageView = adminMessageView;
  }

  @Override
  @NonNull
  public CustomAdminVisitorMessageView getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomSbViewVisitorAdminMessageBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomSbViewVisitorAdminMessageBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent false here; when the caller asks for attachment, parent must be non-null for
    // addView.
    View root = inflater.inflate(R.layout.custom_sb_view_visitor_admin_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomSbViewVisitorAdminMessageBinding bind(@NonNull View rootView) {
    // An explicit null check, so a null view fails with the message "rootView" instead of failing
    // at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root element is any other view type.
    CustomAdminVisitorMessageView adminMessageView = (CustomAdminVisitorMessageView) rootView;

    return new CustomSbViewVisitorAdminMessageBinding((CustomAdminVisitorMessageView) rootView, adminMessageView
    );
  }
}
