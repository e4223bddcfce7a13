/*
 * Binds the seven child views of the search-group result layout, among them a MaterialButton, into
 * typed fields for an adapter item. inflate builds the view hierarchy and hands its root to bind,
 * and bind can also be called on its own with a root inflated elsewhere. Lookups run in a fixed
 * order, and the first one that returns null ends the process with a NullPointerException naming
 * that view's resource.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.selnenor.pulse.R;
import com.selnenor.pulse.ui.social.view.PulseAvtarImageView;

public final class AdapterSocialSearchGroupBinding implements ViewBinding {
  /**
   * The top-level FrameLayout, returned by getRoot and not reassignable.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PulseAvtarImageView avatarIv;

  @NonNull
  public final MaterialButton btnJoin;

  @NonNull
  public final ImageView ivOfficialTag;

  @NonNull
  public final TextView nickNameTv;

  @NonNull
  public final TextView tvJoined;

  @NonNull
  public final TextView tvMembersTitle;

  @NonNull
  public final TextView tvTokenAddress;

  private AdapterSocialSearchGroupBinding(@NonNull FrameLayout rootView,
      @NonNull PulseAvtarImageView avatarIv, @NonNull MaterialButton btnJoin,
      @NonNull ImageView ivOfficialTag, @NonNull TextView nickNameTv, @NonNull TextView tvJoined,
      @NonNull TextView tvMembersTitle, @NonNull TextView tvTokenAddress) {
    this.rootView = rootView;
    this.avatarIv = avatarIv;
    this.btnJoin = btnJoin;
    this.ivOfficialTag = ivOfficialTag;
    this.nickNameTv = nickNameTv;
    this.tvJoined = tvJoined;
    this.tvMembersTitle = tvMembersTitle;
    this.tvTokenAddress = tvTokenAddress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so no container supplies layout params and the root stays unattached.
   */
  @NonNull
  public static AdapterSocialSearchGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSocialSearchGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root layout params suited to parent while
    // attachment stays under attachToParent's control; when that flag is true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.adapter_social_search_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSocialSearchGroupBinding bind(@NonNull View rootView) {
    // Remembers the ID of the most recent lookup so the error path can report it.
    int id;
    // Labeled block: a null lookup breaks to the throw below, and the return inside is reached
    // only when all seven views are found.
    missingId: {
      id = R.id.avatarIv;
      PulseAvtarImageView avatarIv = ViewBindings.findChildViewById(rootView, id);
      if (avatarIv == null) {
        break missingId;
      }

      id = R.id.btn_join;
      // The expected class comes from the variable type, so a view with this ID that is not a
      // MaterialButton fails with ClassCastException at this assignment instead of returning null.
      MaterialButton btnJoin = ViewBindings.findChildViewById(rootView, id);
      if (btnJoin == null) {
        break missingId;
      }

      id = R.id.ivOfficialTag;
      ImageView ivOfficialTag = ViewBindings.findChildViewById(rootView, id);
      if (ivOfficialTag == null) {
        break missingId;
      }

      id = R.id.nickNameTv;
      TextView nickNameTv = ViewBindings.findChildViewById(rootView, id);
      if (nickNameTv == null) {
        break missingId;
      }

      id = R.id.tv_joined;
      TextView tvJoined = ViewBindings.findChildViewById(rootView, id);
      if (tvJoined == null) {
        break missingId;
      }

      id = R.id.tv_members_title;
      TextView tvMembersTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMembersTitle == null) {
        break missingId;
      }

      id = R.id.tv_token_Address;
      TextView tvTokenAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvTokenAddress == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout.
      return new AdapterSocialSearchGroupBinding((FrameLayout) rootView, avatarIv, btnJoin,
          ivOfficialTag, nickNameTv, tvJoined, tvMembersTitle, tvTokenAddress);
    }
    // Converts the failing numeric ID into its package:type/name form so the message shows which
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
