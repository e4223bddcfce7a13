/*
 * Binds the activity_captcha layout, whose LinearLayout root has three required children: a close
 * image, a WebView and a linear progress indicator. The inflate overloads create the tree and hand
 * it to bind, which looks up each child by id and throws on the first missing one, so every
 * constructed instance holds three non-null views.
 */
package com.selnenor.pulse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.selnenor.pulse.R;

public final class ActivityCaptchaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final WebView captchaWebview;

  @NonNull
  public final LinearProgressIndicator progressBar;

  /**
   * Private; bind calls it only after finding all three views.
   */
  private ActivityCaptchaBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnClose,
      @NonNull WebView captchaWebview, @NonNull LinearProgressIndicator progressBar) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.captchaWebview = captchaWebview;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCaptchaBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the root detached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCaptchaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the parent, if any, only provides layout params; when attachToParent
    // is true parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.activity_captcha, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCaptchaBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be named below.
    int id;
    // A null lookup jumps past the constructor call to the throw, with id left on the id that
    // failed.
    missingId: {
      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.captcha_webview;
      // The WebView is required like the other two views; its absence ends binding with the
      // exception below.
      WebView captchaWebview = ViewBindings.findChildViewById(rootView, id);
      if (captchaWebview == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      LinearProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed in is not a LinearLayout.
      return new ActivityCaptchaBinding((LinearLayout) rootView, btnClose, captchaWebview,
          progressBar);
    }
    // Yields a package:type/entry name, for example one ending in id/captcha_webview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
