/*
 * Gives screen code typed references to the twelve child views of the select-token layout, so it
 * can use fields instead of repeated id lookups. Callers either inflate the layout through one of
 * the inflate methods, which hand the new tree to bind, or pass an already inflated tree straight
 * to bind. bind resolves every child before it builds the object, so a binding either has all
 * fields set or is never created. A missing view ends in an exception that names its id.
 */
package com.selnenor.pulse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnenor.pulse.R;
import com.selnenor.pulse.ui.social.wallet.view.PulseChainSelectView;
import com.calnotro.common.widget.TitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Instances come only from bind because the constructor is private. Each field is final and set
 * once, so the references stay tied to the tree they were found in.
 */
public final class ActivitySelectTokenBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. It is typed as LinearLayout because bind casts the
   * view it receives to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PulseChainSelectView chainView;

  @NonNull
  public final ImageView clearSearchIv;

  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final TextView receiveTv;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final EditText searchEt;

  @NonNull
  public final ImageView searchIv;

  @NonNull
  public final FrameLayout searchLayout;

  @NonNull
  public final ImageView smallSearchIv;

  @NonNull
  public final RecyclerView tokenRecyclerView;

  @NonNull
  public final TitleBar toolbar;

  /**
   * Only stores references that bind has already checked for null, in the same order as the
   * lookups.
   */
  private ActivitySelectTokenBinding(@NonNull LinearLayout rootView,
      @NonNull PulseChainSelectView chainView, @NonNull ImageView clearSearchIv,
      @NonNull LinearLayout contentView, @NonNull LinearLayout emptyView,
      @NonNull TextView receiveTv, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull EditText searchEt, @NonNull ImageView searchIv, @NonNull FrameLayout searchLayout,
      @NonNull ImageView smallSearchIv, @NonNull RecyclerView tokenRecyclerView,
      @NonNull TitleBar toolbar) {
    this.rootView = rootView;
    this.chainView = chainView;
    this.clearSearchIv = clearSearchIv;
    this.contentView = contentView;
    this.emptyView = emptyView;
    this.receiveTv = receiveTv;
    this.refreshLayout = refreshLayout;
    this.searchEt = searchEt;
    this.searchIv = searchIv;
    this.searchLayout = searchLayout;
    this.smallSearchIv = smallSearchIv;
    this.tokenRecyclerView = tokenRecyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to resolve the root's layout parameters against,
   * so layout_ attributes on the root element are dropped. The result is not attached anywhere.
   */
  @NonNull
  public static ActivitySelectTokenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectTokenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so the inflater returns the new root rather than
    // the parent. The parent is still passed so that the root's layout parameters are generated
    // from it.
    View root = inflater.inflate(R.layout.activity_select_token, parent, false);
    if (attachToParent) {
      // Attaching by hand keeps the returned view as the root itself. When attachToParent is true,
      // parent must be non-null, or this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectTokenBinding bind(@NonNull View rootView) {
    // Always holds the id of the lookup in progress, so after a break it names the view that was
    // not found.
    int id;
    // A lookup that finds nothing breaks out of this labeled block, which skips the return and
    // reaches the error path below. Lookups run in the order of the constructor parameters, so the
    // first missing view in that order is the one reported.
    missingId: {
      id = R.id.chainView;
      // findChildViewById searches the children of rootView, not rootView itself, and returns null
      // when rootView is not a ViewGroup. Its result is cast to the declared type, so a view of
      // another class under this id throws ClassCastException.
      PulseChainSelectView chainView = ViewBindings.findChildViewById(rootView, id);
      if (chainView == null) {
        break missingId;
      }

      id = R.id.clearSearchIv;
      ImageView clearSearchIv = ViewBindings.findChildViewById(rootView, id);
      if (clearSearchIv == null) {
        break missingId;
      }

      id = R.id.contentView;
      LinearLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.emptyView;
      LinearLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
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

      id = R.id.searchEt;
      EditText searchEt = ViewBindings.findChildViewById(rootView, id);
      if (searchEt == null) {
        break missingId;
      }

      id = R.id.searchIv;
      ImageView searchIv = ViewBindings.findChildViewById(rootView, id);
      if (searchIv == null) {
        break missingId;
      }

      id = R.id.searchLayout;
      FrameLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.smallSearchIv;
      ImageView smallSearchIv = ViewBindings.findChildViewById(rootView, id);
      if (smallSearchIv == null) {
        break missingId;
      }

      id = R.id.tokenRecyclerView;
      RecyclerView tokenRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (tokenRecyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      TitleBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the root of the passed tree to be a LinearLayout. Any other root throws
      // ClassCastException even when all twelve children were found.
      return new ActivitySelectTokenBinding((LinearLayout) rootView, chainView, clearSearchIv,
          contentView, emptyView, receiveTv, refreshLayout, searchEt, searchIv, searchLayout,
          smallSearchIv, tokenRecyclerView, toolbar);
    }
    // Example: if searchEt is absent, the first six lookups succeed and id is left at
    // R.id.searchEt. The message then ends with that id's full resource name in
    // package:id/searchEt form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
