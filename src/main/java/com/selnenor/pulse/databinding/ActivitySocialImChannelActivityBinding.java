/*
 * Turns the activity_social_im_channel_activity layout into one object holding its LinearLayout
 * root and fifteen required child views, each typed to its concrete widget class. Both inflate
 * overloads end in bind, and bind is the only caller of the private constructor, so every instance
 * has all fields set. bind resolves the ids one after another and either returns a complete
 * binding or throws, naming the first view it could not find. The object keeps no other state, and
 * its fields are final, so a binding stays tied to the one view tree it was built from.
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
import com.selnenor.pulse.ui.social.group.GroupPassFloatView;
import com.selnenor.pulse.ui.social.group.notice.GroupNoticeView;
import com.selnenor.pulse.ui.social.group.view.AddressSelectView;
import com.selnenor.pulse.ui.view.GroupAvatarView;

import androidx.viewbinding.ViewBindings;

/** IM 频道页 viewBinding 绑定 */
public final class ActivitySocialImChannelActivityBinding implements ViewBinding {
  /**
   * Root of the inflated layout, reachable only through getRoot. bind casts the view it is given
   * to LinearLayout, so a layout whose top element has another type fails there with a
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AddressSelectView addressSelectView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final RoundedImageView btnMenu;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final GroupAvatarView groupAvatar;

  /**
   * groupPassFloat and groupPassFloatContainer are looked up by separate ids. Both must exist in
   * the layout, however they are nested.
   */
  @NonNull
  public final GroupPassFloatView groupPassFloat;

  @NonNull
  public final FrameLayout groupPassFloatContainer;

  @NonNull
  public final FrameLayout headerTopBar;

  @NonNull
  public final AppCompatImageView ivOfficial;

  @NonNull
  public final RoundedImageView ivSmallImg;

  @NonNull
  public final FrameLayout layoutSmallImg;

  @NonNull
  public final TextView tvMembers;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final GroupNoticeView viewGroupNotice;

  /**
   * Private, so instances come only from bind. It stores the references as given and checks
   * nothing, relying on bind having already rejected every null.
   */
  private ActivitySocialImChannelActivityBinding(@NonNull LinearLayout rootView,
      @NonNull AddressSelectView addressSelectView, @NonNull ImageView btnBack,
      @NonNull RoundedImageView btnMenu, @NonNull FrameLayout container,
      @NonNull FrameLayout fragmentContainer, @NonNull GroupAvatarView groupAvatar,
      @NonNull GroupPassFloatView groupPassFloat,
      @NonNull FrameLayout groupPassFloatContainer, @NonNull FrameLayout headerTopBar,
      @NonNull AppCompatImageView ivOfficial, @NonNull RoundedImageView ivSmallImg,
      @NonNull FrameLayout layoutSmallImg, @NonNull TextView tvMembers, @NonNull TextView tvTitle,
      @NonNull GroupNoticeView viewGroupNotice) {
    this.rootView = rootView;
    this.addressSelectView = addressSelectView;
    this.btnBack = btnBack;
    this.btnMenu = btnMenu;
    this.container = container;
    this.fragmentContainer = fragmentContainer;
    this.groupAvatar = groupAvatar;
    this.groupPassFloat = groupPassFloat;
    this.groupPassFloatContainer = groupPassFloatContainer;
    this.headerTopBar = headerTopBar;
    this.ivOfficial = ivOfficial;
    this.ivSmallImg = ivSmallImg;
    this.layoutSmallImg = layoutSmallImg;
    this.tvMembers = tvMembers;
    this.tvTitle = tvTitle;
    this.viewGroupNotice = viewGroupNotice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySocialImChannelActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no LayoutParams from a container and is not
    // attached anywhere. The caller must place getRoot() into a window or view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySocialImChannelActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching, because LayoutInflater would otherwise
    // return the parent rather than the layout's own root. Passing parent still lets the root
    // receive LayoutParams generated by that parent.
    View root = inflater.inflate(R.layout.activity_social_im_channel_activity, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly. The root is added before bind runs, so a failed lookup leaves it already attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySocialImChannelActivityBinding bind(@NonNull View rootView) {
    // Views are looked up in order; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.addressSelectView;
      // findChildViewById searches the root's descendants. If two views share an id, the first
      // match found is the one bound.
      AddressSelectView addressSelectView = ViewBindings.findChildViewById(rootView, id);
      if (addressSelectView == null) {
        break missingId;
      }

      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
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

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.group_avatar;
      GroupAvatarView groupAvatar = ViewBindings.findChildViewById(rootView, id);
      if (groupAvatar == null) {
        break missingId;
      }

      id = R.id.group_pass_float;
      GroupPassFloatView groupPassFloat = ViewBindings.findChildViewById(rootView, id);
      if (groupPassFloat == null) {
        break missingId;
      }

      id = R.id.group_pass_float_container;
      FrameLayout groupPassFloatContainer = ViewBindings.findChildViewById(rootView, id);
      if (groupPassFloatContainer == null) {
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

      id = R.id.layoutSmallImg;
      FrameLayout layoutSmallImg = ViewBindings.findChildViewById(rootView, id);
      if (layoutSmallImg == null) {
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

      id = R.id.view_group_notice;
      GroupNoticeView viewGroupNotice = ViewBindings.findChildViewById(rootView, id);
      if (viewGroupNotice == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned a view.
      return new ActivitySocialImChannelActivityBinding((LinearLayout) rootView, addressSelectView,
          btnBack, btnMenu, container, fragmentContainer, groupAvatar, groupPassFloat,
          groupPassFloatContainer, headerTopBar, ivOfficial, ivSmallImg, layoutSmallImg, tvMembers,
          tvTitle, viewGroupNotice);
    }
    // Example: if btn_menu is absent, the first two checks pass and the third breaks with id =
    // R.id.btn_menu. getResourceName then gives a name of the form package:id/btn_menu, which is
    // appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown even though nothing was dereferenced. Code that catches by
    // exception type should expect it from bind and from both inflate overloads.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
