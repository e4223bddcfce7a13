/*
 * Gives typed access to a TextView and a RecyclerView in the dialog_language_setting layout, whose
 * root is a RoundedLinearLayout. inflate builds the tree and passes its root to bind. bind
 * resolves both ids, names the first missing one in a NullPointerException, and otherwise wraps
 * the views in a new instance.
 */
package com.selnenor.pulse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnenor.android.runtime.drawable.RoundedLinearLayout;
import com.selnenor.pulse.R;

public final class DialogLanguageSettingBinding implements ViewBinding {
  private final RoundedLinearLayout rootView;

  public final TextView confirmBtn;

  /**
   * Only the view reference is stored here; nothing in this class sets an adapter or layout
   * manager on it.
   */
  public final RecyclerView rvLanguage;

  private DialogLanguageSettingBinding(RoundedLinearLayout rootView, TextView confirmBtn,
      RecyclerView rvLanguage) {
    this.rootView = rootView;
    this.confirmBtn = confirmBtn;
    this.rvLanguage = rvLanguage;
  }

  @Override
  public RoundedLinearLayout getRoot() {
    return rootView;
  }

  public static DialogLanguageSettingBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogLanguageSettingBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_language_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogLanguageSettingBinding bind(View rootView) {
    // id keeps the last looked-up view so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.confirmBtn;
      TextView confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      // The id resource is rv_language while the field is rvLanguage, so renaming the id in the
      // layout means changing this lookup, not the field.
      id = R.id.rv_language;
      RecyclerView rvLanguage = ViewBindings.findChildViewById(rootView, id);
      if (rvLanguage == null) {
        break missingId;
      }

      return new DialogLanguageSettingBinding((RoundedLinearLayout) rootView, confirmBtn,
          rvLanguage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
