/*
 * Binds the message input panel's emoji view and features panel view. Unlike the other bindings,
 * inflate here requires a parent: the layout is inflated directly into that parent, and the parent
 * itself becomes the binding's root. The two child views are then searched for under it.
 */
package com.sendbird.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sendbird.uikit.R;
import com.sendbird.uikit.widgets.panel.input.MessageInputFeaturesPanelView;

import selnenor.kol.emoji.view.EmojiView;

public final class SbViewMessageInputPanelBinding implements ViewBinding {
  /**
   * Typed as plain View because the root is whatever view was passed to bind, and no cast is made.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final EmojiView viewEmoji;

  @NonNull
  public final MessageInputFeaturesPanelView viewFeatures;

  private SbViewMessageInputPanelBinding(@NonNull View rootView, @NonNull EmojiView viewEmoji,
      @NonNull MessageInputFeaturesPanelView viewFeatures) {
    this.rootView = rootView;
    this.viewEmoji = viewEmoji;
    this.viewFeatures = viewFeatures;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SbViewMessageInputPanelBinding bind(@NonNull View rootView) {
    // Keeps the id of the view being looked up so a missing one can be reported.
    int id;
    // A missing emoji view is reported before the features view is even looked up.
    missingId: {
      id = R.id.viewEmoji;
      EmojiView viewEmoji = ViewBindings.findChildViewById(rootView, id);
      if (viewEmoji == null) {
        break missingId;
      }

      id = R.id.viewFeatures;
      MessageInputFeaturesPanelView viewFeatures = ViewBindings.findChildViewById(rootView, id);
      if (viewFeatures == null) {
        break missingId;
      }

      return new SbViewMessageInputPanelBinding(rootView, viewEmoji, viewFeatures);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static SbViewMessageInputPanelBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Null is rejected up front with the parameter name, because the parent is both the inflation
    // target and the root handed to bind.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content to parent; its return value is
    // ignored because bind searches parent itself.
    inflater.inflate(R.layout.sb_view_message_input_panel, parent);
    // The lookups succeed only if the inflated views landed under parent.
    return bind(parent);
  }
}
