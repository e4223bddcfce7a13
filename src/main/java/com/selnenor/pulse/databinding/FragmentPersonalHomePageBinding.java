/*
 * Binds the personal home page layout: a FrameLayout root whose descendants include an app bar
 * with a collapsing toolbar, title-bar icons and text, a follow bar, three PersonalTabView tabs, a
 * NoScrollViewPager and an included header. inflate creates the tree detached, optionally adds it
 * to a parent, then hands it to bind. bind resolves twenty-one view ids plus the included header,
 * which it wraps in its own LayoutPulsePersonalPageHeaderBinding. Either every reference ends up
 * non-null, or no binding is created and the first missing id in lookup order is reported in an
 * exception.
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
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.selnenor.pulse.R;
import com.selnenor.pulse.ui.social.personal.follow.view.FollowTextView;
import com.selnenor.pulse.ui.social.personal.view.PersonalTabView;
import com.selnenor.pulse.ui.view.NoScrollViewPager;

import de.hdodenhof.circleimageview.CircleImageView;

import androidx.viewbinding.ViewBindings;

public final class FragmentPersonalHomePageBinding implements ViewBinding {
  /**
   * Typed as FrameLayout to match the cast in bind, and returned as is by getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final FollowTextView bottomFollow;

  @NonNull
  public final CircleImageView bottomFollowAvatar;

  @NonNull
  public final ConstraintLayout bottomFollowCl;

  @NonNull
  public final TextView bottomFollowName;

  @NonNull
  public final PersonalTabView castsTv;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final FollowTextView followTitleBar;

  /**
   * Unlike every other field, this holds a binding object rather than a view. Views inside the
   * included header are reached through this object's own fields.
   */
  @NonNull
  public final LayoutPulsePersonalPageHeaderBinding headCard;

  @NonNull
  public final FlexboxLayout layoutNameAndTag;

  @NonNull
  public final PersonalTabView likeTv;

  @NonNull
  public final ImageView publishPostIv;

  @NonNull
  public final PersonalTabView replyTv;

  @NonNull
  public final LinearLayout tabLayout;

  @NonNull
  public final ImageView titleAuthedIv;

  @NonNull
  public final ImageView titleAvatarIv;

  @NonNull
  public final ImageView titleBackIv;

  @NonNull
  public final LinearLayout titleBar;

  @NonNull
  public final ImageView titleSettingIv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final NoScrollViewPager viewPager;

  /**
   * Parameters are positional and repeat types such as ImageView, LinearLayout, PersonalTabView
   * and FollowTextView. Swapping two of the same type here or in the call from bind would compile
   * and wire the wrong views, so the order must match the field order.
   */
  private FragmentPersonalHomePageBinding(@NonNull FrameLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull FollowTextView bottomFollow,
      @NonNull CircleImageView bottomFollowAvatar, @NonNull ConstraintLayout bottomFollowCl,
      @NonNull TextView bottomFollowName, @NonNull PersonalTabView castsTv,
      @NonNull CollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull FollowTextView followTitleBar, @NonNull LayoutPulsePersonalPageHeaderBinding headCard,
      @NonNull FlexboxLayout layoutNameAndTag, @NonNull PersonalTabView likeTv,
      @NonNull ImageView publishPostIv, @NonNull PersonalTabView replyTv,
      @NonNull LinearLayout tabLayout, @NonNull ImageView titleAuthedIv,
      @NonNull ImageView titleAvatarIv, @NonNull ImageView titleBackIv,
      @NonNull LinearLayout titleBar, @NonNull ImageView titleSettingIv, @NonNull TextView titleTv,
      @NonNull Toolbar toolbar, @NonNull NoScrollViewPager viewPager) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.bottomFollow = bottomFollow;
    this.bottomFollowAvatar = bottomFollowAvatar;
    this.bottomFollowCl = bottomFollowCl;
    this.bottomFollowName = bottomFollowName;
    this.castsTv = castsTv;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.followTitleBar = followTitleBar;
    this.headCard = headCard;
    this.layoutNameAndTag = layoutNameAndTag;
    this.likeTv = likeTv;
    this.publishPostIv = publishPostIv;
    this.replyTv = replyTv;
    this.tabLayout = tabLayout;
    this.titleAuthedIv = titleAuthedIv;
    this.titleAvatarIv = titleAvatarIv;
    this.titleBackIv = titleBackIv;
    this.titleBar = titleBar;
    this.titleSettingIv = titleSettingIv;
    this.titleTv = titleTv;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPersonalHomePageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, layout attributes on the root are not applied as LayoutParams until
    // the caller places the root in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPersonalHomePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given. The parent only supplies LayoutParams,
    // and the inflated root, not the parent, is passed to bind.
    View root = inflater.inflate(R.layout.fragment_personal_home_page, parent, false);
    if (attachToParent) {
      // A NullPointerException results if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPersonalHomePageBinding bind(@NonNull View rootView) {
    // Reassigned before each of the twenty-two lookups, so the code after the labelled block knows
    // which one failed.
    int id;
    missingId: {
      id = R.id.appBarLayout;
      // findChildViewById searches the descendants of rootView and returns null when none matches.
      // Any null breaks out of the block at once with id still set.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.bottom_follow;
      FollowTextView bottomFollow = ViewBindings.findChildViewById(rootView, id);
      if (bottomFollow == null) {
        break missingId;
      }

      id = R.id.bottom_follow_avatar;
      CircleImageView bottomFollowAvatar = ViewBindings.findChildViewById(rootView, id);
      if (bottomFollowAvatar == null) {
        break missingId;
      }

      id = R.id.bottom_follow_cl;
      ConstraintLayout bottomFollowCl = ViewBindings.findChildViewById(rootView, id);
      if (bottomFollowCl == null) {
        break missingId;
      }

      id = R.id.bottom_follow_name;
      TextView bottomFollowName = ViewBindings.findChildViewById(rootView, id);
      if (bottomFollowName == null) {
        break missingId;
      }

      id = R.id.castsTv;
      PersonalTabView castsTv = ViewBindings.findChildViewById(rootView, id);
      if (castsTv == null) {
        break missingId;
      }

      id = R.id.collapsingToolbarLayout;
      CollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.follow_title_bar;
      FollowTextView followTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (followTitleBar == null) {
        break missingId;
      }

      id = R.id.head_card;
      // Looked up as a plain View because it is the root of an included layout; its concrete type
      // is handled by the header binding.
      View headCard = ViewBindings.findChildViewById(rootView, id);
      if (headCard == null) {
        break missingId;
      }
      // The header is bound as soon as head_card is found, before the remaining ids are checked.
      // The resulting binding object, not the raw view, is what gets stored in headCard.
      LayoutPulsePersonalPageHeaderBinding binding_headCard = LayoutPulsePersonalPageHeaderBinding.bind(headCard);

      id = R.id.layoutNameAndTag;
      FlexboxLayout layoutNameAndTag = ViewBindings.findChildViewById(rootView, id);
      if (layoutNameAndTag == null) {
        break missingId;
      }

      id = R.id.likeTv;
      PersonalTabView likeTv = ViewBindings.findChildViewById(rootView, id);
      if (likeTv == null) {
        break missingId;
      }

      id = R.id.publishPostIv;
      ImageView publishPostIv = ViewBindings.findChildViewById(rootView, id);
      if (publishPostIv == null) {
        break missingId;
      }

      id = R.id.replyTv;
      PersonalTabView replyTv = ViewBindings.findChildViewById(rootView, id);
      if (replyTv == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      LinearLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.titleAuthedIv;
      ImageView titleAuthedIv = ViewBindings.findChildViewById(rootView, id);
      if (titleAuthedIv == null) {
        break missingId;
      }

      id = R.id.titleAvatarIv;
      ImageView titleAvatarIv = ViewBindings.findChildViewById(rootView, id);
      if (titleAvatarIv == null) {
        break missingId;
      }

      id = R.id.titleBackIv;
      ImageView titleBackIv = ViewBindings.findChildViewById(rootView, id);
      if (titleBackIv == null) {
        break missingId;
      }

      id = R.id.titleBar;
      LinearLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.titleSettingIv;
      ImageView titleSettingIv = ViewBindings.findChildViewById(rootView, id);
      if (titleSettingIv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewPager;
      // Last lookup in the chain, so it is only tried after all twenty-one earlier ids were found.
      NoScrollViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups succeeded. The root cast assumes the layout's top
      // element is a FrameLayout and throws ClassCastException otherwise.
      return new FragmentPersonalHomePageBinding((FrameLayout) rootView, appBarLayout, bottomFollow,
          bottomFollowAvatar, bottomFollowCl, bottomFollowName, castsTv, collapsingToolbarLayout,
          followTitleBar, binding_headCard, layoutNameAndTag, likeTv, publishPostIv, replyTv,
          tabLayout, titleAuthedIv, titleAvatarIv, titleBackIv, titleBar, titleSettingIv, titleTv,
          toolbar, viewPager);
    }
    // For example, if titleTv is absent, id still holds R.id.titleTv here and the message ends in
    // id/titleTv. The lookups after it, toolbar and viewPager, are never tried.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so the non-null result promised by bind holds for every
    // caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
