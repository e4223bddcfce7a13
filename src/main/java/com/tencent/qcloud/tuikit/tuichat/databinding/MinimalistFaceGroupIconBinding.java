/*
 * Binds the face group tab icon layout, a FrameLayout root with an ImageView, face_group_tab_icon,
 * and a plain View, select_border. inflate builds the tree without attaching it, optionally adds
 * it to parent, and calls bind. bind finds both children in that order and returns the holder, or
 * throws a NullPointerException naming the first missing id.
 */
package com.tencent.qcloud.tuikit.tuichat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.qcloud.tuikit.tuichat.R;

public final class MinimalistFaceGroupIconBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView faceGroupTabIcon;

  /**
   * Declared as a plain View, so any view class under select_border satisfies the lookup; only its
   * presence is checked.
   */
  @NonNull
  public final View selectBorder;

  private MinimalistFaceGroupIconBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView faceGroupTabIcon, @NonNull View selectBorder) {
    this.rootView = rootView;
    this.faceGroupTabIcon = faceGroupTabIcon;
    this.selectBorder = selectBorder;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MinimalistFaceGroupIconBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MinimalistFaceGroupIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.minimalist_face_group_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MinimalistFaceGroupIconBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.face_group_tab_icon;
      ImageView faceGroupTabIcon = ViewBindings.findChildViewById(rootView, id);
      if (faceGroupTabIcon == null) {
        break missingId;
      }

      id = R.id.select_border;
      View selectBorder = ViewBindings.findChildViewById(rootView, id);
      if (selectBorder == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after both children are found; any other root type throws
      // ClassCastException.
      return new MinimalistFaceGroupIconBinding((FrameLayout) rootView, faceGroupTabIcon,
          selectBorder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
