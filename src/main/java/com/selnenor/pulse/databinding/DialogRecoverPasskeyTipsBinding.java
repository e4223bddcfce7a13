/*
 * Turns the dialog_recover_passkey_tips layout into a binding with a RoundedLinearLayout root, two
 * ImageViews and eight TextViews. inflate only creates and optionally attaches the root, then
 * defers to bind. bind walks ten ids in a fixed order, stops at the first missing view and reports
 * it by resource name. Instances exist only after all ten views are found, so code holding a
 * binding can use any field without a null check.
 */
package com.selnenor.pulse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnenor.android.runtime.drawable.RoundedLinearLayout;
import com.selnenor.pulse.R;

public final class DialogRecoverPasskeyTipsBinding implements ViewBinding {
  @NonNull
  private final RoundedLinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView tipBtn;

  @NonNull
  public final TextView tvDescOne;

  /**
   * tvDescThreeOne and tvDescThreeTwo are separate views, each with its own id, and both must be
   * present for bind to succeed.
   */
  @NonNull
  public final TextView tvDescThreeOne;

  @NonNull
  public final TextView tvDescThreeTwo;

  @NonNull
  public final TextView tvDescTwo;

  @NonNull
  public final TextView tvTitleOne;

  @NonNull
  public final TextView tvTitleThree;

  @NonNull
  public final TextView tvTitleTwo;

  /**
   * Parameters are in alphabetical field-name order, matching the argument order in bind. Swapping
   * two TextView arguments would still compile but put views in the wrong fields.
   */
  private DialogRecoverPasskeyTipsBinding(@NonNull RoundedLinearLayout rootView,
      @NonNull ImageView ivClose, @NonNull ImageView ivLogo, @NonNull TextView tipBtn,
      @NonNull TextView tvDescOne, @NonNull TextView tvDescThreeOne,
      @NonNull TextView tvDescThreeTwo, @NonNull TextView tvDescTwo, @NonNull TextView tvTitleOne,
      @NonNull TextView tvTitleThree, @NonNull TextView tvTitleTwo) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivLogo = ivLogo;
    this.tipBtn = tipBtn;
    this.tvDescOne = tvDescOne;
    this.tvDescThreeOne = tvDescThreeOne;
    this.tvDescThreeTwo = tvDescThreeTwo;
    this.tvDescTwo = tvDescTwo;
    this.tvTitleOne = tvTitleOne;
    this.tvTitleThree = tvTitleThree;
    this.tvTitleTwo = tvTitleTwo;
  }

  @Override
  @NonNull
  public RoundedLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRecoverPasskeyTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): with no parent, no LayoutParams are generated for
    // the root and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRecoverPasskeyTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_recover_passkey_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRecoverPasskeyTipsBinding bind(@NonNull View rootView) {
    int id;
    // Checks follow the same alphabetical order, so tvDescTwo is looked up after tvDescThreeTwo.
    // If tvDescTwo and tvTitleOne are both missing, only tvDescTwo is named.
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.tipBtn;
      TextView tipBtn = ViewBindings.findChildViewById(rootView, id);
      if (tipBtn == null) {
        break missingId;
      }

      id = R.id.tvDescOne;
      TextView tvDescOne = ViewBindings.findChildViewById(rootView, id);
      if (tvDescOne == null) {
        break missingId;
      }

      id = R.id.tvDescThreeOne;
      TextView tvDescThreeOne = ViewBindings.findChildViewById(rootView, id);
      if (tvDescThreeOne == null) {
        break missingId;
      }

      id = R.id.tvDescThreeTwo;
      TextView tvDescThreeTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvDescThreeTwo == null) {
        break missingId;
      }

      id = R.id.tvDescTwo;
      TextView tvDescTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvDescTwo == null) {
        break missingId;
      }

      id = R.id.tvTitleOne;
      TextView tvTitleOne = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleOne == null) {
        break missingId;
      }

      id = R.id.tvTitleThree;
      TextView tvTitleThree = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleThree == null) {
        break missingId;
      }

      id = R.id.tvTitleTwo;
      TextView tvTitleTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTwo == null) {
        break missingId;
      }

      // Every local passed here has passed its null check above. The root cast throws
      // ClassCastException if the root is not a RoundedLinearLayout.
      return new DialogRecoverPasskeyTipsBinding((RoundedLinearLayout) rootView, ivClose, ivLogo,
          tipBtn, tvDescOne, tvDescThreeOne, tvDescThreeTwo, tvDescTwo, tvTitleOne, tvTitleThree,
          tvTitleTwo);
    }
    // Reached only through a break, with id naming the view whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
