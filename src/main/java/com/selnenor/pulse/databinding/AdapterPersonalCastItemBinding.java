/*
 * Holds typed references to the root LinearLayout and the two CastItemView children of the
 * adapter_personal_cast_item layout. Callers either inflate the layout through one of the two
 * inflate overloads, which both end in bind, or pass an existing root view straight to bind. bind
 * looks up parentView and then replyView by id, and it builds the holder only when both are found;
 * otherwise it throws, naming the first id that was missing. All references are final, so one
 * holder stays tied to one inflated view tree.
 */
package com.selnenor.pulse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnenor.pulse.R;
import com.selnenor.pulse.ui.social.group.cast.CastItemView;

import androidx.viewbinding.ViewBindings;

public final class AdapterPersonalCastItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CastItemView parentView;

  @NonNull
  public final CastItemView replyView;

  private AdapterPersonalCastItemBinding(@NonNull LinearLayout rootView,
      @NonNull CastItemView parentView, @NonNull CastItemView replyView) {
    this.rootView = rootView;
    this.parentView = parentView;
    this.replyView = replyView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterPersonalCastItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterPersonalCastItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when the caller asks to attach, so parent only
    // supplies layout params; the view is added by hand below.
    View root = inflater.inflate(R.layout.adapter_personal_cast_item, parent, false);
    if (attachToParent) {
      // parent is dereferenced here, so a caller passing attachToParent true must also pass a
      // non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterPersonalCastItemBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump straight to the error path while id still
    // holds the id that failed, so the lookup order decides which id is reported when several are
    // missing.
    missingId: {
      id = R.id.parentView;
      CastItemView parentView = ViewBindings.findChildViewById(rootView, id);
      if (parentView == null) {
        break missingId;
      }

      id = R.id.replyView;
      CastItemView replyView = ViewBindings.findChildViewById(rootView, id);
      if (replyView == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout; any other root type
      // throws ClassCastException here.
      return new AdapterPersonalCastItemBinding((LinearLayout) rootView, parentView, replyView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Any null from ViewBindings.findChildViewById for a required id is reported as a NullPointerException carrying the
    // resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
