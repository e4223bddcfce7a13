/*
 * Binds the page_auth_selnenor_process layout by looking up its eight child views by id and
 * storing them in final fields. Both inflate overloads inflate the layout and then call bind on
 * the root. bind checks the views one at a time in a fixed order and throws on the first one
 * absent, naming it. getRoot returns the LinearLayout that bind cast the root to.
 */
package com.selnenor.pulse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnenor.pulse.R;

/**
 * Binding for page_auth_selnenor_process: a LinearLayout root holding the views below, all non-null after bind.
 */
public final class PageAuthSelnenorProcessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAuthorize;

  @NonNull
  public final ImageView ivConnected;

  @NonNull
  public final ImageView ivSignIn;

  @NonNull
  public final TextView tvAuthorize;

  @NonNull
  public final TextView tvConnected;

  @NonNull
  public final TextView tvSignIn;

  @NonNull
  public final View viewAuthLine;

  @NonNull
  public final View viewSignLine;

  private PageAuthSelnenorProcessBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivAuthorize, @NonNull ImageView ivConnected, @NonNull ImageView ivSignIn,
      @NonNull TextView tvAuthorize, @NonNull TextView tvConnected, @NonNull TextView tvSignIn,
      @NonNull View viewAuthLine, @NonNull View viewSignLine) {
    this.rootView = rootView;
    this.ivAuthorize = ivAuthorize;
    this.ivConnected = ivConnected;
    this.ivSignIn = ivSignIn;
    this.tvAuthorize = tvAuthorize;
    this.tvConnected = tvConnected;
    this.tvSignIn = tvSignIn;
    this.viewAuthLine = viewAuthLine;
    this.viewSignLine = viewSignLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageAuthSelnenorProcessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageAuthSelnenorProcessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the parent but never attaches during inflation, so the root gets layout parameters
    // from the parent. The attach step, if requested, follows separately.
    View root = inflater.inflate(R.layout.page_auth_selnenor_process, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must not be null, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup assigns id before searching. After a break out of the labelled block, id therefore
   * still names the view that was missing.
   */
  @NonNull
  public static PageAuthSelnenorProcessBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup order sets which view is reported when several are missing: only the first
      // missing one in this order is named.
      id = R.id.ivAuthorize;
      ImageView ivAuthorize = ViewBindings.findChildViewById(rootView, id);
      if (ivAuthorize == null) {
        break missingId;
      }

      id = R.id.ivConnected;
      ImageView ivConnected = ViewBindings.findChildViewById(rootView, id);
      if (ivConnected == null) {
        break missingId;
      }

      id = R.id.ivSignIn;
      ImageView ivSignIn = ViewBindings.findChildViewById(rootView, id);
      if (ivSignIn == null) {
        break missingId;
      }

      id = R.id.tvAuthorize;
      TextView tvAuthorize = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthorize == null) {
        break missingId;
      }

      id = R.id.tvConnected;
      TextView tvConnected = ViewBindings.findChildViewById(rootView, id);
      if (tvConnected == null) {
        break missingId;
      }

      id = R.id.tvSignIn;
      TextView tvSignIn = ViewBindings.findChildViewById(rootView, id);
      if (tvSignIn == null) {
        break missingId;
      }

      id = R.id.viewAuthLine;
      View viewAuthLine = ViewBindings.findChildViewById(rootView, id);
      if (viewAuthLine == null) {
        break missingId;
      }

      id = R.id.viewSignLine;
      View viewSignLine = ViewBindings.findChildViewById(rootView, id);
      if (viewSignLine == null) {
        break missingId;
      }

      // Throws ClassCastException if the root of the bound view is not a LinearLayout.
      return new PageAuthSelnenorProcessBinding((LinearLayout) rootView, ivAuthorize, ivConnected,
          ivSignIn, tvAuthorize, tvConnected, tvSignIn, viewAuthLine, viewSignLine);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
