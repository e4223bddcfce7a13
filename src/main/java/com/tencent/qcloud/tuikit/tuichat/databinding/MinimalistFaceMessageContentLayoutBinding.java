/*
 * Gives typed access to the views of the minimalist face-message content layout: a LinearLayout
 * root holding an ImageView and a TimeInLineTextLayout. Both inflate overloads end in bind, and
 * bind can also be called on a root inflated elsewhere. bind finds each required child by id and
 * stops with a NullPointerException naming the first id it cannot find, so the constructor runs
 * only once every field has a view. The root fills two fields, rootView and
 * faceMessageContentLayout.
 */
package com.tencent.qcloud.tuikit.tuichat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.qcloud.tuikit.timcommon.minimalistui.widget.message.TimeInLineTextLayout;
import com.tencent.qcloud.tuikit.tuichat.R;

import androidx.viewbinding.ViewBindings;

public final class MinimalistFaceMessageContentLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView faceImage;

  @NonNull
  public final LinearLayout faceMessageContentLayout;

  @NonNull
  public final TimeInLineTextLayout timeInLineText;

  private MinimalistFaceMessageContentLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView faceImage, @NonNull LinearLayout faceMessageContentLayout,
      @NonNull TimeInLineTextLayout timeInLineText) {
    this.rootView = rootView;
    this.faceImage = faceImage;
    this.faceMessageContentLayout = faceMessageContentLayout;
    this.timeInLineText = timeInLineText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MinimalistFaceMessageContentLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root is not attached and receives no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MinimalistFaceMessageContentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params; attaching is done by the check
    // below instead, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.minimalist_face_message_content_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MinimalistFaceMessageContentLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.face_image;
      ImageView faceImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (faceImage == null) {
        break missingId;
      }

      // The root carries this id itself, and findChildViewById searches only below the root, so
      // the root is cast directly; a root that is not a LinearLayout throws ClassCastException.
      LinearLayout faceMessageContentLayout = (LinearLayout) rootView;

      id = R.id.time_in_line_text;
      TimeInLineTextLayout timeInLineText = (TimeInLineTextLayout) ViewBindings.findChildViewById(rootView, id);
      if (timeInLineText == null) {
        break missingId;
      }

      return new MinimalistFaceMessageContentLayoutBinding((LinearLayout) rootView, faceImage,
          faceMessageContentLayout, timeInLineText);
    }
    // id still holds the lookup that failed; for example, with face_image found but
    // time_in_line_text absent, the message names time_in_line_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
