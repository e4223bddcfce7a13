/*
 * Binds the adapter_item_group_recom row: a LinearLayout root with six required children. These
 * are a GroupAvatarView, an ImageView, a RoundedImageView, a FrameLayout and two TextViews. The
 * inflate overloads create the tree, optionally add it to a parent, and pass it to bind. bind
 * resolves the six ids in order and either returns a full binding or throws naming the first
 * missing id.
 */
package com.selnenor.pulse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnenor.android.runtime.drawable.RoundedImageView;
import com.selnenor.pulse.R;
import com.selnenor.pulse.ui.view.GroupAvatarView;

public final class AdapterItemGroupRecomBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to LinearLayout; a different root type makes bind fail with
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The element with id ivGroupBigImg must be a GroupAvatarView, since the lookup result is cast
   * to this field's type.
   */
  @NonNull
  public final GroupAvatarView ivGroupBigImg;

  @NonNull
  public final ImageView ivOfficialTag;

  /**
   * Must be a RoundedImageView; a plain ImageView with the same id would fail the cast in bind.
   */
  @NonNull
  public final RoundedImageView ivSmallImg;

  @NonNull
  public final FrameLayout layoutSmallImg;

  @NonNull
  public final TextView tvMembers;

  @NonNull
  public final TextView tvName;

  private AdapterItemGroupRecomBinding(@NonNull LinearLayout rootView,
      @NonNull GroupAvatarView ivGroupBigImg, @NonNull ImageView ivOfficialTag,
      @NonNull RoundedImageView ivSmallImg, @NonNull FrameLayout layoutSmallImg,
      @NonNull TextView tvMembers, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivGroupBigImg = ivGroupBigImg;
    this.ivOfficialTag = ivOfficialTag;
    this.ivSmallImg = ivSmallImg;
    this.layoutSmallImg = layoutSmallImg;
    this.tvMembers = tvMembers;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemGroupRecomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemGroupRecomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the optional addView below controls attachment. A non-null
    // parent still provides layout params.
    View root = inflater.inflate(R.layout.adapter_item_group_recom, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemGroupRecomBinding bind(@NonNull View rootView) {
    // Resolves each required child in order; the first one missing is reported by its id.
    int id;
    // id is set before every lookup so that a break leaves it naming the child that failed, which
    // the code after the block reports.
    missingId: {
      id = R.id.ivGroupBigImg;
      GroupAvatarView ivGroupBigImg = ViewBindings.findChildViewById(rootView, id);
      if (ivGroupBigImg == null) {
        break missingId;
      }

      id = R.id.ivOfficialTag;
      ImageView ivOfficialTag = ViewBindings.findChildViewById(rootView, id);
      if (ivOfficialTag == null) {
        break missingId;
      }

      id = R.id.ivSmallImg;
      RoundedImageView ivSmallImg = ViewBindings.findChildViewById(rootView, id);
      if (ivSmallImg == null) {
        break missingId;
      }

      id = R.id.layoutSmallImg;
      FrameLayout layoutSmallImg = ViewBindings.findChildViewById(rootView, id);
      if (layoutSmallImg == null) {
        break missingId;
      }

      // tvMembers and tvName are both plain TextViews, so bind cannot tell them apart by type,
      // only by id.
      id = R.id.tvMembers;
      TextView tvMembers = ViewBindings.findChildViewById(rootView, id);
      if (tvMembers == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The argument order must follow the constructor's parameters. Swapping tvMembers and tvName
      // would compile but show each text in the other's view.
      return new AdapterItemGroupRecomBinding((LinearLayout) rootView, ivGroupBigImg,
          ivOfficialTag, ivSmallImg, layoutSmallImg, tvMembers, tvName);
    }
    // Reached only after a break; getResourceName gives the failed id in package:id/entry form so
    // the exception names it readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
