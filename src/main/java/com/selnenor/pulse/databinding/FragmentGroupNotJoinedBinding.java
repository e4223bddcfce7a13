/*
 * Binds fragment_group_not_joined without data binding, holding its FrameLayout root, a
 * LinearLayout, an AppCompatImageView and a RecyclerView. The inflate overloads inflate the layout
 * detached, add it to the parent when asked, and hand it to bind. bind looks up each child by id
 * and returns the binding only when all three are found.
 */
package com.selnenor.pulse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.selnenor.pulse.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentGroupNotJoinedBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout empty;

  @NonNull
  public final AppCompatImageView ivAlertIcon;

  @NonNull
  public final RecyclerView recycler;

  private FragmentGroupNotJoinedBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout empty, @NonNull AppCompatImageView ivAlertIcon,
      @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.empty = empty;
    this.ivAlertIcon = ivAlertIcon;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGroupNotJoinedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGroupNotJoinedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater returning the layout root instead of the parent; the explicit
    // addView below attaches it only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_group_not_joined, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGroupNotJoinedBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.empty;
      // Lookups go empty, ivAlertIcon, recycler, so with several missing views the reported id is
      // the earliest one in that order.
      LinearLayout empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.ivAlertIcon;
      AppCompatImageView ivAlertIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAlertIcon == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // rootView must be a FrameLayout, otherwise the cast throws ClassCastException even though
      // all three children were found.
      return new FragmentGroupNotJoinedBinding((FrameLayout) rootView, empty, ivAlertIcon,
          recycler);
    }
    // Converts the numeric id into its resource name so the exception shows which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
