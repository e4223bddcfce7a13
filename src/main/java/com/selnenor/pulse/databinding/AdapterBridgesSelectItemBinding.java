/*
 * Binds one row of the adapter_bridges_select_item layout: a circular icon, a selection image and
 * a name label inside a LinearLayout root. The inflate overloads funnel into bind, which looks up
 * the three children and either returns a complete binding or throws naming the first absent ID.
 * The binding keeps no state beyond the view references it was built with.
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

import com.selnenor.pulse.R;

import de.hdodenhof.circleimageview.CircleImageView;

import androidx.viewbinding.ViewBindings;

public final class AdapterBridgesSelectItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A CircleImageView from the de.hdodenhof library; the layout must declare this type for the
   * lookup result to be assignable.
   */
  @NonNull
  public final CircleImageView ivIcon;

  @NonNull
  public final ImageView ivSel;

  @NonNull
  public final TextView tvName;

  private AdapterBridgesSelectItemBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView ivIcon, @NonNull ImageView ivSel, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.ivSel = ivSel;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterBridgesSelectItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterBridgesSelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; the parent only supplies layout parameters unless attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_bridges_select_item, parent, false);
    // Row views handed to a RecyclerView are normally left unattached here, because the
    // RecyclerView adds them itself.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterBridgesSelectItemBinding bind(@NonNull View rootView) {
    // Looks up each child view in turn; the first missing one is reported by its ID.
    int id;
    // The lookups run in the order ivIcon, ivSel, tvName; if several are absent, only the first
    // one in that order is reported.
    missingId: {
      id = R.id.ivIcon;
      CircleImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ivSel;
      ImageView ivSel = ViewBindings.findChildViewById(rootView, id);
      if (ivSel == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, so the layout's top-level element must be one.
      return new AdapterBridgesSelectItemBinding((LinearLayout) rootView, ivIcon, ivSel, tvName);
    }
    // Reached only by a break, with id set to the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
