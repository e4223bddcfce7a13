/*
 * Binds the search-user result layout to six typed views under a LinearLayout root; two of them
 * are app-specific classes, for the avatar and the follow control. inflate and bind work as a
 * pair: inflate produces the view tree, and bind resolves its children by ID in a fixed order and
 * throws a NullPointerException naming the first ID it cannot find.
 */
package com.selnenor.pulse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnenor.pulse.R;
import com.selnenor.pulse.ui.social.personal.follow.view.FollowTextView;
import com.selnenor.pulse.ui.view.common.UserAvatarView;

public final class AdapterSocialSearchUserBinding implements ViewBinding {
  /**
   * The top-level LinearLayout, returned by getRoot and fixed once the binding is built.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final UserAvatarView avatarLayout;

  @NonNull
  public final FollowTextView follow;

  @NonNull
  public final TextView followers;

  @NonNull
  public final LinearLayout layoutPsp;

  @NonNull
  public final TextView nickNameTv;

  @NonNull
  public final TextView totalAmount;

  private AdapterSocialSearchUserBinding(@NonNull LinearLayout rootView,
      @NonNull UserAvatarView avatarLayout, @NonNull FollowTextView follow,
      @NonNull TextView followers, @NonNull LinearLayout layoutPsp, @NonNull TextView nickNameTv,
      @NonNull TextView totalAmount) {
    this.rootView = rootView;
    this.avatarLayout = avatarLayout;
    this.follow = follow;
    this.followers = followers;
    this.layoutPsp = layoutPsp;
    this.nickNameTv = nickNameTv;
    this.totalAmount = totalAmount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterSocialSearchUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither given container layout params nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSocialSearchUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root layout params suited to parent without
    // adding it; attaching happens only below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_social_search_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSocialSearchUserBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: the first null lookup breaks out to the throw, and only a full set of six
    // views reaches the return.
    missingId: {
      id = R.id.avatarLayout;
      UserAvatarView avatarLayout = ViewBindings.findChildViewById(rootView, id);
      if (avatarLayout == null) {
        break missingId;
      }

      id = R.id.follow;
      // The lookup expects a FollowTextView, so a plain TextView with this ID fails with
      // ClassCastException at this assignment rather than returning null.
      FollowTextView follow = ViewBindings.findChildViewById(rootView, id);
      if (follow == null) {
        break missingId;
      }

      id = R.id.followers;
      TextView followers = ViewBindings.findChildViewById(rootView, id);
      if (followers == null) {
        break missingId;
      }

      id = R.id.layoutPsp;
      LinearLayout layoutPsp = ViewBindings.findChildViewById(rootView, id);
      if (layoutPsp == null) {
        break missingId;
      }

      id = R.id.nickNameTv;
      TextView nickNameTv = ViewBindings.findChildViewById(rootView, id);
      if (nickNameTv == null) {
        break missingId;
      }

      id = R.id.totalAmount;
      TextView totalAmount = ViewBindings.findChildViewById(rootView, id);
      if (totalAmount == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new AdapterSocialSearchUserBinding((LinearLayout) rootView, avatarLayout, follow,
          followers, layoutPsp, nickNameTv, totalAmount);
    }
    // Converts the failing ID to its package:type/name form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
