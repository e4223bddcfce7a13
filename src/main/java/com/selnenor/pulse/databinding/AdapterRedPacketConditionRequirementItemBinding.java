/*
 * Holds typed references to the views of the row layout
 * adapter_red_packet_condition_requirement_item: a LinearLayout root with two TextViews,
 * tvCondition and tvConditionIndex. inflate builds the view tree and then passes it to bind. bind
 * can also be called directly on a tree the caller already has. bind resolves both children up
 * front, so reading a field later needs no lookup.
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

import com.selnenor.pulse.R;

public final class AdapterRedPacketConditionRequirementItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCondition;

  @NonNull
  public final TextView tvConditionIndex;

  /**
   * Private, so instances come only from bind, which has already found both TextViews.
   */
  private AdapterRedPacketConditionRequirementItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCondition, @NonNull TextView tvConditionIndex) {
    this.rootView = rootView;
    this.tvCondition = tvCondition;
    this.tvConditionIndex = tvConditionIndex;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterRedPacketConditionRequirementItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterRedPacketConditionRequirementItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater size the root from parent's layout
    // params without adding it. Adding it happens on the next lines. If attachToParent is true and
    // parent is null, parent.addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.adapter_red_packet_condition_requirement_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterRedPacketConditionRequirementItemBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block sends every failed lookup to the error path with id still set to the view
    // that was missing. For example, if tvCondition is found but tvConditionIndex is not, id is
    // R.id.tvConditionIndex and the message names that resource.
    missingId: {
      id = R.id.tvCondition;
      TextView tvCondition = ViewBindings.findChildViewById(rootView, id);
      if (tvCondition == null) {
        break missingId;
      }

      id = R.id.tvConditionIndex;
      TextView tvConditionIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvConditionIndex == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the given root is not a LinearLayout, even if both
      // children were found.
      return new AdapterRedPacketConditionRequirementItemBinding((LinearLayout) rootView, tvCondition,
          tvConditionIndex);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
