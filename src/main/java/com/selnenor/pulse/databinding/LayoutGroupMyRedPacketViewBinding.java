/*
 * Binds a layout whose root is itself the red packet list, so rootView and rvRedPacket are the
 * same RecyclerView instance. bind makes no id lookup; it only checks for null and casts.
 */
package com.selnenor.pulse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.selnenor.pulse.R;

public final class LayoutGroupMyRedPacketViewBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView rvRedPacket;

  private LayoutGroupMyRedPacketViewBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView rvRedPacket) {
    this.rootView = rootView;
    this.rvRedPacket = rvRedPacket;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGroupMyRedPacketViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGroupMyRedPacketViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent; otherwise the root stays detached.
    View root = inflater.inflate(R.layout.layout_group_my_red_packet_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGroupMyRedPacketViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is cast directly instead of being searched by id; a root that is not a RecyclerView
    // throws ClassCastException here.
    RecyclerView rvRedPacket = (RecyclerView) rootView;

    return new LayoutGroupMyRedPacketViewBinding((RecyclerView) rootView, rvRedPacket);
  }
}
