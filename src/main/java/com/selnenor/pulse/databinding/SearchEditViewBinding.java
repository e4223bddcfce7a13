/*
 * Binds the search input layout: inflate loads R.layout.search_edit_view and hands the result to
 * bind, which looks up the EditText and the clear ImageView beneath that root and keeps them
 * together with it. Callers can instead call bind on a view that was already inflated, as long as
 * it contains both ids.
 */
package com.selnenor.pulse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selnenor.pulse.R;

import androidx.viewbinding.ViewBindings;

/**
 * Search view widget
 */
public final class SearchEditViewBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final EditText etSearchInput;

  public final ImageView ivClear;

  private SearchEditViewBinding(ConstraintLayout rootView,
      EditText etSearchInput, ImageView ivClear) {
    this.rootView = rootView;
    this.etSearchInput = etSearchInput;
    this.ivClear = ivClear;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the inflater gives the root no container layout params and attaches it nowhere,
   * so the caller must add getRoot() to a view tree itself.
   */
  public static SearchEditViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SearchEditViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from parent without
    // attaching; addView below then attaches the view exactly once. When attachToParent is true,
    // parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.search_edit_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SearchEditViewBinding bind(View rootView) {
    // Leaves the block with id holding the first required view that is missing.
    int id;
    missingId: {
      id = R.id.et_search_input;
      EditText etSearchInput = ViewBindings.findChildViewById(rootView, id);
      if (etSearchInput == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view given to bind is not a ConstraintLayout,
      // even when both child ids are found.
      return new SearchEditViewBinding((ConstraintLayout) rootView, etSearchInput, ivClear);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
