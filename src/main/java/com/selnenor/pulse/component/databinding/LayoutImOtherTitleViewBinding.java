/*
 * Gives typed access to the layout_im_other_title_view layout: an AppCompatImageView tag icon plus
 * nickname, role and sent-at text views. inflate adds the layout's views into the given parent and
 * binds them with that parent as root. bind looks up each child by id in turn and fails on the
 * first one that is missing, so a binding is returned only when all four were found.
 */
package com.selnenor.pulse.component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import com.selnenor.pulse.R;

public final class LayoutImOtherTitleViewBinding implements ViewBinding {
  /**
   * Root of the lookups; after inflate this is the parent passed in.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView ivOfficialTag;

  @NonNull
  public final AppCompatTextView tvNickname;

  @NonNull
  public final AppCompatTextView tvRole;

  @NonNull
  public final AppCompatTextView tvSentAt;

  private LayoutImOtherTitleViewBinding(@NonNull View rootView,
      @NonNull AppCompatImageView ivOfficialTag, @NonNull AppCompatTextView tvNickname,
      @NonNull AppCompatTextView tvRole, @NonNull AppCompatTextView tvSentAt) {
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
  public static LayoutImOtherTitleViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent receives the inflated views, so a null parent is rejected before inflating.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the views to parent, then binds against parent, because the layout adds no root of
    // its own here.
    inflater.inflate(R.layout.layout_im_other_title_view, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutImOtherTitleViewBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id set to the id that was missing, which
    // skips the constructor call.
    missingId: {
      id = R.id.ivOfficialTag;
      AppCompatImageView ivOfficialTag = ViewBindings.findChildViewById(rootView, id);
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

      return new LayoutImOtherTitleViewBinding(rootView, ivOfficialTag, tvNickname, tvRole,
          tvSentAt);
    }
    // Resolves the missing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
