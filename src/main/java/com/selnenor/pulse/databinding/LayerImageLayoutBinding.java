/*
 * View binding for layer_image_layout, whose FrameLayout root holds a close button, an image, a
 * RelativeLayout container and the app's ButtonView. inflate inflates detached, attaches to the
 * parent if requested and hands the root to bind. bind resolves the four views by ID in order and
 * throws a NullPointerException naming the first ID it cannot find.
 */
package com.selnenor.pulse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import com.selnenor.pulse.R;
import com.selnenor.pulse.manager.operation.layer.ui.view.ButtonView;

import androidx.viewbinding.ViewBindings;

public final class LayerImageLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given view to FrameLayout, so the layout's root must be
   * one.
   */
  private final FrameLayout rootView;

  public final ImageView btnLayerClose;

  public final ImageView ivImageContent;

  public final RelativeLayout layerContainer;

  /**
   * Looked up by the ll_btn_container ID and typed as ButtonView, so the view found under that ID
   * must be a ButtonView.
   */
  public final ButtonView llBtnContainer;

  private LayerImageLayoutBinding(FrameLayout rootView, ImageView btnLayerClose,
      ImageView ivImageContent, RelativeLayout layerContainer,
      ButtonView llBtnContainer) {
    this.rootView = rootView;
    this.btnLayerClose = btnLayerClose;
    this.ivImageContent = ivImageContent;
    this.layerContainer = layerContainer;
    this.llBtnContainer = llBtnContainer;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static LayerImageLayoutBinding inflate(LayoutInflater inflater) {
    // Passing a null parent means the root's layout attributes produce no LayoutParams until some
    // parent later adds it.
    return inflate(inflater, null, false);
  }

  public static LayerImageLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned root is the layout's view and not the parent; a
    // true attachToParent requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.layer_image_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayerImageLayoutBinding bind(View rootView) {
    int id;
    // Lookups run in the order btn_layer_close, iv_image_content, layer_container,
    // ll_btn_container; a break leaves id on the first missing one, and later IDs are not checked.
    missingId: {
      id = R.id.btn_layer_close;
      ImageView btnLayerClose = ViewBindings.findChildViewById(rootView, id);
      if (btnLayerClose == null) {
        break missingId;
      }

      id = R.id.iv_image_content;
      ImageView ivImageContent = ViewBindings.findChildViewById(rootView, id);
      if (ivImageContent == null) {
        break missingId;
      }

      id = R.id.layer_container;
      RelativeLayout layerContainer = ViewBindings.findChildViewById(rootView, id);
      if (layerContainer == null) {
        break missingId;
      }

      id = R.id.ll_btn_container;
      ButtonView llBtnContainer = ViewBindings.findChildViewById(rootView, id);
      if (llBtnContainer == null) {
        break missingId;
      }

      // Built only when all four views were found.
      return new LayerImageLayoutBinding((FrameLayout) rootView, btnLayerClose, ivImageContent,
          layerContainer, llBtnContainer);
    }
    // The exception carries the full resource name of the missing ID, not its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
