/*
 * Wraps the views of the minimalist image message content layout in typed fields, so callers reach
 * them without repeated lookups. Both inflate methods end in bind, and callers can also call bind
 * directly with an existing view. bind finds eight required descendants in a fixed order, throws
 * on the first one that is missing, and otherwise passes them all to the private constructor. The
 * root FrameLayout is kept privately and returned through getRoot.
 */
package com.tencent.qcloud.tuikit.tuichat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.qcloud.tuikit.timcommon.component.RoundCornerImageView;
import com.tencent.qcloud.tuikit.timcommon.component.RoundFrameLayout;
import com.tencent.qcloud.tuikit.timcommon.minimalistui.widget.message.TimeInLineTextLayout;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.component.progress.ChatRingProgressBar;

public final class MinimalistMessageAdapterContentImageBinding implements ViewBinding {
  /**
   * Root of the inflated tree; it is private, so outside code reaches it only through getRoot,
   * typed as FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Every public field below is final and set only by the constructor, and bind null-checks each
   * one before construction, so no field is null once an instance exists.
   */
  @NonNull
  public final RoundCornerImageView contentImageIv;

  @NonNull
  public final ImageView fileDownloadIcon;

  @NonNull
  public final ChatRingProgressBar fileProgressBar;

  @NonNull
  public final TextView fileProgressText;

  @NonNull
  public final TimeInLineTextLayout imageMsgTimeInLineText;

  @NonNull
  public final RoundFrameLayout imageRoundContainer;

  @NonNull
  public final FrameLayout progressContainer;

  @NonNull
  public final ImageView videoPlayBtn;

  /**
   * Private so that bind is the only way to build an instance, which means every argument has
   * already passed its null check.
   */
  private MinimalistMessageAdapterContentImageBinding(@NonNull FrameLayout rootView,
      @NonNull RoundCornerImageView contentImageIv, @NonNull ImageView fileDownloadIcon,
      @NonNull ChatRingProgressBar fileProgressBar, @NonNull TextView fileProgressText,
      @NonNull TimeInLineTextLayout imageMsgTimeInLineText,
      @NonNull RoundFrameLayout imageRoundContainer, @NonNull FrameLayout progressContainer,
      @NonNull ImageView videoPlayBtn) {
    this.rootView = rootView;
    this.contentImageIv = contentImageIv;
    this.fileDownloadIcon = fileDownloadIcon;
    this.fileProgressBar = fileProgressBar;
    this.fileProgressText = fileProgressText;
    this.imageMsgTimeInLineText = imageMsgTimeInLineText;
    this.imageRoundContainer = imageRoundContainer;
    this.progressContainer = progressContainer;
    this.videoPlayBtn = videoPlayBtn;
  }

  /**
   * Narrows ViewBinding's View return type to FrameLayout, the type bind cast the root to.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays
   * detached.
   */
  @NonNull
  public static MinimalistMessageAdapterContentImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used to build layout params for the root; attachToParent true needs a non-null
   * parent, because addView is then called on it.
   */
  @NonNull
  public static MinimalistMessageAdapterContentImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so the returned view is the layout's own root rather
    // than the parent; attaching happens separately below, only when asked.
    View root = inflater.inflate(R.layout.minimalist_message_adapter_content_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MinimalistMessageAdapterContentImageBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view and reports its id.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path, and id always
    // holds the last id tried. For example, if content_image_iv is found but file_download_icon is
    // not, the break happens with id equal to R.id.file_download_icon, and the exception names
    // that view.
    missingId: {
      id = R.id.content_image_iv;
      // findChildViewById searches below rootView, not rootView itself, so an id placed on the
      // root would not match here.
      RoundCornerImageView contentImageIv = ViewBindings.findChildViewById(rootView, id);
      if (contentImageIv == null) {
        break missingId;
      }

      id = R.id.file_download_icon;
      ImageView fileDownloadIcon = ViewBindings.findChildViewById(rootView, id);
      if (fileDownloadIcon == null) {
        break missingId;
      }

      id = R.id.file_progress_bar;
      ChatRingProgressBar fileProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (fileProgressBar == null) {
        break missingId;
      }

      id = R.id.file_progress_text;
      TextView fileProgressText = ViewBindings.findChildViewById(rootView, id);
      if (fileProgressText == null) {
        break missingId;
      }

      id = R.id.image_msg_time_in_line_text;
      TimeInLineTextLayout imageMsgTimeInLineText = ViewBindings.findChildViewById(rootView, id);
      if (imageMsgTimeInLineText == null) {
        break missingId;
      }

      id = R.id.image_round_container;
      RoundFrameLayout imageRoundContainer = ViewBindings.findChildViewById(rootView, id);
      if (imageRoundContainer == null) {
        break missingId;
      }

      id = R.id.progress_container;
      FrameLayout progressContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressContainer == null) {
        break missingId;
      }

      id = R.id.video_play_btn;
      ImageView videoPlayBtn = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayBtn == null) {
        break missingId;
      }

      // The cast assumes the root is a FrameLayout; a root of any other type fails here with
      // ClassCastException, after all eight lookups have succeeded.
      return new MinimalistMessageAdapterContentImageBinding((FrameLayout) rootView, contentImageIv,
          fileDownloadIcon, fileProgressBar, fileProgressText, imageMsgTimeInLineText,
          imageRoundContainer, progressContainer, videoPlayBtn);
    }
    // Reached only through a break; getResourceName turns the numeric id into its readable
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
