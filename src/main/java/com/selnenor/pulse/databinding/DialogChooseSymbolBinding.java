/*
 * Turns the dialog_choose_symbol layout, rooted at a RelativeLayout, into typed references to its
 * ten children. These include two lists, a SmartRefreshLayout, three TextViews and two plain
 * Views. Control runs from either inflate overload into bind, which checks each child in a fixed
 * order, and only a complete set reaches the private constructor. The fields are final and
 * assigned once, so a binding always points at the views of the one tree it was built from.
 */
package com.selnenor.pulse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.selnenor.android.runtime.widget.SelnenorRecyclerView;
import com.selnenor.pulse.R;
import com.selnenor.pulse.ui.view.PulseSearchLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.viewbinding.ViewBindings;

/**
 * Holds the symbol chooser dialog's views. It has two lists: a plain RecyclerView for networks and
 * a SelnenorRecyclerView subtype for tokens.
 */
public final class DialogChooseSymbolBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final PulseSearchLayout layoutSearch;

  @NonNull
  public final RecyclerView networkRecyclerView;

  @NonNull
  public final TextView receiveTv;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final SelnenorRecyclerView tokenRecyclerView;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as plain View, so any view class with this ID satisfies the lookup, and no cast can fail
   * for either of the two View fields.
   */
  @NonNull
  public final View viewDivider;

  @NonNull
  public final View viewDivider2;

  /**
   * bind is the only caller, and it passes arguments only after every lookup has returned
   * non-null.
   */
  private DialogChooseSymbolBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout emptyView, @NonNull PulseSearchLayout layoutSearch,
      @NonNull RecyclerView networkRecyclerView, @NonNull TextView receiveTv,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull SelnenorRecyclerView tokenRecyclerView,
      @NonNull TextView tvEmpty, @NonNull TextView tvTitle, @NonNull View viewDivider,
      @NonNull View viewDivider2) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.layoutSearch = layoutSearch;
    this.networkRecyclerView = networkRecyclerView;
    this.receiveTv = receiveTv;
    this.refreshLayout = refreshLayout;
    this.tokenRecyclerView = tokenRecyclerView;
    this.tvEmpty = tvEmpty;
    this.tvTitle = tvTitle;
    this.viewDivider = viewDivider;
    this.viewDivider2 = viewDivider2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChooseSymbolBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the root is not attached and the returned tree
    // stays standalone.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChooseSymbolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters even though the inflater never attaches. Attaching
    // happens on the next lines only when requested, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_choose_symbol, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChooseSymbolBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks to the code after this block with id set to that view's ID. For
    // example, if networkRecyclerView is absent, the search stops there and the remaining seven
    // views are never looked up.
    missingId: {
      id = R.id.emptyView;
      LinearLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.layoutSearch;
      PulseSearchLayout layoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearch == null) {
        break missingId;
      }

      id = R.id.networkRecyclerView;
      RecyclerView networkRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (networkRecyclerView == null) {
        break missingId;
      }

      id = R.id.receiveTv;
      TextView receiveTv = ViewBindings.findChildViewById(rootView, id);
      if (receiveTv == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tokenRecyclerView;
      // This view must be a SelnenorRecyclerView. A plain RecyclerView with this ID is not enough.
      SelnenorRecyclerView tokenRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (tokenRecyclerView == null) {
        break missingId;
      }

      id = R.id.tvEmpty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewDivider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // This is the last lookup; reaching the return below means all ten children were found.
      id = R.id.viewDivider2;
      View viewDivider2 = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider2 == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new DialogChooseSymbolBinding((RelativeLayout) rootView, emptyView, layoutSearch,
          networkRecyclerView, receiveTv, refreshLayout, tokenRecyclerView, tvEmpty, tvTitle,
          viewDivider, viewDivider2);
    }
    // This is reachable only via break, so id is always the first missing ID in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
