/*
 * Binds the nine child views of a ConstraintLayout-rooted dialog layout: title and subtitle texts,
 * a plain bar view, a tag image, mint-count and reward texts with a count container, a cancel text
 * and a confirm container. inflate inflates the layout detached and optionally attaches it. bind
 * looks up each child by id in a fixed order and builds the binding only when every child exists.
 * Otherwise it throws with the resource name of the first absent id.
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

import com.selnenor.android.runtime.drawable.RoundedImageView;
import com.selnenor.pulse.R;

public final class LayoutMintPulseTagDialogViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final LinearLayout confirm;

  @NonNull
  public final TextView dialogTitle;

  /**
   * Typed only as View, so a view of any class with this id satisfies the lookup without a cast
   * failure.
   */
  @NonNull
  public final View dropBar;

  @NonNull
  public final TextView mintCount;

  @NonNull
  public final LinearLayout mintCountLl;

  @NonNull
  public final TextView reward;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final RoundedImageView tagCard;

  private LayoutMintPulseTagDialogViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancel, @NonNull LinearLayout confirm, @NonNull TextView dialogTitle,
      @NonNull View dropBar, @NonNull TextView mintCount, @NonNull LinearLayout mintCountLl,
      @NonNull TextView reward, @NonNull TextView subTitle, @NonNull RoundedImageView tagCard) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.confirm = confirm;
    this.dialogTitle = dialogTitle;
    this.dropBar = dropBar;
    this.mintCount = mintCount;
    this.mintCountLl = mintCountLl;
    this.reward = reward;
    this.subTitle = subTitle;
    this.tagCard = tagCard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMintPulseTagDialogViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMintPulseTagDialogViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, but a non-null parent still provides the root's layout params.
    View root = inflater.inflate(R.layout.layout_mint_pulse_tag_dialog_view, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMintPulseTagDialogViewBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the order cancel, confirm, dialog_title, drop_bar, mint_count,
    // mint_count_ll, reward, sub_title, tag_card. With mint_count_ll absent, id holds
    // R.id.mint_count_ll at the break and the last three lookups are skipped.
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.confirm;
      // A view with this id that is not a LinearLayout throws ClassCastException on this
      // assignment rather than taking the missing-id path.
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

      id = R.id.mint_count;
      TextView mintCount = ViewBindings.findChildViewById(rootView, id);
      if (mintCount == null) {
        break missingId;
      }

      id = R.id.mint_count_ll;
      LinearLayout mintCountLl = ViewBindings.findChildViewById(rootView, id);
      if (mintCountLl == null) {
        break missingId;
      }

      id = R.id.reward;
      TextView reward = ViewBindings.findChildViewById(rootView, id);
      if (reward == null) {
        break missingId;
      }

      id = R.id.sub_title;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.tag_card;
      RoundedImageView tagCard = ViewBindings.findChildViewById(rootView, id);
      if (tagCard == null) {
        break missingId;
      }

      // The root is cast last, so a wrong root type surfaces only after all nine children have
      // been found.
      return new LayoutMintPulseTagDialogViewBinding((ConstraintLayout) rootView, cancel, confirm,
          dialogTitle, dropBar, mintCount, mintCountLl, reward, subTitle, tagCard);
    }
    // Only the first missing id is reported, even when several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
