/*
 * Inflates or wraps a LinearLayout row that holds two image views and a status text, and exposes
 * them as final fields. The inflate overloads create the row and pass it to bind, which resolves
 * each child by id in a fixed order and builds the binding only once all three are found.
 */
package com.selnenor.pulse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnenor.pulse.R;

/**
 * ViewBinding for adapter_group_my_red_packet_view.xml.
 */
public final class AdapterGroupMyRedPacketViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivRedPacket;

  @NonNull
  public final TextView tvStatus;

  private AdapterGroupMyRedPacketViewBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivClose, @NonNull AppCompatImageView ivRedPacket,
      @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivRedPacket = ivRedPacket;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterGroupMyRedPacketViewBinding bind(@NonNull View view) {
    // id is overwritten before every lookup, so after a failed check it still names the view that
    // was not found; for example, if ivRedPacket is absent, the exception names R.id.ivRedPacket
    // and tvStatus is never searched.
    int id;
    id = R.id.ivClose;
    // findChildViewById searches the root's children and their descendants, not the root itself,
    // and returns null when nothing matches.
    AppCompatImageView ivClose = ViewBindings.findChildViewById(view, id);
    if (ivClose != null) {
      id = R.id.ivRedPacket;
      AppCompatImageView ivRedPacket = ViewBindings.findChildViewById(view, id);
      if (ivRedPacket != null) {
        id = R.id.tvStatus;
        TextView tvStatus = ViewBindings.findChildViewById(view, id);
        if (tvStatus != null) {
          return new AdapterGroupMyRedPacketViewBinding((LinearLayout) view, ivClose, ivRedPacket,
              tvStatus);
        }
      }
    }
    // getResourceName turns the int id back into its full resource name, so the message shows
    // which view is missing.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static AdapterGroupMyRedPacketViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterGroupMyRedPacketViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_group_my_red_packet_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
