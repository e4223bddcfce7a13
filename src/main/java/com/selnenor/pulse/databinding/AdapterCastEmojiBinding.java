/*
 * Binds the adapter_cast_emoji layout: a Lottie animation view, an emoji image and a count label
 * inside a LinearLayout root. The root is also exposed as emojiItemView, so getRoot and that field
 * return the same object. inflate always inflates detached and optionally adds the root to the
 * parent, then calls bind. bind looks up the three children by ID and throws naming the first one
 * that is missing.
 */
package com.selnenor.pulse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.selnenor.pulse.R;

import androidx.viewbinding.ViewBindings;

public final class AdapterCastEmojiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LottieAnimationView animView;

  /**
   * The same LinearLayout that getRoot returns, not a separate child.
   */
  @NonNull
  public final LinearLayout emojiItemView;

  @NonNull
  public final ImageView emojiIv;

  @NonNull
  public final TextView numTv;

  /**
   * Private, so instances exist only after bind has checked that every child lookup succeeded.
   */
  private AdapterCastEmojiBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView animView, @NonNull LinearLayout emojiItemView,
      @NonNull ImageView emojiIv, @NonNull TextView numTv) {
    this.rootView = rootView;
    this.animView = animView;
    this.emojiItemView = emojiItemView;
    this.emojiIv = emojiIv;
    this.numTv = numTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterCastEmojiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterCastEmojiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here, with the optional addView below taking its place.
    View root = inflater.inflate(R.layout.adapter_cast_emoji, parent, false);
    // A null parent with attachToParent true would fail on this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterCastEmojiBinding bind(@NonNull View rootView) {
    // Looks up each child view in turn; the first missing one is reported by its ID.
    int id;
    // Only animView, emojiIv and numTv are looked up; the root needs no lookup and cannot be
    // reported as missing.
    missingId: {
      id = R.id.animView;
      LottieAnimationView animView = ViewBindings.findChildViewById(rootView, id);
      if (animView == null) {
        break missingId;
      }

      // The root layout itself serves as the emoji item view.
      LinearLayout emojiItemView = (LinearLayout) rootView;

      id = R.id.emojiIv;
      ImageView emojiIv = ViewBindings.findChildViewById(rootView, id);
      if (emojiIv == null) {
        break missingId;
      }

      id = R.id.numTv;
      TextView numTv = ViewBindings.findChildViewById(rootView, id);
      if (numTv == null) {
        break missingId;
      }

      // rootView is cast twice, once here and once for emojiItemView above, so a non-LinearLayout
      // root throws ClassCastException before any later lookup.
      return new AdapterCastEmojiBinding((LinearLayout) rootView, animView, emojiItemView, emojiIv,
          numTv);
    }
    // Reached only after a failed lookup, with id holding that view's ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
