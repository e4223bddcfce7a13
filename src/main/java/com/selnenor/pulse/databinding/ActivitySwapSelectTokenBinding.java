/*
 * Gives typed access to the views of the activity_swap_select_token layout: a title, a back icon,
 * a search row with its field and icons, a network list under its own heading and section, a token
 * list under a heading, a SmartRefreshLayout and an empty-state container. inflate builds the view
 * tree and then passes it to bind, and bind can also wrap a tree built elsewhere. bind looks up
 * all thirteen children in a fixed order and throws on the first one that is absent, so a returned
 * instance always has every field set. The fields are final and keep the same views for the
 * binding's life.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.selnenor.pulse.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.viewbinding.ViewBindings;

public final class ActivitySwapSelectTokenBinding implements ViewBinding {
  /**
   * Root of the tree; it is the view bind received, cast to LinearLayout, and getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final ImageView clearSearchIv;

  /**
   * Bound as a LinearLayout, so the layout must declare this id on a LinearLayout or a subclass of
   * it.
   */
  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final LinearLayout layoutNetwork;

  @NonNull
  public final RecyclerView networkRecyclerView;

  /**
   * A SmartRefreshLayout from the com.scwang refresh library. The layout must declare that exact
   * type under this id, or the assignment in bind fails.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final EditText searchEt;

  /**
   * Typed as ConstraintLayout here, so the layout must use that type for this id.
   */
  @NonNull
  public final ConstraintLayout searchLayout;

  @NonNull
  public final ImageView smallSearchIv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final RecyclerView tokenRecyclerView;

  @NonNull
  public final TextView tvNetworkTitle;

  @NonNull
  public final TextView tvTokenListTitle;

  private ActivitySwapSelectTokenBinding(@NonNull LinearLayout rootView, @NonNull ImageView backIv,
      @NonNull ImageView clearSearchIv, @NonNull LinearLayout emptyView,
      @NonNull LinearLayout layoutNetwork, @NonNull RecyclerView networkRecyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull EditText searchEt,
      @NonNull ConstraintLayout searchLayout, @NonNull ImageView smallSearchIv,
      @NonNull TextView titleTv, @NonNull RecyclerView tokenRecyclerView,
      @NonNull TextView tvNetworkTitle, @NonNull TextView tvTokenListTitle) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.clearSearchIv = clearSearchIv;
    this.emptyView = emptyView;
    this.layoutNetwork = layoutNetwork;
    this.networkRecyclerView = networkRecyclerView;
    this.refreshLayout = refreshLayout;
    this.searchEt = searchEt;
    this.searchLayout = searchLayout;
    this.smallSearchIv = smallSearchIv;
    this.titleTv = titleTv;
    this.tokenRecyclerView = tokenRecyclerView;
    this.tvNetworkTitle = tvNetworkTitle;
    this.tvTokenListTitle = tvTokenListTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySwapSelectTokenBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attaching, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySwapSelectTokenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout's root even when a parent is
    // given. The parent only supplies layout params.
    View root = inflater.inflate(R.layout.activity_swap_select_token, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySwapSelectTokenBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failed lookup can be reported by name.
    int id;
    // The thirteen lookups run in field order, and the first null breaks out with id still naming
    // that view. Only that first missing view is reported even if others are also absent. When all
    // are found, the method returns inside the block and the throw is never reached.
    missingId: {
      id = R.id.backIv;
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.clearSearchIv;
      ImageView clearSearchIv = ViewBindings.findChildViewById(rootView, id);
      if (clearSearchIv == null) {
        break missingId;
      }

      id = R.id.emptyView;
      LinearLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.layoutNetwork;
      LinearLayout layoutNetwork = ViewBindings.findChildViewById(rootView, id);
      if (layoutNetwork == null) {
        break missingId;
      }

      id = R.id.networkRecyclerView;
      RecyclerView networkRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (networkRecyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      // findChildViewById is generic, so the result is cast to SmartRefreshLayout when it is
      // assigned. A view of another type under this id throws ClassCastException here instead of
      // the missing-view error.
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.searchEt;
      EditText searchEt = ViewBindings.findChildViewById(rootView, id);
      if (searchEt == null) {
        break missingId;
      }

      id = R.id.searchLayout;
      // The same cast rule applies: a search row declared as any type other than ConstraintLayout
      // fails at this assignment.
      ConstraintLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.smallSearchIv;
      ImageView smallSearchIv = ViewBindings.findChildViewById(rootView, id);
      if (smallSearchIv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.tokenRecyclerView;
      // The token list has its own id, separate from the network list, so both lists must exist in
      // the layout for bind to succeed.
      RecyclerView tokenRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (tokenRecyclerView == null) {
        break missingId;
      }

      id = R.id.tvNetworkTitle;
      TextView tvNetworkTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNetworkTitle == null) {
        break missingId;
      }

      id = R.id.tvTokenListTitle;
      TextView tvTokenListTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTokenListTitle == null) {
        break missingId;
      }

      // The cast needs a LinearLayout at the root of the layout; any other root type throws
      // ClassCastException before the binding is built.
      return new ActivitySwapSelectTokenBinding((LinearLayout) rootView, backIv, clearSearchIv,
          emptyView, layoutNetwork, networkRecyclerView, refreshLayout, searchEt, searchLayout,
          smallSearchIv, titleTv, tokenRecyclerView, tvNetworkTitle, tvTokenListTitle);
    }
    // For example, if every view up to tokenRecyclerView is found but tvNetworkTitle is missing,
    // id is R.id.tvNetworkTitle. The message then ends with its full name in the form
    // package:id/tvNetworkTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
