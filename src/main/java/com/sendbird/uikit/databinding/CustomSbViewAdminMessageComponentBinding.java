/*
 * Binds a layout whose FrameLayout root holds an AppCompatTextView with id tvMessage, and exposes
 * both. inflate inflates the view detached, adds it to the parent only on request, and then bind
 * looks up the child, throwing at once if it is absent.
 */
package com.sendbird.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.sendbird.uikit.R;

import androidx.viewbinding.ViewBindings;

public final class CustomSbViewAdminMessageComponentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout root;

  @NonNull
  public final AppCompatTextView tvMessage;

  private CustomSbViewAdminMessageComponentBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout root, @NonNull AppCompatTextView tvMessage) {
    this.rootView = rootView;
    this.root = root;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomSbViewAdminMessageComponentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomSbViewAdminMessageComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed for layout params but not attached to, so bind receives the inflated root;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.custom_sb_view_admin_message_component, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomSbViewAdminMessageComponentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // If tvMessage is not found, the break leaves id holding its resource id. The code after the
    // block turns that id into a resource name for the exception, for example "Missing required
    // view with ID: <package>:id/tvMessage".
    missingId: {
      FrameLayout root = (FrameLayout) rootView;

      id = R.id.tvMessage;
      AppCompatTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      return new CustomSbViewAdminMessageComponentBinding((FrameLayout) rootView, root, tvMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
