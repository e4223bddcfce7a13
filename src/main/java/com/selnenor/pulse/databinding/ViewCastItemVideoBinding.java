/*
 * Binds the video item views of R.layout.view_cast_item_video: an ImageView, a PlayerVideoView and
 * a duration TextView. inflate attaches the layout to a required parent and binds against that
 * parent, which then serves as getRoot(). bind requires all three ids beneath its root and throws
 * NullPointerException naming the first one absent.
 */
package com.selnenor.pulse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.selnenor.pulse.R;
import com.selnenor.pulse.ui.social.video.view.PlayerVideoView;

import androidx.viewbinding.ViewBindings;

/**
 * Video view
 */
public final class ViewCastItemVideoBinding implements ViewBinding {
  private final View rootView;

  public final ImageView ivVoice;

  public final PlayerVideoView playerView;

  public final TextView tvVideoDuration;

  private ViewCastItemVideoBinding(View rootView, ImageView ivVoice,
      PlayerVideoView playerView, TextView tvVideoDuration) {
    this.rootView = rootView;
    this.ivVoice = ivVoice;
    this.playerView = playerView;
    this.tvVideoDuration = tvVideoDuration;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static ViewCastItemVideoBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflating into parent attaches the views at once, so calling inflate twice on the same
    // parent adds two copies while bind finds only the first match of each id.
    inflater.inflate(R.layout.view_cast_item_video, parent);
    return bind(parent);
  }

  public static ViewCastItemVideoBinding bind(View rootView) {
    // Leaves the block with id holding the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ivVoice;
      ImageView ivVoice = ViewBindings.findChildViewById(rootView, id);
      if (ivVoice == null) {
        break missingId;
      }

      id = R.id.playerView;
      // PlayerVideoView is a project class; a view with this id of any other class throws
      // ClassCastException here.
      PlayerVideoView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.tvVideoDuration;
      TextView tvVideoDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoDuration == null) {
        break missingId;
      }

      return new ViewCastItemVideoBinding(rootView, ivVoice, playerView, tvVideoDuration);
    }
    // getResourceName turns the numeric id into its full resource name in package:type/entry form
    // for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
