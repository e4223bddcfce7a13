/*
 * Holds typed references to adapter_select_network: a LinearLayout row with the ImageView chainIv
 * and the TextView chainNameTv. itemView is not looked up; it is the same object as the root.
 * inflate creates the row and calls bind, which can also be given an existing row. bind throws if
 * either child is missing.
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

public final class AdapterSelectNetworkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView chainIv;

  @NonNull
  public final TextView chainNameTv;

  /**
   * Refers to the same LinearLayout that getRoot returns, so changes made through either reference
   * affect one view.
   */
  @NonNull
  public final LinearLayout itemView;

  private AdapterSelectNetworkBinding(@NonNull LinearLayout rootView, @NonNull ImageView chainIv,
      @NonNull TextView chainNameTv, @NonNull LinearLayout itemView) {
    this.rootView = rootView;
    this.chainIv = chainIv;
    this.chainNameTv = chainNameTv;
    this.itemView = itemView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterSelectNetworkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSelectNetworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params while the row stays detached. A true attachToParent requires a
    // non-null parent for the addView below.
    View root = inflater.inflate(R.layout.adapter_select_network, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSelectNetworkBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // chainIv is checked first, so when both children are absent the message names R.id.chainIv.
      id = R.id.chainIv;
      ImageView chainIv = ViewBindings.findChildViewById(rootView, id);
      if (chainIv == null) {
        break missingId;
      }

      id = R.id.chainNameTv;
      TextView chainNameTv = ViewBindings.findChildViewById(rootView, id);
      if (chainNameTv == null) {
        break missingId;
      }

      // The root layout itself is the item view.
      LinearLayout itemView = (LinearLayout) rootView;

      // rootView is cast twice, and either cast throws ClassCastException when the root is not a
      // LinearLayout.
      return new AdapterSelectNetworkBinding((LinearLayout) rootView, chainIv, chainNameTv,
          itemView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
