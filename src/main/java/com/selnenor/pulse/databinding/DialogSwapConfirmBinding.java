/*
 * Maps the dialog_swap_confirm layout, whose root is a LinearLayout, onto typed fields, including
 * three custom swap views. inflate only builds the view tree and passes its root to bind. bind
 * checks each required child in a fixed order and builds the binding only when all eleven are
 * present; otherwise it throws with the first absent id.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.selnenor.pulse.R;
import com.selnenor.pulse.ui.social.wallet.swap.confirm.view.SwapConfirmBtn;
import com.selnenor.pulse.ui.social.wallet.swap.confirm.view.SwapConfirmFromAndToView;
import com.selnenor.pulse.ui.social.wallet.swap.confirm.view.SwapQuoteView;

import androidx.viewbinding.ViewBindings;

public final class DialogSwapConfirmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout addFundsLayout;

  @NonNull
  public final TextView addFundsNoticeTv;

  @NonNull
  public final LinearLayout countDownLayout;

  @NonNull
  public final TextView countDownTv;

  @NonNull
  public final ImageView ivClose;

  /**
   * Typed as the custom SwapConfirmBtn. findChildViewById returns an unchecked generic, so a view
   * of another class under layoutConfrimBtn fails with ClassCastException at the assignment in
   * bind, not as a null.
   */
  @NonNull
  public final SwapConfirmBtn layoutConfrimBtn;

  @NonNull
  public final NestedScrollView layoutContentArea;

  @NonNull
  public final SwapConfirmFromAndToView layoutFromAndTo;

  @NonNull
  public final SwapQuoteView layoutQuote;

  @NonNull
  public final LinearLayout warningLayout;

  @NonNull
  public final TextView warningTv;

  /**
   * Private, so bind is the only caller, and it passes views already checked non-null.
   */
  private DialogSwapConfirmBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout addFundsLayout, @NonNull TextView addFundsNoticeTv,
      @NonNull LinearLayout countDownLayout, @NonNull TextView countDownTv,
      @NonNull ImageView ivClose, @NonNull SwapConfirmBtn layoutConfrimBtn,
      @NonNull NestedScrollView layoutContentArea, @NonNull SwapConfirmFromAndToView layoutFromAndTo,
      @NonNull SwapQuoteView layoutQuote, @NonNull LinearLayout warningLayout,
      @NonNull TextView warningTv) {
    this.rootView = rootView;
    this.addFundsLayout = addFundsLayout;
    this.addFundsNoticeTv = addFundsNoticeTv;
    this.countDownLayout = countDownLayout;
    this.countDownTv = countDownTv;
    this.ivClose = ivClose;
    this.layoutConfrimBtn = layoutConfrimBtn;
    this.layoutContentArea = layoutContentArea;
    this.layoutFromAndTo = layoutFromAndTo;
    this.layoutQuote = layoutQuote;
    this.warningLayout = warningLayout;
    this.warningTv = warningTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSwapConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for the three-argument form: no parent supplies layout params and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSwapConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the dialog_swap_confirm root itself because attachToRoot is false. Attaching is done
    // by hand below, and needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_swap_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSwapConfirmBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break out of missingId, it still names the view that
    // was not found.
    int id;
    missingId: {
      // Lookups run in this fixed order. If both countDownTv and warningTv are missing, the break
      // at countDownTv fires first and only that id is reported.
      id = R.id.addFundsLayout;
      LinearLayout addFundsLayout = ViewBindings.findChildViewById(rootView, id);
      if (addFundsLayout == null) {
        break missingId;
      }

      id = R.id.addFundsNoticeTv;
      TextView addFundsNoticeTv = ViewBindings.findChildViewById(rootView, id);
      if (addFundsNoticeTv == null) {
        break missingId;
      }

      id = R.id.countDownLayout;
      LinearLayout countDownLayout = ViewBindings.findChildViewById(rootView, id);
      if (countDownLayout == null) {
        break missingId;
      }

      id = R.id.countDownTv;
      TextView countDownTv = ViewBindings.findChildViewById(rootView, id);
      if (countDownTv == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.layoutConfrimBtn;
      SwapConfirmBtn layoutConfrimBtn = ViewBindings.findChildViewById(rootView, id);
      if (layoutConfrimBtn == null) {
        break missingId;
      }

      id = R.id.layoutContentArea;
      NestedScrollView layoutContentArea =
          ViewBindings.findChildViewById(rootView, id);
      if (layoutContentArea == null) {
        break missingId;
      }

      id = R.id.layoutFromAndTo;
      SwapConfirmFromAndToView layoutFromAndTo =
          ViewBindings.findChildViewById(rootView, id);
      if (layoutFromAndTo == null) {
        break missingId;
      }

      id = R.id.layoutQuote;
      SwapQuoteView layoutQuote = ViewBindings.findChildViewById(rootView, id);
      if (layoutQuote == null) {
        break missingId;
      }

      id = R.id.warningLayout;
      LinearLayout warningLayout = ViewBindings.findChildViewById(rootView, id);
      if (warningLayout == null) {
        break missingId;
      }

      id = R.id.warningTv;
      TextView warningTv = ViewBindings.findChildViewById(rootView, id);
      if (warningTv == null) {
        break missingId;
      }

      return new DialogSwapConfirmBinding((LinearLayout) rootView, addFundsLayout, addFundsNoticeTv,
          countDownLayout, countDownTv, ivClose, layoutConfrimBtn, layoutContentArea,
          layoutFromAndTo, layoutQuote, warningLayout, warningTv);
    }
    // Resolves the failing id to its package:id/name form, for example ending in id/countDownTv,
    // so the message names the layout entry rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
