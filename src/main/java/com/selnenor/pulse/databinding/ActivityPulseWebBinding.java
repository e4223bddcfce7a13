/*
 * Binds the activity_pulse_web layout to its root LinearLayout and five children: an ImageView, a
 * FrameLayout, a LinearLayout, a TextView and a PulseLoadingView. inflate creates the tree, and
 * bind fills the fields after finding every child by id. If any child is missing, bind throws with
 * the first missing id's name.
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
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnenor.pulse.R;
import com.selnenor.pulse.ui.view.PulseLoadingView;

import androidx.viewbinding.ViewBindings;

public final class ActivityPulseWebBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final LinearLayout layoutTitle;

  /**
   * This field is looked up by R.id.tv_title, so renaming the field alone does not change the id
   * that bind searches for.
   */
  @NonNull
  public final TextView tvTitle;

  /**
   * The element with id viewRefresh must be a PulseLoadingView at runtime.
   */
  @NonNull
  public final PulseLoadingView viewRefresh;

  private ActivityPulseWebBinding(@NonNull LinearLayout rootView, @NonNull ImageView backIv,
      @NonNull FrameLayout container, @NonNull LinearLayout layoutTitle, @NonNull TextView tvTitle,
      @NonNull PulseLoadingView viewRefresh) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.container = container;
    this.layoutTitle = layoutTitle;
    this.tvTitle = tvTitle;
    this.viewRefresh = viewRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPulseWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPulseWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root rather than parent, and addView then
    // attaches it. With attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_pulse_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPulseWebBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // Lookups go backIv, container, layoutTitle, tv_title, then viewRefresh. If layoutTitle were
    // missing, the first two would be found, id would end at R.id.layoutTitle, and only that name
    // would be reported.
    missingId: {
      id = R.id.backIv;
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.layoutTitle;
      LinearLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewRefresh;
      PulseLoadingView viewRefresh = ViewBindings.findChildViewById(rootView, id);
      if (viewRefresh == null) {
        break missingId;
      }

      // Reached only when all five views were found. The LinearLayout cast fails with
      // ClassCastException if the root is another type.
      return new ActivityPulseWebBinding((LinearLayout) rootView, backIv, container, layoutTitle,
          tvTitle, viewRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
