/*
 * Wraps the common_layout_empty_data layout: a LinearLayout root with an ImageView and a TextView,
 * exposed as imgNoData and txtNoData. inflate creates the view, and bind locates the two children,
 * returning a binding only when both exist.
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

public final class CommonLayoutEmptyDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgNoData;

  @NonNull
  public final TextView txtNoData;

  /**
   * Private; only bind calls it, with both views already found.
   */
  private CommonLayoutEmptyDataBinding(@NonNull LinearLayout rootView,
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
  public static CommonLayoutEmptyDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonLayoutEmptyDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view, and parent only supplies layout params.
    // attachToParent true requires parent to be non-null.
    View root = inflater.inflate(R.layout.common_layout_empty_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonLayoutEmptyDataBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID below.
    int id;
    missingId: {
      // IDs are snake_case while fields are camelCase. A missing image is reported as
      // "com.selnenor.pulse:id/img_no_data", not by its field name.
      id = R.id.img_no_data;
      ImageView imgNoData = ViewBindings.findChildViewById(rootView, id);
      if (imgNoData == null) {
        break missingId;
      }

      // Reached only if the image was found. A missing text view is reported as
      // "com.selnenor.pulse:id/txt_no_data".
      id = R.id.txt_no_data;
      TextView txtNoData = ViewBindings.findChildViewById(rootView, id);
      if (txtNoData == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new CommonLayoutEmptyDataBinding((LinearLayout) rootView, imgNoData, txtNoData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
