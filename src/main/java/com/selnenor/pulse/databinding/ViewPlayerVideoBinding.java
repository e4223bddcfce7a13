/*
 * Binds eleven child views of a layout: a SuperPlayerView, four ImageViews, two TextViews, a
 * PulseLoadingView and three containers of different classes. inflate adds the layout's views
 * under a required parent and binds from that parent, so getRoot returns the caller's parent. bind
 * checks all eleven ids in sequence, stops at the first absent one and reports it through a
 * NullPointerException. Once built, every field is final and set from a successful lookup.
 */
package com.selnenor.pulse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selnenor.player.tx.player.SuperPlayerView;
import com.selnenor.pulse.R;
import com.selnenor.pulse.ui.view.PulseLoadingView;

import androidx.viewbinding.ViewBindings;

public final class ViewPlayerVideoBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivBigFailed;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivPlayState;

  @NonNull
  public final ImageView ivSmallFailed;

  /**
   * Declared as ConstraintLayout, so the found view is cast to that class. Changing this view's
   * class means changing this field, the constructor parameter and the bind lookup together.
   */
  @NonNull
  public final ConstraintLayout layoutBigFailed;

  @NonNull
  public final FrameLayout layoutPlayer;

  @NonNull
  public final LinearLayout layoutSmallFailed;

  @NonNull
  public final PulseLoadingView loadingView;

  @NonNull
  public final TextView tvBigFailed;

  @NonNull
  public final TextView tvSmallFailed;

  /**
   * The player view comes from the com.selnenor.player package. Only its id and class are checked
   * here.
   */
  @NonNull
  public final SuperPlayerView viewVideo;

  private ViewPlayerVideoBinding(@NonNull View rootView, @NonNull ImageView ivBigFailed,
      @NonNull ImageView ivCover, @NonNull ImageView ivPlayState, @NonNull ImageView ivSmallFailed,
      @NonNull ConstraintLayout layoutBigFailed, @NonNull FrameLayout layoutPlayer,
      @NonNull LinearLayout layoutSmallFailed, @NonNull PulseLoadingView loadingView,
      @NonNull TextView tvBigFailed, @NonNull TextView tvSmallFailed,
      @NonNull SuperPlayerView viewVideo) {
    this.rootView = rootView;
    this.ivBigFailed = ivBigFailed;
    this.ivCover = ivCover;
    this.ivPlayState = ivPlayState;
    this.ivSmallFailed = ivSmallFailed;
    this.layoutBigFailed = layoutBigFailed;
    this.layoutPlayer = layoutPlayer;
    this.layoutSmallFailed = layoutSmallFailed;
    this.loadingView = loadingView;
    this.tvBigFailed = tvBigFailed;
    this.tvSmallFailed = tvSmallFailed;
    this.viewVideo = viewVideo;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPlayerVideoBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejecting null here gives a NullPointerException named parent before any inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument form attaches the new views to parent because parent is non-null. So bind
    // must search parent, not some separately returned view.
    inflater.inflate(R.layout.view_player_video, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewPlayerVideoBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes id before searching. When a search returns null, the break leaves id set
    // to that missing view's id for the message below.
    missingId: {
      id = R.id.ivBigFailed;
      ImageView ivBigFailed = ViewBindings.findChildViewById(rootView, id);
      if (ivBigFailed == null) {
        break missingId;
      }

      id = R.id.ivCover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.ivPlayState;
      ImageView ivPlayState = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayState == null) {
        break missingId;
      }

      id = R.id.ivSmallFailed;
      ImageView ivSmallFailed = ViewBindings.findChildViewById(rootView, id);
      if (ivSmallFailed == null) {
        break missingId;
      }

      id = R.id.layoutBigFailed;
      ConstraintLayout layoutBigFailed = ViewBindings.findChildViewById(rootView, id);
      if (layoutBigFailed == null) {
        break missingId;
      }

      id = R.id.layoutPlayer;
      FrameLayout layoutPlayer = ViewBindings.findChildViewById(rootView, id);
      if (layoutPlayer == null) {
        break missingId;
      }

      id = R.id.layoutSmallFailed;
      LinearLayout layoutSmallFailed = ViewBindings.findChildViewById(rootView, id);
      if (layoutSmallFailed == null) {
        break missingId;
      }

      id = R.id.loadingView;
      PulseLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.tvBigFailed;
      TextView tvBigFailed = ViewBindings.findChildViewById(rootView, id);
      if (tvBigFailed == null) {
        break missingId;
      }

      id = R.id.tvSmallFailed;
      TextView tvSmallFailed = ViewBindings.findChildViewById(rootView, id);
      if (tvSmallFailed == null) {
        break missingId;
      }

      // viewVideo is looked up last, so even when it is the only missing view, all ten earlier
      // lookups run first. The constructor is reached only when all eleven are found.
      id = R.id.viewVideo;
      SuperPlayerView viewVideo = ViewBindings.findChildViewById(rootView, id);
      if (viewVideo == null) {
        break missingId;
      }

      return new ViewPlayerVideoBinding(rootView, ivBigFailed, ivCover, ivPlayState, ivSmallFailed,
          layoutBigFailed, layoutPlayer, layoutSmallFailed, loadingView, tvBigFailed, tvSmallFailed,
          viewVideo);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
