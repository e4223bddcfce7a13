/*
 * Binds the H5 web page fragment layout, whose root is a SmartRefreshLayout, to typed references
 * for a linear progress indicator and a SelnenorWebView. The root doubles as smartRefresh, so only
 * the indicator and the web view are looked up by id. Both inflate methods end in bind, which
 * throws if either of them is missing.
 */
package com.selnenor.pulse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.selnenor.pulse.R;
import com.selnenor.pulse.ui.web.SelnenorWebView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.viewbinding.ViewBindings;

/**
 * Instances come only from bind, once both children have been found.
 */
public final class FragmentSocialPulseH5Binding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final LinearProgressIndicator loadingProgressBar;

  /**
   * The same object as rootView.
   */
  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final SelnenorWebView webView;

  private FragmentSocialPulseH5Binding(@NonNull SmartRefreshLayout rootView,
      @NonNull LinearProgressIndicator loadingProgressBar,
      @NonNull SmartRefreshLayout smartRefresh, @NonNull SelnenorWebView webView) {
    this.rootView = rootView;
    this.loadingProgressBar = loadingProgressBar;
    this.smartRefresh = smartRefresh;
    this.webView = webView;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSocialPulseH5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSocialPulseH5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params, and adding happens below, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_social_pulse_h5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the missing child, or ClassCastException if rootView is not
   * a SmartRefreshLayout.
   */
  @NonNull
  public static FragmentSocialPulseH5Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The layout id is loading_progress_bar with underscores, while the field is named
      // loadingProgressBar.
      id = R.id.loading_progress_bar;
      LinearProgressIndicator loadingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgressBar == null) {
        break missingId;
      }

      // The cast sits between the two lookups, so a root of another type fails here with
      // ClassCastException before the web view is searched for.
      SmartRefreshLayout smartRefresh = (SmartRefreshLayout) rootView;

      id = R.id.webView;
      SelnenorWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new FragmentSocialPulseH5Binding((SmartRefreshLayout) rootView, loadingProgressBar,
          smartRefresh, webView);
    }
    // id holds R.id.loading_progress_bar or R.id.webView, whichever lookup returned null first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
