/*
 * Binds a guide layout rooted in a LinearLayout with four text views, which bind finds in the
 * order laterTv, msgTv, notifyTv, titleTv. Inflation runs against an optional parent, attaches
 * only on request, and always binds the newly inflated view.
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

public final class LayoutNotificationGuideBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView laterTv;

  @NonNull
  public final TextView msgTv;

  @NonNull
  public final TextView notifyTv;

  @NonNull
  public final TextView titleTv;

  private LayoutNotificationGuideBinding(@NonNull LinearLayout rootView,
      @NonNull TextView laterTv, @NonNull TextView msgTv, @NonNull TextView notifyTv,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.laterTv = laterTv;
    this.msgTv = msgTv;
    this.notifyTv = notifyTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNotificationGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent nothing is attached, and the caller places getRoot into a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNotificationGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false so the inflater returns the new root, not parent; the parent,
    // when given, only supplies layout params.
    View root = inflater.inflate(R.layout.layout_notification_guide, parent, false);
    // Requires a non-null parent when true; otherwise addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNotificationGuideBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.laterTv;
      TextView laterTv = ViewBindings.findChildViewById(rootView, id);
      if (laterTv == null) {
        break missingId;
      }

      id = R.id.msgTv;
      TextView msgTv = ViewBindings.findChildViewById(rootView, id);
      if (msgTv == null) {
        break missingId;
      }

      id = R.id.notifyTv;
      TextView notifyTv = ViewBindings.findChildViewById(rootView, id);
      if (notifyTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      // Checked last: if only titleTv is absent, three lookups succeed before the block is left
      // with id set to titleTv.
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a LinearLayout, even after all four
      // children were found.
      return new LayoutNotificationGuideBinding((LinearLayout) rootView, laterTv, msgTv, notifyTv,
          titleTv);
    }
    // The exception type is NullPointerException, so callers catching other types will not
    // intercept a missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
