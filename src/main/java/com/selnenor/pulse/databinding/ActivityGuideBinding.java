/*
 * Binds the activity_guide layout, whose FrameLayout root holds a Lottie animation view and a
 * nested layout with its own binding class. bind finds the root of the nested layout by ID and
 * passes it to LayoutGuideSwitchIpBinding.bind before it looks up the animation view. Any
 * exception thrown by that nested bind therefore propagates out of this one before lottieView is
 * checked.
 */
package com.selnenor.pulse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.selnenor.pulse.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityGuideBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Exposes the nested layout as a binding object rather than as a View.
   */
  @NonNull
  public final LayoutGuideSwitchIpBinding layoutSwitchIp;

  @NonNull
  public final LottieAnimationView lottieView;

  private ActivityGuideBinding(@NonNull FrameLayout rootView,
      @NonNull LayoutGuideSwitchIpBinding layoutSwitchIp,
      @NonNull LottieAnimationView lottieView) {
    this.rootView = rootView;
    this.layoutSwitchIp = layoutSwitchIp;
    this.lottieView = lottieView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that the returned View is the layout's own root, then adds it to
    // parent. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGuideBinding bind(@NonNull View rootView) {
    // id keeps the ID of the view being looked up, for the error on a missing one.
    int id;
    missingId: {
      id = R.id.layout_switch_ip;
      // Found as a plain View; here only its presence is checked, and the nested binding handles
      // its contents.
      View layoutSwitchIp = ViewBindings.findChildViewById(rootView, id);
      if (layoutSwitchIp == null) {
        break missingId;
      }
      LayoutGuideSwitchIpBinding binding_layoutSwitchIp = LayoutGuideSwitchIpBinding.bind(layoutSwitchIp);

      id = R.id.lottieView;
      LottieAnimationView lottieView = ViewBindings.findChildViewById(rootView, id);
      if (lottieView == null) {
        break missingId;
      }

      // The cast requires rootView to be a FrameLayout; any other root type throws
      // ClassCastException.
      return new ActivityGuideBinding((FrameLayout) rootView, binding_layoutSwitchIp, lottieView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
