/*
 * Wraps an inflated dialog layout rooted in a ConstraintLayout and exposes its eighteen child
 * views as typed final fields. Both inflate overloads funnel into bind. bind looks up each
 * required id in a fixed order, then either builds the binding through the private constructor or
 * throws for the first id it cannot find. Callers either inflate a fresh tree here or pass an
 * already inflated root to bind. The resulting object only holds view references and adds no
 * behaviour of its own.
 */
package com.selnenor.pulse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnenor.pulse.R;
import com.calnotro.common.widget.imageview.CircleImageView;

public final class LayoutMintTagOnchainDialogViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final LinearLayout confirm;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final View dropBar;

  @NonNull
  public final ConstraintLayout estFeeCl;

  @NonNull
  public final TextView estFeeTitle;

  @NonNull
  public final TextView interactingWith;

  @NonNull
  public final ConstraintLayout interactingWithCl;

  @NonNull
  public final TextView interactingWithTitle;

  @NonNull
  public final CircleImageView networkIv2;

  @NonNull
  public final LinearLayout networkLl;

  @NonNull
  public final TextView networkValueTv;

  @NonNull
  public final TextView reward;

  @NonNull
  public final TextView signingWith;

  @NonNull
  public final ConstraintLayout signingWithCl;

  @NonNull
  public final TextView signingWithTitle;

  @NonNull
  public final TextView tvEstGasFee;

  @NonNull
  public final TextView tvEstGasFeeValue;

  /**
   * Private, so instances come only from bind after every view has been found; each field is
   * assigned once here and never changes.
   */
  private LayoutMintTagOnchainDialogViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancel, @NonNull LinearLayout confirm, @NonNull TextView dialogTitle,
      @NonNull View dropBar, @NonNull ConstraintLayout estFeeCl, @NonNull TextView estFeeTitle,
      @NonNull TextView interactingWith, @NonNull ConstraintLayout interactingWithCl,
      @NonNull TextView interactingWithTitle, @NonNull CircleImageView networkIv2,
      @NonNull LinearLayout networkLl, @NonNull TextView networkValueTv, @NonNull TextView reward,
      @NonNull TextView signingWith, @NonNull ConstraintLayout signingWithCl,
      @NonNull TextView signingWithTitle, @NonNull TextView tvEstGasFee,
      @NonNull TextView tvEstGasFeeValue) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.confirm = confirm;
    this.dialogTitle = dialogTitle;
    this.dropBar = dropBar;
    this.estFeeCl = estFeeCl;
    this.estFeeTitle = estFeeTitle;
    this.interactingWith = interactingWith;
    this.interactingWithCl = interactingWithCl;
    this.interactingWithTitle = interactingWithTitle;
    this.networkIv2 = networkIv2;
    this.networkLl = networkLl;
    this.networkValueTv = networkValueTv;
    this.reward = reward;
    this.signingWith = signingWith;
    this.signingWithCl = signingWithCl;
    this.signingWithTitle = signingWithTitle;
    this.tvEstGasFee = tvEstGasFee;
    this.tvEstGasFeeValue = tvEstGasFeeValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMintTagOnchainDialogViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so nothing is attached and no container is available to build
    // layout params from; the caller must add getRoot to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMintTagOnchainDialogViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that match it. Attaching
    // is done separately below so that bind still receives the inflated root rather than the
    // parent, which is what the three-argument inflate returns when it attaches.
    View root = inflater.inflate(R.layout.layout_mint_tag_onchain_dialog_view, parent, false);
    // With attachToParent true, parent must be non-null or addView throws a NullPointerException;
    // with false, parent may be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any already inflated tree whose root is a ConstraintLayout and which contains all
   * eighteen ids; it inflates nothing itself.
   */
  @NonNull
  public static LayoutMintTagOnchainDialogViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cancel;
      // ViewBindings.findChildViewById searches the tree under rootView for the id and returns
      // null when it is absent. The generic result is assigned straight to the declared type, so a
      // view of another class under this id fails with a ClassCastException.
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.confirm;
      LinearLayout confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.drop_bar;
      View dropBar = ViewBindings.findChildViewById(rootView, id);
      if (dropBar == null) {
        break missingId;
      }

      id = R.id.est_fee_cl;
      ConstraintLayout estFeeCl = ViewBindings.findChildViewById(rootView, id);
      if (estFeeCl == null) {
        break missingId;
      }

      id = R.id.est_fee_title;
      TextView estFeeTitle = ViewBindings.findChildViewById(rootView, id);
      if (estFeeTitle == null) {
        break missingId;
      }

      id = R.id.interacting_with;
      TextView interactingWith = ViewBindings.findChildViewById(rootView, id);
      if (interactingWith == null) {
        break missingId;
      }

      id = R.id.interacting_with_cl;
      ConstraintLayout interactingWithCl = ViewBindings.findChildViewById(rootView, id);
      if (interactingWithCl == null) {
        break missingId;
      }

      id = R.id.interacting_with_title;
      TextView interactingWithTitle = ViewBindings.findChildViewById(rootView, id);
      if (interactingWithTitle == null) {
        break missingId;
      }

      id = R.id.networkIv2;
      CircleImageView networkIv2 = ViewBindings.findChildViewById(rootView, id);
      if (networkIv2 == null) {
        break missingId;
      }

      id = R.id.network_ll;
      LinearLayout networkLl = ViewBindings.findChildViewById(rootView, id);
      if (networkLl == null) {
        break missingId;
      }

      id = R.id.networkValueTv;
      TextView networkValueTv = ViewBindings.findChildViewById(rootView, id);
      if (networkValueTv == null) {
        break missingId;
      }

      id = R.id.reward;
      TextView reward = ViewBindings.findChildViewById(rootView, id);
      if (reward == null) {
        break missingId;
      }

      id = R.id.signing_with;
      TextView signingWith = ViewBindings.findChildViewById(rootView, id);
      if (signingWith == null) {
        break missingId;
      }

      id = R.id.signing_with_cl;
      ConstraintLayout signingWithCl = ViewBindings.findChildViewById(rootView, id);
      if (signingWithCl == null) {
        break missingId;
      }

      id = R.id.signing_with_title;
      TextView signingWithTitle = ViewBindings.findChildViewById(rootView, id);
      if (signingWithTitle == null) {
        break missingId;
      }

      id = R.id.tvEstGasFee;
      TextView tvEstGasFee = ViewBindings.findChildViewById(rootView, id);
      if (tvEstGasFee == null) {
        break missingId;
      }

      id = R.id.tvEstGasFeeValue;
      TextView tvEstGasFeeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvEstGasFeeValue == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded; the cast throws ClassCastException if
      // the root passed in is not a ConstraintLayout.
      return new LayoutMintTagOnchainDialogViewBinding((ConstraintLayout) rootView, cancel, confirm,
          dialogTitle, dropBar, estFeeCl, estFeeTitle, interactingWith, interactingWithCl,
          interactingWithTitle, networkIv2, networkLl, networkValueTv, reward, signingWith,
          signingWithCl, signingWithTitle, tvEstGasFee, tvEstGasFeeValue);
    }
    // id still holds the value set just before the failing lookup. For example, if only reward is
    // missing, the first twelve lookups pass and the message ends with reward's full resource name
    // in package:type/entry form. A missing view is reported as a NullPointerException, and when
    // several are missing only the earliest in this order is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
