/*
 * Binds the row layout for a joined group: a LinearLayout root with fourteen required children.
 * These are a UserAvatarView, a GroupAvatarView, three ImageViews, a RoundedImageView, two
 * LinearLayouts, a FrameLayout and five TextViews. Either inflate overload builds the view tree
 * and hands it to bind, which resolves each child by id in a fixed order. It builds the binding
 * only when every child is found and otherwise throws with the first missing id. The fields are
 * final and set once in the private constructor.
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
import com.selnenor.pulse.ui.view.common.UserAvatarView;

public final class AdapterItemGroupJoinedBinding implements ViewBinding {
  /**
   * Same object that bind received, cast to LinearLayout; getRoot exposes it with that narrower
   * type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The element with id avatarLayout must be a UserAvatarView, or the assignment from
   * findChildViewById fails with ClassCastException.
   */
  @NonNull
  public final UserAvatarView avatarLayout;

  @NonNull
  public final GroupAvatarView ivGroupBigImg;

  @NonNull
  public final ImageView ivMendTips;

  @NonNull
  public final ImageView ivMute;

  @NonNull
  public final ImageView ivOfficialTag;

  @NonNull
  public final RoundedImageView ivSmallImg;

  @NonNull
  public final LinearLayout layoutBottomBanned;

  @NonNull
  public final LinearLayout layoutMessage;

  @NonNull
  public final FrameLayout layoutSmallImg;

  @NonNull
  public final TextView tvGroupName;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvMessageCount;

  @NonNull
  public final TextView tvMessageCount2;

  @NonNull
  public final TextView tvTime;

  private AdapterItemGroupJoinedBinding(@NonNull LinearLayout rootView,
      @NonNull UserAvatarView avatarLayout, @NonNull GroupAvatarView ivGroupBigImg,
      @NonNull ImageView ivMendTips, @NonNull ImageView ivMute, @NonNull ImageView ivOfficialTag,
      @NonNull RoundedImageView ivSmallImg, @NonNull LinearLayout layoutBottomBanned,
      @NonNull LinearLayout layoutMessage, @NonNull FrameLayout layoutSmallImg,
      @NonNull TextView tvGroupName, @NonNull TextView tvMessage, @NonNull TextView tvMessageCount,
      @NonNull TextView tvMessageCount2, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.avatarLayout = avatarLayout;
    this.ivGroupBigImg = ivGroupBigImg;
    this.ivMendTips = ivMendTips;
    this.ivMute = ivMute;
    this.ivOfficialTag = ivOfficialTag;
    this.ivSmallImg = ivSmallImg;
    this.layoutBottomBanned = layoutBottomBanned;
    this.layoutMessage = layoutMessage;
    this.layoutSmallImg = layoutSmallImg;
    this.tvGroupName = tvGroupName;
    this.tvMessage = tvMessage;
    this.tvMessageCount = tvMessageCount;
    this.tvMessageCount2 = tvMessageCount2;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemGroupJoinedBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root's layout params come only from the layout itself until it is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemGroupJoinedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that bind runs after an explicit addView rather than
    // inside the inflater.
    View root = inflater.inflate(R.layout.adapter_item_group_joined, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true; otherwise this call fails before
      // bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemGroupJoinedBinding bind(@NonNull View rootView) {
    // Resolves each required child in order; the first one missing is reported by its id.
    int id;
    // id is reassigned before every lookup so that, after a break, it names the child that
    // returned null. Keep each assignment ahead of its findChildViewById call.
    missingId: {
      id = R.id.avatarLayout;
      UserAvatarView avatarLayout = ViewBindings.findChildViewById(rootView, id);
      if (avatarLayout == null) {
        break missingId;
      }

      id = R.id.ivGroupBigImg;
      GroupAvatarView ivGroupBigImg = ViewBindings.findChildViewById(rootView, id);
      if (ivGroupBigImg == null) {
        break missingId;
      }

      id = R.id.ivMendTips;
      ImageView ivMendTips = ViewBindings.findChildViewById(rootView, id);
      if (ivMendTips == null) {
        break missingId;
      }

      id = R.id.ivMute;
      ImageView ivMute = ViewBindings.findChildViewById(rootView, id);
      if (ivMute == null) {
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

      // This id uses underscores while the field is camelCase. Renaming it in the layout changes
      // the R.id name needed here.
      id = R.id.layout_bottom_banned;
      LinearLayout layoutBottomBanned = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomBanned == null) {
        break missingId;
      }

      id = R.id.layoutMessage;
      LinearLayout layoutMessage = ViewBindings.findChildViewById(rootView, id);
      if (layoutMessage == null) {
        break missingId;
      }

      // layoutSmallImg and ivSmallImg are looked up independently. Their nesting in the layout is
      // not checked, only that both ids exist somewhere under the root.
      id = R.id.layoutSmallImg;
      FrameLayout layoutSmallImg = ViewBindings.findChildViewById(rootView, id);
      if (layoutSmallImg == null) {
        break missingId;
      }

      id = R.id.tvGroupName;
      TextView tvGroupName = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupName == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvMessageCount;
      TextView tvMessageCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageCount == null) {
        break missingId;
      }

      id = R.id.tvMessageCount2;
      TextView tvMessageCount2 = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageCount2 == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameters. Same-typed neighbours such as
      // the three ImageViews or five TextViews would compile if swapped but bind the wrong views.
      return new AdapterItemGroupJoinedBinding((LinearLayout) rootView, avatarLayout,
          ivGroupBigImg, ivMendTips, ivMute, ivOfficialTag, ivSmallImg, layoutBottomBanned,
          layoutMessage, layoutSmallImg, tvGroupName, tvMessage, tvMessageCount, tvMessageCount2,
          tvTime);
    }
    // Only a break reaches this point. getResourceName converts the failed id to package:id/entry
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
