/*
 * Binds the social search no-result layout, a LinearLayout root holding a single tips text view.
 * inflate creates the root detached and adds it to parent only when asked. bind then looks up the
 * one child by ID and either builds the binding or throws with that ID's resource name.
 */
package com.selnenor.pulse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnenor.pulse.R;

import androidx.viewbinding.ViewBindings;

public final class LayoutSocialSearchNoResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvNoResultTips;

  private LayoutSocialSearchNoResultBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvNoResultTips) {
    this.rootView = rootView;
    this.tvNoResultTips = tvNoResultTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSocialSearchNoResultBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSocialSearchNoResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, then attaches only if requested. If attachToParent is true and parent is
    // null, the call fails in addView.
    View root = inflater.inflate(R.layout.layout_social_search_no_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSocialSearchNoResultBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_no_result_tips;
      TextView tvNoResultTips = ViewBindings.findChildViewById(rootView, id);
      if (tvNoResultTips == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new LayoutSocialSearchNoResultBinding((LinearLayout) rootView, tvNoResultTips);
    }
    // With only one lookup, id here can only be R.id.tv_no_result_tips.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
