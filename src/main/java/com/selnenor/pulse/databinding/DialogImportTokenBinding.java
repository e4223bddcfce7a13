/*
 * Binds the dialog_import_token layout to typed fields, one of which is itself a binding for a
 * nested layout rather than a plain view. Inflation forwards the root to bind, which resolves the
 * children in order. It hands the layoutToken container to AdapterSwapItemTokenBinding.bind so
 * that layout's own children are resolved too, and builds the holder once every lookup passes. Any
 * missing id ends the call with an exception that names it.
 */
package com.selnenor.pulse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnenor.android.runtime.drawable.RoundedLinearLayout;
import com.selnenor.pulse.R;

public final class DialogImportTokenBinding implements ViewBinding {
  private final RoundedLinearLayout rootView;

  public final ImageView ivWarn;

  public final LinearLayout layoutDisclaimer;

  /**
   * Nested binding over the view found at R.id.layoutToken; its own fields reach that view's
   * children.
   */
  public final AdapterSwapItemTokenBinding layoutToken;

  public final TextView tvConfirm;

  public final TextView tvDisclaimer;

  public final TextView tvTitle;

  private DialogImportTokenBinding(RoundedLinearLayout rootView, ImageView ivWarn,
      LinearLayout layoutDisclaimer, AdapterSwapItemTokenBinding layoutToken, TextView tvConfirm,
      TextView tvDisclaimer, TextView tvTitle) {
    this.rootView = rootView;
    this.ivWarn = ivWarn;
    this.layoutDisclaimer = layoutDisclaimer;
    this.layoutToken = layoutToken;
    this.tvConfirm = tvConfirm;
    this.tvDisclaimer = tvDisclaimer;
    this.tvTitle = tvTitle;
  }

  @Override
  public RoundedLinearLayout getRoot() {
    return rootView;
  }

  public static DialogImportTokenBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogImportTokenBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_import_token, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogImportTokenBinding bind(View rootView) {
    // id keeps the last looked-up view so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.ivWarn;
      ImageView ivWarn = ViewBindings.findChildViewById(rootView, id);
      if (ivWarn == null) {
        break missingId;
      }

      id = R.id.layoutDisclaimer;
      LinearLayout layoutDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (layoutDisclaimer == null) {
        break missingId;
      }

      id = R.id.layoutToken;
      // Held as a plain View because it is only passed on to the nested bind.
      View layoutToken = ViewBindings.findChildViewById(rootView, id);
      if (layoutToken == null) {
        break missingId;
      }
      // The nested bind runs before tvConfirm, tvDisclaimer and tvTitle are checked, so a problem
      // inside the included layout surfaces ahead of a missing view later in this one. Whatever
      // that bind throws passes straight through, since nothing here catches it.
      AdapterSwapItemTokenBinding binding__layoutToken = AdapterSwapItemTokenBinding.bind(layoutToken);

      id = R.id.tvConfirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvDisclaimer;
      TextView tvDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (tvDisclaimer == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting the root to RoundedLinearLayout means the layout's top element must be that type.
      return new DialogImportTokenBinding((RoundedLinearLayout) rootView, ivWarn, layoutDisclaimer,
          binding__layoutToken, tvConfirm, tvDisclaimer, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
