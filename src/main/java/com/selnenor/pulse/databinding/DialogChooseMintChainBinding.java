/*
 * Binds the dialog_choose_mint_chain layout, rooted at a RoundedLinearLayout, to typed fields for
 * a TextView and a RecyclerView. inflate creates the views and defers to bind, which requires both
 * children and the root type before it returns an instance.
 */
package com.selnenor.pulse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.selnenor.android.runtime.drawable.RoundedLinearLayout;
import com.selnenor.pulse.R;

import androidx.viewbinding.ViewBindings;

public final class DialogChooseMintChainBinding implements ViewBinding {
  @NonNull
  private final RoundedLinearLayout rootView;

  @NonNull
  public final TextView confirmTv;

  @NonNull
  public final RecyclerView recyclerView;

  private DialogChooseMintChainBinding(@NonNull RoundedLinearLayout rootView,
      @NonNull TextView confirmTv, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.confirmTv = confirmTv;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RoundedLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChooseMintChainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChooseMintChainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_choose_mint_chain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // IDs are checked only in bind, so a root added to the parent above stays attached even when
    // bind then throws.
    return bind(root);
  }

  @NonNull
  public static DialogChooseMintChainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.confirmTv;
      TextView confirmTv = ViewBindings.findChildViewById(rootView, id);
      if (confirmTv == null) {
        break missingId;
      }

      // The field name differs from the layout ID recycler_view. Only the ID decides which view is
      // found.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Any root other than a RoundedLinearLayout fails this cast, even after both lookups
      // succeed.
      return new DialogChooseMintChainBinding((RoundedLinearLayout) rootView, confirmTv,
          recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
