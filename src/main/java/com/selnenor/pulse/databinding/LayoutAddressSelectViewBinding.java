/*
 * View binding for layout_address_select_view, which is inflated straight into a required parent
 * rather than owning a root of its own. inflate attaches the layout's children to parent and binds
 * parent itself, so getRoot returns that parent. bind needs the arrow, chain and address views
 * under the given root and throws a NullPointerException naming the first one it cannot find.
 */
package com.selnenor.pulse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.selnenor.pulse.R;

import de.hdodenhof.circleimageview.CircleImageView;

import androidx.viewbinding.ViewBindings;

public final class LayoutAddressSelectViewBinding implements ViewBinding {
  /**
   * Typed as plain View because the root is whatever parent the layout was inflated into, so bind
   * needs no cast.
   */
  private final View rootView;

  public final AppCompatImageView ivArrow;

  public final CircleImageView ivChain;

  public final TextView tvAddress;

  private LayoutAddressSelectViewBinding(View rootView,
      AppCompatImageView ivArrow, CircleImageView ivChain,
      TextView tvAddress) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.ivChain = ivChain;
    this.tvAddress = tvAddress;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no parent-less overload: the layout's views only exist inside a parent.
   */
  public static LayoutAddressSelectViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    // A null parent fails here with the message "parent" before any inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This two-argument inflate attaches the layout's contents to parent, and bind then searches
    // parent for the three IDs.
    inflater.inflate(R.layout.layout_address_select_view, parent);
    return bind(parent);
  }

  public static LayoutAddressSelectViewBinding bind(View rootView) {
    int id;
    // Lookups run in the order ivArrow, ivChain, tvAddress; a failing one breaks out with id set
    // to it.
    missingId: {
      id = R.id.ivArrow;
      AppCompatImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ivChain;
      CircleImageView ivChain = ViewBindings.findChildViewById(rootView, id);
      if (ivChain == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      // rootView is passed without a cast, unlike the bindings whose root type is fixed.
      return new LayoutAddressSelectViewBinding(rootView, ivArrow, ivChain, tvAddress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
