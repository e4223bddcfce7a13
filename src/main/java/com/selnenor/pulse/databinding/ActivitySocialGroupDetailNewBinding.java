/*
 * Binds the views of the activity_social_group_detail_new layout to typed, non-null fields.
 * inflate builds the tree and hands its root to bind. bind looks up 14 child ids in order and
 * breaks out at the first one missing, then throws with that id's resource name. Only a complete
 * set of lookups plus a LinearLayout root reaches the private constructor, so any instance holds
 * every view.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.selnenor.android.runtime.drawable.RoundedImageView;
import com.selnenor.pulse.R;
import com.selnenor.pulse.ui.social.group.view.AddressSelectView;
import com.selnenor.pulse.ui.view.GroupAvatarView;

import androidx.viewbinding.ViewBindings;

/**
 * Immutable holder of view references for this screen; callers get instances only from inflate or
 * bind.
 */
public final class ActivitySocialGroupDetailNewBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; here no public field aliases it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AddressSelectView addressSelectView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView btnJoinGroup;

  @NonNull
  public final RoundedImageView btnMenu;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final GroupAvatarView groupAvatar;

  @NonNull
  public final FrameLayout headerTopBar;

  @NonNull
  public final AppCompatImageView ivOfficial;

  @NonNull
  public final RoundedImageView ivSmallImg;

  @NonNull
  public final LinearLayout layoutJoin;

  @NonNull
  public final FrameLayout layoutSmallImg;

  @NonNull
  public final TextView tvJoinDesc;

  @NonNull
  public final TextView tvMembers;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so that only bind, after every lookup has succeeded, can build an instance.
   */
  private ActivitySocialGroupDetailNewBinding(@NonNull LinearLayout rootView,
      @NonNull AddressSelectView addressSelectView, @NonNull ImageView btnBack,
      @NonNull TextView btnJoinGroup, @NonNull RoundedImageView btnMenu,
      @NonNull FrameLayout container, @NonNull GroupAvatarView groupAvatar,
      @NonNull FrameLayout headerTopBar, @NonNull AppCompatImageView ivOfficial,
      @NonNull RoundedImageView ivSmallImg, @NonNull LinearLayout layoutJoin,
      @NonNull FrameLayout layoutSmallImg, @NonNull TextView tvJoinDesc,
      @NonNull TextView tvMembers, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.addressSelectView = addressSelectView;
    this.btnBack = btnBack;
    this.btnJoinGroup = btnJoinGroup;
    this.btnMenu = btnMenu;
    this.container = container;
    this.groupAvatar = groupAvatar;
    this.headerTopBar = headerTopBar;
    this.ivOfficial = ivOfficial;
    this.ivSmallImg = ivSmallImg;
    this.layoutJoin = layoutJoin;
    this.layoutSmallImg = layoutSmallImg;
    this.tvJoinDesc = tvJoinDesc;
    this.tvMembers = tvMembers;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Lets callers pass the root to setContentView through the ViewBinding interface.
    return rootView;
  }

  @NonNull
  public static ActivitySocialGroupDetailNewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's own layout_width and layout_height are not turned into
    // LayoutParams yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySocialGroupDetailNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so the inflater returns the layout root; the parent is still passed
    // only so matching LayoutParams are built.
    View root = inflater.inflate(R.layout.activity_social_group_detail_new, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySocialGroupDetailNewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this block with id set to the failed id; success returns
    // from inside it.
    missingId: {
      id = R.id.addressSelectView;
      // The local's declared type drives the generic cast, so a view of another class at this id
      // throws ClassCastException instead of counting as missing.
      AddressSelectView addressSelectView = ViewBindings.findChildViewById(rootView, id);
      if (addressSelectView == null) {
        break missingId;
      }

      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_join_group;
      TextView btnJoinGroup = ViewBindings.findChildViewById(rootView, id);
      if (btnJoinGroup == null) {
        break missingId;
      }

      id = R.id.btn_menu;
      RoundedImageView btnMenu = ViewBindings.findChildViewById(rootView, id);
      if (btnMenu == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.group_avatar;
      GroupAvatarView groupAvatar = ViewBindings.findChildViewById(rootView, id);
      if (groupAvatar == null) {
        break missingId;
      }

      id = R.id.header_top_bar;
      FrameLayout headerTopBar = ViewBindings.findChildViewById(rootView, id);
      if (headerTopBar == null) {
        break missingId;
      }

      id = R.id.ivOfficial;
      AppCompatImageView ivOfficial = ViewBindings.findChildViewById(rootView, id);
      if (ivOfficial == null) {
        break missingId;
      }

      id = R.id.ivSmallImg;
      RoundedImageView ivSmallImg = ViewBindings.findChildViewById(rootView, id);
      if (ivSmallImg == null) {
        break missingId;
      }

      id = R.id.layoutJoin;
      LinearLayout layoutJoin = ViewBindings.findChildViewById(rootView, id);
      if (layoutJoin == null) {
        break missingId;
      }

      id = R.id.layoutSmallImg;
      FrameLayout layoutSmallImg = ViewBindings.findChildViewById(rootView, id);
      if (layoutSmallImg == null) {
        break missingId;
      }

      id = R.id.tvJoinDesc;
      TextView tvJoinDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvJoinDesc == null) {
        break missingId;
      }

      id = R.id.tvMembers;
      TextView tvMembers = ViewBindings.findChildViewById(rootView, id);
      if (tvMembers == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // This cast is outside the missing-id check: a root of another class throws
      // ClassCastException, not the NullPointerException below.
      return new ActivitySocialGroupDetailNewBinding((LinearLayout) rootView, addressSelectView,
          btnBack, btnJoinGroup, btnMenu, container, groupAvatar, headerTopBar, ivOfficial,
          ivSmallImg, layoutJoin, layoutSmallImg, tvJoinDesc, tvMembers, tvTitle);
    }
    // Only the first missing id in lookup order is named, in the full package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
