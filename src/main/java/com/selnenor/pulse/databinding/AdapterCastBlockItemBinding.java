/*
 * Binds the adapter_cast_block_item layout, whose root is a ConstraintLayout holding a point
 * image, a nested RecyclerView, a title and a dashed vertical line. The inflate overloads inflate
 * detached, optionally add the root to the parent and then call bind. bind finds the four children
 * by ID and returns the binding, or throws naming the first ID that could not be found.
 */
package com.selnenor.pulse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.selnenor.pulse.R;
import com.selnenor.pulse.ui.widget.VerticalDashLineView;

import androidx.viewbinding.ViewBindings;

public final class AdapterCastBlockItemBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout, so getRoot returns that type without further casting.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivPoint;

  /**
   * A nested RecyclerView inside this row; its adapter and layout manager are not set by the
   * binding.
   */
  @NonNull
  public final RecyclerView rvBlock;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * The custom VerticalDashLineView; the layout's view with this ID must be that class for the
   * assignment in bind to hold.
   */
  @NonNull
  public final VerticalDashLineView viewDashLine;

  /**
   * Reachable only through bind, which guarantees that no argument is null.
   */
  private AdapterCastBlockItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivPoint, @NonNull RecyclerView rvBlock,
      @NonNull AppCompatTextView tvTitle, @NonNull VerticalDashLineView viewDashLine) {
    this.rootView = rootView;
    this.ivPoint = ivPoint;
    this.rvBlock = rvBlock;
    this.tvTitle = tvTitle;
    this.viewDashLine = viewDashLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterCastBlockItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterCastBlockItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters, and attaching stays false at this call.
    View root = inflater.inflate(R.layout.adapter_cast_block_item, parent, false);
    // With attachToParent true, parent must be non-null because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterCastBlockItemBinding bind(@NonNull View rootView) {
    // Looks up each child view in turn; the first missing one is reported by its ID.
    int id;
    // Lookup order is ivPoint, rvBlock, tvTitle, viewDashLine; the first null lookup breaks out
    // with its ID in id.
    missingId: {
      id = R.id.ivPoint;
      AppCompatImageView ivPoint = ViewBindings.findChildViewById(rootView, id);
      if (ivPoint == null) {
        break missingId;
      }

      id = R.id.rvBlock;
      RecyclerView rvBlock = ViewBindings.findChildViewById(rootView, id);
      if (rvBlock == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewDashLine;
      VerticalDashLineView viewDashLine = ViewBindings.findChildViewById(rootView, id);
      if (viewDashLine == null) {
        break missingId;
      }

      // This cast requires the root element to be a ConstraintLayout, or a ClassCastException
      // occurs.
      return new AdapterCastBlockItemBinding((ConstraintLayout) rootView, ivPoint, rvBlock, tvTitle,
          viewDashLine);
    }
    // Turns the integer ID into its resource name for the exception message thrown next.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
