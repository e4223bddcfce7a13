/*
 * Holds typed references to the pulse_dialog_email_code_input layout: a LinearLayout root with a
 * back image, a confirm text, a PulseTextInputLayout for the verify code, and email error, email
 * title, head title and send-email texts. inflate builds the layout and passes its root to bind.
 * bind finds the seven children by id in field order. It either returns the binding or throws a
 * NullPointerException with the full resource name of the first id not found.
 */
package com.selnenor.pulse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnenor.pulse.R;
import com.selnenor.pulse.ui.widget.input.PulseTextInputLayout;

import androidx.viewbinding.ViewBindings;

public final class PulseDialogEmailCodeInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final PulseTextInputLayout inputVerifyCode;

  @NonNull
  public final TextView tvEmailError;

  @NonNull
  public final TextView tvEmailTitle;

  @NonNull
  public final TextView tvHeadTitle;

  @NonNull
  public final TextView tvSendEmail;

  private PulseDialogEmailCodeInputBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnBack, @NonNull TextView btnConfirm,
      @NonNull PulseTextInputLayout inputVerifyCode, @NonNull TextView tvEmailError,
      @NonNull TextView tvEmailTitle, @NonNull TextView tvHeadTitle,
      @NonNull TextView tvSendEmail) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnConfirm = btnConfirm;
    this.inputVerifyCode = inputVerifyCode;
    this.tvEmailError = tvEmailError;
    this.tvEmailTitle = tvEmailTitle;
    this.tvHeadTitle = tvHeadTitle;
    this.tvSendEmail = tvSendEmail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PulseDialogEmailCodeInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PulseDialogEmailCodeInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater only builds layout params against parent; addView
    // below adds the view when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.pulse_dialog_email_code_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PulseDialogEmailCodeInputBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      // The ids mix snake_case and camelCase (tvSendEmail below), so each lookup must use the id
      // exactly as it is declared in the layout.
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.input_verify_code;
      // The result is cast to PulseTextInputLayout at this assignment, so a view of another type
      // under input_verify_code throws ClassCastException.
      PulseTextInputLayout inputVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (inputVerifyCode == null) {
        break missingId;
      }

      id = R.id.tv_email_error;
      TextView tvEmailError = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailError == null) {
        break missingId;
      }

      id = R.id.tv_email_title;
      TextView tvEmailTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailTitle == null) {
        break missingId;
      }

      id = R.id.tv_head_title;
      TextView tvHeadTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadTitle == null) {
        break missingId;
      }

      id = R.id.tvSendEmail;
      TextView tvSendEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvSendEmail == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all seven children are found.
      return new PulseDialogEmailCodeInputBinding((LinearLayout) rootView, btnBack, btnConfirm,
          inputVerifyCode, tvEmailError, tvEmailTitle, tvHeadTitle, tvSendEmail);
    }
    // With btn_back, btn_confirm and input_verify_code found but tv_email_error absent, id is
    // tv_email_error's, and getResourceName turns it into the full name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
