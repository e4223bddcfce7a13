/*
 * Wraps the dialog_select_fiat layout, whose root is a RoundedLinearLayout, and exposes its list
 * and search field as final fields. inflate builds the view tree and hands the root to bind. bind
 * finds both children by id, in order, before creating the holder, so a partly bound instance
 * never exists.
 */
package com.selnenor.pulse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.selnenor.android.runtime.drawable.RoundedLinearLayout;
import com.selnenor.pulse.R;

import androidx.viewbinding.ViewBindings;

public final class DialogSelectFiatBinding implements ViewBinding {
  @NonNull
  private final RoundedLinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final EditText searchEt;

  private DialogSelectFiatBinding(@NonNull RoundedLinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull EditText searchEt) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.searchEt = searchEt;
  }

  @Override
  @NonNull
  public RoundedLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectFiatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectFiatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached; if attachToParent is true it is added to parent afterwards,
    // so parent must then not be null.
    View root = inflater.inflate(R.layout.dialog_select_fiat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectFiatBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.recyclerView;
      // findChildViewById searches the views below rootView, and its result is typed by the
      // assignment, so the view with this id must be a RecyclerView or a subclass.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.searchEt;
      EditText searchEt = ViewBindings.findChildViewById(rootView, id);
      if (searchEt == null) {
        break missingId;
      }

      return new DialogSelectFiatBinding((RoundedLinearLayout) rootView, recyclerView, searchEt);
    }
    // Example: with recyclerView present but searchEt absent, id still holds R.id.searchEt when
    // the block is left, so the message ends with that id's full resource name, of the form
    // package:id/searchEt.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
