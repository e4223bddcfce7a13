/*
 * Binds a layout whose root is itself the one exposed view, so there are no child lookups, only
 * typed access and the usual factories. inflate builds the tree and passes it to bind, which casts
 * the root once and stores it in both fields.
 */
package com.sendbird.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sendbird.uikit.R;
import com.sendbird.uikit.visitor.view.CustomMyImageVisitorFileMessageView;

public final class CustomSbViewMyVisitorFileImageMessageBinding implements ViewBinding {
  @NonNull
  private final CustomMyImageVisitorFileMessageView rootView;

  /**
   * Same object as rootView, since bind assigns both from one cast.
   */
  @NonNull
  public final CustomMyImageVisitorFileMessageView myImageFileMessageView;

  private CustomSbViewMyVisitorFileImageMessageBinding(
      @NonNull CustomMyImageVisitorFileMessageView rootView,
      @NonNull CustomMyImageVisitorFileMessageView myImageFileMessageView) {
    this.rootView = rootView;
    this.myImageFileMessageView = myImageFileMessageView;
  }

  @Override
  @NonNull
  public CustomMyImageVisitorFileMessageView getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomSbViewMyVisitorFileImageMessageBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomSbViewMyVisitorFileImageMessageBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView so that bind receives the new root rather than parent;
    // attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.custom_sb_view_my_visitor_file_image_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomSbViewMyVisitorFileImageMessageBinding bind(@NonNull View rootView) {
    // Explicit check, because @NonNull does not stop a null from arriving at run time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the inflated root is any other view type.
    CustomMyImageVisitorFileMessageView myImageFileMessageView = (CustomMyImageVisitorFileMessageView) rootView;

    return new CustomSbViewMyVisitorFileImageMessageBinding((CustomMyImageVisitorFileMessageView) rootView,
        myImageFileMessageView);
  }
}
