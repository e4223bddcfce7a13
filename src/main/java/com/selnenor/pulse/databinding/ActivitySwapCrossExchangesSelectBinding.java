/*
 * Gives typed access to the views of the activity_swap_cross_exchanges_select layout: a back icon,
 * a search field with a clear icon inside a search row, a list and a select-all label. inflate
 * builds the tree and then calls bind, and bind can also be handed a tree built elsewhere. bind
 * requires all six children, checked in order, and throws on the first one it cannot find. A
 * returned instance holds final references that stay the same for its whole life.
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

public final class ActivitySwapCrossExchangesSelectBinding implements ViewBinding {
  /**
   * The view bind was given, cast to LinearLayout and returned as-is by getRoot.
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

  private ActivitySwapCrossExchangesSelectBinding(@NonNull LinearLayout rootView,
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
  public static ActivitySwapCrossExchangesSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the full inflate with a null parent and false, so nothing is attached and no
    // parent layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySwapCrossExchangesSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout's own root. Attaching, if asked
    // for, is done separately just below.
    View root = inflater.inflate(R.layout.activity_swap_cross_exchanges_select, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true; a null parent throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySwapCrossExchangesSelectBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failed lookup can be reported by name.
    int id;
    // The block ends at the first null lookup with id still set to that view. A successful run
    // returns from inside the block, so the lines after it only build the failure message.
    missingId: {
      id = R.id.backIv;
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.etSearchBridge;
      // The search field is looked up under R.id.etSearchBridge, so this layout must declare a
      // view with that id and of type EditText. A view of another type throws ClassCastException
      // at the assignment.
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

      // The root must be a LinearLayout in the layout file; any other type fails at this cast.
      return new ActivitySwapCrossExchangesSelectBinding((LinearLayout) rootView, backIv,
          etSearchBridge, ivClear, recyclerView, searchLayout, tvSelectAll);
    }
    // For example, a layout lacking tvSelectAll but with the other five views leaves id at
    // R.id.tvSelectAll, and the message names it in the form package:id/tvSelectAll.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
