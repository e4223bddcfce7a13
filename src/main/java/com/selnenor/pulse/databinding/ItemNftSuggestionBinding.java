/*
 * Gives typed access to the icon and command text of the item_nft_suggestion layout, whose root
 * must be a LinearLayout. Both inflate overloads end in bind, which looks up each child by id and
 * throws as soon as one is absent.
 */
package com.selnenor.pulse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnenor.android.runtime.drawable.RoundedImageView;
import com.selnenor.pulse.R;

import androidx.viewbinding.ViewBindings;

public final class ItemNftSuggestionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView ivIcon;

  @NonNull
  public final TextView tvCommand;

  private ItemNftSuggestionBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView ivIcon, @NonNull TextView tvCommand) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvCommand = tvCommand;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNftSuggestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNftSuggestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout's own root rather than parent. parent only supplies layout
    // params here, and the optional addView then attaches the row, so bind always receives the
    // inflated root.
    View root = inflater.inflate(R.layout.item_nft_suggestion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNftSuggestionBinding bind(@NonNull View rootView) {
    int id;
    // id holds the id being checked, so a break names the missing view in the exception. For
    // example, it names tvCommand when only the icon is found.
    missingId: {
      id = R.id.ivIcon;
      RoundedImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvCommand;
      TextView tvCommand = ViewBindings.findChildViewById(rootView, id);
      if (tvCommand == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout, even when both
      // children exist.
      return new ItemNftSuggestionBinding((LinearLayout) rootView, ivIcon, tvCommand);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
