/*
 * Binds the dialog_choose_group_memeber layout, rooted at a FrameLayout, to typed fields for a
 * LinearLayout, a search layout, a SmartRefreshLayout and a RecyclerView. Inflating and binding
 * are split: inflate only creates the views. bind resolves all four children before anything is
 * constructed and fails on the first one that is absent.
 */
package com.selnenor.pulse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.selnenor.pulse.R;
import com.selnenor.pulse.ui.view.PulseSearchLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.viewbinding.ViewBindings;

public final class DialogChooseGroupMemeberBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final PulseSearchLayout layoutSearch;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvMemberList;

  private DialogChooseGroupMemeberBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout content, @NonNull PulseSearchLayout layoutSearch,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvMemberList) {
    this.rootView = rootView;
    this.content = content;
    this.layoutSearch = layoutSearch;
    this.refreshLayout = refreshLayout;
    this.rvMemberList = rvMemberList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChooseGroupMemeberBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout parameters from a container,
    // so the caller must add getRoot() to a view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChooseGroupMemeberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_choose_group_memeber, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChooseGroupMemeberBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first miss. If both layoutSearch and rvMemberList
    // were absent, only R.id.layoutSearch would be reported.
    missingId: {
      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.layoutSearch;
      PulseSearchLayout layoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearch == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rvMemberList;
      RecyclerView rvMemberList = ViewBindings.findChildViewById(rootView, id);
      if (rvMemberList == null) {
        break missingId;
      }

      // The root must itself be a FrameLayout. Any other root type fails this cast with a
      // ClassCastException even when all four children were found.
      return new DialogChooseGroupMemeberBinding((FrameLayout) rootView, content, layoutSearch,
          refreshLayout, rvMemberList);
    }
    // getResourceName turns the integer ID into its full package:type/entry name, so the message
    // gives the missing view's name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
