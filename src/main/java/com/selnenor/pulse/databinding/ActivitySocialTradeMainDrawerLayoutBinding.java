/*
 * Binds the views of the activity_social_trade_main_drawer_layout layout, whose root is a
 * LinearLayout holding an avatar view, a tagged name view, follower and following containers with
 * their TextViews, a count TextView, and three RelativeLayout rows with matching ImageViews.
 * inflate turns the layout into a view tree and hands its root to bind. bind looks up thirteen
 * children by ID in a fixed order and throws a NullPointerException naming the first absent one.
 * Otherwise it fills the final public fields through the private constructor, and callers read
 * those fields directly.
 */
package com.selnenor.pulse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.selnenor.pulse.R;
import com.selnenor.pulse.ui.view.common.UserAvatarView;
import com.view.text.view.TagTextView;

import androidx.viewbinding.ViewBindings;

public final class ActivitySocialTradeMainDrawerLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind passes the same cast root as drawerLayout, so the two fields alias
   * one view.
   */
  private final LinearLayout rootView;

  public final UserAvatarView avatarLayout;

  public final LinearLayout drawerLayout;

  public final RelativeLayout drawerMarketplaceLl;

  public final RelativeLayout drawerProfileLl;

  public final RelativeLayout drawerSettings;

  /**
   * followersLL and followersTv, like followingLL and followingTv, are a LinearLayout and a
   * TextView that bind looks up separately. Removing either one from the layout makes bind throw,
   * even if its partner is still present.
   */
  public final LinearLayout followersLL;

  public final TextView followersTv;

  public final LinearLayout followingLL;

  public final TextView followingTv;

  public final ImageView iconDrawerMarketplace;

  public final ImageView iconDrawerProfile;

  public final ImageView iconDrawerSettings;

  public final TextView tvFollowCount;

  public final TagTextView userName;

  private ActivitySocialTradeMainDrawerLayoutBinding(LinearLayout rootView,
      UserAvatarView avatarLayout, LinearLayout drawerLayout, RelativeLayout drawerMarketplaceLl,
      RelativeLayout drawerProfileLl, RelativeLayout drawerSettings, LinearLayout followersLL,
      TextView followersTv, LinearLayout followingLL, TextView followingTv,
      ImageView iconDrawerMarketplace, ImageView iconDrawerProfile, ImageView iconDrawerSettings,
      TextView tvFollowCount, TagTextView userName) {
    this.rootView = rootView;
    this.avatarLayout = avatarLayout;
    this.drawerLayout = drawerLayout;
    this.drawerMarketplaceLl = drawerMarketplaceLl;
    this.drawerProfileLl = drawerProfileLl;
    this.drawerSettings = drawerSettings;
    this.followersLL = followersLL;
    this.followersTv = followersTv;
    this.followingLL = followingLL;
    this.followingTv = followingTv;
    this.iconDrawerMarketplace = iconDrawerMarketplace;
    this.iconDrawerProfile = iconDrawerProfile;
    this.iconDrawerSettings = iconDrawerSettings;
    this.tvFollowCount = tvFollowCount;
    this.userName = userName;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivitySocialTradeMainDrawerLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivitySocialTradeMainDrawerLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root; the manual
    // addView below is the only way it gets attached.
    View root = inflater.inflate(R.layout.activity_social_trade_main_drawer_layout, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null, since addView is called on it directly;
      // the one-argument inflate avoids this by passing null with false.
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivitySocialTradeMainDrawerLayoutBinding bind(View rootView) {
    int id;
    // Breaking out of this labeled block skips the constructor call and lands on the error path
    // with id still set to the lookup that failed.
    missingId: {
      id = R.id.avatarLayout;
      UserAvatarView avatarLayout = ViewBindings.findChildViewById(rootView, id);
      if (avatarLayout == null) {
        break missingId;
      }

      // Not looked up by ID: the root itself serves as drawerLayout. A root of another type throws
      // ClassCastException here, after the avatar lookup but before the remaining ones.
      LinearLayout drawerLayout = (LinearLayout) rootView;

      id = R.id.drawer_marketplace_ll;
      RelativeLayout drawerMarketplaceLl = ViewBindings.findChildViewById(rootView, id);
      if (drawerMarketplaceLl == null) {
        break missingId;
      }

      id = R.id.drawer_profile_ll;
      RelativeLayout drawerProfileLl = ViewBindings.findChildViewById(rootView, id);
      if (drawerProfileLl == null) {
        break missingId;
      }

      id = R.id.drawer_settings;
      RelativeLayout drawerSettings = ViewBindings.findChildViewById(rootView, id);
      if (drawerSettings == null) {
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

      id = R.id.icon_drawer_marketplace;
      ImageView iconDrawerMarketplace = ViewBindings.findChildViewById(rootView, id);
      if (iconDrawerMarketplace == null) {
        break missingId;
      }

      id = R.id.icon_drawer_profile;
      ImageView iconDrawerProfile = ViewBindings.findChildViewById(rootView, id);
      if (iconDrawerProfile == null) {
        break missingId;
      }

      id = R.id.icon_drawer_settings;
      ImageView iconDrawerSettings = ViewBindings.findChildViewById(rootView, id);
      if (iconDrawerSettings == null) {
        break missingId;
      }

      id = R.id.tvFollowCount;
      TextView tvFollowCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowCount == null) {
        break missingId;
      }

      id = R.id.userName;
      TagTextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // Runs only when all thirteen lookups succeeded. Arguments must follow the constructor's
      // parameter order, and the compiler only partly guards it. drawerMarketplaceLl,
      // drawerProfileLl and drawerSettings are all RelativeLayout, and the three icons are all
      // ImageView, so swapping neighbours still compiles but binds the wrong views.
      return new ActivitySocialTradeMainDrawerLayoutBinding((LinearLayout) rootView, avatarLayout,
          drawerLayout, drawerMarketplaceLl, drawerProfileLl, drawerSettings, followersLL,
          followersTv, followingLL, followingTv, iconDrawerMarketplace, iconDrawerProfile,
          iconDrawerSettings, tvFollowCount, userName);
    }
    // The message carries the full resource name of the first ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
