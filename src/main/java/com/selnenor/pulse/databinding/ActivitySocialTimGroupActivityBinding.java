/*
 * Binds the activity_social_tim_group_activity layout into a LinearLayout root and eight required
 * child views for a group chat header and its fragment host. Both inflate overloads create the
 * tree and hand its root to bind. bind resolves the ids one after another and returns a binding
 * only once all are found; otherwise it throws, naming the first missing id.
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

import com.selnenor.pulse.R;
import com.selnenor.pulse.ui.social.group.view.AddressSelectView;

import de.hdodenhof.circleimageview.CircleImageView;

import androidx.viewbinding.ViewBindings;

/** IM 群聊页 view viewBinding 绑定 */
public final class ActivitySocialTimGroupActivityBinding implements ViewBinding {
  /**
   * Exposed through getRoot. The cast in bind requires the layout root to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AddressSelectView addressSelectView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final FrameLayout fragmentContainer;

  /**
   * The same R.id.group_avatar is a GroupAvatarView in the IM channel binding but the external
   * CircleImageView here. Each binding follows its own layout.
   */
  @NonNull
  public final CircleImageView groupAvatar;

  @NonNull
  public final FrameLayout headerTopBar;

  @NonNull
  public final AppCompatImageView ivOfficial;

  @NonNull
  public final TextView tvMembers;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, and reached only from bind, which has already rejected every null before calling it.
   */
  private ActivitySocialTimGroupActivityBinding(@NonNull LinearLayout rootView,
      @NonNull AddressSelectView addressSelectView, @NonNull ImageView btnBack,
      @NonNull FrameLayout fragmentContainer, @NonNull CircleImageView groupAvatar,
      @NonNull FrameLayout headerTopBar, @NonNull AppCompatImageView ivOfficial,
      @NonNull TextView tvMembers, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.addressSelectView = addressSelectView;
    this.btnBack = btnBack;
    this.fragmentContainer = fragmentContainer;
    this.groupAvatar = groupAvatar;
    this.headerTopBar = headerTopBar;
    this.ivOfficial = ivOfficial;
    this.tvMembers = tvMembers;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySocialTimGroupActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and does not attach, so the caller must add getRoot() to a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySocialTimGroupActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout's own root is returned rather than parent. parent only
    // supplies LayoutParams.
    View root = inflater.inflate(R.layout.activity_social_tim_group_activity, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it before
    // bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySocialTimGroupActivityBinding bind(@NonNull View rootView) {
    // Views are looked up in order; the first missing one is reported by its resource name.
    int id;
    // Each break exits this block to the throw below, keeping id set to the lookup that failed.
    missingId: {
      id = R.id.addressSelectView;
      // findChildViewById searches the root's descendants. Views hidden with GONE are still found.
      AddressSelectView addressSelectView = ViewBindings.findChildViewById(rootView, id);
      if (addressSelectView == null) {
        break missingId;
      }

      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.group_avatar;
      CircleImageView groupAvatar = ViewBindings.findChildViewById(rootView, id);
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

      // Reached only when all eight lookups returned a view.
      return new ActivitySocialTimGroupActivityBinding((LinearLayout) rootView, addressSelectView,
          btnBack, fragmentContainer, groupAvatar, headerTopBar, ivOfficial, tvMembers, tvTitle);
    }
    // Example: if tvMembers is absent, the seventh check breaks with id = R.id.tvMembers, and
    // getResourceName gives its package:id/tvMembers name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown even though nothing was dereferenced, and bind and both
    // inflate overloads pass it on to the caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
