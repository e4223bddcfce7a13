/*
 * Holds typed references to the views of the pulse_activity_bind_email layout: a LinearLayout root
 * with back, confirm and skip controls, two PulseTextInputLayout inputs and several texts. The
 * inflate overloads inflate that layout and pass its root to bind. bind finds each child by id
 * under the root and either builds the binding or throws a NullPointerException naming the first
 * id it cannot find. getRoot returns the root stored in rootView_, and the public rootView field
 * is set to that same root.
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

public final class PulseActivityBindEmailBinding implements ViewBinding {
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final TextView btnSkip;

  @NonNull
  public final PulseTextInputLayout inputEmailAddress;

  @NonNull
  public final LinearLayout inputLayout;

  @NonNull
  public final PulseTextInputLayout inputVerifyCode;

  /**
   * bind assigns this the same object as rootView_, so this field and getRoot refer to one view.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvSendEmail;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  private PulseActivityBindEmailBinding(@NonNull LinearLayout rootView_, @NonNull ImageView btnBack,
      @NonNull TextView btnConfirm, @NonNull TextView btnSkip,
      @NonNull PulseTextInputLayout inputEmailAddress, @NonNull LinearLayout inputLayout,
      @NonNull PulseTextInputLayout inputVerifyCode, @NonNull LinearLayout rootView,
      @NonNull TextView tvSendEmail, @NonNull TextView tvSubTitle, @NonNull TextView tvTitle) {
    this.rootView_ = rootView_;
    this.btnBack = btnBack;
    this.btnConfirm = btnConfirm;
    this.btnSkip = btnSkip;
    this.inputEmailAddress = inputEmailAddress;
    this.inputLayout = inputLayout;
    this.inputVerifyCode = inputVerifyCode;
    this.rootView = rootView;
    this.tvSendEmail = tvSendEmail;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  private final LinearLayout rootView_;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static PulseActivityBindEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PulseActivityBindEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for that parent
    // without adding the view; the addView below attaches it only if asked.
    View root = inflater.inflate(R.layout.pulse_activity_bind_email, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PulseActivityBindEmailBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btnSkip;
      TextView btnSkip = ViewBindings.findChildViewById(rootView, id);
      if (btnSkip == null) {
        break missingId;
      }

      id = R.id.input_email_address;
      PulseTextInputLayout inputEmailAddress = ViewBindings.findChildViewById(rootView, id);
      if (inputEmailAddress == null) {
        break missingId;
      }

      id = R.id.inputLayout;
      LinearLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.input_verify_code;
      PulseTextInputLayout inputVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (inputVerifyCode == null) {
        break missingId;
      }

      // This cast runs only after the first six children are found, and it throws
      // ClassCastException if the root is not a LinearLayout.
      LinearLayout rootView_ = (LinearLayout) rootView;

      id = R.id.tvSendEmail;
      TextView tvSendEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvSendEmail == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is passed twice: once as the getRoot backing field and once as the public
      // rootView field.
      return new PulseActivityBindEmailBinding((LinearLayout) rootView, btnBack, btnConfirm,
          btnSkip, inputEmailAddress, inputLayout, inputVerifyCode, rootView_, tvSendEmail,
          tvSubTitle, tvTitle);
    }
    // id still holds the last id tried, so if btnBack and btnConfirm are found but btnSkip is not,
    // the message gives btnSkip's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
