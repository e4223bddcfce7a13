/*
 * Binds the red packet message component: chain and symbol images, a share icon, a loading status
 * indicator with its text and container, a symbol container and a title. The inflate overload puts
 * the layout's content straight into the given parent and binds the parent, which then serves as
 * root. bind resolves all eight children by id in a fixed order and builds the binding only when
 * every one is present, so each public field is non-null on a returned instance.
 */
package com.sendbird.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnenor.pulse.ui.view.PulseLoadingView;
import com.sendbird.uikit.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class LayoutTimRedPacketMessageComponentBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final CircleImageView ivChain;

  @NonNull
  public final AppCompatImageView ivShare;

  @NonNull
  public final PulseLoadingView ivStatus;

  @NonNull
  public final CircleImageView ivSymbol;

  @NonNull
  public final LinearLayout layoutStatus;

  @NonNull
  public final FrameLayout layoutSymbol;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTitle;

  private LayoutTimRedPacketMessageComponentBinding(@NonNull View rootView,
      @NonNull CircleImageView ivChain, @NonNull AppCompatImageView ivShare,
      @NonNull PulseLoadingView ivStatus, @NonNull CircleImageView ivSymbol,
      @NonNull LinearLayout layoutStatus, @NonNull FrameLayout layoutSymbol,
      @NonNull TextView tvStatus, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivChain = ivChain;
    this.ivShare = ivShare;
    this.ivStatus = ivStatus;
    this.ivSymbol = ivSymbol;
    this.layoutStatus = layoutStatus;
    this.layoutSymbol = layoutSymbol;
    this.tvStatus = tvStatus;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTimRedPacketMessageComponentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent would leave nothing to attach to or bind, so it fails here with the message
    // parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null parent attaches the content into parent. bind then
    // searches parent for the children.
    inflater.inflate(R.layout.layout_tim_red_packet_message_component, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutTimRedPacketMessageComponentBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Checks run in the order ivChain, ivShare, ivStatus, ivSymbol, layoutStatus, layoutSymbol,
    // tvStatus, tvTitle and stop at the first absent view. For example, if only layoutSymbol and
    // tvTitle are missing, the exception names layoutSymbol and tvTitle is never looked up.
    missingId: {
      id = R.id.ivChain;
      CircleImageView ivChain = ViewBindings.findChildViewById(rootView, id);
      if (ivChain == null) {
        break missingId;
      }

      id = R.id.ivShare;
      AppCompatImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.ivStatus;
      PulseLoadingView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.ivSymbol;
      CircleImageView ivSymbol = ViewBindings.findChildViewById(rootView, id);
      if (ivSymbol == null) {
        break missingId;
      }

      id = R.id.layoutStatus;
      LinearLayout layoutStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatus == null) {
        break missingId;
      }

      id = R.id.layoutSymbol;
      FrameLayout layoutSymbol = ViewBindings.findChildViewById(rootView, id);
      if (layoutSymbol == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The lookups only confirm that each view is present and keep references to them; no view is
      // modified here.
      return new LayoutTimRedPacketMessageComponentBinding(rootView, ivChain, ivShare, ivStatus,
          ivSymbol, layoutStatus, layoutSymbol, tvStatus, tvTitle);
    }
    // Resolves the int id to its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
