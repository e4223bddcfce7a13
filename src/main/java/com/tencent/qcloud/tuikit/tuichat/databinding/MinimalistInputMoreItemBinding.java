/*
 * Binds one item of the minimalist more-input list: a LinearLayout root holding a divider
 * TextView, an icon, a RelativeLayout and an item text. Both inflate overloads end in bind, which
 * looks up the four children in the order divide_line, item_icon, item_layout, item_text and stops
 * at the first missing one with a NullPointerException naming its id. layoutActions is the root
 * itself rather than a child, so it and getRoot return the same view.
 */
package com.tencent.qcloud.tuikit.tuichat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.qcloud.tuikit.tuichat.R;

import androidx.viewbinding.ViewBindings;

public final class MinimalistInputMoreItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView divideLine;

  @NonNull
  public final ImageView itemIcon;

  @NonNull
  public final RelativeLayout itemLayout;

  @NonNull
  public final TextView itemText;

  @NonNull
  public final LinearLayout layoutActions;

  private MinimalistInputMoreItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView divideLine, @NonNull ImageView itemIcon,
      @NonNull RelativeLayout itemLayout, @NonNull TextView itemText,
      @NonNull LinearLayout layoutActions) {
    this.rootView = rootView;
    this.divideLine = divideLine;
    this.itemIcon = itemIcon;
    this.itemLayout = itemLayout;
    this.itemText = itemText;
    this.layoutActions = layoutActions;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MinimalistInputMoreItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no container layout params; the three-argument
    // overload with a parent and false gives those params without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MinimalistInputMoreItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is left to the check below, which calls
    // addView on the parent and so needs it non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.minimalist_input_more_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MinimalistInputMoreItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.divide_line;
      TextView divideLine = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (divideLine == null) {
        break missingId;
      }

      id = R.id.item_icon;
      ImageView itemIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (itemIcon == null) {
        break missingId;
      }

      id = R.id.item_layout;
      RelativeLayout itemLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.item_text;
      TextView itemText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (itemText == null) {
        break missingId;
      }

      // The root carries this id, and findChildViewById does not match the root itself, so it is
      // cast directly; a root of another type throws ClassCastException.
      LinearLayout layoutActions = (LinearLayout) rootView;

      return new MinimalistInputMoreItemBinding((LinearLayout) rootView, divideLine, itemIcon,
          itemLayout, itemText, layoutActions);
    }
    // For example, if divide_line and item_icon are found but item_layout is not, id holds
    // item_layout and item_text is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
