/*
 * Binds a layout whose root is a CustomBotMenuMessageView. There are no child lookups, so that one
 * view serves as both getRoot and botMenuMessageView. inflate creates the view detached, adds it
 * to the parent only on request, and passes it to bind.
 */
package com.sendbird.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sendbird.uikit.R;
import com.sendbird.uikit.internal.ui.messages.bot.CustomBotMenuMessageView;

public final class CustomSbViewBotMenuMessageBinding implements ViewBinding {
  @NonNull
  private final CustomBotMenuMessageView rootView;

  @NonNull
  public final CustomBotMenuMessageView botMenuMessageView;

  private CustomSbViewBotMenuMessageBinding(@NonNull CustomBotMenuMessageView rootView,
      @NonNull CustomBotMenuMessageView botMenuMessageView) {
    this.rootView = rootView;
    this.botMenuMessageView = botMenuMessageView;
  }

  @Override
  @NonNull
  public CustomBotMenuMessageView getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomSbViewBotMenuMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomSbViewBotMenuMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach must be false here for inflate to return the layout root instead of the parent; the
    // parent still supplies layout params.
    View root = inflater.inflate(R.layout.custom_sb_view_bot_menu_message, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomSbViewBotMenuMessageBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException when the root is any other view type.
    CustomBotMenuMessageView botMenuMessageView = (CustomBotMenuMessageView) rootView;

    return new CustomSbViewBotMenuMessageBinding((CustomBotMenuMessageView) rootView, botMenuMessageView);
  }
}
