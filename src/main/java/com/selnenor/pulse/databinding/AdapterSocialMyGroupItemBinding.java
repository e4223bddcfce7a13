/*
 * Binds the views of the my-group list item layout into typed fields, so an adapter can fill an
 * item without repeated lookups. A caller either inflates the layout through inflate, which passes
 * the new root to bind, or hands an already inflated root straight to bind. bind looks up eleven
 * child views by ID in a fixed order and stops with a NullPointerException naming the first one
 * that is absent. Once built, an instance only holds these references and never reassigns them.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnenor.pulse.R;
import com.selnenor.pulse.ui.social.view.PulseAvtarImageView;

public final class AdapterSocialMyGroupItemBinding implements ViewBinding {
  /**
   * Private and final, and read only through getRoot, so callers get the top-level FrameLayout but
   * cannot replace it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PulseAvtarImageView avatarIv;

  @NonNull
  public final ImageView head1Iv;

  @NonNull
  public final ImageView head2Iv;

  @NonNull
  public final ImageView head3Iv;

  @NonNull
  public final ImageView ivOfficialTag;

  @NonNull
  public final LinearLayout layoutBottomBanned;

  @NonNull
  public final FrameLayout layoutBottomNormal;

  @NonNull
  public final LinearLayout layoutGroupInfo;

  @NonNull
  public final TextView tvGroupMembers;

  @NonNull
  public final TextView tvGroupName;

  @NonNull
  public final TextView tvOwner;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * was found in the layout; the root arrives already cast to FrameLayout.
   */
  private AdapterSocialMyGroupItemBinding(@NonNull FrameLayout rootView,
      @NonNull PulseAvtarImageView avatarIv, @NonNull ImageView head1Iv,
      @NonNull ImageView head2Iv, @NonNull ImageView head3Iv, @NonNull ImageView ivOfficialTag,
      @NonNull LinearLayout layoutBottomBanned, @NonNull FrameLayout layoutBottomNormal,
      @NonNull LinearLayout layoutGroupInfo, @NonNull TextView tvGroupMembers,
      @NonNull TextView tvGroupName, @NonNull TextView tvOwner) {
    this.rootView = rootView;
    this.avatarIv = avatarIv;
    this.head1Iv = head1Iv;
    this.head2Iv = head2Iv;
    this.head3Iv = head3Iv;
    this.ivOfficialTag = ivOfficialTag;
    this.layoutBottomBanned = layoutBottomBanned;
    this.layoutBottomNormal = layoutBottomNormal;
    this.layoutGroupInfo = layoutGroupInfo;
    this.tvGroupMembers = tvGroupMembers;
    this.tvGroupName = tvGroupName;
    this.tvOwner = tvOwner;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static AdapterSocialMyGroupItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSocialMyGroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout params that suit parent,
    // while attaching is left to the step below; a true attachToParent therefore needs a non-null
    // parent for addView.
    View root = inflater.inflate(R.layout.adapter_social_my_group_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSocialMyGroupItemBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup, so after a break it still names the view that was not
    // found.
    int id;
    // Labeled block: any missing view breaks out to the error path below, and only a run in which
    // every lookup succeeds reaches the return.
    missingId: {
      id = R.id.avatarIv;
      PulseAvtarImageView avatarIv = ViewBindings.findChildViewById(rootView, id);
      if (avatarIv == null) {
        break missingId;
      }

      id = R.id.head1Iv;
      ImageView head1Iv = ViewBindings.findChildViewById(rootView, id);
      if (head1Iv == null) {
        break missingId;
      }

      // Example: if head2Iv is absent, avatarIv and head1Iv resolve, id becomes R.id.head2Iv, the
      // lookup returns null, and the break carries that ID to the message.
      id = R.id.head2Iv;
      ImageView head2Iv = ViewBindings.findChildViewById(rootView, id);
      if (head2Iv == null) {
        break missingId;
      }

      id = R.id.head3Iv;
      ImageView head3Iv = ViewBindings.findChildViewById(rootView, id);
      if (head3Iv == null) {
        break missingId;
      }

      id = R.id.ivOfficialTag;
      ImageView ivOfficialTag = ViewBindings.findChildViewById(rootView, id);
      if (ivOfficialTag == null) {
        break missingId;
      }

      id = R.id.layout_bottom_banned;
      LinearLayout layoutBottomBanned = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomBanned == null) {
        break missingId;
      }

      id = R.id.layout_bottom_normal;
      FrameLayout layoutBottomNormal = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomNormal == null) {
        break missingId;
      }

      id = R.id.layout_group_info;
      LinearLayout layoutGroupInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutGroupInfo == null) {
        break missingId;
      }

      id = R.id.tv_group_members;
      TextView tvGroupMembers = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupMembers == null) {
        break missingId;
      }

      id = R.id.tv_group_name;
      TextView tvGroupName = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupName == null) {
        break missingId;
      }

      id = R.id.tv_owner;
      TextView tvOwner = ViewBindings.findChildViewById(rootView, id);
      if (tvOwner == null) {
        break missingId;
      }

      // The cast assumes that the layout's root is a FrameLayout; a root of any other type throws
      // ClassCastException here.
      return new AdapterSocialMyGroupItemBinding((FrameLayout) rootView, avatarIv, head1Iv, head2Iv,
          head3Iv, ivOfficialTag, layoutBottomBanned, layoutBottomNormal, layoutGroupInfo,
          tvGroupMembers, tvGroupName, tvOwner);
    }
    // getResourceName turns the numeric ID into a readable package:type/name string for the
    // message, and the method throws rather than returning a partly filled binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
