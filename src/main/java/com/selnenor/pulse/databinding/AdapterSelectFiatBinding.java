/*
 * Holds typed references to adapter_select_fiat: a LinearLayout row with two ImageViews, coinIv
 * and selectIv, and a TextView, nameTv. inflate builds the row and passes it to bind, and bind can
 * also wrap a row built elsewhere. bind resolves the three children in a fixed order and throws on
 * the first missing one, so every field of a returned binding is non-null.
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

public final class AdapterSelectFiatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView coinIv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final ImageView selectIv;

  /**
   * Private; bind calls it only after all three lookups have returned views.
   */
  private AdapterSelectFiatBinding(@NonNull LinearLayout rootView, @NonNull ImageView coinIv,
      @NonNull TextView nameTv, @NonNull ImageView selectIv) {
    this.rootView = rootView;
    this.coinIv = coinIv;
    this.nameTv = nameTv;
    this.selectIv = selectIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterSelectFiatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSelectFiatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with parent for layout params but not attached, so the later addView decides
    // attachment. That call throws if parent is null.
    View root = inflater.inflate(R.layout.adapter_select_fiat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSelectFiatBinding bind(@NonNull View rootView) {
    int id;
    // Order is coinIv, nameTv, selectIv, and id is updated before each one. For example, a row
    // missing both nameTv and selectIv reports R.id.nameTv.
    missingId: {
      id = R.id.coinIv;
      ImageView coinIv = ViewBindings.findChildViewById(rootView, id);
      if (coinIv == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.selectIv;
      ImageView selectIv = ViewBindings.findChildViewById(rootView, id);
      if (selectIv == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new AdapterSelectFiatBinding((LinearLayout) rootView, coinIv, nameTv, selectIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
