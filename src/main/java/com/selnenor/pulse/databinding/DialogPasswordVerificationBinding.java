/*
 * Gives typed access to the dialog_password_verification layout: a RoundedLinearLayout root with
 * title, subtitle and confirm TextViews, a LinearLayout and a PulseTextInputLayout. inflate
 * produces the root view and hands it to bind. bind resolves the five children in a fixed order
 * and either returns a fully populated binding or throws, naming the first id it could not find.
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

import com.selnenor.android.runtime.drawable.RoundedLinearLayout;
import com.selnenor.pulse.R;
import com.selnenor.pulse.ui.widget.input.PulseTextInputLayout;

public final class DialogPasswordVerificationBinding implements ViewBinding {
  @NonNull
  private final RoundedLinearLayout rootView;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final LinearLayout inputLayout;

  @NonNull
  public final PulseTextInputLayout inputPwd;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only path to an instance, and the null checks there cover every field
   * assigned here.
   */
  private DialogPasswordVerificationBinding(@NonNull RoundedLinearLayout rootView,
      @NonNull TextView btnConfirm, @NonNull LinearLayout inputLayout,
      @NonNull PulseTextInputLayout inputPwd, @NonNull TextView tvSubTitle,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.inputLayout = inputLayout;
    this.inputPwd = inputPwd;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RoundedLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPasswordVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing null and false yields a detached root; without a parent, the inflater creates no
    // LayoutParams for it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPasswordVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_password_verification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPasswordVerificationBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go btnConfirm, inputLayout, inputPwd, tvSubTitle, tvTitle. If both inputPwd and
    // tvTitle are missing, only inputPwd is reported, because the break happens at the first null
    // and later ids are never checked.
    missingId: {
      id = R.id.btnConfirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.inputLayout;
      LinearLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.inputPwd;
      PulseTextInputLayout inputPwd = ViewBindings.findChildViewById(rootView, id);
      if (inputPwd == null) {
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

      return new DialogPasswordVerificationBinding((RoundedLinearLayout) rootView, btnConfirm,
          inputLayout, inputPwd, tvSubTitle, tvTitle);
    }
    // getResourceName turns the int id into its full package:type/entry name for the message. The
    // thrown type is NullPointerException, not a resource exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
