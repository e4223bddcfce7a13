/*
 * Binds the stranger warning-item layout, a FrameLayout root with one TextView child. Both inflate
 * overloads end in bind, which looks the TextView up by ID and wraps it with the root, or throws a
 * NullPointerException naming the ID when the TextView is absent.
 */
package com.tencent.qcloud.tuikit.tuichat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.qcloud.tuikit.tuichat.R;

public final class ContactMinimalistStrangerProfileWarningItemLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as TextView, so the view with ID item_button must be a TextView or a subclass of it.
   */
  @NonNull
  public final TextView itemButton;

  private ContactMinimalistStrangerProfileWarningItemLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull TextView itemButton) {
    this.rootView = rootView;
    this.itemButton = itemButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactMinimalistStrangerProfileWarningItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Convenience overload with no parent and no attach; the caller adds the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactMinimalistStrangerProfileWarningItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Here the parent only supplies layout params; attaching happens separately below.
    View root = inflater.inflate(R.layout.contact_minimalist_stranger_profile_warning_item_layout, parent, false);
    // A true flag requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactMinimalistStrangerProfileWarningItemLayoutBinding bind(
      @NonNull View rootView) {
    // id keeps the last looked-up view ID so a failed lookup can be reported by name.

    int id;
    missingId: {
      // The same ID is both searched for here and named in the exception if the search fails.
      id = R.id.item_button;
      TextView itemButton = ViewBindings.findChildViewById(rootView, id);
      if (itemButton == null) {
        break missingId;
      }

      return new ContactMinimalistStrangerProfileWarningItemLayoutBinding((FrameLayout) rootView,
          itemButton);
    }
    // Reached only through the break, when id still holds R.id.item_button, the only lookup this
    // method makes.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
