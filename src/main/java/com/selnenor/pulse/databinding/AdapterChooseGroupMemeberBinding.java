/*
 * View binding for adapter_choose_group_memeber, holding a CircleImageView and two TextViews found
 * under a LinearLayout root. inflate produces the root view and passes it to bind, which searches
 * for the three ids in turn. bind either returns the finished binding or throws a
 * NullPointerException naming the first id it could not find.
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

import com.selnenor.pulse.R;

import de.hdodenhof.circleimageview.CircleImageView;

import androidx.viewbinding.ViewBindings;

public final class AdapterChooseGroupMemeberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView ivAvtar;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvName;

  /**
   * Reached only from bind, after all three views have been found.
   */
  private AdapterChooseGroupMemeberBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView ivAvtar, @NonNull TextView tvAddress, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivAvtar = ivAvtar;
    this.tvAddress = tvAddress;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterChooseGroupMemeberBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root is left without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterChooseGroupMemeberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the inflated root rather than parent but still
    // uses parent for layout params; addView below does the attaching. attachToParent true with a
    // null parent makes addView throw.
    View root = inflater.inflate(R.layout.adapter_choose_group_memeber, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterChooseGroupMemeberBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id first, so the failure message names the view that stopped the chain;
    // with ivAvtar present and tvAddress missing it names tvAddress even if tvName is also
    // missing.
    missingId: {
      id = R.id.ivAvtar;
      CircleImageView ivAvtar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvtar == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Succeeds only when the layout root is a LinearLayout.
      return new AdapterChooseGroupMemeberBinding((LinearLayout) rootView, ivAvtar, tvAddress,
          tvName);
    }
    // getResourceName maps the id back to its name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
