/*
 * Exposes the dialog_pulse_invitation_code layout as a binding: a RoundedLinearLayout root with a
 * confirm TextView, a PulseTextInputLayout and two more TextViews. bind is the single place that
 * builds instances, and both inflate overloads route through it after creating the view tree. A
 * layout missing any of the four ids therefore fails inside inflate, not on first field access.
 */
package com.selnenor.pulse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnenor.android.runtime.drawable.RoundedLinearLayout;
import com.selnenor.pulse.R;
import com.selnenor.pulse.ui.widget.input.PulseTextInputLayout;

public final class DialogPulseInvitationCodeBinding implements ViewBinding {
  @NonNull
  private final RoundedLinearLayout rootView;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final PulseTextInputLayout inputCode;

  @NonNull
  public final TextView tvRewardTip;

  @NonNull
  public final TextView tvWarn;

  private DialogPulseInvitationCodeBinding(@NonNull RoundedLinearLayout rootView,
      @NonNull TextView btnConfirm, @NonNull PulseTextInputLayout inputCode,
      @NonNull TextView tvRewardTip, @NonNull TextView tvWarn) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.inputCode = inputCode;
    this.tvRewardTip = tvRewardTip;
    this.tvWarn = tvWarn;
  }

  @Override
  @NonNull
  public RoundedLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPulseInvitationCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPulseInvitationCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the view manually keeps one return path, the
    // bound root, whatever attachToParent is.
    View root = inflater.inflate(R.layout.dialog_pulse_invitation_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPulseInvitationCodeBinding bind(@NonNull View rootView) {
    int id;
    // Ids mix styles: btnConfirm and tvWarn are camelCase, while input_code and tv_reward_tip are
    // snake_case, each matching the XML. If input_code is missing, id still holds it when the
    // break jumps past the constructor call.
    missingId: {
      id = R.id.btnConfirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.input_code;
      PulseTextInputLayout inputCode = ViewBindings.findChildViewById(rootView, id);
      if (inputCode == null) {
        break missingId;
      }

      id = R.id.tv_reward_tip;
      TextView tvRewardTip = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardTip == null) {
        break missingId;
      }

      id = R.id.tvWarn;
      TextView tvWarn = ViewBindings.findChildViewById(rootView, id);
      if (tvWarn == null) {
        break missingId;
      }

      return new DialogPulseInvitationCodeBinding((RoundedLinearLayout) rootView, btnConfirm,
          inputCode, tvRewardTip, tvWarn);
    }
    // Only reached by a break, so id is always one of the four looked-up ids and getResourceName
    // can resolve it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
