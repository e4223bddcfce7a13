/*
 * Binds the adapter_social_hot_group_item layout, a FrameLayout root holding avatar images, an
 * official-tag image, a join button and three text views, to typed fields. inflate builds the tree
 * and passes the root to bind. bind resolves all seven children by id before constructing the
 * binding, so a returned binding has no null fields. If a child is missing, bind throws a
 * NullPointerException naming the first id absent in lookup order.
 */
package com.selnenor.pulse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.selnenor.android.runtime.drawable.RoundedImageView;
import com.selnenor.pulse.R;
import com.selnenor.pulse.ui.social.view.PulseAvtarImageView;

public final class AdapterSocialHotGroupItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as PulseAvtarImageView, so the view under this id in the layout must be that class.
   */
  @NonNull
  public final PulseAvtarImageView avatarIv;

  @NonNull
  public final MaterialButton btnJoin;

  @NonNull
  public final RoundedImageView headAvatarBg;

  @NonNull
  public final ImageView ivOfficialTag;

  @NonNull
  public final AppCompatTextView tvGroupDesc;

  @NonNull
  public final TextView tvGroupMembers;

  @NonNull
  public final AppCompatTextView tvGroupName;

  private AdapterSocialHotGroupItemBinding(@NonNull FrameLayout rootView,
      @NonNull PulseAvtarImageView avatarIv, @NonNull MaterialButton btnJoin,
      @NonNull RoundedImageView headAvatarBg, @NonNull ImageView ivOfficialTag,
      @NonNull AppCompatTextView tvGroupDesc, @NonNull TextView tvGroupMembers,
      @NonNull AppCompatTextView tvGroupName) {
    this.rootView = rootView;
    this.avatarIv = avatarIv;
    this.btnJoin = btnJoin;
    this.headAvatarBg = headAvatarBg;
    this.ivOfficialTag = ivOfficialTag;
    this.tvGroupDesc = tvGroupDesc;
    this.tvGroupMembers = tvGroupMembers;
    this.tvGroupName = tvGroupName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterSocialHotGroupItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the item is not attached and takes no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSocialHotGroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the FrameLayout root rather than the parent. When
    // attachToParent is true, addView requires a non-null parent.
    View root = inflater.inflate(R.layout.adapter_social_hot_group_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSocialHotGroupItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups follow field order, and id is reassigned before each one. If btn_join is absent, for
    // example, the check fails there with id equal to R.id.btn_join, and later views are not
    // searched.
    missingId: {
      id = R.id.avatarIv;
      PulseAvtarImageView avatarIv = ViewBindings.findChildViewById(rootView, id);
      if (avatarIv == null) {
        break missingId;
      }

      id = R.id.btn_join;
      // findChildViewById returns a generic type, so a view with this id that is not a
      // MaterialButton throws ClassCastException on assignment rather than breaking out.
      MaterialButton btnJoin = ViewBindings.findChildViewById(rootView, id);
      if (btnJoin == null) {
        break missingId;
      }

      id = R.id.head_avatar_bg;
      RoundedImageView headAvatarBg = ViewBindings.findChildViewById(rootView, id);
      if (headAvatarBg == null) {
        break missingId;
      }

      id = R.id.ivOfficialTag;
      ImageView ivOfficialTag = ViewBindings.findChildViewById(rootView, id);
      if (ivOfficialTag == null) {
        break missingId;
      }

      id = R.id.tv_group_desc;
      // This field and tvGroupName require AppCompatTextView, while tvGroupMembers accepts any
      // TextView.
      AppCompatTextView tvGroupDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupDesc == null) {
        break missingId;
      }

      id = R.id.tv_group_members;
      TextView tvGroupMembers = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupMembers == null) {
        break missingId;
      }

      id = R.id.tv_group_name;
      AppCompatTextView tvGroupName = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupName == null) {
        break missingId;
      }

      // The root is cast without a check and must be a FrameLayout.
      return new AdapterSocialHotGroupItemBinding((FrameLayout) rootView, avatarIv, btnJoin,
          headAvatarBg, ivOfficialTag, tvGroupDesc, tvGroupMembers, tvGroupName);
    }
    // The id left by the break becomes the resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
