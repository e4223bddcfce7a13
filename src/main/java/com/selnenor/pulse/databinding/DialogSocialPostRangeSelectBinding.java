/*
 * Holds the views of the dialog_social_post_range_select layout: a RoundedLinearLayout root with a
 * confirm TextView, two ImageViews and two LinearLayouts. inflate creates the tree and hands it to
 * bind. bind checks the five children one by one in a fixed order and leaves through the labelled
 * block at the first absent id. Otherwise it returns a holder whose public fields never change.
 */
package com.selnenor.pulse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnenor.android.runtime.drawable.RoundedLinearLayout;
import com.selnenor.pulse.R;

import androidx.viewbinding.ViewBindings;

public final class DialogSocialPostRangeSelectBinding implements ViewBinding {
  @NonNull
  private final RoundedLinearLayout rootView;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final ImageView ivPublicToEveryone;

  @NonNull
  public final ImageView ivPublicToSquare;

  @NonNull
  public final LinearLayout llPublicToEveryone;

  @NonNull
  public final LinearLayout llPulicToSquare;

  private DialogSocialPostRangeSelectBinding(@NonNull RoundedLinearLayout rootView,
      @NonNull TextView btnConfirm, @NonNull ImageView ivPublicToEveryone,
      @NonNull ImageView ivPublicToSquare, @NonNull LinearLayout llPublicToEveryone,
      @NonNull LinearLayout llPulicToSquare) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.ivPublicToEveryone = ivPublicToEveryone;
    this.ivPublicToSquare = ivPublicToSquare;
    this.llPublicToEveryone = llPublicToEveryone;
    this.llPulicToSquare = llPulicToSquare;
  }

  @Override
  @NonNull
  public RoundedLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSocialPostRangeSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root; the caller adds getRoot() to a parent when needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSocialPostRangeSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent with attachToParent false only shapes layout params; attachToParent true
    // with a null parent throws on addView.
    View root = inflater.inflate(R.layout.dialog_social_post_range_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSocialPostRangeSelectBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.btn_confirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.iv_public_to_everyone;
      ImageView ivPublicToEveryone = ViewBindings.findChildViewById(rootView, id);
      if (ivPublicToEveryone == null) {
        break missingId;
      }

      id = R.id.iv_public_to_square;
      ImageView ivPublicToSquare = ViewBindings.findChildViewById(rootView, id);
      if (ivPublicToSquare == null) {
        break missingId;
      }

      id = R.id.ll_public_to_everyone;
      LinearLayout llPublicToEveryone = ViewBindings.findChildViewById(rootView, id);
      if (llPublicToEveryone == null) {
        break missingId;
      }

      // The id is spelled ll_pulic_to_square and the field follows it. If the layout renames it,
      // this reference either stops compiling or, when the old id is still declared elsewhere,
      // finds nothing here and bind throws.
      id = R.id.ll_pulic_to_square;
      LinearLayout llPulicToSquare = ViewBindings.findChildViewById(rootView, id);
      if (llPulicToSquare == null) {
        break missingId;
      }

      // The two ImageView arguments share a type, as do the two LinearLayout arguments, so keeping
      // this order is what ties each field to its view.
      return new DialogSocialPostRangeSelectBinding((RoundedLinearLayout) rootView, btnConfirm,
          ivPublicToEveryone, ivPublicToSquare, llPublicToEveryone, llPulicToSquare);
    }
    // The exception names the first of the five ids that was missing, as a full resource name from
    // getResources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
