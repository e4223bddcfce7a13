/*
 * Wraps the custom_sb_view_time_line_message_component layout in an object holding its root
 * FrameLayout and one text view. Both inflate overloads end in bind, which is the only place the
 * child is looked up by id.
 */
package com.sendbird.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.sendbird.uikit.R;

import androidx.viewbinding.ViewBindings;

public final class CustomSbViewTimeLineMessageComponentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The same object as rootView, published as a public field as well as through getRoot.
   */
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final AppCompatTextView tvTimeline;

  private CustomSbViewTimeLineMessageComponentBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout root, @NonNull AppCompatTextView tvTimeline) {
    this.rootView = rootView;
    this.root = root;
    this.tvTimeline = tvTimeline;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomSbViewTimeLineMessageComponentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomSbViewTimeLineMessageComponentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets parent supply only layout params; attaching happens
    // on the next line, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.custom_sb_view_time_line_message_component, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomSbViewTimeLineMessageComponentBinding bind(@NonNull View rootView) {
    // Throws ClassCastException when the given view is not a FrameLayout, before any child lookup
    // runs.
    FrameLayout root = (FrameLayout) rootView;

    int id = R.id.tvTimeline;
    AppCompatTextView tvTimeline = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
    if (tvTimeline != null) {
      return new CustomSbViewTimeLineMessageComponentBinding((FrameLayout) rootView, root, tvTimeline);
    }
    // Turns the numeric id of the failed lookup into its resource name so the exception message
    // identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
