/*
 * Binds the eleven child views of the group share detail layout to typed fields: a message field,
 * two avatar views, channel-info and input containers, and several text views including cancel and
 * send. inflate places the layout's children straight into the given parent and binds that parent
 * as root, so getRoot returns the caller's own view group. bind resolves the ids in a fixed order
 * and stops at the first miss. It turns that id into a resource name for the exception.
 */
package com.selnenor.pulse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnenor.pulse.R;
import com.selnenor.pulse.ui.view.GroupAvatarView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds nothing but the references found in bind. Instances come only from bind, because the
 * constructor is private.
 */
public final class LayoutGroupShareDetailViewBinding implements ViewBinding {
  /**
   * This is the parent passed to inflate, or whichever view bind was given. It is not looked up by
   * id, so it needs none of the ids below.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatEditText etMessage;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final GroupAvatarView layoutAvtar;

  @NonNull
  public final RelativeLayout layoutChannelInfo;

  @NonNull
  public final FrameLayout layoutInput;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAsset;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvGroupName;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSend;

  private LayoutGroupShareDetailViewBinding(@NonNull View rootView,
      @NonNull AppCompatEditText etMessage, @NonNull CircleImageView ivAvatar,
      @NonNull GroupAvatarView layoutAvtar, @NonNull RelativeLayout layoutChannelInfo,
      @NonNull FrameLayout layoutInput, @NonNull TextView tvAddress, @NonNull TextView tvAsset,
      @NonNull TextView tvCancel, @NonNull TextView tvGroupName, @NonNull TextView tvName,
      @NonNull TextView tvSend) {
    this.rootView = rootView;
    this.etMessage = etMessage;
    this.ivAvatar = ivAvatar;
    this.layoutAvtar = layoutAvtar;
    this.layoutChannelInfo = layoutChannelInfo;
    this.layoutInput = layoutInput;
    this.tvAddress = tvAddress;
    this.tvAsset = tvAsset;
    this.tvCancel = tvCancel;
    this.tvGroupName = tvGroupName;
    this.tvName = tvName;
    this.tvSend = tvSend;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGroupShareDetailViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects null before inflating, so the failure names the argument. Otherwise it would surface
    // later inside the inflater or bind.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.layout_group_share_detail_view, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutGroupShareDetailViewBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id most recently tried, so breaking out of this block tells the error
    // path exactly which view was absent. With tvGroupName missing, the message names tvGroupName
    // and the last two lookups are skipped.
    missingId: {
      id = R.id.etMessage;
      AppCompatEditText etMessage = ViewBindings.findChildViewById(rootView, id);
      if (etMessage == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.layoutAvtar;
      // The lookup's generic result is converted to the local's type on assignment. A view with
      // this id that is not a GroupAvatarView throws ClassCastException here rather than taking
      // the missing-id path.
      GroupAvatarView layoutAvtar = ViewBindings.findChildViewById(rootView, id);
      if (layoutAvtar == null) {
        break missingId;
      }

      id = R.id.layoutChannelInfo;
      RelativeLayout layoutChannelInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutChannelInfo == null) {
        break missingId;
      }

      // Unlike the neighbouring ids, this one is snake_case. A miss here is therefore reported as
      // layout_input, not under the field name layoutInput.
      id = R.id.layout_input;
      FrameLayout layoutInput = ViewBindings.findChildViewById(rootView, id);
      if (layoutInput == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvAsset;
      TextView tvAsset = ViewBindings.findChildViewById(rootView, id);
      if (tvAsset == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvGroupName;
      TextView tvGroupName = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupName == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvSend;
      TextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      return new LayoutGroupShareDetailViewBinding(rootView, etMessage, ivAvatar, layoutAvtar,
          layoutChannelInfo, layoutInput, tvAddress, tvAsset, tvCancel, tvGroupName, tvName, tvSend
      );
    }
    // Only one id is ever reported, even when several views are missing. Fixing it may reveal the
    // next one on the following run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
