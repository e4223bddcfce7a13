/*
 * Binds the swap order tips layout to four typed child views: two CircleImageView icons, a close
 * ImageView and a tips TextView. inflate inflates the layout into a caller-supplied parent and
 * binds against that parent. bind finds each child by id in declaration order and throws, naming
 * the id, at the first one that is missing.
 */
package com.selnenor.pulse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.selnenor.pulse.R;

import de.hdodenhof.circleimageview.CircleImageView;

import androidx.viewbinding.ViewBindings;

public final class LayoutSwapOrderTipsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final CircleImageView ivFromChain;

  @NonNull
  public final ImageView ivSwappingClose;

  @NonNull
  public final CircleImageView ivToChain;

  @NonNull
  public final TextView tvSwappingTips;

  /**
   * Only bind calls this, after confirming that all four views exist.
   */
  private LayoutSwapOrderTipsBinding(@NonNull View rootView,
      @NonNull CircleImageView ivFromChain, @NonNull ImageView ivSwappingClose,
      @NonNull CircleImageView ivToChain, @NonNull TextView tvSwappingTips) {
    this.rootView = rootView;
    this.ivFromChain = ivFromChain;
    this.ivSwappingClose = ivSwappingClose;
    this.ivToChain = ivToChain;
    this.tvSwappingTips = tvSwappingTips;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSwapOrderTipsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails with NullPointerException("parent") before inflating, because @NonNull is not checked
    // at runtime.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The layout's views are attached to parent, so bind searches parent and getRoot returns it.
    inflater.inflate(R.layout.layout_swap_order_tips, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutSwapOrderTipsBinding bind(@NonNull View rootView) {
    int id;
    // If ivFromChain is missing, the first lookup breaks with id = R.id.ivFromChain. The later
    // views are then never searched, so only the first absent id is reported.
    missingId: {
      id = R.id.ivFromChain;
      CircleImageView ivFromChain = ViewBindings.findChildViewById(rootView, id);
      if (ivFromChain == null) {
        break missingId;
      }

      id = R.id.ivSwappingClose;
      ImageView ivSwappingClose = ViewBindings.findChildViewById(rootView, id);
      if (ivSwappingClose == null) {
        break missingId;
      }

      id = R.id.ivToChain;
      CircleImageView ivToChain = ViewBindings.findChildViewById(rootView, id);
      if (ivToChain == null) {
        break missingId;
      }

      id = R.id.tvSwappingTips;
      TextView tvSwappingTips = ViewBindings.findChildViewById(rootView, id);
      if (tvSwappingTips == null) {
        break missingId;
      }

      return new LayoutSwapOrderTipsBinding(rootView, ivFromChain, ivSwappingClose, ivToChain,
          tvSwappingTips);
    }
    // The resource name of the failed id, rather than its integer value, is built into the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
