/*
 * Binds a FrameLayout-rooted layout in which the root frame itself doubles as the frame field,
 * with one image view found inside it. inflate inflates the layout detached and optionally adds
 * the root to a parent. bind casts the root and checks for the single required child.
 */
package com.selnenor.pulse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnenor.pulse.R;

public final class LayoutHeadChooseNewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * 头像框
   */
  @NonNull
  public final FrameLayout ivFrame;

  /**
   * 头像
   */
  @NonNull
  public final ImageView ivHead;

  private LayoutHeadChooseNewBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout ivFrame,
      @NonNull ImageView ivHead) {
    this.rootView = rootView;
    this.ivFrame = ivFrame;
    this.ivHead = ivHead;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHeadChooseNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHeadChooseNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only supplies layout params here; the root is added below, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_head_choose_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHeadChooseNewBinding bind(@NonNull View rootView) {
    // ivFrame is the root itself cast to FrameLayout, not a child found by id, so ivFrame and
    // getRoot return the same object. A root of another type throws ClassCastException here,
    // before any lookup.
    FrameLayout ivFrame = (FrameLayout) rootView;

    int id;
    missingId: {
      // iv_head is the only required child. If it is absent, the exception names iv_head.
      id = R.id.iv_head;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      return new LayoutHeadChooseNewBinding((FrameLayout) rootView, ivFrame, ivHead);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
