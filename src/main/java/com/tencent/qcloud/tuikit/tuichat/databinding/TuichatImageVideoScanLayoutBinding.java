/*
 * Wraps the image and video viewing layout, resource tuichat_image_video_scan_layout, and exposes
 * its FrameLayout root, a download ImageView and a ViewPager2. inflate builds the tree and passes
 * it to bind. bind looks up download_button before view_pager and throws a NullPointerException
 * naming whichever one it fails to find first.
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
import androidx.viewpager2.widget.ViewPager2;

import com.tencent.qcloud.tuikit.tuichat.R;

import androidx.viewbinding.ViewBindings;

public final class TuichatImageVideoScanLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView downloadButton;

  @NonNull
  public final ViewPager2 viewPager;

  private TuichatImageVideoScanLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView downloadButton, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.downloadButton = downloadButton;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TuichatImageVideoScanLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, or parent.addView throws NullPointerException.
   */
  @NonNull
  public static TuichatImageVideoScanLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tuichat_image_video_scan_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TuichatImageVideoScanLayoutBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.download_button;
      ImageView downloadButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (downloadButton == null) {
        break missingId;
      }

      id = R.id.view_pager;
      // A view under view_pager that is not a ViewPager2 fails this cast with ClassCastException.
      ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Once both lookups succeed, a root that is not a FrameLayout fails this cast with
      // ClassCastException.
      return new TuichatImageVideoScanLayoutBinding((FrameLayout) rootView, downloadButton,
          viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
