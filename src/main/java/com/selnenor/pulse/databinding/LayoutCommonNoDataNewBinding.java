/*
 * Binds a second no-data placeholder layout whose root is a LinearLayout rather than a
 * FrameLayout, with the same image and text views under the same ids. bind finds both by id and
 * either returns a fully filled instance or throws, naming the missing one.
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

import androidx.viewbinding.ViewBindings;

public final class LayoutCommonNoDataNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgNoData;

  @NonNull
  public final TextView txtNoData;

  private LayoutCommonNoDataNewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgNoData, @NonNull TextView txtNoData) {
    this.rootView = rootView;
    this.imgNoData = imgNoData;
    this.txtNoData = txtNoData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCommonNoDataNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommonNoDataNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_common_no_data_new, parent, false);
    // parent is used here only when attachToParent is true, so a null parent is fine with false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommonNoDataNewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.img_no_data;
      ImageView imgNoData = ViewBindings.findChildViewById(rootView, id);
      if (imgNoData == null) {
        break missingId;
      }

      id = R.id.txt_no_data;
      // findChildViewById returns a generic type, so a view with this id that is not a TextView
      // fails with ClassCastException at this assignment.
      TextView txtNoData = ViewBindings.findChildViewById(rootView, id);
      if (txtNoData == null) {
        break missingId;
      }

      return new LayoutCommonNoDataNewBinding((LinearLayout) rootView, imgNoData, txtNoData);
    }
    // A missing view ends in a NullPointerException rather than a null field, so callers can use
    // every field without checks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
