/*
 * Holds typed references to adapter_select_network_new: a LinearLayout row with a CircleImageView,
 * chainIv, and a TextView, chainNameTv. itemView is the root itself rather than a looked-up child.
 * inflate builds the row and calls bind, and bind also works on an existing row. bind needs both
 * children and throws naming the first one that is missing.
 */
package com.selnenor.pulse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnenor.pulse.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class AdapterSelectNetworkNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView chainIv;

  @NonNull
  public final TextView chainNameTv;

  /**
   * The same instance as rootView, so itemView and getRoot always return one object.
   */
  @NonNull
  public final LinearLayout itemView;

  /**
   * Private; reached only from bind after chainIv and chainNameTv are both found.
   */
  private AdapterSelectNetworkNewBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView chainIv, @NonNull TextView chainNameTv,
      @NonNull LinearLayout itemView) {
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
  public static AdapterSelectNetworkNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSelectNetworkNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent without attaching, so parent only affects layout params. Attaching
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_select_network_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSelectNetworkNewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.chainIv;
      // The result is assigned to CircleImageView, so a plain ImageView with id chainIv would
      // throw ClassCastException rather than be reported missing.
      CircleImageView chainIv = ViewBindings.findChildViewById(rootView, id);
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

      // Both casts of rootView throw ClassCastException if the layout's root is not a
      // LinearLayout.
      return new AdapterSelectNetworkNewBinding((LinearLayout) rootView, chainIv, chainNameTv,
          itemView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
