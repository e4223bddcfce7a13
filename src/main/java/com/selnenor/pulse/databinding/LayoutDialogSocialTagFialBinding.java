/*
 * Binds the social tag failure dialog layout, rooted at a FrameLayout, to its two text views: one
 * used as the bottom button and one for the content. inflate ends in bind. bind needs both ids
 * found under the root, or it throws naming the first one missing.
 */
package com.selnenor.pulse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnenor.pulse.R;

import androidx.viewbinding.ViewBindings;

public final class LayoutDialogSocialTagFialBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * btnBottom is a plain TextView here, while the notice dialog binding types the same id as a
   * MaterialButton; each layout decides the class.
   */
  @NonNull
  public final TextView btnBottom;

  @NonNull
  public final TextView content;

  private LayoutDialogSocialTagFialBinding(@NonNull FrameLayout rootView,
      @NonNull TextView btnBottom, @NonNull TextView content) {
    this.rootView = rootView;
    this.btnBottom = btnBottom;
    this.content = content;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogSocialTagFialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogSocialTagFialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens below and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_dialog_social_tag_fial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogSocialTagFialBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // If btn_bottom is missing, id stays R.id.btn_bottom and content is never looked up.
      id = R.id.btn_bottom;
      TextView btnBottom = ViewBindings.findChildViewById(rootView, id);
      if (btnBottom == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // The root must be a FrameLayout or this cast throws.
      return new LayoutDialogSocialTagFialBinding((FrameLayout) rootView, btnBottom, content);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
