/*
 * Binds the back button, title and web view of the activity_telegram_auth layout to typed fields.
 * inflate builds the tree and passes it to bind, which looks up the three IDs in order. bind
 * builds the object only when all three are present; otherwise it throws a NullPointerException
 * that names the first missing ID.
 */
package com.selnenor.pulse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.selnenor.pulse.R;
import com.selnenor.pulse.ui.web.SelnenorWebView;

import androidx.viewbinding.ViewBindings;

public final class ActivityTelegramAuthBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView btnBack;

  public final TextView tvTitle;

  public final SelnenorWebView webview;

  private ActivityTelegramAuthBinding(LinearLayout rootView, ImageView btnBack,
      TextView tvTitle, SelnenorWebView webview) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.tvTitle = tvTitle;
    this.webview = webview;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached, with no parent.
   */
  public static ActivityTelegramAuthBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityTelegramAuthBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached so that the layout root, not parent, reaches bind. Attachment,
    // when requested, follows through addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_telegram_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityTelegramAuthBinding bind(View rootView) {
    // Each lookup stores its id first so that a missing view can be reported by resource name.
    int id;
    missingId: {
      // The XML IDs use underscores (btn_back, tv_title) while the fields use camel case, so the
      // lookups must use the R.id names.
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.webview;
      SelnenorWebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a LinearLayout.
      return new ActivityTelegramAuthBinding((LinearLayout) rootView, btnBack, tvTitle, webview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
