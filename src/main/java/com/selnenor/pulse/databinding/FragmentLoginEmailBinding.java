/*
 * Holds typed references to the views of the email login layout: a LinearLayout root, three
 * PulseTextInputLayout inputs, a back image and four text views. Callers go through inflate, which
 * inflates the layout detached, optionally adds it to a parent and passes the root to bind. bind
 * looks up each required child by id in a fixed order. It then either builds the binding through
 * the private constructor or throws, naming the first id it could not find.
 */
package com.selnenor.pulse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.selnenor.pulse.R;
import com.selnenor.pulse.ui.widget.input.PulseTextInputLayout;

import androidx.viewbinding.ViewBindings;

public final class FragmentLoginEmailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PulseTextInputLayout inputEmailAddress;

  @NonNull
  public final PulseTextInputLayout inputPwd;

  @NonNull
  public final PulseTextInputLayout inputVerifyCode;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final TextView loginTitleTv;

  @NonNull
  public final TextView loginTv;

  @NonNull
  public final TextView switchLoginTypeTv;

  @NonNull
  public final TextView tvSendEmail;

  /**
   * Private, so instances only come from bind, which has already checked that every argument is
   * non-null.
   */
  private FragmentLoginEmailBinding(@NonNull LinearLayout rootView,
      @NonNull PulseTextInputLayout inputEmailAddress, @NonNull PulseTextInputLayout inputPwd,
      @NonNull PulseTextInputLayout inputVerifyCode, @NonNull AppCompatImageView ivBack,
      @NonNull TextView loginTitleTv, @NonNull TextView loginTv,
      @NonNull TextView switchLoginTypeTv, @NonNull TextView tvSendEmail) {
    this.rootView = rootView;
    this.inputEmailAddress = inputEmailAddress;
    this.inputPwd = inputPwd;
    this.inputVerifyCode = inputVerifyCode;
    this.ivBack = ivBack;
    this.loginTitleTv = loginTitleTv;
    this.loginTv = loginTv;
    this.switchLoginTypeTv = switchLoginTypeTv;
    this.tvSendEmail = tvSendEmail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, layout attributes on the root are not turned into LayoutParams until
    // the caller adds the root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the parent only supplies LayoutParams and the
    // call still returns the inflated root. Adding it by hand below keeps that root as the value
    // bind receives.
    View root = inflater.inflate(R.layout.fragment_login_email, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this line throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginEmailBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup, so that after a break out of the labelled block it still
    // holds the id of the view that was missing.
    int id;
    missingId: {
      id = R.id.input_email_address;
      // findChildViewById searches the descendants of rootView and returns null when none has the
      // id. Any null breaks out of the block at once, so later lookups are skipped.
      PulseTextInputLayout inputEmailAddress = ViewBindings.findChildViewById(rootView, id);
      if (inputEmailAddress == null) {
        break missingId;
      }

      id = R.id.inputPwd;
      PulseTextInputLayout inputPwd = ViewBindings.findChildViewById(rootView, id);
      if (inputPwd == null) {
        break missingId;
      }

      id = R.id.input_verify_code;
      PulseTextInputLayout inputVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (inputVerifyCode == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.loginTitleTv;
      TextView loginTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (loginTitleTv == null) {
        break missingId;
      }

      id = R.id.loginTv;
      TextView loginTv = ViewBindings.findChildViewById(rootView, id);
      if (loginTv == null) {
        break missingId;
      }

      id = R.id.switchLoginTypeTv;
      TextView switchLoginTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (switchLoginTypeTv == null) {
        break missingId;
      }

      id = R.id.tvSendEmail;
      TextView tvSendEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvSendEmail == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type would throw
      // ClassCastException here.
      return new FragmentLoginEmailBinding((LinearLayout) rootView, inputEmailAddress, inputPwd,
          inputVerifyCode, ivBack, loginTitleTv, loginTv, switchLoginTypeTv, tvSendEmail);
    }
    // Reached only through break missingId. getResourceName gives the package:type/name form, so
    // an absent ivBack yields a message ending in id/ivBack.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
