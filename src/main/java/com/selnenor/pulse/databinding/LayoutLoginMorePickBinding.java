/*
 * Binds a ConstraintLayout-rooted layout with a title text and a LinearLayout container, exposing
 * both as typed fields. inflate inflates the layout detached, so the parent only supplies layout
 * params, and adds the root to the parent when asked. bind resolves the two children before
 * casting the root.
 */
package com.selnenor.pulse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnenor.pulse.R;

public final class LayoutLoginMorePickBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final LinearLayout layoutTelegramTwitter;

  private LayoutLoginMorePickBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dialogTitle, @NonNull LinearLayout layoutTelegramTwitter) {
    this.rootView = rootView;
    this.dialogTitle = dialogTitle;
    this.layoutTelegramTwitter = layoutTelegramTwitter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoginMorePickBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attachment, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoginMorePickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_login_more_pick, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoginMorePickBinding bind(@NonNull View rootView) {
    int id;
    // dialog_title is searched first, then layout_telegram_twitter. Whichever is missing first
    // stays in id and is named in the exception.
    missingId: {
      id = R.id.dialog_title;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.layout_telegram_twitter;
      LinearLayout layoutTelegramTwitter = ViewBindings.findChildViewById(rootView, id);
      if (layoutTelegramTwitter == null) {
        break missingId;
      }

      // The cast comes after both lookups. A root of the wrong type that also lacks a child
      // therefore reports the missing id, not a ClassCastException.
      return new LayoutLoginMorePickBinding((ConstraintLayout) rootView, dialogTitle,
          layoutTelegramTwitter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
