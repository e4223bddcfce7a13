/*
 * Holds typed references to the pulse_layout_input_text layout: a FrameLayout root with clear and
 * show image buttons and an AutoCompleteEditText. inflate builds the layout and passes its root to
 * bind, which resolves the three children by id or throws a NullPointerException naming the
 * missing id.
 */
package com.selnenor.pulse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnenor.pulse.R;
import com.selnenor.pulse.ui.widget.input.AutoCompleteEditText;

import androidx.viewbinding.ViewBindings;

public final class PulseLayoutInputTextBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView btnClear;

  @NonNull
  public final ImageView btnShow;

  @NonNull
  public final AutoCompleteEditText editText;

  private PulseLayoutInputTextBinding(@NonNull FrameLayout rootView, @NonNull ImageView btnClear,
      @NonNull ImageView btnShow, @NonNull AutoCompleteEditText editText) {
    this.rootView = rootView;
    this.btnClear = btnClear;
    this.btnShow = btnShow;
    this.editText = editText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PulseLayoutInputTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PulseLayoutInputTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent with attachToRoot false yields layout params for that parent without
    // attaching; addView below attaches only when attachToParent is true, and a null parent there
    // throws.
    View root = inflater.inflate(R.layout.pulse_layout_input_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PulseLayoutInputTextBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.btn_clear;
      ImageView btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.btn_show;
      ImageView btnShow = ViewBindings.findChildViewById(rootView, id);
      if (btnShow == null) {
        break missingId;
      }

      id = R.id.edit_text;
      // The view under edit_text must be an AutoCompleteEditText or a subtype; any other view
      // throws ClassCastException here.
      AutoCompleteEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new PulseLayoutInputTextBinding((FrameLayout) rootView, btnClear, btnShow, editText);
    }
    // If btn_clear is found but btn_show is not, id still holds btn_show's value, so the message
    // names btn_show.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
