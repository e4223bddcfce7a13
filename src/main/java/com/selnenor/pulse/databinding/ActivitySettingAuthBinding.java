/*
 * Binds the layout activity_setting_auth, which needs two views under a LinearLayout root: a back
 * image and the RecyclerView rv_connect. bind finds them in that order and throws a
 * NullPointerException naming the first one that is absent.
 */
package com.selnenor.pulse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnenor.pulse.R;

public final class ActivitySettingAuthBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView backIv;

  public final RecyclerView rvConnect;

  private ActivitySettingAuthBinding(LinearLayout rootView, ImageView backIv,
      RecyclerView rvConnect) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.rvConnect = rvConnect;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivitySettingAuthBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to the inflater only for layout parameters, then attaches with addView.
   * attachToParent true with a null parent throws a NullPointerException.
   */
  public static ActivitySettingAuthBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_setting_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivitySettingAuthBinding bind(View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.backIv;

      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }
      // The id is rv_connect while the field is rvConnect, so a rename in the layout has to follow
      // the snake-case id used here.
      id = R.id.rv_connect;

      RecyclerView rvConnect = ViewBindings.findChildViewById(rootView, id);
      if (rvConnect == null) {
        break missingId;
      }

      // Reached only when both views were found, so neither field is ever null.
      return new ActivitySettingAuthBinding((LinearLayout) rootView, backIv, rvConnect);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
