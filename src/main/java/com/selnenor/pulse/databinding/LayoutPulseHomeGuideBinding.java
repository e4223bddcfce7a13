/*
 * Binds the home guide layout, a ConstraintLayout holding four step groups, texts named tvStep and
 * tvNext for each step, arrow images, step images and two Lottie animation views. inflate creates
 * the tree and hands its root to bind. bind resolves twenty children in a fixed order and stops at
 * the first absent id, throwing a NullPointerException that names it. When all twenty are found,
 * the holder keeps the root and every child as final fields, so callers need no repeated lookups.
 */
package com.selnenor.pulse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.selnenor.pulse.R;

public final class LayoutPulseHomeGuideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The four groupStep containers are looked up first, so a layout missing any of them fails
   * before any image or text is checked.
   */
  @NonNull
  public final ConstraintLayout groupStep1;

  @NonNull
  public final ConstraintLayout groupStep2;

  @NonNull
  public final ConstraintLayout groupStep3;

  @NonNull
  public final ConstraintLayout groupStep4;

  @NonNull
  public final ImageView imgGuideArrow2;

  @NonNull
  public final ImageView imgGuideArrow3;

  @NonNull
  public final ImageView imgGuideArrow4;

  @NonNull
  public final ImageView imgGuideStep1;

  /**
   * imgStep2 is typed LottieAnimationView, unlike its siblings imgStep3 and imgStep4, so Lottie
   * animation calls are available on this field directly.
   */
  @NonNull
  public final LottieAnimationView imgStep2;

  @NonNull
  public final ImageView imgStep3;

  @NonNull
  public final ImageView imgStep4;

  @NonNull
  public final LottieAnimationView lottieGuideHome;

  /**
   * bind checks all four tvNext views before any tvStep view, which decides which one the error
   * names when several are absent.
   */
  @NonNull
  public final TextView tvNext1;

  @NonNull
  public final TextView tvNext2;

  @NonNull
  public final TextView tvNext3;

  @NonNull
  public final TextView tvNext4;

  @NonNull
  public final TextView tvStep1;

  @NonNull
  public final TextView tvStep2;

  @NonNull
  public final TextView tvStep3;

  @NonNull
  public final TextView tvStep4;

  /**
   * Takes the root and all twenty views in the same order bind finds them. It is private so that
   * every instance has passed bind's checks.
   */
  private LayoutPulseHomeGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout groupStep1, @NonNull ConstraintLayout groupStep2,
      @NonNull ConstraintLayout groupStep3, @NonNull ConstraintLayout groupStep4,
      @NonNull ImageView imgGuideArrow2, @NonNull ImageView imgGuideArrow3,
      @NonNull ImageView imgGuideArrow4, @NonNull ImageView imgGuideStep1,
      @NonNull LottieAnimationView imgStep2, @NonNull ImageView imgStep3,
      @NonNull ImageView imgStep4, @NonNull LottieAnimationView lottieGuideHome,
      @NonNull TextView tvNext1, @NonNull TextView tvNext2, @NonNull TextView tvNext3,
      @NonNull TextView tvNext4, @NonNull TextView tvStep1, @NonNull TextView tvStep2,
      @NonNull TextView tvStep3, @NonNull TextView tvStep4) {
    this.rootView = rootView;
    this.groupStep1 = groupStep1;
    this.groupStep2 = groupStep2;
    this.groupStep3 = groupStep3;
    this.groupStep4 = groupStep4;
    this.imgGuideArrow2 = imgGuideArrow2;
    this.imgGuideArrow3 = imgGuideArrow3;
    this.imgGuideArrow4 = imgGuideArrow4;
    this.imgGuideStep1 = imgGuideStep1;
    this.imgStep2 = imgStep2;
    this.imgStep3 = imgStep3;
    this.imgStep4 = imgStep4;
    this.lottieGuideHome = lottieGuideHome;
    this.tvNext1 = tvNext1;
    this.tvNext2 = tvNext2;
    this.tvNext3 = tvNext3;
    this.tvNext4 = tvNext4;
    this.tvStep1 = tvStep1;
    this.tvStep2 = tvStep2;
    this.tvStep3 = tvStep3;
    this.tvStep4 = tvStep4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPulseHomeGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached; placing it in a container is up to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPulseHomeGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps inflate's return value the layout's own root, which the ConstraintLayout cast in
    // bind relies on. The parent is only used for layout params, unless attachToParent has the
    // root added afterwards.
    View root = inflater.inflate(R.layout.layout_pulse_home_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPulseHomeGuideBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing view can be named in the error.
    int id;
    // The labeled block acts as a single exit: every failed lookup breaks to the code after it,
    // with id still holding the absent view's id.
    missingId: {
      id = R.id.groupStep1;
      ConstraintLayout groupStep1 = ViewBindings.findChildViewById(rootView, id);
      if (groupStep1 == null) {
        break missingId;
      }

      id = R.id.groupStep2;
      ConstraintLayout groupStep2 = ViewBindings.findChildViewById(rootView, id);
      if (groupStep2 == null) {
        break missingId;
      }

      id = R.id.groupStep3;
      ConstraintLayout groupStep3 = ViewBindings.findChildViewById(rootView, id);
      if (groupStep3 == null) {
        break missingId;
      }

      id = R.id.groupStep4;
      ConstraintLayout groupStep4 = ViewBindings.findChildViewById(rootView, id);
      if (groupStep4 == null) {
        break missingId;
      }

      // Only three arrows are looked up, numbered 2 to 4; there is no imgGuideArrow1.
      id = R.id.imgGuideArrow2;
      ImageView imgGuideArrow2 = ViewBindings.findChildViewById(rootView, id);
      if (imgGuideArrow2 == null) {
        break missingId;
      }

      id = R.id.imgGuideArrow3;
      ImageView imgGuideArrow3 = ViewBindings.findChildViewById(rootView, id);
      if (imgGuideArrow3 == null) {
        break missingId;
      }

      id = R.id.imgGuideArrow4;
      ImageView imgGuideArrow4 = ViewBindings.findChildViewById(rootView, id);
      if (imgGuideArrow4 == null) {
        break missingId;
      }

      id = R.id.imgGuideStep1;
      ImageView imgGuideStep1 = ViewBindings.findChildViewById(rootView, id);
      if (imgGuideStep1 == null) {
        break missingId;
      }

      id = R.id.imgStep2;
      LottieAnimationView imgStep2 = ViewBindings.findChildViewById(rootView, id);
      if (imgStep2 == null) {
        break missingId;
      }

      id = R.id.imgStep3;
      ImageView imgStep3 = ViewBindings.findChildViewById(rootView, id);
      if (imgStep3 == null) {
        break missingId;
      }

      id = R.id.imgStep4;
      ImageView imgStep4 = ViewBindings.findChildViewById(rootView, id);
      if (imgStep4 == null) {
        break missingId;
      }

      // lottieGuideHome is the second LottieAnimationView and, like imgStep2, is fetched with that
      // type.
      id = R.id.lottieGuideHome;
      LottieAnimationView lottieGuideHome = ViewBindings.findChildViewById(rootView, id);
      if (lottieGuideHome == null) {
        break missingId;
      }

      id = R.id.tvNext1;
      TextView tvNext1 = ViewBindings.findChildViewById(rootView, id);
      if (tvNext1 == null) {
        break missingId;
      }

      id = R.id.tvNext2;
      TextView tvNext2 = ViewBindings.findChildViewById(rootView, id);
      if (tvNext2 == null) {
        break missingId;
      }

      // Worked case: if tvNext3 is absent, the fourteen lookups before it succeed, id is set to
      // R.id.tvNext3, the null check breaks out, and the error message carries the full resource
      // name of tvNext3.
      id = R.id.tvNext3;
      TextView tvNext3 = ViewBindings.findChildViewById(rootView, id);
      if (tvNext3 == null) {
        break missingId;
      }

      id = R.id.tvNext4;
      TextView tvNext4 = ViewBindings.findChildViewById(rootView, id);
      if (tvNext4 == null) {
        break missingId;
      }

      id = R.id.tvStep1;
      TextView tvStep1 = ViewBindings.findChildViewById(rootView, id);
      if (tvStep1 == null) {
        break missingId;
      }

      id = R.id.tvStep2;
      TextView tvStep2 = ViewBindings.findChildViewById(rootView, id);
      if (tvStep2 == null) {
        break missingId;
      }

      id = R.id.tvStep3;
      TextView tvStep3 = ViewBindings.findChildViewById(rootView, id);
      if (tvStep3 == null) {
        break missingId;
      }

      id = R.id.tvStep4;
      TextView tvStep4 = ViewBindings.findChildViewById(rootView, id);
      if (tvStep4 == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeed. The cast requires bind to receive a
      // ConstraintLayout root.
      return new LayoutPulseHomeGuideBinding((ConstraintLayout) rootView, groupStep1, groupStep2,
          groupStep3, groupStep4, imgGuideArrow2, imgGuideArrow3, imgGuideArrow4, imgGuideStep1,
          imgStep2, imgStep3, imgStep4, lottieGuideHome, tvNext1, tvNext2, tvNext3, tvNext4, tvStep1,
          tvStep2, tvStep3, tvStep4);
    }
    // getResourceName turns the numeric id into its package:type/name form so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
