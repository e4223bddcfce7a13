/*
 * Binds the camera capture controls in chat_camera_capture_layout, whose root is a RelativeLayout:
 * back, cancel, confirm and image-select buttons, a CaptureButton and a tips text. Callers either
 * inflate, which forwards to bind, or bind a tree that already exists. bind checks all six views
 * in declaration order and throws on the first missing one, so code holding a binding can use
 * every field without null checks.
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

import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.component.camera.view.CaptureButton;

import androidx.viewbinding.ViewBindings;

public final class ChatCameraCaptureLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final ImageView cancelBtn;

  @NonNull
  public final CaptureButton captureBtn;

  /**
   * Unlike the other button fields, this one is held as a FrameLayout, so the binding yields that
   * container rather than any image inside it.
   */
  @NonNull
  public final FrameLayout confirmBtn;

  @NonNull
  public final ImageView selectImageBtn;

  @NonNull
  public final TextView textTips;

  private ChatCameraCaptureLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backBtn, @NonNull ImageView cancelBtn, @NonNull CaptureButton captureBtn,
      @NonNull FrameLayout confirmBtn, @NonNull ImageView selectImageBtn,
      @NonNull TextView textTips) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.cancelBtn = cancelBtn;
    this.captureBtn = captureBtn;
    this.confirmBtn = confirmBtn;
    this.selectImageBtn = selectImageBtn;
    this.textTips = textTips;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatCameraCaptureLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatCameraCaptureLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so its layout parameters apply. The root is attached by addView
    // below, never by the inflater.
    View root = inflater.inflate(R.layout.chat_camera_capture_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatCameraCaptureLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its ID in id, so when a check breaks out, the error path knows
    // which one failed. For example, if confirm_btn is missing, back_btn, cancel_btn and
    // capture_btn have already been found, and select_image_btn and text_tips are skipped.
    missingId: {
      id = R.id.back_btn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.cancel_btn;
      ImageView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.capture_btn;
      CaptureButton captureBtn = ViewBindings.findChildViewById(rootView, id);
      if (captureBtn == null) {
        break missingId;
      }

      id = R.id.confirm_btn;
      FrameLayout confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.select_image_btn;
      ImageView selectImageBtn = ViewBindings.findChildViewById(rootView, id);
      if (selectImageBtn == null) {
        break missingId;
      }

      id = R.id.text_tips;
      TextView textTips = ViewBindings.findChildViewById(rootView, id);
      if (textTips == null) {
        break missingId;
      }

      // The cast to RelativeLayout ties this binding to a layout whose root is of that type.
      return new ChatCameraCaptureLayoutBinding((RelativeLayout) rootView, backBtn, cancelBtn,
          captureBtn, confirmBtn, selectImageBtn, textTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
