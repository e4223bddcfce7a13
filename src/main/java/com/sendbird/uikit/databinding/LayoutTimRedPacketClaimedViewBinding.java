/*
 * Binds the claimed red packet layout: a LinearLayout root with an image and a message text. The
 * root is exposed twice: as the private rootView_ returned by getRoot and as the public rootView
 * field. bind sets both from the same object. Callers get an instance either from inflate, which
 * builds a detached root and binds it, or from bind on an existing root; bind fails on the first
 * missing child.
 */
package com.sendbird.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sendbird.uikit.R;

public final class LayoutTimRedPacketClaimedViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final AppCompatImageView ivRedPacket;

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvMessage;

  private LayoutTimRedPacketClaimedViewBinding(@NonNull LinearLayout rootView_,
      @NonNull AppCompatImageView ivRedPacket, @NonNull LinearLayout rootView,
      @NonNull AppCompatTextView tvMessage) {
    this.rootView_ = rootView_;
    this.ivRedPacket = ivRedPacket;
    this.rootView = rootView;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static LayoutTimRedPacketClaimedViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTimRedPacketClaimedViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the parent gives layout params only. addView below does the
    // attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_tim_red_packet_claimed_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTimRedPacketClaimedViewBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      id = R.id.ivRedPacket;
      AppCompatImageView ivRedPacket = ViewBindings.findChildViewById(rootView, id);
      if (ivRedPacket == null) {
        break missingId;
      }

      // Cast between the two lookups. A missing ivRedPacket is still reported first, but a root
      // that is not a LinearLayout throws ClassCastException before tvMessage is checked.
      LinearLayout rootView1 = (LinearLayout) rootView;

      id = R.id.tvMessage;
      AppCompatTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      return new LayoutTimRedPacketClaimedViewBinding((LinearLayout) rootView, ivRedPacket,
          rootView1, tvMessage);
    }
    // Reached only through a break, with id left at ivRedPacket or tvMessage, whichever was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
