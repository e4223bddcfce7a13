/*
 * Binds the dialog_choose_wallets layout, rooted at a RoundedLinearLayout, to typed fields for a
 * TextView, an ImageView, a LinearLayout and a RecyclerView. Callers can inflate the layout or
 * bind an existing tree. bind checks the four children in turn and returns an instance only when
 * all are found and the root has the expected type.
 */
package com.selnenor.pulse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.selnenor.android.runtime.drawable.RoundedLinearLayout;
import com.selnenor.pulse.R;

import androidx.viewbinding.ViewBindings;

public final class DialogChooseWalletsBinding implements ViewBinding {
  @NonNull
  private final RoundedLinearLayout rootView;

  @NonNull
  public final TextView confirmTv;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout layoutTitle;

  @NonNull
  public final RecyclerView recyclerView;

  private DialogChooseWalletsBinding(@NonNull RoundedLinearLayout rootView,
      @NonNull TextView confirmTv, @NonNull ImageView ivClose, @NonNull LinearLayout layoutTitle,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.confirmTv = confirmTv;
    this.ivClose = ivClose;
    this.layoutTitle = layoutTitle;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RoundedLinearLayout getRoot() {
    // Returns the root with its concrete type, so callers can use RoundedLinearLayout methods
    // without a cast.
    return rootView;
  }

  @NonNull
  public static DialogChooseWalletsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChooseWalletsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and adding below means the view handed to bind is always
    // the layout's own root, never the parent. A null parent is allowed only when attachToParent
    // is false.
    View root = inflater.inflate(R.layout.dialog_choose_wallets, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChooseWalletsBinding bind(@NonNull View rootView) {
    int id;
    // Views are looked up in the order confirmTv, ivClose, layoutTitle, recycler_view. The first
    // one missing ends the search and is the one named in the error.
    missingId: {
      id = R.id.confirmTv;
      TextView confirmTv = ViewBindings.findChildViewById(rootView, id);
      if (confirmTv == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.layoutTitle;
      LinearLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new DialogChooseWalletsBinding((RoundedLinearLayout) rootView, confirmTv, ivClose,
          layoutTitle, recyclerView);
    }
    // Converts the numeric ID to its full resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
