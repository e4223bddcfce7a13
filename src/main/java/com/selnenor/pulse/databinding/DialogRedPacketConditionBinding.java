/*
 * Turns the dialog_red_packet_condition layout into typed handles. inflate creates the view tree
 * and passes it to bind. bind finds rvCondition, tvConfirm and tvTitle in that order, then either
 * builds the instance or throws with the name of the first missing id.
 */
package com.selnenor.pulse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnenor.android.runtime.widget.SelnenorRecyclerView;
import com.selnenor.pulse.R;

/**
 * Handles for dialog_red_packet_condition: a LinearLayout root holding a SelnenorRecyclerView and
 * two TextViews.
 */
public final class DialogRedPacketConditionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as SelnenorRecyclerView rather than a base class, so callers get that type directly
   * without casting.
   */
  @NonNull
  public final SelnenorRecyclerView rvCondition;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTitle;

  private DialogRedPacketConditionBinding(@NonNull LinearLayout rootView,
      @NonNull SelnenorRecyclerView rvCondition, @NonNull TextView tvConfirm,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rvCondition = rvCondition;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRedPacketConditionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the returned root is detached and has no parent-derived LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRedPacketConditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root. When attachToParent is true, addView below does it,
    // and a null parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_red_packet_condition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRedPacketConditionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rvCondition;
      // The view under this id must be a SelnenorRecyclerView. A plain RecyclerView throws
      // ClassCastException on assignment.
      SelnenorRecyclerView rvCondition = ViewBindings.findChildViewById(rootView, id);
      // A null here means no view with this id exists under the root, and id is left at
      // R.id.rvCondition for the message.
      if (rvCondition == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the root is not a LinearLayout, and only after
      // all three children are found.
      return new DialogRedPacketConditionBinding((LinearLayout) rootView, rvCondition, tvConfirm,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
