/*
 * Binds a layout that is inflated straight into a caller's parent, so the binding's root is that
 * parent rather than a view of its own. The parent is required. inflate attaches the layout's
 * views to it and then runs bind on the parent. bind looks up the apply text, apply-tag container,
 * left image, two lines, list and title by id in that order, and throws naming the first one not
 * found.
 */
package com.selnenor.pulse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.selnenor.pulse.R;

import androidx.viewbinding.ViewBindings;

public final class LayoutGroupProfileOwnerModecatorBinding implements ViewBinding {
  /**
   * Holds the parent given to inflate, typed as plain View because its class depends on the
   * caller.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView applyModerator;

  @NonNull
  public final ConstraintLayout applyTagView;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final View line;

  @NonNull
  public final View lineBottom;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvItemTitle;

  private LayoutGroupProfileOwnerModecatorBinding(@NonNull View rootView,
      @NonNull TextView applyModerator, @NonNull ConstraintLayout applyTagView,
      @NonNull ImageView ivLeft, @NonNull View line, @NonNull View lineBottom,
      @NonNull RecyclerView rv, @NonNull TextView tvItemTitle) {
    this.rootView = rootView;
    this.applyModerator = applyModerator;
    this.applyTagView = applyTagView;
    this.ivLeft = ivLeft;
    this.line = line;
    this.lineBottom = lineBottom;
    this.rv = rv;
    this.tvItemTitle = tvItemTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * This is the only inflate form, since the layout's views must end up inside an existing parent.
   */
  @NonNull
  public static LayoutGroupProfileOwnerModecatorBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, so the inflated views become its children and
    // can be found by searching parent.
    inflater.inflate(R.layout.layout_group_profile_owner_modecator, parent);
    // bind receives the parent, not a view returned by inflate, so its lookups search the parent's
    // children.
    return bind(parent);
  }

  @NonNull
  public static LayoutGroupProfileOwnerModecatorBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Lookups run in the order shown. If several views are missing, only the first in this order
    // is named.
    missingId: {
      id = R.id.applyModerator;
      TextView applyModerator = ViewBindings.findChildViewById(rootView, id);
      if (applyModerator == null) {
        break missingId;
      }

      id = R.id.apply_tag_view;
      ConstraintLayout applyTagView = ViewBindings.findChildViewById(rootView, id);
      if (applyTagView == null) {
        break missingId;
      }

      id = R.id.ivLeft;
      ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.line;
      // line and lineBottom are bound as plain View, so any view class at those ids passes.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line_bottom;
      View lineBottom = ViewBindings.findChildViewById(rootView, id);
      if (lineBottom == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tvItemTitle;
      TextView tvItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTitle == null) {
        break missingId;
      }

      // The parent is stored without a cast, so any View can act as root here.
      return new LayoutGroupProfileOwnerModecatorBinding(rootView, applyModerator, applyTagView,
          ivLeft, line, lineBottom, rv, tvItemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
