/*
 * Binds the minimalist more-input panel: a RelativeLayout root holding a cancel TextView and a
 * RecyclerView. Both inflate overloads end in bind, which finds the two children by id, reuses the
 * root as moreLayout, and throws a NullPointerException naming the first missing id.
 */
package com.tencent.qcloud.tuikit.tuichat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tencent.qcloud.tuikit.tuichat.R;

import androidx.viewbinding.ViewBindings;

public final class MinimalistInputMoreBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final RecyclerView inputExtraArea;

  @NonNull
  public final RelativeLayout moreLayout;

  private MinimalistInputMoreBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView cancelButton, @NonNull RecyclerView inputExtraArea,
      @NonNull RelativeLayout moreLayout) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.inputExtraArea = inputExtraArea;
    this.moreLayout = moreLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MinimalistInputMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is left detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MinimalistInputMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; the check below attaches the root, so true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.minimalist_input_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MinimalistInputMoreBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.cancel_button;
      TextView cancelButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.input_extra_area;
      RecyclerView inputExtraArea = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (inputExtraArea == null) {
        break missingId;
      }

      // The root holds this id itself, and findChildViewById searches only its descendants, so the
      // root is cast rather than looked up; moreLayout and getRoot return the same view.
      RelativeLayout moreLayout = (RelativeLayout) rootView;

      return new MinimalistInputMoreBinding((RelativeLayout) rootView, cancelButton, inputExtraArea,
          moreLayout);
    }
    // id names the failed lookup; for example, with cancel_button found and input_extra_area
    // absent, the message names input_extra_area.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
