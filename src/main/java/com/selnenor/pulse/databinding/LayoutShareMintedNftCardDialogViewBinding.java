/*
 * Binds the share-card dialog layout by keeping typed references to the title, the drop bar, the
 * share picture container and the tag card image under a ConstraintLayout root. The three-argument
 * inflate builds the root detached, attaches it only on request, and then calls bind. bind
 * resolves every child by ID in order and throws on the first one that is absent. The one-argument
 * inflate simply delegates with no parent.
 */
package com.selnenor.pulse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selnenor.android.runtime.drawable.RoundedImageView;
import com.selnenor.pulse.R;

import androidx.viewbinding.ViewBindings;

public final class LayoutShareMintedNftCardDialogViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final View dropBar;

  @NonNull
  public final ConstraintLayout sharePicture;

  @NonNull
  public final RoundedImageView tagCard;

  private LayoutShareMintedNftCardDialogViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dialogTitle, @NonNull View dropBar,
      @NonNull ConstraintLayout sharePicture, @NonNull RoundedImageView tagCard) {
    this.rootView = rootView;
    this.dialogTitle = dialogTitle;
    this.dropBar = dropBar;
    this.sharePicture = sharePicture;
    this.tagCard = tagCard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShareMintedNftCardDialogViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut that inflates with neither a parent nor attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShareMintedNftCardDialogViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout parameters here; the optional addView
    // below does any attaching.
    View root = inflater.inflate(R.layout.layout_share_minted_nft_card_dialog_view, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShareMintedNftCardDialogViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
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

      id = R.id.share_picture;
      // sharePicture is a ConstraintLayout found under the root, and it is distinct from the root
      // held in rootView.
      ConstraintLayout sharePicture = ViewBindings.findChildViewById(rootView, id);
      if (sharePicture == null) {
        break missingId;
      }

      id = R.id.tag_card;
      RoundedImageView tagCard = ViewBindings.findChildViewById(rootView, id);
      if (tagCard == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout; this point is reached only once all four children have
      // been found.
      return new LayoutShareMintedNftCardDialogViewBinding((ConstraintLayout) rootView, dialogTitle,
          dropBar, sharePicture, tagCard);
    }
    // For example, if the tag_card view is missing, id still holds R.id.tag_card here and the
    // message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
