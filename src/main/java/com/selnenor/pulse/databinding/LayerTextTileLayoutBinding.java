/*
 * View binding for layer_text_tile_layout, whose FrameLayout root holds a close button, the app's
 * ButtonView and title and content text views. The inflate overloads inflate detached, optionally
 * add the root to a parent, and then call bind. bind finds the four views by ID in sequence, and
 * the first one it cannot find raises a NullPointerException with that ID's resource name.
 */
package com.selnenor.pulse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.selnenor.pulse.R;
import com.selnenor.pulse.manager.operation.layer.ui.view.ButtonView;

import androidx.viewbinding.ViewBindings;

public final class LayerTextTileLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given view to FrameLayout, so the layout's root must be
   * one.
   */
  private final FrameLayout rootView;

  public final ImageView btnLayerClose;

  /**
   * Resolved through ll_btn_container, the same ID the image layer binding uses; each binding
   * searches only its own root, so the shared ID does not clash.
   */
  public final ButtonView llBtnContainer;

  public final TextView tvLayerContent;

  public final TextView tvLayerTitle;

  private LayerTextTileLayoutBinding(FrameLayout rootView,
      ImageView btnLayerClose, ButtonView llBtnContainer,
      TextView tvLayerContent, TextView tvLayerTitle) {
    this.rootView = rootView;
    this.btnLayerClose = btnLayerClose;
    this.llBtnContainer = llBtnContainer;
    this.tvLayerContent = tvLayerContent;
    this.tvLayerTitle = tvLayerTitle;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static LayerTextTileLayoutBinding inflate(LayoutInflater inflater) {
    // A null parent leaves the root without LayoutParams from its layout attributes.
    return inflate(inflater, null, false);
  }

  public static LayerTextTileLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps root as the layout's own view; with attachToParent true, parent
    // must be non-null for addView.
    View root = inflater.inflate(R.layout.layer_text_tile_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayerTextTileLayoutBinding bind(View rootView) {
    int id;
    // Order is btn_layer_close, ll_btn_container, tv_layer_content, tv_layer_title; when a lookup
    // breaks, id holds the first missing ID and the rest are skipped.
    missingId: {
      id = R.id.btn_layer_close;
      ImageView btnLayerClose = ViewBindings.findChildViewById(rootView, id);
      if (btnLayerClose == null) {
        break missingId;
      }

      id = R.id.ll_btn_container;
      ButtonView llBtnContainer = ViewBindings.findChildViewById(rootView, id);
      if (llBtnContainer == null) {
        break missingId;
      }

      id = R.id.tv_layer_content;
      TextView tvLayerContent = ViewBindings.findChildViewById(rootView, id);
      if (tvLayerContent == null) {
        break missingId;
      }

      id = R.id.tv_layer_title;
      TextView tvLayerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLayerTitle == null) {
        break missingId;
      }

      // Reached only when all four lookups returned views.
      return new LayerTextTileLayoutBinding((FrameLayout) rootView, btnLayerClose, llBtnContainer,
          tvLayerContent, tvLayerTitle);
    }
    // Converts the failing numeric ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
