/*
 * Binds the password-setting layout: back, confirm and skip controls, two PulseTextInputLayout
 * fields, a FrameLayout around them and a PulsePwdRuleView. bind resolves the children in order
 * and throws a NullPointerException naming the first one that is absent. The root is exposed
 * twice, through getRoot() and through the public field rootView, and both refer to the object
 * passed to bind.
 */
package com.selnenor.pulse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnenor.pulse.R;
import com.selnenor.pulse.ui.login.PulsePwdRuleView;
import com.selnenor.pulse.ui.widget.input.PulseTextInputLayout;

public final class ActivitySetPasswordBinding implements ViewBinding {
  /**
   * Backs getRoot(). The trailing underscore keeps it apart from the public rootView field, which
   * holds the same view.
   */
  private final LinearLayout rootView_;

  public final ImageView btnBack;

  public final TextView btnConfirm;

  public final TextView btnSkip;

  public final PulseTextInputLayout inputConfirmPwd;

  public final FrameLayout inputLayout;

  public final PulseTextInputLayout inputPwd;

  /**
   * Not found by lookup. bind takes it from the root itself, so this field and getRoot() return
   * one object.
   */
  public final LinearLayout rootView;

  public final PulsePwdRuleView ruleView;

  private ActivitySetPasswordBinding(LinearLayout rootView_, ImageView btnBack,
      TextView btnConfirm, TextView btnSkip,
      PulseTextInputLayout inputConfirmPwd, FrameLayout inputLayout,
      PulseTextInputLayout inputPwd, LinearLayout rootView,
      PulsePwdRuleView ruleView) {
    this.rootView_ = rootView_;
    this.btnBack = btnBack;
    this.btnConfirm = btnConfirm;
    this.btnSkip = btnSkip;
    this.inputConfirmPwd = inputConfirmPwd;
    this.inputLayout = inputLayout;
    this.inputPwd = inputPwd;
    this.rootView = rootView;
    this.ruleView = ruleView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView_;
  }

  public static ActivitySetPasswordBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach false, then adds the root to parent by hand. attachToParent true requires
   * a non-null parent, or addView throws a NullPointerException.
   */
  public static ActivitySetPasswordBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_set_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivitySetPasswordBinding bind(View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      // The resource id is btn_back while the field is btnBack. Renaming the id in the layout must
      // be matched here, or bind reports btn_back as missing.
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
      id = R.id.inputConfirmPwd;

      // Both input fields must be PulseTextInputLayout in the layout. The assignment casts to that
      // class and throws a ClassCastException for any other view type.
      PulseTextInputLayout inputConfirmPwd = ViewBindings.findChildViewById(rootView, id);
      if (inputConfirmPwd == null) {
        break missingId;
      }
      id = R.id.inputLayout;

      FrameLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }
      id = R.id.inputPwd;

      PulseTextInputLayout inputPwd = ViewBindings.findChildViewById(rootView, id);
      if (inputPwd == null) {
        break missingId;
      }

      // The root is cast here, before ruleView is looked up. A root that is not a LinearLayout
      // therefore fails with a ClassCastException even when ruleView is also missing.
      LinearLayout rootView2 = (LinearLayout) rootView;

      id = R.id.ruleView;

      PulsePwdRuleView ruleView = ViewBindings.findChildViewById(rootView, id);
      if (ruleView == null) {
        break missingId;
      }

      return new ActivitySetPasswordBinding((LinearLayout) rootView, btnBack, btnConfirm, btnSkip,
          inputConfirmPwd, inputLayout, inputPwd, rootView2, ruleView);
    }
    // Names the view that stopped the lookups, using the id recorded just before it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
