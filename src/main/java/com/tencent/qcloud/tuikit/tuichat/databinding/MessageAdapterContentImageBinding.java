/*
 * Holds typed references to one inflated image or video message bubble. It has a rounded frame
 * container, the image, a video play button and a duration label, plus a download icon, ring
 * progress bar, progress text and their container. Either inflate overload ends in bind, and
 * callers may also call bind on an existing view. bind resolves eight children by id in a fixed
 * order and then casts the root to RelativeLayout. Several ids are shared with the full-screen
 * media item layout, but each binding searches only its own root, so the two never pick up each
 * other's views.
 */
package com.tencent.qcloud.tuikit.tuichat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.qcloud.tuikit.timcommon.component.RoundFrameLayout;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.component.progress.ChatRingProgressBar;

import androidx.viewbinding.ViewBindings;

public final class MessageAdapterContentImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView contentImageIv;

  @NonNull
  public final ImageView fileDownloadIcon;

  @NonNull
  public final ChatRingProgressBar fileProgressBar;

  @NonNull
  public final TextView fileProgressText;

  @NonNull
  public final RoundFrameLayout imageRoundContainer;

  @NonNull
  public final FrameLayout progressContainer;

  @NonNull
  public final TextView videoDurationTv;

  @NonNull
  public final ImageView videoPlayBtn;

  /**
   * Private, so every instance comes from bind with all eight children already checked for null.
   * The parameter order must match bind's constructor call.
   */
  private MessageAdapterContentImageBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView contentImageIv, @NonNull ImageView fileDownloadIcon,
      @NonNull ChatRingProgressBar fileProgressBar, @NonNull TextView fileProgressText,
      @NonNull RoundFrameLayout imageRoundContainer, @NonNull FrameLayout progressContainer,
      @NonNull TextView videoDurationTv, @NonNull ImageView videoPlayBtn) {
    this.rootView = rootView;
    this.contentImageIv = contentImageIv;
    this.fileDownloadIcon = fileDownloadIcon;
    this.fileProgressBar = fileProgressBar;
    this.fileProgressText = fileProgressText;
    this.imageRoundContainer = imageRoundContainer;
    this.progressContainer = progressContainer;
    this.videoDurationTv = videoDurationTv;
    this.videoPlayBtn = videoPlayBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageAdapterContentImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageAdapterContentImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the parent only supplies layout params. Attachment is done by
    // the addView below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.message_adapter_content_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageAdapterContentImageBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // id always holds the last id searched, so the error names the first missing view in this
    // order. For example, if video_duration_tv and video_play_btn are both missing, only
    // video_duration_tv is reported.
    missingId: {
      id = R.id.content_image_iv;
      ImageView contentImageIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (contentImageIv == null) {
        break missingId;
      }

      id = R.id.file_download_icon;
      ImageView fileDownloadIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (fileDownloadIcon == null) {
        break missingId;
      }

      id = R.id.file_progress_bar;
      // A view found here but of a different class throws ClassCastException rather than the
      // missing-view NullPointerException.
      ChatRingProgressBar fileProgressBar =
          (ChatRingProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (fileProgressBar == null) {
        break missingId;
      }

      id = R.id.file_progress_text;
      TextView fileProgressText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (fileProgressText == null) {
        break missingId;
      }

      id = R.id.image_round_container;
      RoundFrameLayout imageRoundContainer =
          (RoundFrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (imageRoundContainer == null) {
        break missingId;
      }

      id = R.id.progress_container;
      FrameLayout progressContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (progressContainer == null) {
        break missingId;
      }

      id = R.id.video_duration_tv;
      TextView videoDurationTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (videoDurationTv == null) {
        break missingId;
      }

      id = R.id.video_play_btn;
      ImageView videoPlayBtn = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (videoPlayBtn == null) {
        break missingId;
      }

      // The root is cast only after all eight lookups succeed, so a root that is not a
      // RelativeLayout fails last.
      return new MessageAdapterContentImageBinding((RelativeLayout) rootView, contentImageIv,
          fileDownloadIcon, fileProgressBar, fileProgressText, imageRoundContainer,
          progressContainer, videoDurationTv, videoPlayBtn);
    }
    // getResourceName turns the id into its full package:type/entry name, for example one ending
    // in id/video_play_btn, for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
