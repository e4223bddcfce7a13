/*
 * Binds the market web layout, whose root is a LinearLayout and which exposes no child views, so
 * the binding wraps only that root. Both inflate methods pass the inflated root to bind, which
 * checks it for null and casts it.
 */
package com.selnenor.pulse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnenor.pulse.R;

public final class FragmentSocialMarketWebBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private FragmentSocialMarketWebBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSocialMarketWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSocialMarketWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params, and the explicit addView below needs it to be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_social_market_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A null rootView gives NullPointerException, and a root of any other type than LinearLayout
   * gives ClassCastException.
   */
  @NonNull
  public static FragmentSocialMarketWebBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentSocialMarketWebBinding((LinearLayout) rootView);
  }
}
