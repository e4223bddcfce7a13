/*
 * Gives typed access to the four views of the layout_im_my_title_view layout: an ImageView tag
 * icon and three text views. inflate adds the layout's views into the given parent and binds
 * against that parent, so the parent becomes the root. bind looks up each id in a fixed order and
 * throws as soon as one is missing.
 */
package com.selnenor.pulse.component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import com.selnenor.pulse.R;

public final class LayoutImMyTitleViewBinding implements ViewBinding {
  /**
   * The view passed to bind; after inflate this is the parent group, not a new child.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivOfficialTag;

  @NonNull
  public final AppCompatTextView tvNickname;

  @NonNull
  public final AppCompatTextView tvRole;

  @NonNull
  public final AppCompatTextView tvSentAt;

  private LayoutImMyTitleViewBinding(@NonNull View rootView, @NonNull ImageView ivOfficialTag,
      @NonNull AppCompatTextView tvNickname, @NonNull AppCompatTextView tvRole,
      @NonNull AppCompatTextView tvSentAt) {
    this.rootView = rootView;
    this.ivOfficialTag = ivOfficialTag;
    this.tvNickname = tvNickname;
    this.tvRole = tvRole;
    this.tvSentAt = tvSentAt;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutImMyTitleViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The views are added to parent, so a null parent cannot be accepted.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The inflated views are attached to parent, and binding then searches parent for them.
    inflater.inflate(R.layout.layout_im_my_title_view, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutImMyTitleViewBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block by break jumps to the error path, with id holding the first id that was
    // not found.
    missingId: {
      id = R.id.ivOfficialTag;
      ImageView ivOfficialTag = ViewBindings.findChildViewById(rootView, id);
      if (ivOfficialTag == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      AppCompatTextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tvRole;
      AppCompatTextView tvRole = ViewBindings.findChildViewById(rootView, id);
      if (tvRole == null) {
        break missingId;
      }

      id = R.id.tvSentAt;
      AppCompatTextView tvSentAt = ViewBindings.findChildViewById(rootView, id);
      if (tvSentAt == null) {
        break missingId;
      }

      return new LayoutImMyTitleViewBinding(rootView, ivOfficialTag, tvNickname, tvRole, tvSentAt);
    }
    // Turns the failing id into its resource name so the exception names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
