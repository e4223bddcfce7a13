/*
 * Holds typed references to the pulse_dialog_bottom_common_notice layout, whose
 * RoundedLinearLayout root contains a bottom button text, an icon, and title and description
 * texts. inflate builds the layout and hands its root to bind. bind looks up the four children by
 * id in order and returns the binding, or throws a NullPointerException naming the first one
 * missing.
 */
package com.selnenor.pulse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnenor.android.runtime.drawable.RoundedLinearLayout;
import com.selnenor.pulse.R;

import androidx.viewbinding.ViewBindings;

public final class PulseDialogBottomCommonNoticeBinding implements ViewBinding {
  /**
   * Typed as RoundedLinearLayout so that getRoot returns that type and callers need no cast.
   */
  @NonNull
  private final RoundedLinearLayout rootView;

  @NonNull
  public final TextView btnBottom;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  private PulseDialogBottomCommonNoticeBinding(@NonNull RoundedLinearLayout rootView,
      @NonNull TextView btnBottom, @NonNull ImageView icon, @NonNull TextView tvDesc,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnBottom = btnBottom;
    this.icon = icon;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RoundedLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PulseDialogBottomCommonNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PulseDialogBottomCommonNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params; attachment is left to addView, which runs
    // when attachToParent is true and then needs a non-null parent.
    View root = inflater.inflate(R.layout.pulse_dialog_bottom_common_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PulseDialogBottomCommonNoticeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.btn_bottom;
      TextView btnBottom = ViewBindings.findChildViewById(rootView, id);
      if (btnBottom == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout's top view is not a
      // RoundedLinearLayout.
      return new PulseDialogBottomCommonNoticeBinding((RoundedLinearLayout) rootView, btnBottom,
          icon, tvDesc, tvTitle);
    }
    // Lookups run in the order btn_bottom, icon, tv_desc, tv_title, so if several are missing,
    // only the first is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
