/*
 * Binds the dialog_picture_share_target layout, a LinearLayout root with twelve required children
 * of several widget types. inflate creates the view tree without attaching it, optionally adds it
 * to a parent, then calls bind. bind checks the twelve children one at a time, sharing a single
 * local id, and returns an instance holding all of them. Callers read the public final fields of
 * the returned object, and nothing here changes them after construction.
 */
package com.selnenor.pulse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnenor.pulse.R;
import com.selnenor.pulse.ui.view.GroupAvatarView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class DialogPictureShareTargetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatEditText etMessage;

  /**
   * Both avatar views are required by bind, so the layout has to declare both ids. A layout with
   * only one of them fails with the other's name in the exception.
   */
  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final GroupAvatarView ivGroupAvatar;

  @NonNull
  public final AppCompatImageView ivImage;

  @NonNull
  public final FrameLayout layoutAvatar;

  /**
   * The field is named layoutInput, while bind resolves it from R.id.layout_input. The snake_case
   * XML id is what must stay in step with that lookup.
   */
  @NonNull
  public final FrameLayout layoutInput;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAsset;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final TextView tvTitle;

  private DialogPictureShareTargetBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatEditText etMessage, @NonNull CircleImageView ivAvatar,
      @NonNull GroupAvatarView ivGroupAvatar, @NonNull AppCompatImageView ivImage,
      @NonNull FrameLayout layoutAvatar, @NonNull FrameLayout layoutInput,
      @NonNull TextView tvAddress, @NonNull TextView tvAsset, @NonNull TextView tvCancel,
      @NonNull TextView tvName, @NonNull TextView tvSend, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etMessage = etMessage;
    this.ivAvatar = ivAvatar;
    this.ivGroupAvatar = ivGroupAvatar;
    this.ivImage = ivImage;
    this.layoutAvatar = layoutAvatar;
    this.layoutInput = layoutInput;
    this.tvAddress = tvAddress;
    this.tvAsset = tvAsset;
    this.tvCancel = tvCancel;
    this.tvName = tvName;
    this.tvSend = tvSend;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPictureShareTargetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPictureShareTargetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so the inflater can build LayoutParams for the root. Attaching is left
    // to addView, so the same bind call follows in both cases.
    View root = inflater.inflate(R.layout.dialog_picture_share_target, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPictureShareTargetBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup and is the only state carried past the block. If tvSend
    // is missing but the earlier views are present, the exception reports R.id.tvSend, and the
    // views after it are never looked up.
    missingId: {
      id = R.id.etMessage;
      // findChildViewById infers its return type from this declaration. A view under etMessage
      // that is not an AppCompatEditText therefore throws ClassCastException instead of reaching
      // the null check.
      AppCompatEditText etMessage = ViewBindings.findChildViewById(rootView, id);
      if (etMessage == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivGroupAvatar;
      GroupAvatarView ivGroupAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivGroupAvatar == null) {
        break missingId;
      }

      id = R.id.ivImage;
      AppCompatImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.layoutAvatar;
      FrameLayout layoutAvatar = ViewBindings.findChildViewById(rootView, id);
      if (layoutAvatar == null) {
        break missingId;
      }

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

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all twelve lookups return non-null. The cast of rootView fails with
      // ClassCastException if the root is not a LinearLayout.
      return new DialogPictureShareTargetBinding((LinearLayout) rootView, etMessage, ivAvatar,
          ivGroupAvatar, ivImage, layoutAvatar, layoutInput, tvAddress, tvAsset, tvCancel, tvName,
          tvSend, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
