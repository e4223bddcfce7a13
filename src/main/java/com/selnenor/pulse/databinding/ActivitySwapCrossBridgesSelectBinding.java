/*
 * Gives typed access to the views of the activity_swap_cross_bridges_select layout: a back icon, a
 * search field with a clear icon inside a search row, a list and a select-all label. inflate
 * builds the tree and passes it to bind, and bind can also wrap a tree built elsewhere. bind
 * checks the six children one after another, so a returned instance always holds all of them, and
 * they never change afterwards.
 */
package com.selnenor.pulse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.selnenor.pulse.R;

import androidx.viewbinding.ViewBindings;

public final class ActivitySwapCrossBridgesSelectBinding implements ViewBinding {
  /**
   * The view given to bind, kept as a LinearLayout and returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final EditText etSearchBridge;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout searchLayout;

  @NonNull
  public final TextView tvSelectAll;

  private ActivitySwapCrossBridgesSelectBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backIv, @NonNull EditText etSearchBridge, @NonNull ImageView ivClear,
      @NonNull RecyclerView recyclerView, @NonNull LinearLayout searchLayout,
      @NonNull TextView tvSelectAll) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.etSearchBridge = etSearchBridge;
    this.ivClear = ivClear;
    this.recyclerView = recyclerView;
    this.searchLayout = searchLayout;
    this.tvSelectAll = tvSelectAll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySwapCrossBridgesSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and without attaching, so the root has no container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySwapCrossBridgesSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater here, so the view given to bind is the layout's
    // root and not the parent.
    View root = inflater.inflate(R.layout.activity_swap_cross_bridges_select, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException on this line.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySwapCrossBridgesSelectBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failed lookup can be reported by name.
    int id;
    // The lookups run in field order and break out at the first missing view, so only that one is
    // reported even when several are absent. When all six are found, the method returns inside the
    // block and never reaches the throw below.
    missingId: {
      id = R.id.backIv;
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.etSearchBridge;
      // findChildViewById is generic, so the returned view is cast to EditText when it is
      // assigned. A view of another type under this id would throw ClassCastException instead of
      // being reported as missing.
      EditText etSearchBridge = ViewBindings.findChildViewById(rootView, id);
      if (etSearchBridge == null) {
        break missingId;
      }

      id = R.id.ivClear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.searchLayout;
      LinearLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.tvSelectAll;
      TextView tvSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectAll == null) {
        break missingId;
      }

      // Cast of the root: the layout's top view must be a LinearLayout, or this line throws
      // ClassCastException.
      return new ActivitySwapCrossBridgesSelectBinding((LinearLayout) rootView, backIv,
          etSearchBridge, ivClear, recyclerView, searchLayout, tvSelectAll);
    }
    // getResourceName turns the numeric id into its full name, such as package:id/ivClear when the
    // clear icon is the first view missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
