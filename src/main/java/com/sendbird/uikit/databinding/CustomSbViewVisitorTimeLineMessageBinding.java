/*
 * Binds the custom_sb_view_visitor_time_line_message layout, whose root element is a
 * CustomTimelineVisitorMessageView. bind casts that root and stores it twice, as rootView and
 * timelineMessageView, so both fields and getRoot refer to one object. inflate only creates the
 * view and passes it to bind.
 */
package com.sendbird.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sendbird.uikit.R;
import com.sendbird.uikit.visitor.view.CustomTimelineVisitorMessageView;

public final class CustomSbViewVisitorTimeLineMessageBinding implements ViewBinding {
  @NonNull
  private final CustomTimelineVisitorMessageView rootView;

  /**
   * Same object as rootView; no separate child exists in this layout.
   */
  @NonNull
  public final CustomTimelineVisitorMessageView timelineMessageView;

  private CustomSbViewVisitorTimeLineMessageBinding(
      @NonNull CustomTimelineVisitorMessageView rootView,
      @NonNull CustomTimelineVisitorMessageView timelineMessageView) {
    this.rootView = rootView;
    this.timelineMessageView = timelineMessageView;
  }

  @Override
  @NonNull
  public CustomTimelineVisitorMessageView getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomSbViewVisitorTimeLineMessageBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Null parent and false: the view is created detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomSbViewVisitorTimeLineMessageBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of inflation so bind always receives the layout's own root; addView
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.custom_sb_view_visitor_time_line_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomSbViewVisitorTimeLineMessageBinding bind(@NonNull View rootView) {
    // Fails fast with the message "rootView" on null input.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root element of another type leads to ClassCastException rather than the missing-view
    // exception.
    CustomTimelineVisitorMessageView timelineMessageView = (CustomTimelineVisitorMessageView) rootView;

    return new CustomSbViewVisitorTimeLineMessageBinding((CustomTimelineVisitorMessageView) rootView, timelineMessageView
    );
  }
}
