/*
 * Binds the panel below the message input: a FrameLayout root holding an emoji section and a
 * features panel. The emoji section is not kept as a view but wrapped in its own EmojiconsBinding,
 * so callers reach its children through layoutEmoji's fields. inflate builds a detached root and
 * defers to bind, which resolves both sections by id and throws NullPointerException naming the
 * first missing one.
 */
package com.sendbird.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sendbird.uikit.R;
import com.sendbird.uikit.widgets.panel.input.MessageInputFeaturesPanelView;

import selnenor.kol.emoji.databinding.EmojiconsBinding;

public final class LayoutInputPannelBelowRBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EmojiconsBinding layoutEmoji;

  @NonNull
  public final MessageInputFeaturesPanelView viewFeatures;

  private LayoutInputPannelBelowRBinding(@NonNull FrameLayout rootView,
      @NonNull EmojiconsBinding layoutEmoji,
      @NonNull MessageInputFeaturesPanelView viewFeatures) {
    this.rootView = rootView;
    this.layoutEmoji = layoutEmoji;
    this.viewFeatures = viewFeatures;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInputPannelBelowRBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root has no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInputPannelBelowRBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false and attached separately below. If attachToParent is true
    // and parent is null, the call fails at addView.
    View root = inflater.inflate(R.layout.layout_input_pannel_below_r, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInputPannelBelowRBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      id = R.id.layoutEmoji;
      // Looked up as a plain View because only its presence is checked here. Its own children are
      // checked by EmojiconsBinding.bind.
      View layoutEmoji = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmoji == null) {
        break missingId;
      }
      // Runs before viewFeatures is looked up. A problem inside the emoji section is raised first
      // by EmojiconsBinding.bind with its own message, and a missing viewFeatures is reported only
      // after the emoji section binds.
      EmojiconsBinding binding_layoutEmoji = EmojiconsBinding.bind(layoutEmoji);

      id = R.id.viewFeatures;
      MessageInputFeaturesPanelView viewFeatures = ViewBindings.findChildViewById(rootView, id);
      if (viewFeatures == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a FrameLayout.
      return new LayoutInputPannelBelowRBinding((FrameLayout) rootView, binding_layoutEmoji,
          viewFeatures);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
