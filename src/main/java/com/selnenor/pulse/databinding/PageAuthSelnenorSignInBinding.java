/*
 * Binds the page_auth_selnenor_sign_in layout, which has no child views referenced here, so the
 * binding holds only the root. inflate adds the layout's views into the given parent and binds the
 * parent itself.
 */
package com.selnenor.pulse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.selnenor.pulse.R;

/**
 * Binding for page_auth_selnenor_sign_in, a merge layout: its views go straight into the parent, which is the
 * binding's root.
 */
public final class PageAuthSelnenorSignInBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private PageAuthSelnenorSignInBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PageAuthSelnenorSignInBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // A merge layout cannot inflate without a parent, so a null one is rejected up front.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.page_auth_selnenor_sign_in, parent);
    // getRoot will therefore return the caller's ViewGroup, not a new view.
    return bind(parent);
  }

  @NonNull
  public static PageAuthSelnenorSignInBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new PageAuthSelnenorSignInBinding(rootView);
  }
}
