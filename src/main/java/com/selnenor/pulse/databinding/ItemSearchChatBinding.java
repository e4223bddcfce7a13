/*
 * Binds the item_search_chat row layout by inflating it or taking an already inflated root,
 * finding each required child by id and passing them to a private constructor, so callers get
 * typed, non-null fields. Both inflate overloads end in bind, the only place lookups happen. The
 * root view is also stored as the container field, so the root must stay a ConstraintLayout.
 */
package com.selnenor.pulse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnenor.pulse.R;
import com.selnenor.pulse.ui.view.common.UserAvatarView;
import com.view.text.view.TagTextView;

public final class ItemSearchChatBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind stores the same object in container.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final UserAvatarView avatarLayout;

  /**
   * Not found by id: bind assigns the root view itself here.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView goChatBtn;

  @NonNull
  public final TagTextView name;

  @NonNull
  public final TextView pulseValue;

  @NonNull
  public final TextView tokenAddress;

  private ItemSearchChatBinding(@NonNull ConstraintLayout rootView,
      @NonNull UserAvatarView avatarLayout, @NonNull ConstraintLayout container,
      @NonNull ImageView goChatBtn, @NonNull TagTextView name, @NonNull TextView pulseValue,
      @NonNull TextView tokenAddress) {
    this.rootView = rootView;
    this.avatarLayout = avatarLayout;
    this.container = container;
    this.goChatBtn = goChatBtn;
    this.name = name;
    this.pulseValue = pulseValue;
    this.tokenAddress = tokenAddress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false even when attaching, so the parent only supplies layout
    // params and the row, not the parent, reaches bind. With attachToParent true, parent must not
    // be null or addView throws.
    View root = inflater.inflate(R.layout.item_search_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchChatBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each lookup writes its id into id before searching, so a break leaves id naming the failed
    // view; for example, if go_chat_btn is absent, id holds R.id.go_chat_btn and name, pulse_value
    // and tokenAddress are never searched.
    missingId: {
      id = R.id.avatarLayout;
      UserAvatarView avatarLayout = ViewBindings.findChildViewById(rootView, id);
      if (avatarLayout == null) {
        break missingId;
      }

      // A root of another type throws ClassCastException here, after avatarLayout has already been
      // found.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.go_chat_btn;
      ImageView goChatBtn = ViewBindings.findChildViewById(rootView, id);
      if (goChatBtn == null) {
        break missingId;
      }

      id = R.id.name;
      TagTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.pulse_value;
      TextView pulseValue = ViewBindings.findChildViewById(rootView, id);
      if (pulseValue == null) {
        break missingId;
      }

      id = R.id.tokenAddress;
      TextView tokenAddress = ViewBindings.findChildViewById(rootView, id);
      if (tokenAddress == null) {
        break missingId;
      }

      return new ItemSearchChatBinding((ConstraintLayout) rootView, avatarLayout,  
          container, goChatBtn, name, pulseValue, tokenAddress);
    }
    // Turns the numeric id into its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
