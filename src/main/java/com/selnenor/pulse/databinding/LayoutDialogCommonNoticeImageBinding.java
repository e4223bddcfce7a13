/*
 * Binds the notice dialog layout to typed fields: a button, a close image, an icon and three text
 * views, all under a FrameLayout root. Both inflate overloads end in bind, which looks up all six
 * views by id and passes them to the private constructor. The constructor only stores them, so a
 * finished binding never holds a null field.
 */
package com.selnenor.pulse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.selnenor.pulse.R;

import androidx.viewbinding.ViewBindings;

public final class LayoutDialogCommonNoticeImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton btnBottom;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWarnNote;

  /**
   * Only bind calls this, and only after every lookup has found its view.
   */
  private LayoutDialogCommonNoticeImageBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton btnBottom, @NonNull ImageView btnClose, @NonNull ImageView icon,
      @NonNull TextView tvDesc, @NonNull TextView tvTitle, @NonNull TextView tvWarnNote) {
    this.rootView = rootView;
    this.btnBottom = btnBottom;
    this.btnClose = btnClose;
    this.icon = icon;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
    this.tvWarnNote = tvWarnNote;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogCommonNoticeImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes from the XML get no params to
    // apply to, and the view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogCommonNoticeImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can build layout params for
    // the root from it. Attaching is then done by hand, so bind gets the layout's own root rather
    // than the parent. The parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_dialog_common_notice_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogCommonNoticeImageBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The labeled block exits normally only through the return. Any break skips to the error code
    // with id still holding the last id tried. For example, if btn_close is absent, id is
    // R.id.btn_close and the message names that resource.
    missingId: {
      id = R.id.btn_bottom;
      MaterialButton btnBottom = ViewBindings.findChildViewById(rootView, id);
      if (btnBottom == null) {
        break missingId;
      }

      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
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

      id = R.id.tv_warn_note;
      TextView tvWarnNote = ViewBindings.findChildViewById(rootView, id);
      if (tvWarnNote == null) {
        break missingId;
      }

      // The cast expects the layout root to be a FrameLayout; any other root class throws
      // ClassCastException here.
      return new LayoutDialogCommonNoticeImageBinding((FrameLayout) rootView, btnBottom, btnClose,
          icon, tvDesc, tvTitle, tvWarnNote);
    }
    // getResourceName gives the full package:type/entry name, which makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
