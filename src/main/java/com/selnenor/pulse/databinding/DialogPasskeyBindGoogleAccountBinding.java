/*
 * Wraps the dialog_passkey_bind_google_account layout, whose root is a RoundedLinearLayout, in
 * typed handles to its RecyclerView and two TextViews. Both inflate overloads end in bind. bind
 * looks up each child by id and builds the instance through the private constructor, so every
 * handle is non-null once an object exists.
 */
package com.selnenor.pulse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnenor.android.runtime.drawable.RoundedLinearLayout;
import com.selnenor.pulse.R;

public final class DialogPasskeyBindGoogleAccountBinding implements ViewBinding {
  @NonNull
  private final RoundedLinearLayout rootView;

  @NonNull
  public final RecyclerView chainRecyclerView;

  @NonNull
  public final TextView confirmBtn;

  @NonNull
  public final TextView tvAccountDesc;

  private DialogPasskeyBindGoogleAccountBinding(@NonNull RoundedLinearLayout rootView,
      @NonNull RecyclerView chainRecyclerView, @NonNull TextView confirmBtn,
      @NonNull TextView tvAccountDesc) {
    this.rootView = rootView;
    this.chainRecyclerView = chainRecyclerView;
    this.confirmBtn = confirmBtn;
    this.tvAccountDesc = tvAccountDesc;
  }

  @Override
  @NonNull
  public RoundedLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPasskeyBindGoogleAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPasskeyBindGoogleAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout parameters.
    // Attaching happens below with addView, and a true attachToParent with a null parent throws
    // NullPointerException there.
    View root = inflater.inflate(R.layout.dialog_passkey_bind_google_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPasskeyBindGoogleAccountBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so a break out of this block leaves id holding
    // the first missing view. For example, if chainRecyclerView is found but confirmBtn is absent,
    // id is R.id.confirmBtn and the message names it.
    missingId: {
      id = R.id.chainRecyclerView;
      RecyclerView chainRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (chainRecyclerView == null) {
        break missingId;
      }

      id = R.id.confirmBtn;
      TextView confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.tvAccountDesc;
      TextView tvAccountDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountDesc == null) {
        break missingId;
      }

      // The cast runs only after all three children are found; a root of any other type throws
      // ClassCastException here.
      return new DialogPasskeyBindGoogleAccountBinding((RoundedLinearLayout) rootView,
          chainRecyclerView, confirmBtn, tvAccountDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
