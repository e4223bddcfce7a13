/*
 * Holds direct references to the views of the activity_group_share_pic_genearate layout, which has
 * a RelativeLayout as its root. inflate builds the view tree, adds it to a parent if asked, and
 * hands it to bind. bind looks up each child view by ID and returns a new instance holding all of
 * them. If any view is not found, bind throws on the first one instead.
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
import com.selnenor.pulse.ui.view.GroupAvatarView;

import de.hdodenhof.circleimageview.CircleImageView;

import androidx.viewbinding.ViewBindings;

/**
 * Final, with a private constructor, so instances come only from bind; that means each instance
 * exists only after every view was found.
 */
public final class ActivityGroupSharePicGenearateBinding implements ViewBinding {
  /**
   * Private; callers reach it through getRoot, which returns it typed as RelativeLayout rather
   * than as a plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final GroupAvatarView avatarView;

  @NonNull
  public final CircleImageView ivAvtar;

  @NonNull
  public final AppCompatImageView ivQrCode;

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

  private ActivityGroupSharePicGenearateBinding(@NonNull RelativeLayout rootView,
      @NonNull GroupAvatarView avatarView, @NonNull CircleImageView ivAvtar,
      @NonNull AppCompatImageView ivQrCode, @NonNull RelativeLayout layoutContent,
      @NonNull FrameLayout layoutQrCode, @NonNull RpBottomSheetView layoutShare,
      @NonNull LinearLayout layoutUser, @NonNull RecyclerView rvSharePic,
      @NonNull TextView tvGroupName, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.ivAvtar = ivAvtar;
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
  public static ActivityGroupSharePicGenearateBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root gets no parent layout parameters and the caller must
    // add it to a view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupSharePicGenearateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, because with true LayoutInflater would
    // return parent instead of the layout's own root. parent still supplies layout parameters, and
    // the root is added by hand below.
    View root = inflater.inflate(R.layout.activity_group_share_pic_genearate, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupSharePicGenearateBinding bind(@NonNull View rootView) {
    // id keeps the ID of the view being looked up, for the error on a missing one.
    int id;
    // The checks run in a fixed order and the first failure leaves the block. If several views are
    // absent, the earliest in this order is the one reported, for example avatarView before
    // tvName.
    missingId: {
      id = R.id.avatarView;
      // findChildViewById searches the descendants of rootView, not rootView itself; null means no
      // descendant carries the ID.
      GroupAvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.ivAvtar;
      CircleImageView ivAvtar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvtar == null) {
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

      // The cast throws ClassCastException if rootView is not a RelativeLayout.
      return new ActivityGroupSharePicGenearateBinding((RelativeLayout) rootView, avatarView,
          ivAvtar, ivQrCode, layoutContent, layoutQrCode, layoutShare, layoutUser, rvSharePic,
          tvGroupName, tvName);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message; it
    // throws Resources.NotFoundException if rootView's resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here names the absent ID at bind time, instead of leaving a null field to be
    // dereferenced later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
