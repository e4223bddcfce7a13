/*
 * Wraps the custom_sb_view_tips_message_component layout: a ConstraintLayout root with two divider
 * views and a tips text view, kept in final fields. inflate only builds the view tree and passes
 * it to bind. bind looks up the children in the order leftDivider, rightDivider, tvTips and gives
 * up at the first one that is absent.
 */
package com.sendbird.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.sendbird.uikit.R;

import androidx.viewbinding.ViewBindings;

public final class CustomSbViewTipsMessageComponentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View leftDivider;

  @NonNull
  public final View rightDivider;

  /**
   * Same instance as rootView; getRoot returns the private copy and this field exposes it
   * directly.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatTextView tvTips;

  private CustomSbViewTipsMessageComponentBinding(@NonNull ConstraintLayout rootView,
      @NonNull View leftDivider, @NonNull View rightDivider, @NonNull ConstraintLayout root,
      @NonNull AppCompatTextView tvTips) {
    this.rootView = rootView;
    this.leftDivider = leftDivider;
    this.rightDivider = rightDivider;
    this.root = root;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomSbViewTipsMessageComponentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses no parent, so the inflated root receives no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomSbViewTipsMessageComponentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_sb_view_tips_message_component, parent, false);
    // parent must be non-null when attachToParent is true, since it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomSbViewTipsMessageComponentBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so when one returns null it still holds the id that
    // failed; for example, if rightDivider is absent, the message names R.id.rightDivider even
    // though leftDivider was found.
    int id = R.id.leftDivider;
    View leftDivider = ViewBindings.findChildViewById(rootView, id);
    if (leftDivider != null) {
      id = R.id.rightDivider;
      View rightDivider = ViewBindings.findChildViewById(rootView, id);
      if (rightDivider != null) {
        // This cast runs only after both dividers are found, so a root of another type is reported
        // only in layouts that contain them.
        ConstraintLayout root = (ConstraintLayout) rootView;

        id = R.id.tvTips;
        AppCompatTextView tvTips = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
        if (tvTips != null) {
          return new CustomSbViewTipsMessageComponentBinding((ConstraintLayout) rootView, leftDivider,
              rightDivider, root, tvTips);
        }
      }
    }
    // Reached when any of the three lookups returns null; id names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
