/*
 * Binds the personal QR code share-picture layout to typed view references. inflate creates
 * R.layout.activity_share_personal_qr_code_pic_genearate and passes its root to bind. bind looks
 * up eleven child views by id, stops at the first that is absent and throws an exception that
 * names it. Only a complete set reaches the private constructor, so once an instance exists each
 * public field holds a non-null view that never changes. The two avatar fields share the
 * CircleImageView type and are told apart only by id.
 */
package com.selnenor.pulse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.selnenor.pulse.R;
import com.selnenor.pulse.ui.social.transaction.share.view.RpBottomSheetView;

import de.hdodenhof.circleimageview.CircleImageView;

import androidx.viewbinding.ViewBindings;

public final class ActivitySharePersonalQrCodePicGenearateBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind's cast requires the layout's top element to be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView addressTv;

  @NonNull
  public final CircleImageView ivAvtar;

  /**
   * Looked up under the id ivAvtar_center; the part after the underscore is joined in camel case
   * in the field name.
   */
  @NonNull
  public final CircleImageView ivAvtarCenter;

  @NonNull
  public final AppCompatImageView ivQrCode;

  /**
   * Also a RelativeLayout, but a child found by id, distinct from the root.
   */
  @NonNull
  public final RelativeLayout layoutContent;

  @NonNull
  public final FrameLayout layoutQrCode;

  @NonNull
  public final RpBottomSheetView layoutShare;

  @NonNull
  public final LinearLayout layoutUser;

  @NonNull
  public final RecyclerView rvSharePic;

  @NonNull
  public final TextView tvGroupName;

  @NonNull
  public final TextView tvName;

  /**
   * Private: only bind constructs instances, after checking that each argument is present.
   */
  private ActivitySharePersonalQrCodePicGenearateBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView addressTv, @NonNull CircleImageView ivAvtar,
      @NonNull CircleImageView ivAvtarCenter, @NonNull AppCompatImageView ivQrCode,
      @NonNull RelativeLayout layoutContent, @NonNull FrameLayout layoutQrCode,
      @NonNull RpBottomSheetView layoutShare, @NonNull LinearLayout layoutUser,
      @NonNull RecyclerView rvSharePic, @NonNull TextView tvGroupName, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.addressTv = addressTv;
    this.ivAvtar = ivAvtar;
    this.ivAvtarCenter = ivAvtarCenter;
    this.ivQrCode = ivQrCode;
    this.layoutContent = layoutContent;
    this.layoutQrCode = layoutQrCode;
    this.layoutShare = layoutShare;
    this.layoutUser = layoutUser;
    this.rvSharePic = rvSharePic;
    this.tvGroupName = tvGroupName;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySharePersonalQrCodePicGenearateBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the root gets no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySharePersonalQrCodePicGenearateBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return this layout's root for bind; the
    // parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_share_personal_qr_code_pic_genearate, parent, false);
    // With attachToParent true a null parent fails here, so callers must pass a parent whenever
    // they ask to attach.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySharePersonalQrCodePicGenearateBinding bind(@NonNull View rootView) {
    // Updated before each lookup so it names the view that failed when the block is left early.
    int id;
    missingId: {
      id = R.id.addressTv;
      // findChildViewById searches below rootView, so an id placed on the root itself is not
      // found.
      TextView addressTv = ViewBindings.findChildViewById(rootView, id);
      if (addressTv == null) {
        break missingId;
      }

      id = R.id.ivAvtar;
      CircleImageView ivAvtar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvtar == null) {
        break missingId;
      }

      id = R.id.ivAvtar_center;
      CircleImageView ivAvtarCenter = ViewBindings.findChildViewById(rootView, id);
      if (ivAvtarCenter == null) {
        break missingId;
      }

      id = R.id.ivQrCode;
      AppCompatImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.layoutContent;
      RelativeLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layoutQrCode;
      FrameLayout layoutQrCode = ViewBindings.findChildViewById(rootView, id);
      if (layoutQrCode == null) {
        break missingId;
      }

      id = R.id.layoutShare;
      RpBottomSheetView layoutShare = ViewBindings.findChildViewById(rootView, id);
      if (layoutShare == null) {
        break missingId;
      }

      id = R.id.layoutUser;
      LinearLayout layoutUser = ViewBindings.findChildViewById(rootView, id);
      if (layoutUser == null) {
        break missingId;
      }

      id = R.id.rvSharePic;
      RecyclerView rvSharePic = ViewBindings.findChildViewById(rootView, id);
      if (rvSharePic == null) {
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

      // The cast throws ClassCastException if the view passed in has a root of another type.
      return new ActivitySharePersonalQrCodePicGenearateBinding((RelativeLayout) rootView,
          addressTv, ivAvtar, ivAvtarCenter, ivQrCode, layoutContent, layoutQrCode, layoutShare,
          layoutUser, rvSharePic, tvGroupName, tvName);
    }
    // For example, bind on a view lacking layoutUser breaks out with id equal to R.id.layoutUser;
    // getResourceName gives a name like package:id/layoutUser, and the NullPointerException
    // message ends with it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
