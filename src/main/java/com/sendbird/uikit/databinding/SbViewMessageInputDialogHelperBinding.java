/*
 * Holds typed references to the two frame containers of the message input dialog helper layout,
 * whose root must be a ConstraintLayout. The inflate overloads build the layout detached,
 * optionally add it to a parent, and always finish through bind. bind looks up each child by id
 * and throws if one is absent, so a returned binding never holds a null view.
 */
package com.sendbird.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sendbird.uikit.R;

public final class SbViewMessageInputDialogHelperBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout contentView;

  @NonNull
  public final FrameLayout pillarView;

  private SbViewMessageInputDialogHelperBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout contentView, @NonNull FrameLayout pillarView) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.pillarView = pillarView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SbViewMessageInputDialogHelperBinding bind(@NonNull View rootView) {
    // Keeps the id of the view being looked up so a missing one can be reported.
    int id;
    // The labeled block lets each failed lookup jump straight to the error report below, with id
    // still naming the view that was not found; only a complete set of views reaches the return.
    missingId: {
      id = R.id.contentView;
      FrameLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.pillarView;
      FrameLayout pillarView = ViewBindings.findChildViewById(rootView, id);
      if (pillarView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a ConstraintLayout.
      return new SbViewMessageInputDialogHelperBinding((ConstraintLayout) rootView, contentView,
          pillarView);
    }
    // Reached only by a break, so id is the first missing id in lookup order; if contentView
    // exists but pillarView does not, the message names pillarView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static SbViewMessageInputDialogHelperBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build the root's layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SbViewMessageInputDialogHelperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view by hand keeps the parent's layout params while deciding
    // attachment here; when attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.sb_view_message_input_dialog_helper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
