/*
 * Binds the activity_pulse_personal_home_page layout, whose root FrameLayout is itself the
 * fragment container. bind performs no child lookups, so the only checks are a null test and the
 * cast.
 */
package com.selnenor.pulse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnenor.pulse.R;

/**
 * Both fields refer to one view, so a fragment placed in fragmentContainer fills the whole layout.
 */
public final class ActivityPulsePersonalHomePageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainer;

  private ActivityPulsePersonalHomePageBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout fragmentContainer) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPulsePersonalHomePageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPulsePersonalHomePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_pulse_personal_home_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPulsePersonalHomePageBinding bind(@NonNull View rootView) {
    // Gives a null root its own NullPointerException message, because no ID lookup exists here to
    // report a missing view.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root carries the container's ID, so it is cast instead of searched for. A
    // non-FrameLayout root throws ClassCastException.
    FrameLayout fragmentContainer = (FrameLayout) rootView;

    return new ActivityPulsePersonalHomePageBinding((FrameLayout) rootView, fragmentContainer);
  }
}
