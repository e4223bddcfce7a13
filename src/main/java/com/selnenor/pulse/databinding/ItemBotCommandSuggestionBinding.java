/*
 * Wraps the item_bot_command_suggestion layout, a LinearLayout root with two required TextViews,
 * as a plain view binding without data-binding support. Both inflate forms end in bind, which
 * finds the two views and fails fast if either is absent.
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

import com.selnenor.pulse.R;

import androidx.viewbinding.ViewBindings;

public final class ItemBotCommandSuggestionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCommand;

  @NonNull
  public final TextView tvDesc;

  private ItemBotCommandSuggestionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCommand, @NonNull TextView tvDesc) {
    this.rootView = rootView;
    this.tvCommand = tvCommand;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBotCommandSuggestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBotCommandSuggestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and adds the view itself; attachToParent true with a
    // null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_bot_command_suggestion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBotCommandSuggestionBinding bind(@NonNull View rootView) {
    // id holds the first required view that was not found
    int id;
    // A labeled block: any missing view breaks out to the throw below, otherwise the binding is
    // returned inside it.
    missingId: {
      id = R.id.tvCommand;
      TextView tvCommand = ViewBindings.findChildViewById(rootView, id);
      if (tvCommand == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      // rootView must itself be a LinearLayout, or this cast throws ClassCastException.
      return new ItemBotCommandSuggestionBinding((LinearLayout) rootView, tvCommand, tvDesc);
    }
    // Reports the id by resource name so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
