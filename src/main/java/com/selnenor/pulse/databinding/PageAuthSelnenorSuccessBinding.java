/*
 * Binds the page_auth_selnenor_success layout. inflate adds its views into the caller's parent,
 * and bind then finds backConnectBtn among the parent's children. The parent itself becomes the
 * binding's root. A missing button ends bind with a NullPointerException naming the id.
 */
package com.selnenor.pulse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnenor.pulse.R;

/**
 * Binding for page_auth_selnenor_success, a merge layout: its views go straight into the parent, which is the
 * binding's root.
 */
public final class PageAuthSelnenorSuccessBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView backConnectBtn;

  private PageAuthSelnenorSuccessBinding(@NonNull View rootView, @NonNull TextView backConnectBtn) {
    this.rootView = rootView;
    this.backConnectBtn = backConnectBtn;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PageAuthSelnenorSuccessBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The layout has no root of its own, so a parent is required.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.page_auth_selnenor_success, parent);
    // The button is looked up inside the parent, which must not hold a different view with the
    // same id ahead of it.
    return bind(parent);
  }

  @NonNull
  public static PageAuthSelnenorSuccessBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before the lookup so the message after the block can name it.
      id = R.id.backConnectBtn;
      TextView backConnectBtn = ViewBindings.findChildViewById(rootView, id);
      if (backConnectBtn == null) {
        break missingId;
      }

      return new PageAuthSelnenorSuccessBinding(rootView, backConnectBtn);
    }
    // Resolves the id to its resource name, such as package:id/backConnectBtn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
