/*
 * Wraps the chat_camera_activity_layout tree, a LinearLayout root holding one CameraView, so the
 * camera screen can reach that view without doing its own lookups. inflate builds the tree and
 * defers to bind, which throws if the camera view is absent.
 */
package com.tencent.qcloud.tuikit.tuichat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.component.camera.view.CameraView;

import androidx.viewbinding.ViewBindings;

public final class ChatCameraActivityLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CameraView cameraView;

  private ChatCameraActivityLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull CameraView cameraView) {
    this.rootView = rootView;
    this.cameraView = cameraView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatCameraActivityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatCameraActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater. A true attachToParent is honoured by addView below,
    // so it requires a non-null parent.
    View root = inflater.inflate(R.layout.chat_camera_activity_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatCameraActivityLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.camera_view;
      CameraView cameraView = ViewBindings.findChildViewById(rootView, id);
      if (cameraView == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout.
      return new ChatCameraActivityLayoutBinding((LinearLayout) rootView, cameraView);
    }
    // Only the camera_view lookup can fail here, so the message always names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
