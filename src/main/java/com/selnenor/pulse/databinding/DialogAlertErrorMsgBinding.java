/*
 * Wraps the dialog_alert_error_msg layout: a FrameLayout root holding a MaterialButton, an
 * ImageView and two TextViews, each exposed as a final field. The inflate overloads build the view
 * and call bind, which finds the four children in field order. bind returns a binding holding all
 * four, or throws NullPointerException naming the first ID it could not find. Setting text or
 * handling clicks is left to the code that holds the binding.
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

public final class DialogAlertErrorMsgBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton errorBtn;

  @NonNull
  public final ImageView errorIv;

  @NonNull
  public final TextView errorMsgTv;

  @NonNull
  public final TextView errorTitleTv;

  /**
   * Private; reached only from bind once every view has been found.
   */
  private DialogAlertErrorMsgBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton errorBtn, @NonNull ImageView errorIv, @NonNull TextView errorMsgTv,
      @NonNull TextView errorTitleTv) {
    this.rootView = rootView;
    this.errorBtn = errorBtn;
    this.errorIv = errorIv;
    this.errorMsgTv = errorMsgTv;
    this.errorTitleTv = errorTitleTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAlertErrorMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAlertErrorMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the inflater uses parent only for layout params. Attaching is done next
    // and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_alert_error_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAlertErrorMsgBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID below.
    int id;
    missingId: {
      // error_btn is the only snake_case ID here, and the field is typed MaterialButton. A missing
      // button is reported as "com.selnenor.pulse:id/error_btn".
      id = R.id.error_btn;
      MaterialButton errorBtn = ViewBindings.findChildViewById(rootView, id);
      if (errorBtn == null) {
        break missingId;
      }

      id = R.id.errorIv;
      ImageView errorIv = ViewBindings.findChildViewById(rootView, id);
      if (errorIv == null) {
        break missingId;
      }

      id = R.id.errorMsgTv;
      TextView errorMsgTv = ViewBindings.findChildViewById(rootView, id);
      if (errorMsgTv == null) {
        break missingId;
      }

      // This is the last lookup, and a failure here is reported as
      // "com.selnenor.pulse:id/errorTitleTv".
      id = R.id.errorTitleTv;
      TextView errorTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (errorTitleTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout, even though all four
      // children were found.
      return new DialogAlertErrorMsgBinding((FrameLayout) rootView, errorBtn, errorIv, errorMsgTv,
          errorTitleTv);
    }
    // For example, if error_btn and errorIv resolve but errorMsgTv does not, the message ends with
    // "com.selnenor.pulse:id/errorMsgTv".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
