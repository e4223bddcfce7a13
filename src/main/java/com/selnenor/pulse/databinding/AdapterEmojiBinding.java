/*
 * View binding for adapter_emoji that inflates the layout and keeps one ImageView found under its
 * FrameLayout root. inflate ends in bind, which returns the binding or throws naming the
 * ImageView's id when it is absent.
 */
package com.selnenor.pulse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnenor.pulse.R;

import androidx.viewbinding.ViewBindings;

public final class AdapterEmojiBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView emojiIv;

  /**
   * bind is the only caller, after emojiIv has been found.
   */
  private AdapterEmojiBinding(@NonNull FrameLayout rootView, @NonNull ImageView emojiIv) {
    this.rootView = rootView;
    this.emojiIv = emojiIv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterEmojiBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so no container layout params are set.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterEmojiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the inflated root while parent still provides
    // layout params; attaching happens below. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_emoji, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterEmojiBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With a single lookup, the error message can only ever name emojiIv.
      id = R.id.emojiIv;
      ImageView emojiIv = ViewBindings.findChildViewById(rootView, id);
      if (emojiIv == null) {
        break missingId;
      }

      // Throws ClassCastException unless the layout root is a FrameLayout.
      return new AdapterEmojiBinding((FrameLayout) rootView, emojiIv);
    }
    // Looks up the resource name of the missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
