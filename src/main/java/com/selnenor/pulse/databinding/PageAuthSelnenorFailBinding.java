/*
 * Binds R.layout.page_auth_selnenor_fail into a caller-supplied parent. inflate requires the
 * parent, adds the layout's views to it and binds with parent as root, so getRoot returns that
 * parent. bind requires two child views and throws naming the first one missing.
 */
package com.selnenor.pulse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.selnenor.pulse.R;

import androidx.viewbinding.ViewBindings;

public final class PageAuthSelnenorFailBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView retryConnectBtn;

  @NonNull
  public final TextView tvErrorTips;

  private PageAuthSelnenorFailBinding(@NonNull View rootView, @NonNull TextView retryConnectBtn,
      @NonNull TextView tvErrorTips) {
    this.rootView = rootView;
    this.retryConnectBtn = retryConnectBtn;
    this.tvErrorTips = tvErrorTips;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PageAuthSelnenorFailBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Explicit check gives a NullPointerException with the message parent before any inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, so the views become parent's children, and
    // parent is what bind searches.
    inflater.inflate(R.layout.page_auth_selnenor_fail, parent);
    return bind(parent);
  }

  @NonNull
  public static PageAuthSelnenorFailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If retryConnectBtn is absent, tvErrorTips is never looked up and the message names
      // retryConnectBtn.
      id = R.id.retryConnectBtn;
      TextView retryConnectBtn = ViewBindings.findChildViewById(rootView, R.id.retryConnectBtn);
      if (retryConnectBtn == null) {
        break missingId;
      }

      id = R.id.tvErrorTips;
      TextView tvErrorTips = ViewBindings.findChildViewById(rootView, R.id.tvErrorTips);
      if (tvErrorTips == null) {
        break missingId;
      }

      // rootView is kept as a plain View, so a parent of any type can serve as root.
      return new PageAuthSelnenorFailBinding(rootView, retryConnectBtn, tvErrorTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
