/*
 * Binds the minimalist face panel layout: a LinearLayout root holding a RecyclerView, a ViewPager2
 * and a send TextView. Both inflate overloads inflate the layout resource and hand the root to
 * bind, which can also be called on a root inflated elsewhere. bind checks the three children in
 * the order face_view_group, face_viewPager, send_btn and throws a NullPointerException naming the
 * first missing id, so no partly filled instance is returned.
 */
package com.tencent.qcloud.tuikit.tuichat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.tencent.qcloud.tuikit.tuichat.R;

import androidx.viewbinding.ViewBindings;

public final class MinimalistFragmentFaceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView faceViewGroup;

  @NonNull
  public final ViewPager2 faceViewPager;

  @NonNull
  public final TextView sendBtn;

  private MinimalistFragmentFaceBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView faceViewGroup, @NonNull ViewPager2 faceViewPager,
      @NonNull TextView sendBtn) {
    this.rootView = rootView;
    this.faceViewGroup = faceViewGroup;
    this.faceViewPager = faceViewPager;
    this.sendBtn = sendBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MinimalistFragmentFaceBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root stays detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MinimalistFragmentFaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params; attaching is done below by addView, which needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.minimalist_fragment_face, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MinimalistFragmentFaceBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.face_view_group;
      RecyclerView faceViewGroup = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (faceViewGroup == null) {
        break missingId;
      }

      id = R.id.face_viewPager;
      ViewPager2 faceViewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (faceViewPager == null) {
        break missingId;
      }

      id = R.id.send_btn;
      TextView sendBtn = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (sendBtn == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, so a root of another type throws ClassCastException
      // even when all three children are present.
      return new MinimalistFragmentFaceBinding((LinearLayout) rootView, faceViewGroup,
          faceViewPager, sendBtn);
    }
    // For example, with face_view_group and face_viewPager found but send_btn absent, id still
    // holds send_btn and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
