/*
 * Holds typed references to the seven child views of adapter_cast_post_img under a FrameLayout
 * root. These are the ImageViews img, ivGiphyLogo and layoutRemove, a SelnenorLoadingView, the
 * TextViews tvGif and tvVideoDuration, and the FrameLayout uploadFail. inflate creates the root
 * and passes it to bind. bind resolves each child by id in a fixed order and builds the holder
 * only when all seven are present. The class only locates these views; setting their content and
 * visibility is left to callers.
 */
package com.selnenor.pulse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnenor.android.runtime.widget.SelnenorLoadingView;
import com.selnenor.pulse.R;

import androidx.viewbinding.ViewBindings;

public final class AdapterCastPostImgBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView ivGiphyLogo;

  @NonNull
  public final ImageView layoutRemove;

  @NonNull
  public final SelnenorLoadingView loadingView;

  @NonNull
  public final TextView tvGif;

  @NonNull
  public final TextView tvVideoDuration;

  /**
   * A FrameLayout nested inside the FrameLayout root, located by R.id.upload_fail.
   */
  @NonNull
  public final FrameLayout uploadFail;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private AdapterCastPostImgBinding(@NonNull FrameLayout rootView, @NonNull ImageView img,
      @NonNull ImageView ivGiphyLogo, @NonNull ImageView layoutRemove,
      @NonNull SelnenorLoadingView loadingView, @NonNull TextView tvGif,
      @NonNull TextView tvVideoDuration, @NonNull FrameLayout uploadFail) {
    this.rootView = rootView;
    this.img = img;
    this.ivGiphyLogo = ivGiphyLogo;
    this.layoutRemove = layoutRemove;
    this.loadingView = loadingView;
    this.tvGif = tvGif;
    this.tvVideoDuration = tvVideoDuration;
    this.uploadFail = uploadFail;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterCastPostImgBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attaching; the caller adds getRoot() later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterCastPostImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated FrameLayout, not the parent, is returned to bind;
    // the manual addView needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_cast_post_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterCastPostImgBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    // Lookups run in field order, and the first one that returns null breaks out with id set to
    // it. Only the first missing view is reported even when several are absent; for example, if
    // both tv_gif and upload_fail are missing, the message names tv_gif.
    missingId: {
      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.iv_giphy_logo;
      ImageView ivGiphyLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivGiphyLogo == null) {
        break missingId;
      }

      id = R.id.layout_remove;
      ImageView layoutRemove = ViewBindings.findChildViewById(rootView, id);
      if (layoutRemove == null) {
        break missingId;
      }

      id = R.id.loadingView;
      // findChildViewById is generic, so the target type comes from this assignment; a view with
      // this id but of another class fails with ClassCastException here, not with the missing-view
      // exception.
      SelnenorLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.tv_gif;
      TextView tvGif = ViewBindings.findChildViewById(rootView, id);
      if (tvGif == null) {
        break missingId;
      }

      id = R.id.tvVideoDuration;
      TextView tvVideoDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoDuration == null) {
        break missingId;
      }

      id = R.id.upload_fail;
      FrameLayout uploadFail = ViewBindings.findChildViewById(rootView, id);
      if (uploadFail == null) {
        break missingId;
      }

      // Runs only after all seven lookups succeeded; the root cast requires a FrameLayout.
      return new AdapterCastPostImgBinding((FrameLayout) rootView, img, ivGiphyLogo, layoutRemove,
          loadingView, tvGif, tvVideoDuration, uploadFail);
    }
    // Resolves the int id to its resource name so the exception says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
