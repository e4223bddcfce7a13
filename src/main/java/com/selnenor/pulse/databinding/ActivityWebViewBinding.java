/*
 * Binds the activity_web_view layout, a LinearLayout root holding three image buttons, a progress
 * indicator, a title and a FrameLayout container. inflate always inflates detached and, when
 * asked, adds the root to the parent itself before calling bind. bind resolves six children by ID
 * in a fixed order and throws on the first one it cannot find. The snake_case layout IDs such as
 * btn_back map to camelCase fields such as btnBack.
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

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.selnenor.pulse.R;

import androidx.viewbinding.ViewBindings;

/**
 * Every public field is final and non-null once bind returns, so callers can use them without null
 * checks.
 */
public final class ActivityWebViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final ImageView btnRefresh;

  /**
   * Typed as the Material LinearProgressIndicator, so the layout's view must be that class or a
   * subclass for the assignment in bind to succeed.
   */
  @NonNull
  public final LinearProgressIndicator loadingProgressBar;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final FrameLayout webviewContainer;

  /**
   * Only bind calls this, after confirming that each view exists.
   */
  private ActivityWebViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBack,
      @NonNull ImageView btnClose, @NonNull ImageView btnRefresh,
      @NonNull LinearProgressIndicator loadingProgressBar, @NonNull TextView tvTitle,
      @NonNull FrameLayout webviewContainer) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnClose = btnClose;
    this.btnRefresh = btnRefresh;
    this.loadingProgressBar = loadingProgressBar;
    this.tvTitle = tvTitle;
    this.webviewContainer = webviewContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; attaching is handled just below so the same code path serves
    // both flag values.
    View root = inflater.inflate(R.layout.activity_web_view, parent, false);
    // A null parent combined with attachToParent true fails at this addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebViewBinding bind(@NonNull View rootView) {
    // Looks up each child view in turn; the first missing one is reported by its ID.
    int id;
    // The ID is assigned before each lookup so that, on a break, it identifies exactly which view
    // was missing.
    missingId: {
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_refresh;
      ImageView btnRefresh = ViewBindings.findChildViewById(rootView, id);
      if (btnRefresh == null) {
        break missingId;
      }

      id = R.id.loading_progress_bar;
      LinearProgressIndicator loadingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgressBar == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.webview_container;
      FrameLayout webviewContainer = ViewBindings.findChildViewById(rootView, id);
      if (webviewContainer == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout root; a different root type raises
      // ClassCastException instead of the missing-view exception.
      return new ActivityWebViewBinding((LinearLayout) rootView, btnBack, btnClose, btnRefresh,
          loadingProgressBar, tvTitle, webviewContainer);
    }
    // getResourceName returns the package-qualified name of the missing ID, which is appended to
    // the message below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
