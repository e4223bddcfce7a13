/*
 * Maps the dialog_social_post_share layout onto typed view fields. Both inflate overloads build
 * the tree and pass its root to bind. bind looks up each required child by id and either
 * constructs the binding with every one found or throws, so a returned binding never holds a null
 * field.
 */
package com.selnenor.pulse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.selnenor.android.runtime.drawable.RoundedLinearLayout;
import com.selnenor.pulse.R;

import androidx.viewbinding.ViewBindings;

public final class DialogSocialPostShareBinding implements ViewBinding {
  /**
   * Root of the inflated tree. bind casts the given view to RoundedLinearLayout, so a root of
   * another type fails with a ClassCastException.
   */
  @NonNull
  private final RoundedLinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView shareCopyLink;

  @NonNull
  public final LinearLayout shareCopyLinkLl;

  @NonNull
  public final TextView shareDelete;

  @NonNull
  public final TextView shareEmojiReact;

  private DialogSocialPostShareBinding(@NonNull RoundedLinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull TextView shareCopyLink,
      @NonNull LinearLayout shareCopyLinkLl, @NonNull TextView shareDelete,
      @NonNull TextView shareEmojiReact) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.shareCopyLink = shareCopyLink;
    this.shareCopyLinkLl = shareCopyLinkLl;
    this.shareDelete = shareDelete;
    this.shareEmojiReact = shareEmojiReact;
  }

  @Override
  @NonNull
  public RoundedLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSocialPostShareBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout params from a container and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSocialPostShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed false so that inflate returns the layout root itself rather than
    // parent, while parent still shapes the root's layout params. A true attachToParent then needs
    // a non-null parent for addView.
    View root = inflater.inflate(R.layout.dialog_social_post_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSocialPostShareBinding bind(@NonNull View rootView) {
    // Tracks the id under lookup, so a break leaves it on the first missing child in this order.
    // For example, if share_copy_link is absent, recycler_view has already been found and id
    // equals R.id.share_copy_link.
    int id;
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.share_copy_link;
      TextView shareCopyLink = ViewBindings.findChildViewById(rootView, id);
      if (shareCopyLink == null) {
        break missingId;
      }

      id = R.id.share_copy_link_ll;
      LinearLayout shareCopyLinkLl = ViewBindings.findChildViewById(rootView, id);
      if (shareCopyLinkLl == null) {
        break missingId;
      }

      id = R.id.share_delete;
      TextView shareDelete = ViewBindings.findChildViewById(rootView, id);
      if (shareDelete == null) {
        break missingId;
      }

      id = R.id.share_emoji_react;
      TextView shareEmojiReact = ViewBindings.findChildViewById(rootView, id);
      if (shareEmojiReact == null) {
        break missingId;
      }

      return new DialogSocialPostShareBinding((RoundedLinearLayout) rootView, recyclerView,
          shareCopyLink, shareCopyLinkLl, shareDelete, shareEmojiReact);
    }
    // getResourceName gives the full name in package:type/entry form, so the message ends in
    // something like id/share_copy_link instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
