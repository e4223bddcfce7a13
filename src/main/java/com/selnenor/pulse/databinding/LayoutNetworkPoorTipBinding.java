/*
 * Binds a small tip layout rooted in a LinearLayout, exposing its close image and content text as
 * fields; inflate funnels into bind, which finds both ids in order or throws for the first missing
 * one.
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

public final class LayoutNetworkPoorTipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final TextView contentTv;

  private LayoutNetworkPoorTipBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnClose,
      @NonNull TextView contentTv) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.contentTv = contentTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNetworkPoorTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNetworkPoorTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here; attaching happens below so bind receives the new
    // root, and attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_network_poor_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNetworkPoorTipBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_close;
      // Looked up before contentTv, so if both are absent the error names btn_close.
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.contentTv;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      // The cast requires the bound root itself to be a LinearLayout; a root of another class
      // throws ClassCastException even when both children exist.
      return new LayoutNetworkPoorTipBinding((LinearLayout) rootView, btnClose, contentTv);
    }
    // getResourceName turns the id saved by the failing step into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
