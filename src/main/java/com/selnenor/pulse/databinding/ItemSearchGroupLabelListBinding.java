/*
 * Gives callers typed access to the recycler view of item_search_group_label_list. inflate always
 * inflates detached and then runs bind, which does the one lookup and wraps the result together
 * with the root.
 */
package com.selnenor.pulse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnenor.android.runtime.widget.SelnenorRecyclerView;
import com.selnenor.pulse.R;

/**
 * Binding for R.layout.item_search_group_label_list. It holds only the SelnenorRecyclerView, and the
 * root must be a ConstraintLayout.
 */
public final class ItemSearchGroupLabelListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by id among the root's descendants, not taken from the root itself.
   */
  @NonNull
  public final SelnenorRecyclerView recyclerView;

  private ItemSearchGroupLabelListBinding(@NonNull ConstraintLayout rootView,
      @NonNull SelnenorRecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchGroupLabelListBinding inflate(@NonNull LayoutInflater inflater) {
    // The returned root has no parent, so no parent layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchGroupLabelListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_search_group_label_list, parent, false);
    // attachToParent true needs a non-null parent, otherwise addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchGroupLabelListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the required view if it is missing.
    int id;
    missingId: {
      id = R.id.recyclerView;
      SelnenorRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new ItemSearchGroupLabelListBinding((ConstraintLayout) rootView, recyclerView);
    }
    // Only reached through the break, so the message always names recyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
