/*
 * Binds the adapter_simple_text_checkbox layout, a ConstraintLayout root holding an image and a
 * text view, to typed fields. inflate creates the views and hands the root to bind. bind resolves
 * both children by id and either returns a binding with non-null fields or throws, naming the
 * missing id.
 */
package com.selnenor.pulse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnenor.pulse.R;

public final class AdapterSimpleTextCheckboxBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivChecked;

  @NonNull
  public final TextView tvSimpleText;

  private AdapterSimpleTextCheckboxBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivChecked, @NonNull TextView tvSimpleText) {
    this.rootView = rootView;
    this.ivChecked = ivChecked;
    this.tvSimpleText = tvSimpleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterSimpleTextCheckboxBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is not attached and takes no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSimpleTextCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes inflate return the layout root itself. When attachToParent is true, the
    // later addView call needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_simple_text_checkbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSimpleTextCheckboxBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // ivChecked is checked before tvSimpleText, so when both are absent the message names
    // ivChecked.
    missingId: {
      id = R.id.ivChecked;
      ImageView ivChecked = ViewBindings.findChildViewById(rootView, id);
      if (ivChecked == null) {
        break missingId;
      }

      id = R.id.tvSimpleText;
      TextView tvSimpleText = ViewBindings.findChildViewById(rootView, id);
      if (tvSimpleText == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a ConstraintLayout throws
      // ClassCastException rather than the missing-view error.
      return new AdapterSimpleTextCheckboxBinding((ConstraintLayout) rootView, ivChecked,
          tvSimpleText);
    }
    // Maps the id left after the break to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
