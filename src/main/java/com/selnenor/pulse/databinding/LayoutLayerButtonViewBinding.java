/*
 * Binds two text views that the layout inflates straight into a caller's parent. inflate adds the
 * children to that parent and binds the parent, so getRoot returns the caller's own view group.
 * bind requires both text views and reports the first missing one by its resource name.
 */
package com.selnenor.pulse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnenor.pulse.R;

public final class LayoutLayerButtonViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView layerBtnFirst;

  @NonNull
  public final TextView layerBtnSecond;

  private LayoutLayerButtonViewBinding(@NonNull View rootView, @NonNull TextView layerBtnFirst,
      @NonNull TextView layerBtnSecond) {
    this.rootView = rootView;
    this.layerBtnFirst = layerBtnFirst;
    this.layerBtnSecond = layerBtnSecond;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLayerButtonViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is required because it becomes the root. Checking for null here fails before
    // inflation, with the argument's name.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.layout_layer_button_view, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutLayerButtonViewBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run first, then second. If layer_btn_first is missing, layer_btn_second is never
    // searched and the message names the first id.
    missingId: {
      id = R.id.layer_btn_first;
      TextView layerBtnFirst = ViewBindings.findChildViewById(rootView, id);
      if (layerBtnFirst == null) {
        break missingId;
      }

      id = R.id.layer_btn_second;
      TextView layerBtnSecond = ViewBindings.findChildViewById(rootView, id);
      if (layerBtnSecond == null) {
        break missingId;
      }

      return new LayoutLayerButtonViewBinding(rootView, layerBtnFirst, layerBtnSecond);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
