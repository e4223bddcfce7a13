/*
 * Binds the views of the personal page header layout to typed fields, so callers reach them
 * without repeated lookups. An instance comes only from bind, which both inflate overloads reach
 * after inflating R.layout.layout_pulse_personal_page_header. bind looks up thirty-one child views
 * by id in a fixed order and passes them to the private constructor, together with the root cast
 * to LinearLayout. The first id that finds no view stops the lookups and becomes a
 * NullPointerException naming that id, so a returned binding has every field non-null.
 */
package com.selnenor.pulse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.selnenor.pulse.R;
import com.selnenor.pulse.ui.social.personal.follow.view.FollowTextView;
import com.selnenor.pulse.ui.view.common.UserAvatarView;

public final class LayoutPulsePersonalPageHeaderBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It is the view given to bind, cast to
   * LinearLayout, so it is the whole header rather than one of the looked-up children.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the app's own UserAvatarView, found under the id avatarLayout.
   */
  @NonNull
  public final UserAvatarView avatarLayout;

  @NonNull
  public final LinearLayout collectionLayout;

  @NonNull
  public final TextView descTv;

  @NonNull
  public final LinearLayout editLayout;

  @NonNull
  public final FollowTextView follow;

  @NonNull
  public final TextView followers;

  @NonNull
  public final LinearLayout followersLL;

  @NonNull
  public final TextView followersTv;

  @NonNull
  public final LinearLayout followingLL;

  @NonNull
  public final TextView followingTv;

  /**
   * Filled from R.id.go_chat. Several fields take camelCase names from snake_case ids
   * (head_btn_back, head_btn_setting, manager_group_Layout, website_group_layout), so search the
   * layout XML by the id, not by the field name.
   */
  @NonNull
  public final ImageView goChat;

  @NonNull
  public final TextView groupNameTv;

  @NonNull
  public final ImageView headBtnBack;

  @NonNull
  public final ImageView headBtnSetting;

  @NonNull
  public final TextView joinDateTv;

  @NonNull
  public final FlexboxLayout layoutNameAndTag;

  @NonNull
  public final LinearLayout managerGroupLayout;

  @NonNull
  public final LinearLayout mintPspLayout;

  @NonNull
  public final TextView nickNameTv;

  @NonNull
  public final LinearLayout personalQrCodeLayout;

  @NonNull
  public final LinearLayout pspHolderLayout;

  @NonNull
  public final TextView pspHolderTv;

  @NonNull
  public final ImageView topBgIv;

  @NonNull
  public final ImageView totalPointsArrowIv;

  @NonNull
  public final LinearLayout totalPointsLayout;

  @NonNull
  public final TextView totalPointsTv;

  @NonNull
  public final TextView tvFollowCount;

  @NonNull
  public final LinearLayout websiteGroupLayout;

  @NonNull
  public final LinearLayout websiteLayout;

  @NonNull
  public final TextView websiteTv;

  @NonNull
  public final ImageView xIv;

  /**
   * Private, so every instance comes from bind, which has already checked each argument for null.
   * It only stores references and does no lookups of its own.
   */
  private LayoutPulsePersonalPageHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull UserAvatarView avatarLayout, @NonNull LinearLayout collectionLayout,
      @NonNull TextView descTv, @NonNull LinearLayout editLayout, @NonNull FollowTextView follow,
      @NonNull TextView followers, @NonNull LinearLayout followersLL, @NonNull TextView followersTv,
      @NonNull LinearLayout followingLL, @NonNull TextView followingTv, @NonNull ImageView goChat,
      @NonNull TextView groupNameTv, @NonNull ImageView headBtnBack, @NonNull ImageView headBtnSetting,
      @NonNull TextView joinDateTv, @NonNull FlexboxLayout layoutNameAndTag,
      @NonNull LinearLayout managerGroupLayout, @NonNull LinearLayout mintPspLayout,
      @NonNull TextView nickNameTv, @NonNull LinearLayout personalQrCodeLayout,
      @NonNull LinearLayout pspHolderLayout, @NonNull TextView pspHolderTv,
      @NonNull ImageView topBgIv, @NonNull ImageView totalPointsArrowIv,
      @NonNull LinearLayout totalPointsLayout, @NonNull TextView totalPointsTv,
      @NonNull TextView tvFollowCount, @NonNull LinearLayout websiteGroupLayout,
      @NonNull LinearLayout websiteLayout, @NonNull TextView websiteTv, @NonNull ImageView xIv) {
    this.rootView = rootView;
    this.avatarLayout = avatarLayout;
    this.collectionLayout = collectionLayout;
    this.descTv = descTv;
    this.editLayout = editLayout;
    this.follow = follow;
    this.followers = followers;
    this.followersLL = followersLL;
    this.followersTv = followersTv;
    this.followingLL = followingLL;
    this.followingTv = followingTv;
    this.goChat = goChat;
    this.groupNameTv = groupNameTv;
    this.headBtnBack = headBtnBack;
    this.headBtnSetting = headBtnSetting;
    this.joinDateTv = joinDateTv;
    this.layoutNameAndTag = layoutNameAndTag;
    this.managerGroupLayout = managerGroupLayout;
    this.mintPspLayout = mintPspLayout;
    this.nickNameTv = nickNameTv;
    this.personalQrCodeLayout = personalQrCodeLayout;
    this.pspHolderLayout = pspHolderLayout;
    this.pspHolderTv = pspHolderTv;
    this.topBgIv = topBgIv;
    this.totalPointsArrowIv = totalPointsArrowIv;
    this.totalPointsLayout = totalPointsLayout;
    this.totalPointsTv = totalPointsTv;
    this.tvFollowCount = tvFollowCount;
    this.websiteGroupLayout = websiteGroupLayout;
    this.websiteLayout = websiteLayout;
    this.websiteTv = websiteTv;
    this.xIv = xIv;
  }

  /**
   * Narrows the ViewBinding return type from View to LinearLayout, so callers can use LinearLayout
   * methods without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is not attached and the layout_ attributes on the XML
   * root are not turned into layout params.
   */
  @NonNull
  public static LayoutPulsePersonalPageHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPulsePersonalPageHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the root
    // without adding it. Attaching by hand below means bind always receives the header root
    // itself; with attachToRoot true the inflater would return the parent instead.
    View root = inflater.inflate(R.layout.layout_pulse_personal_page_header, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child under rootView and builds the binding. rootView must be the
   * header root, because it is cast to LinearLayout at the end. A caller holding an
   * already-inflated header can call this directly instead of inflate.
   */
  @NonNull
  public static LayoutPulsePersonalPageHeaderBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. It is set before each lookup, so after a break it
    // names exactly the view that was not found.
    int id;
    // Labeled block: a break jumps past the return to the error code after the block. Success
    // returns from inside, and every failure shares one throw path. Example: if avatarLayout and
    // collectionLayout are found but descTv is not, id is R.id.descTv at the break and the message
    // names descTv.
    missingId: {
      id = R.id.avatarLayout;
      // ViewBindings.findChildViewById searches the views below rootView for the id and returns
      // null when none matches. The null check right after turns a missing view into a break.
      UserAvatarView avatarLayout = ViewBindings.findChildViewById(rootView, id);
      if (avatarLayout == null) {
        break missingId;
      }

      id = R.id.collectionLayout;
      LinearLayout collectionLayout = ViewBindings.findChildViewById(rootView, id);
      if (collectionLayout == null) {
        break missingId;
      }

      id = R.id.descTv;
      TextView descTv = ViewBindings.findChildViewById(rootView, id);
      if (descTv == null) {
        break missingId;
      }

      id = R.id.editLayout;
      LinearLayout editLayout = ViewBindings.findChildViewById(rootView, id);
      if (editLayout == null) {
        break missingId;
      }

      id = R.id.follow;
      // The result is assigned to FollowTextView, so a view with id follow of another class fails
      // with ClassCastException here rather than with the missing-view message.
      FollowTextView follow = ViewBindings.findChildViewById(rootView, id);
      if (follow == null) {
        break missingId;
      }

      id = R.id.followers;
      TextView followers = ViewBindings.findChildViewById(rootView, id);
      if (followers == null) {
        break missingId;
      }

      id = R.id.followersLL;
      LinearLayout followersLL = ViewBindings.findChildViewById(rootView, id);
      if (followersLL == null) {
        break missingId;
      }

      id = R.id.followersTv;
      TextView followersTv = ViewBindings.findChildViewById(rootView, id);
      if (followersTv == null) {
        break missingId;
      }

      id = R.id.followingLL;
      LinearLayout followingLL = ViewBindings.findChildViewById(rootView, id);
      if (followingLL == null) {
        break missingId;
      }

      id = R.id.followingTv;
      TextView followingTv = ViewBindings.findChildViewById(rootView, id);
      if (followingTv == null) {
        break missingId;
      }

      id = R.id.go_chat;
      ImageView goChat = ViewBindings.findChildViewById(rootView, id);
      if (goChat == null) {
        break missingId;
      }

      id = R.id.groupNameTv;
      TextView groupNameTv = ViewBindings.findChildViewById(rootView, id);
      if (groupNameTv == null) {
        break missingId;
      }

      id = R.id.head_btn_back;
      ImageView headBtnBack = ViewBindings.findChildViewById(rootView, id);
      if (headBtnBack == null) {
        break missingId;
      }

      id = R.id.head_btn_setting;
      ImageView headBtnSetting = ViewBindings.findChildViewById(rootView, id);
      if (headBtnSetting == null) {
        break missingId;
      }

      id = R.id.joinDateTv;
      TextView joinDateTv = ViewBindings.findChildViewById(rootView, id);
      if (joinDateTv == null) {
        break missingId;
      }

      // FlexboxLayout comes from the Flexbox library. The type used here must match the class
      // declared for this id in the layout.
      id = R.id.layoutNameAndTag;
      FlexboxLayout layoutNameAndTag = ViewBindings.findChildViewById(rootView, id);
      if (layoutNameAndTag == null) {
        break missingId;
      }

      id = R.id.manager_group_Layout;
      LinearLayout managerGroupLayout = ViewBindings.findChildViewById(rootView, id);
      if (managerGroupLayout == null) {
        break missingId;
      }

      id = R.id.mintPspLayout;
      LinearLayout mintPspLayout = ViewBindings.findChildViewById(rootView, id);
      if (mintPspLayout == null) {
        break missingId;
      }

      id = R.id.nickNameTv;
      TextView nickNameTv = ViewBindings.findChildViewById(rootView, id);
      if (nickNameTv == null) {
        break missingId;
      }

      id = R.id.personalQrCodeLayout;
      LinearLayout personalQrCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (personalQrCodeLayout == null) {
        break missingId;
      }

      id = R.id.pspHolderLayout;
      LinearLayout pspHolderLayout = ViewBindings.findChildViewById(rootView, id);
      if (pspHolderLayout == null) {
        break missingId;
      }

      id = R.id.pspHolderTv;
      TextView pspHolderTv = ViewBindings.findChildViewById(rootView, id);
      if (pspHolderTv == null) {
        break missingId;
      }

      id = R.id.topBgIv;
      ImageView topBgIv = ViewBindings.findChildViewById(rootView, id);
      if (topBgIv == null) {
        break missingId;
      }

      id = R.id.totalPointsArrowIv;
      ImageView totalPointsArrowIv = ViewBindings.findChildViewById(rootView, id);
      if (totalPointsArrowIv == null) {
        break missingId;
      }

      id = R.id.totalPointsLayout;
      LinearLayout totalPointsLayout = ViewBindings.findChildViewById(rootView, id);
      if (totalPointsLayout == null) {
        break missingId;
      }

      id = R.id.totalPointsTv;
      TextView totalPointsTv = ViewBindings.findChildViewById(rootView, id);
      if (totalPointsTv == null) {
        break missingId;
      }

      id = R.id.tvFollowCount;
      TextView tvFollowCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowCount == null) {
        break missingId;
      }

      id = R.id.website_group_layout;
      LinearLayout websiteGroupLayout = ViewBindings.findChildViewById(rootView, id);
      if (websiteGroupLayout == null) {
        break missingId;
      }

      id = R.id.websiteLayout;
      LinearLayout websiteLayout = ViewBindings.findChildViewById(rootView, id);
      if (websiteLayout == null) {
        break missingId;
      }

      id = R.id.websiteTv;
      TextView websiteTv = ViewBindings.findChildViewById(rootView, id);
      if (websiteTv == null) {
        break missingId;
      }

      // Last required lookup; control reaches the return below only when every earlier check has
      // passed.
      id = R.id.xIv;
      ImageView xIv = ViewBindings.findChildViewById(rootView, id);
      if (xIv == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout. Any other root type gives
      // ClassCastException here, after all child lookups have succeeded.
      return new LayoutPulsePersonalPageHeaderBinding((LinearLayout) rootView, avatarLayout,
          collectionLayout, descTv, editLayout, follow, followers, followersLL, followersTv,
          followingLL, followingTv, goChat, groupNameTv, headBtnBack, headBtnSetting, joinDateTv,
          layoutNameAndTag, managerGroupLayout, mintPspLayout, nickNameTv, personalQrCodeLayout,
          pspHolderLayout, pspHolderTv, topBgIv, totalPointsArrowIv, totalPointsLayout,
          totalPointsTv, tvFollowCount, websiteGroupLayout, websiteLayout, websiteTv, xIv);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name (package, type and entry), so the message points at the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing required view fails here, at bind time, instead of surfacing later as a null
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
