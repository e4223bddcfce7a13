/*
 * Binds the group profile header by inflating its layout directly into a parent view. It exposes
 * eight child views: the address selector, avatar, chain icon, official tag and four text fields.
 * inflate requires a non-null parent, adds the layout to it and binds that parent, so getRoot
 * returns the parent. bind looks the children up in a fixed order and builds the binding only when
 * all eight exist. Otherwise it throws a NullPointerException naming the first missing id.
 */
package com.selnenor.pulse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnenor.android.runtime.drawable.RoundedImageView;
import com.selnenor.pulse.R;
import com.selnenor.pulse.ui.social.group.view.AddressSelectView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemGroupProfileHeadBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AddressSelectView addressSelView;

  @NonNull
  public final RoundedImageView ivAvatarHead;

  @NonNull
  public final CircleImageView ivChain;

  @NonNull
  public final ImageView ivOfficialTag;

  @NonNull
  public final TextView tvAsset;

  @NonNull
  public final TextView tvMember;

  @NonNull
  public final TextView tvPulse;

  @NonNull
  public final TextView tvTitleHead;

  private ItemGroupProfileHeadBinding(@NonNull View rootView,
      @NonNull AddressSelectView addressSelView, @NonNull RoundedImageView ivAvatarHead,
      @NonNull CircleImageView ivChain, @NonNull ImageView ivOfficialTag, @NonNull TextView tvAsset,
      @NonNull TextView tvMember, @NonNull TextView tvPulse, @NonNull TextView tvTitleHead) {
    this.rootView = rootView;
    this.addressSelView = addressSelView;
    this.ivAvatarHead = ivAvatarHead;
    this.ivChain = ivChain;
    this.ivOfficialTag = ivOfficialTag;
    this.tvAsset = tvAsset;
    this.tvMember = tvMember;
    this.tvPulse = tvPulse;
    this.tvTitleHead = tvTitleHead;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupProfileHeadBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check fails clearly on a null parent before inflation, which would attach the
    // content to it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Content is attached to parent, so bind must be given parent rather than a separately
    // inflated root.
    inflater.inflate(R.layout.item_group_profile_head, parent);
    return bind(parent);
  }

  @NonNull
  public static ItemGroupProfileHeadBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so after a break it holds the id that was not found. The
    // checks run in field order, so if both tvAsset and tvPulse are missing, the message names
    // tvAsset.
    missingId: {
      id = R.id.addressSelView;
      AddressSelectView addressSelView = ViewBindings.findChildViewById(rootView, id);
      if (addressSelView == null) {
        break missingId;
      }

      id = R.id.ivAvatarHead;
      RoundedImageView ivAvatarHead = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarHead == null) {
        break missingId;
      }

      id = R.id.ivChain;
      CircleImageView ivChain = ViewBindings.findChildViewById(rootView, id);
      if (ivChain == null) {
        break missingId;
      }

      id = R.id.ivOfficialTag;
      ImageView ivOfficialTag = ViewBindings.findChildViewById(rootView, id);
      if (ivOfficialTag == null) {
        break missingId;
      }

      id = R.id.tvAsset;
      TextView tvAsset = ViewBindings.findChildViewById(rootView, id);
      if (tvAsset == null) {
        break missingId;
      }

      id = R.id.tvMember;
      TextView tvMember = ViewBindings.findChildViewById(rootView, id);
      if (tvMember == null) {
        break missingId;
      }

      id = R.id.tvPulse;
      TextView tvPulse = ViewBindings.findChildViewById(rootView, id);
      if (tvPulse == null) {
        break missingId;
      }

      id = R.id.tvTitleHead;
      TextView tvTitleHead = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleHead == null) {
        break missingId;
      }

      // Arguments follow the constructor's order, which matches the field declarations.
      return new ItemGroupProfileHeadBinding(rootView, addressSelView, ivAvatarHead, ivChain,
          ivOfficialTag, tvAsset, tvMember, tvPulse, tvTitleHead);
    }
    // getResourceName converts the int id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
