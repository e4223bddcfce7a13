/*
 * Binds the dialog_show_smart_privacy layout, a RoundedLinearLayout root holding three TextViews.
 * The inflate overloads create the views and pass the root to bind. bind looks the three children
 * up by id and throws if any is absent, so callers receive either a fully filled holder or an
 * exception, never null.
 */
package com.selnenor.pulse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnenor.android.runtime.drawable.RoundedLinearLayout;
import com.selnenor.pulse.R;

import androidx.viewbinding.ViewBindings;

public final class DialogShowSmartPrivacyBinding implements ViewBinding {
  @NonNull
  private final RoundedLinearLayout rootView;

  @NonNull
  public final TextView tvPrivacyText1;

  @NonNull
  public final TextView tvPrivacyText2;

  @NonNull
  public final TextView tvPrivacyText3;

  private DialogShowSmartPrivacyBinding(@NonNull RoundedLinearLayout rootView,
      @NonNull TextView tvPrivacyText1, @NonNull TextView tvPrivacyText2,
      @NonNull TextView tvPrivacyText3) {
    this.rootView = rootView;
    this.tvPrivacyText1 = tvPrivacyText1;
    this.tvPrivacyText2 = tvPrivacyText2;
    this.tvPrivacyText3 = tvPrivacyText3;
  }

  @Override
  @NonNull
  public RoundedLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShowSmartPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling inflate(inflater, null, false); the result is not attached to any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShowSmartPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_show_smart_privacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShowSmartPrivacyBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the exception.
    int id;
    missingId: {
      // Lookups run in the order 1, 2, 3 and stop at the first miss, so if several text views are
      // absent only the earliest one is named in the exception.
      id = R.id.tvPrivacyText1;
      TextView tvPrivacyText1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyText1 == null) {
        break missingId;
      }

      id = R.id.tvPrivacyText2;
      TextView tvPrivacyText2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyText2 == null) {
        break missingId;
      }

      id = R.id.tvPrivacyText3;
      TextView tvPrivacyText3 = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyText3 == null) {
        break missingId;
      }

      // All three arguments are TextViews, so swapping two of them would still compile. The order
      // must follow the constructor parameters to keep each field on its own view.
      return new DialogShowSmartPrivacyBinding((RoundedLinearLayout) rootView, tvPrivacyText1,
          tvPrivacyText2, tvPrivacyText3);
    }
    // getResourceName turns the numeric id into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
