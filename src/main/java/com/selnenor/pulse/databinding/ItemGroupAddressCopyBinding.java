/*
 * Binds the address-copy row, whose root is a LinearLayout holding a chain icon, a copy icon and
 * an address text, using view binding rather than the data binding runtime. inflate creates the
 * row and passes it to bind. bind looks up each child by id and either returns a binding holding
 * all three or throws.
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemGroupAddressCopyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView ivChain;

  @NonNull
  public final ImageView ivCopy;

  @NonNull
  public final TextView tvAddress;

  private ItemGroupAddressCopyBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView ivChain, @NonNull ImageView ivCopy, @NonNull TextView tvAddress) {
    this.rootView = rootView;
    this.ivChain = ivChain;
    this.ivCopy = ivCopy;
    this.tvAddress = tvAddress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupAddressCopyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupAddressCopyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets parent supply layout parameters without adding the
    // view. The row is added by hand only when attachToParent is true, which therefore needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_group_address_copy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupAddressCopyBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break leaves id naming the first missing view; if
    // ivChain and ivCopy are both absent, the message names ivChain.
    missingId: {
      id = R.id.ivChain;
      CircleImageView ivChain = ViewBindings.findChildViewById(rootView, id);
      if (ivChain == null) {
        break missingId;
      }

      id = R.id.ivCopy;
      ImageView ivCopy = ViewBindings.findChildViewById(rootView, id);
      if (ivCopy == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      // The cast requires the given root itself to be a LinearLayout; any other type throws
      // ClassCastException.
      return new ItemGroupAddressCopyBinding((LinearLayout) rootView, ivChain, ivCopy, tvAddress);
    }
    // getResourceName turns the int id into its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
