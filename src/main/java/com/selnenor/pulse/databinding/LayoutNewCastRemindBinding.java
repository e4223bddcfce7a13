/*
 * Binds a layout whose content is inflated straight into a caller-supplied parent, so the parent
 * itself becomes the binding's root and the three avatars and the arrow are found beneath it.
 * There is no detached variant: a parent is mandatory. bind never casts the root and accepts any
 * View that contains the four ids.
 */
package com.selnenor.pulse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnenor.pulse.R;
import com.calnotro.common.widget.imageview.CircleImageView;

public final class LayoutNewCastRemindBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final CircleImageView avatar0;

  @NonNull
  public final CircleImageView avatar1;

  @NonNull
  public final CircleImageView avatar2;

  @NonNull
  public final ImageView castRemindArrow;

  private LayoutNewCastRemindBinding(@NonNull View rootView, @NonNull CircleImageView avatar0,
      @NonNull CircleImageView avatar1, @NonNull CircleImageView avatar2,
      @NonNull ImageView castRemindArrow) {
    this.rootView = rootView;
    this.avatar0 = avatar0;
    this.avatar1 = avatar1;
    this.avatar2 = avatar2;
    this.castRemindArrow = castRemindArrow;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNewCastRemindBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The NonNull annotation is not enforced at run time, so this explicit check fails fast with
    // the name parent instead of failing later inside inflation or bind.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the content to parent because parent is non-null, and
    // returns parent, so bind is handed parent rather than a separate inflated view.
    inflater.inflate(R.layout.layout_new_cast_remind, parent);
    // Lookups run over all of parent's tree, so they also cover views the parent held before this
    // inflation, not only this layout's content.
    return bind(parent);
  }

  @NonNull
  public static LayoutNewCastRemindBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.avatar_0;
      CircleImageView avatar0 = ViewBindings.findChildViewById(rootView, id);
      if (avatar0 == null) {
        break missingId;
      }

      id = R.id.avatar_1;
      CircleImageView avatar1 = ViewBindings.findChildViewById(rootView, id);
      if (avatar1 == null) {
        break missingId;
      }

      id = R.id.avatar_2;
      CircleImageView avatar2 = ViewBindings.findChildViewById(rootView, id);
      if (avatar2 == null) {
        break missingId;
      }

      id = R.id.cast_remind_arrow;
      ImageView castRemindArrow = ViewBindings.findChildViewById(rootView, id);
      if (castRemindArrow == null) {
        break missingId;
      }

      // rootView is stored as is with no cast, matching the View return type of getRoot.
      return new LayoutNewCastRemindBinding(rootView, avatar0, avatar1, avatar2, castRemindArrow);
    }
    // Names the first missing id in the order avatar_0, avatar_1, avatar_2, cast_remind_arrow.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
