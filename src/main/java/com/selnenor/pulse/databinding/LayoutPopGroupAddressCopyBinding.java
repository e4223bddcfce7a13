/*
 * Binds a popup layout rooted in a FrameLayout that holds an image view and a RecyclerView.
 * Inflation against an optional parent feeds bind, which finds ivTriangle then rvAdress and throws
 * naming the first missing id.
 */
package com.selnenor.pulse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnenor.pulse.R;

public final class LayoutPopGroupAddressCopyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView ivTriangle;

  @NonNull
  public final RecyclerView rvAdress;

  private LayoutPopGroupAddressCopyBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView ivTriangle, @NonNull RecyclerView rvAdress) {
    this.rootView = rootView;
    this.ivTriangle = ivTriangle;
    this.rvAdress = rvAdress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPopGroupAddressCopyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root stays detached and must be attached by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPopGroupAddressCopyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; the separate addView keeps the inflated root as the
    // value bound.
    View root = inflater.inflate(R.layout.layout_pop_group_address_copy, parent, false);
    // A true flag needs a non-null parent or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPopGroupAddressCopyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ivTriangle;
      // Declared as AppCompatImageView, so a plain ImageView under this id would fail the
      // assignment with a ClassCastException.
      AppCompatImageView ivTriangle = ViewBindings.findChildViewById(rootView, id);
      if (ivTriangle == null) {
        break missingId;
      }

      id = R.id.rvAdress;
      RecyclerView rvAdress = ViewBindings.findChildViewById(rootView, id);
      if (rvAdress == null) {
        break missingId;
      }

      // Casts the root to FrameLayout; a root of a different class throws ClassCastException.
      return new LayoutPopGroupAddressCopyBinding((FrameLayout) rootView, ivTriangle, rvAdress);
    }
    // The id left from the last lookup is resolved to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
