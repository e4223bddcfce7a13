/*
 * Binds the activity_bind_smart_wallet layout, a LinearLayout root with three required children: a
 * container frame, a back image and an auth text view. inflate builds the tree and passes it to
 * bind, which finds each child by id and throws on the first one missing, so an instance always
 * holds three non-null views.
 */
package com.selnenor.pulse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnenor.pulse.R;

public final class ActivityBindSmartWalletBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final TextView tvAuth;

  /**
   * Private; only bind calls it, after all three lookups have succeeded.
   */
  private ActivityBindSmartWalletBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout container, @NonNull AppCompatImageView ivBack, @NonNull TextView tvAuth) {
    this.rootView = rootView;
    this.container = container;
    this.ivBack = ivBack;
    this.tvAuth = tvAuth;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindSmartWalletBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is created detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindSmartWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here so a parent only supplies layout params; attaching is done below and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_bind_smart_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindSmartWalletBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be named below.
    int id;
    // Breaking out of this labelled block skips the constructor and goes to the throw, with id
    // holding the lookup that returned null.
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tvAuth;
      TextView tvAuth = ViewBindings.findChildViewById(rootView, id);
      if (tvAuth == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if bind is given a root of another
      // type.
      return new ActivityBindSmartWalletBinding((LinearLayout) rootView, container, ivBack, tvAuth);
    }
    // The failed id becomes a package:type/entry name, so a missing tvAuth yields a message ending
    // in id/tvAuth.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
