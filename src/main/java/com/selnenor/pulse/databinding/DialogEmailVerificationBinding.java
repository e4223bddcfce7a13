/*
 * Binds the dialog_email_verification layout under a RoundedRelativeLayout root. The layout mixes
 * plain TextViews and a LinearLayout with two custom views, a PulseTextInputLayout and a
 * SelnenorLoadingView. The inflate overloads build the tree and delegate to bind, which resolves
 * eight ids in declaration order and builds the binding only if every one is found. The first
 * missing id is reported through a NullPointerException carrying its resource name. The fields are
 * final, so a binding never changes which views it points to.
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

import com.selnenor.android.runtime.drawable.RoundedRelativeLayout;
import com.selnenor.android.runtime.widget.SelnenorLoadingView;
import com.selnenor.pulse.R;
import com.selnenor.pulse.ui.widget.input.PulseTextInputLayout;

import androidx.viewbinding.ViewBindings;

public final class DialogEmailVerificationBinding implements ViewBinding {
  @NonNull
  private final RoundedRelativeLayout rootView;

  /**
   * Typed as TextView, so the view under R.id.btnConfirm may be a Button or any other TextView
   * subclass.
   */
  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final LinearLayout inputLayout;

  /**
   * The only field whose id differs from its name: it is filled from R.id.input_verify_code.
   * Renaming that id in the layout means changing the lookup in bind, not this field.
   */
  @NonNull
  public final PulseTextInputLayout inputVerifyCode;

  @NonNull
  public final SelnenorLoadingView loadingView;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvSendEmail;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  private DialogEmailVerificationBinding(@NonNull RoundedRelativeLayout rootView,
      @NonNull TextView btnConfirm, @NonNull LinearLayout inputLayout,
      @NonNull PulseTextInputLayout inputVerifyCode, @NonNull SelnenorLoadingView loadingView,
      @NonNull TextView tvEmail, @NonNull TextView tvSendEmail, @NonNull TextView tvSubTitle,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.inputLayout = inputLayout;
    this.inputVerifyCode = inputVerifyCode;
    this.loadingView = loadingView;
    this.tvEmail = tvEmail;
    this.tvSendEmail = tvSendEmail;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RoundedRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEmailVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEmailVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so the returned view is the layout's own root, which bind
    // then casts to RoundedRelativeLayout.
    View root = inflater.inflate(R.layout.dialog_email_verification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEmailVerificationBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is not found.
    int id;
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

      // The id is snake case while the local is camel case. If this view is missing, the exception
      // names input_verify_code, not inputVerifyCode.
      id = R.id.input_verify_code;
      PulseTextInputLayout inputVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (inputVerifyCode == null) {
        break missingId;
      }

      // A view with visibility GONE is still found by id. Only removing the element from the
      // layout makes this lookup fail.
      id = R.id.loadingView;
      SelnenorLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.tvEmail;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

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

      // Arguments follow the constructor's order, btnConfirm first and tvTitle last. Five of them
      // are TextViews, so a swap among those would not be caught at compile time.
      return new DialogEmailVerificationBinding((RoundedRelativeLayout) rootView, btnConfirm,
          inputLayout, inputVerifyCode, loadingView, tvEmail, tvSendEmail, tvSubTitle, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
