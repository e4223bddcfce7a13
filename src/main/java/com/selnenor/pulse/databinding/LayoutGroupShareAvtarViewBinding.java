/*
 * Gives typed access to three avatar image views that this layout inflates straight into a
 * caller-supplied parent. inflate adds the layout's children to that parent and then passes the
 * parent to bind, so the parent itself becomes the binding root. bind looks up each image by id
 * and either returns a binding with all three set or throws, naming the first id it could not
 * find.
 */
package com.selnenor.pulse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnenor.pulse.R;

public final class LayoutGroupShareAvtarViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView ivAvatarOne;

  @NonNull
  public final AppCompatImageView ivAvatarThree;

  @NonNull
  public final AppCompatImageView ivAvatarTwo;

  private LayoutGroupShareAvtarViewBinding(@NonNull View rootView,
      @NonNull AppCompatImageView ivAvatarOne, @NonNull AppCompatImageView ivAvatarThree,
      @NonNull AppCompatImageView ivAvatarTwo) {
    this.rootView = rootView;
    this.ivAvatarOne = ivAvatarOne;
    this.ivAvatarThree = ivAvatarThree;
    this.ivAvatarTwo = ivAvatarTwo;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGroupShareAvtarViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent becomes the binding's root, so it must be a real view group. Checking for null
    // here fails early with the argument's name.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.layout_group_share_avtar_view, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutGroupShareAvtarViewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id pointing at the absent
    // view. If ivAvatarThree is missing, for example, the exception names that id and ivAvatarTwo
    // is never searched.
    missingId: {
      id = R.id.ivAvatarOne;
      AppCompatImageView ivAvatarOne = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarOne == null) {
        break missingId;
      }

      id = R.id.ivAvatarThree;
      AppCompatImageView ivAvatarThree = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarThree == null) {
        break missingId;
      }

      id = R.id.ivAvatarTwo;
      AppCompatImageView ivAvatarTwo = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarTwo == null) {
        break missingId;
      }

      return new LayoutGroupShareAvtarViewBinding(rootView, ivAvatarOne, ivAvatarThree, ivAvatarTwo
      );
    }
    // The resource name is resolved only on the failure path, which gives a readable id instead of
    // the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
