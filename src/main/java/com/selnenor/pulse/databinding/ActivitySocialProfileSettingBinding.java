/*
 * Binds the activity_social_profile_setting layout into typed fields: a LinearLayout root plus
 * fourteen required children, covering three text inputs, the avatar with its change control, rows
 * for the ban count and the group type, and a save control with its frame. The inflate overloads
 * create the view tree and delegate to bind. bind checks each id in sequence and builds the
 * binding only when every view is present, otherwise it throws with the name of the first missing
 * id.
 */
package com.selnenor.pulse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnenor.pulse.R;
import com.calnotro.common.widget.ToolbarView;
import com.calnotro.common.widget.imageview.CircleImageView;

import androidx.viewbinding.ViewBindings;

/**
 * Final, with a private constructor, so bind is the only way to obtain an instance. Its fields are
 * final, so a binding never switches to another view tree.
 */
public final class ActivitySocialProfileSettingBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the view it receives to LinearLayout, so a different root type
   * fails with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView banForward;

  @NonNull
  public final TextView banNum;

  @NonNull
  public final RelativeLayout banRl;

  @NonNull
  public final EditText bioEt;

  @NonNull
  public final TextView groupType;

  @NonNull
  public final RelativeLayout groupTypeRl;

  /**
   * R.id.iv_avatar is typed here as the common widget CircleImageView, while the person-setting
   * binding types the same id as a plain ImageView. The type comes from this layout.
   */
  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivAvatarChange;

  @NonNull
  public final EditText joinConditionEt;

  @NonNull
  public final FrameLayout layoutAvatar;

  @NonNull
  public final EditText nameEt;

  @NonNull
  public final TextView saveTv;

  /**
   * saveTv and saveTvFL are separate ids, and both must be present for bind to succeed.
   */
  @NonNull
  public final FrameLayout saveTvFL;

  @NonNull
  public final ToolbarView toolbar;

  /**
   * Stores the fifteen references without checks, relying on bind to have rejected every null
   * first.
   */
  private ActivitySocialProfileSettingBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView banForward, @NonNull TextView banNum, @NonNull RelativeLayout banRl,
      @NonNull EditText bioEt, @NonNull TextView groupType, @NonNull RelativeLayout groupTypeRl,
      @NonNull CircleImageView ivAvatar, @NonNull ImageView ivAvatarChange,
      @NonNull EditText joinConditionEt, @NonNull FrameLayout layoutAvatar,
      @NonNull EditText nameEt, @NonNull TextView saveTv, @NonNull FrameLayout saveTvFL,
      @NonNull ToolbarView toolbar) {
    this.rootView = rootView;
    this.banForward = banForward;
    this.banNum = banNum;
    this.banRl = banRl;
    this.bioEt = bioEt;
    this.groupType = groupType;
    this.groupTypeRl = groupTypeRl;
    this.ivAvatar = ivAvatar;
    this.ivAvatarChange = ivAvatarChange;
    this.joinConditionEt = joinConditionEt;
    this.layoutAvatar = layoutAvatar;
    this.nameEt = nameEt;
    this.saveTv = saveTv;
    this.saveTvFL = saveTvFL;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySocialProfileSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is neither attached nor given a container's
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySocialProfileSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the layout's own root is returned. When attaching, the root is
    // added manually on the next lines.
    View root = inflater.inflate(R.layout.activity_social_profile_setting, parent, false);
    // attachToParent set to true requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySocialProfileSettingBinding bind(@NonNull View rootView) {
    // Views are looked up in order; the first missing one is reported by its resource name.
    int id;
    // A break from any check skips the return and lands on the throw, with id still holding the id
    // that failed.
    missingId: {
      id = R.id.ban_forward;
      // findChildViewById searches the root's descendants and returns null when nothing has the
      // id.
      ImageView banForward = ViewBindings.findChildViewById(rootView, id);
      if (banForward == null) {
        break missingId;
      }

      id = R.id.ban_num;
      TextView banNum = ViewBindings.findChildViewById(rootView, id);
      if (banNum == null) {
        break missingId;
      }

      id = R.id.ban_rl;
      RelativeLayout banRl = ViewBindings.findChildViewById(rootView, id);
      if (banRl == null) {
        break missingId;
      }

      id = R.id.bioEt;
      EditText bioEt = ViewBindings.findChildViewById(rootView, id);
      if (bioEt == null) {
        break missingId;
      }

      id = R.id.group_type;
      TextView groupType = ViewBindings.findChildViewById(rootView, id);
      if (groupType == null) {
        break missingId;
      }

      id = R.id.group_type_rl;
      RelativeLayout groupTypeRl = ViewBindings.findChildViewById(rootView, id);
      if (groupTypeRl == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_avatar_change;
      ImageView ivAvatarChange = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarChange == null) {
        break missingId;
      }

      id = R.id.joinConditionEt;
      EditText joinConditionEt = ViewBindings.findChildViewById(rootView, id);
      if (joinConditionEt == null) {
        break missingId;
      }

      id = R.id.layout_avatar;
      FrameLayout layoutAvatar = ViewBindings.findChildViewById(rootView, id);
      if (layoutAvatar == null) {
        break missingId;
      }

      id = R.id.nameEt;
      EditText nameEt = ViewBindings.findChildViewById(rootView, id);
      if (nameEt == null) {
        break missingId;
      }

      id = R.id.saveTv;
      TextView saveTv = ViewBindings.findChildViewById(rootView, id);
      if (saveTv == null) {
        break missingId;
      }

      id = R.id.saveTvFL;
      FrameLayout saveTvFL = ViewBindings.findChildViewById(rootView, id);
      if (saveTvFL == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ToolbarView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded.
      return new ActivitySocialProfileSettingBinding((LinearLayout) rootView, banForward, banNum,
          banRl, bioEt, groupType, groupTypeRl, ivAvatar, ivAvatarChange, joinConditionEt,
          layoutAvatar, nameEt, saveTv, saveTvFL, toolbar);
    }
    // Example: if group_type_rl is absent, the sixth check breaks with id = R.id.group_type_rl,
    // and the message names it in the package:id/group_type_rl form.
    String missingId = rootView.getResources().getResourceName(id);
    // Both inflate overloads propagate this NullPointerException, since each one ends in bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
