/*
 * Binds six views of page_wallet_regeneration_passkey, whose root is a NestedScrollView: the
 * layoutNewDevice LinearLayout and five text views. inflate builds the root without attaching it,
 * adds it to parent only on request, and then bind resolves the ids in field order below that
 * root. getRoot is typed as NestedScrollView, so callers get the scroll container directly.
 */
package com.selnenor.pulse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.selnenor.pulse.R;

import androidx.viewbinding.ViewBindings;

public final class PageWalletRegenerationPasskeyBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout layoutNewDevice;

  @NonNull
  public final TextView tvCreate;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvNewDevice;

  @NonNull
  public final TextView tvOldDevice;

  @NonNull
  public final TextView tvPasskeyOldTitle;

  private PageWalletRegenerationPasskeyBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout layoutNewDevice, @NonNull TextView tvCreate, @NonNull TextView tvDesc,
      @NonNull TextView tvNewDevice, @NonNull TextView tvOldDevice,
      @NonNull TextView tvPasskeyOldTitle) {
    this.rootView = rootView;
    this.layoutNewDevice = layoutNewDevice;
    this.tvCreate = tvCreate;
    this.tvDesc = tvDesc;
    this.tvNewDevice = tvNewDevice;
    this.tvOldDevice = tvOldDevice;
    this.tvPasskeyOldTitle = tvPasskeyOldTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PageWalletRegenerationPasskeyBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent; the returned root is not in any hierarchy until the caller
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageWalletRegenerationPasskeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the inflater returns the new root view rather
    // than parent, and that root is what bind needs. When parent is given, layout params are still
    // taken from it.
    View root = inflater.inflate(R.layout.page_wallet_regeneration_passkey, parent, false);
    // attachToParent with a null parent makes addView throw a NullPointerException, so callers
    // asking to attach must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageWalletRegenerationPasskeyBinding bind(@NonNull View rootView) {
    int id;
    // The six lookups run in order. For example, if tvDesc and tvOldDevice are both absent, the
    // first two lookups succeed, tvDesc fails, and the message names tvDesc.
    missingId: {
      id = R.id.layoutNewDevice;
      LinearLayout layoutNewDevice = ViewBindings.findChildViewById(rootView, id);
      if (layoutNewDevice == null) {
        break missingId;
      }

      id = R.id.tvCreate;
      TextView tvCreate = ViewBindings.findChildViewById(rootView, id);
      if (tvCreate == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvNewDevice;
      TextView tvNewDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvNewDevice == null) {
        break missingId;
      }

      id = R.id.tvOldDevice;
      TextView tvOldDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvOldDevice == null) {
        break missingId;
      }

      id = R.id.tvPasskeyOldTitle;
      TextView tvPasskeyOldTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPasskeyOldTitle == null) {
        break missingId;
      }

      // The cast needs rootView to be a NestedScrollView; a root of any other type throws
      // ClassCastException after all lookups pass.
      return new PageWalletRegenerationPasskeyBinding((NestedScrollView) rootView, layoutNewDevice,
          tvCreate, tvDesc, tvNewDevice, tvOldDevice, tvPasskeyOldTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
