/*
 * Binds the publish item layout R.layout.view_cast_video_publish_item, whose root is a
 * LinearLayout holding a remove icon, a RoundedImageView cover, a HorizontalProgressBar and two
 * TextViews. inflate builds the layout detached or attached to an optional parent and passes the
 * new root to bind. bind resolves the five ids beneath that root in order and throws
 * NullPointerException naming the first one missing, or ClassCastException when a view has the
 * wrong class.
 */
package com.selnenor.pulse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.selnenor.android.runtime.drawable.RoundedImageView;
import com.selnenor.pulse.R;
import com.selnenor.pulse.ui.view.HorizontalProgressBar;

import androidx.viewbinding.ViewBindings;

public final class ViewCastVideoPublishItemBinding implements ViewBinding {
  /**
   * Typed as LinearLayout so getRoot returns the layout's root without a cast at the call site.
   */
  private final LinearLayout rootView;

  public final ImageView ivRemove;

  public final RoundedImageView ivVideoCover;

  public final HorizontalProgressBar postProgressBar;

  public final TextView tvDesc;

  public final TextView tvRepost;

  private ViewCastVideoPublishItemBinding(LinearLayout rootView,
      ImageView ivRemove, RoundedImageView ivVideoCover,
      HorizontalProgressBar postProgressBar, TextView tvDesc,
      TextView tvRepost) {
    this.rootView = rootView;
    this.ivRemove = ivRemove;
    this.ivVideoCover = ivVideoCover;
    this.postProgressBar = postProgressBar;
    this.tvDesc = tvDesc;
    this.tvRepost = tvRepost;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ViewCastVideoPublishItemBinding inflate(LayoutInflater inflater) {
    // No parent means no container layout params and no attachment; the caller must add getRoot()
    // to a view tree.
    return inflate(inflater, null, false);
  }

  public static ViewCastVideoPublishItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching so layout params come from parent; addView then
    // attaches once. attachToParent true with a null parent throws from addView.
    View root = inflater.inflate(R.layout.view_cast_video_publish_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewCastVideoPublishItemBinding bind(View rootView) {
    // Leaves the block with id holding the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ivRemove;
      ImageView ivRemove = ViewBindings.findChildViewById(rootView, id);
      if (ivRemove == null) {
        break missingId;
      }

      id = R.id.ivVideoCover;
      RoundedImageView ivVideoCover = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoCover == null) {
        break missingId;
      }

      id = R.id.postProgressBar;
      // HorizontalProgressBar is a project view; the lookup succeeds only if the view with this id
      // is of that class or a subclass.
      HorizontalProgressBar postProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (postProgressBar == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvRepost;
      TextView tvRepost = ViewBindings.findChildViewById(rootView, id);
      if (tvRepost == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind was given a root that is not a LinearLayout,
      // even after all five children were found.
      return new ViewCastVideoPublishItemBinding((LinearLayout) rootView, ivRemove, ivVideoCover,
          postProgressBar, tvDesc, tvRepost);
    }
    // The message names only the first missing id in check order ivRemove, ivVideoCover,
    // postProgressBar, tvDesc, tvRepost; a missing tvRepost is reported only once the other four
    // are present.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
