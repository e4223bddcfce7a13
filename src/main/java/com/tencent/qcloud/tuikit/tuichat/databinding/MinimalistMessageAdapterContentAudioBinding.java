/*
 * Binds the minimalist audio message content layout: a LinearLayout root holding a play ImageView,
 * a duration TextView and a TimeInLineTextLayout. Both inflate overloads end in bind. bind reuses
 * the root as audioContentLl, then looks up the three children by id, throwing a
 * NullPointerException that names the first id it cannot find; the constructor runs only after all
 * three are found.
 */
package com.tencent.qcloud.tuikit.tuichat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.qcloud.tuikit.timcommon.minimalistui.widget.message.TimeInLineTextLayout;
import com.tencent.qcloud.tuikit.tuichat.R;

import androidx.viewbinding.ViewBindings;

public final class MinimalistMessageAdapterContentAudioBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout audioContentLl;

  @NonNull
  public final ImageView audioPlayIv;

  @NonNull
  public final TextView audioTimeTv;

  @NonNull
  public final TimeInLineTextLayout timeInLineText;

  private MinimalistMessageAdapterContentAudioBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout audioContentLl, @NonNull ImageView audioPlayIv,
      @NonNull TextView audioTimeTv, @NonNull TimeInLineTextLayout timeInLineText) {
    this.rootView = rootView;
    this.audioContentLl = audioContentLl;
    this.audioPlayIv = audioPlayIv;
    this.audioTimeTv = audioTimeTv;
    this.timeInLineText = timeInLineText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MinimalistMessageAdapterContentAudioBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Without a parent the root is detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MinimalistMessageAdapterContentAudioBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params; the root is attached below, which requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.minimalist_message_adapter_content_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MinimalistMessageAdapterContentAudioBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Taken from the root before any id is set; this cast cannot break out of the block, so id
      // is assigned before the first break below. A root that is not a LinearLayout throws
      // ClassCastException here.
      LinearLayout audioContentLl = (LinearLayout) rootView;

      id = R.id.audio_play_iv;
      ImageView audioPlayIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (audioPlayIv == null) {
        break missingId;
      }

      id = R.id.audio_time_tv;
      TextView audioTimeTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (audioTimeTv == null) {
        break missingId;
      }

      id = R.id.time_in_line_text;
      TimeInLineTextLayout timeInLineText = (TimeInLineTextLayout) ViewBindings.findChildViewById(rootView, id);
      if (timeInLineText == null) {
        break missingId;
      }

      // audioContentLl and rootView are the same object, passed once under each field.
      return new MinimalistMessageAdapterContentAudioBinding((LinearLayout) rootView,
          audioContentLl, audioPlayIv, audioTimeTv, timeInLineText);
    }
    // For example, with audio_play_iv found but audio_time_tv absent, id holds audio_time_tv and
    // the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
