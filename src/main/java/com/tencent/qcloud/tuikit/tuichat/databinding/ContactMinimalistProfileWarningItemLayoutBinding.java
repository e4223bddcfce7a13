/*
 * Wraps the contact warning-item layout, whose FrameLayout root holds one
 * MinimalistLineControllerView. Callers either inflate the layout or pass an existing view; both
 * routes end in bind, which finds the child by ID and stores it with the root in a new instance.
 */
package com.tencent.qcloud.tuikit.tuichat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.qcloud.tuikit.timcommon.component.MinimalistLineControllerView;
import com.tencent.qcloud.tuikit.tuichat.R;

public final class ContactMinimalistProfileWarningItemLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MinimalistLineControllerView itemButton;

  /**
   * Private, so instances come only from bind, which has already checked that the child exists.
   */
  private ContactMinimalistProfileWarningItemLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull MinimalistLineControllerView itemButton) {
    this.rootView = rootView;
    this.itemButton = itemButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactMinimalistProfileWarningItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the view gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactMinimalistProfileWarningItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent and attachToRoot false, the inflater can use the parent for layout params, and
    // the attach is done by hand below.
    View root = inflater.inflate(R.layout.contact_minimalist_profile_warning_item_layout, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactMinimalistProfileWarningItemLayoutBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view ID so a failed lookup can be reported by name.

    int id;
    // A break out of this block skips the return and falls through to the error path below.
    missingId: {
      id = R.id.item_button;
      MinimalistLineControllerView itemButton = ViewBindings.findChildViewById(rootView, id);
      if (itemButton == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed; otherwise it throws
      // ClassCastException.
      return new ContactMinimalistProfileWarningItemLayoutBinding((FrameLayout) rootView,
          itemButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
