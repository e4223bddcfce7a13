/*
 * Binds the one-yuan lucky-draw share layout to typed view references. inflate creates
 * R.layout.activity_share_one_yuan_lucky_draw with attachToRoot false and passes the root to bind.
 * bind resolves eight child views by id in a fixed order and throws on the first missing one. The
 * constructor runs only after all eight are found, so each public field is non-null. The root must
 * be a RelativeLayout because bind casts it.
 */
package com.selnenor.pulse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import com.view.text.view.TagTextView;

import androidx.viewbinding.ViewBindings;

public final class ActivityShareOneYuanLuckyDrawBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found under the id ic_pulse_app; the field name is that id in camel case, as are shareBigPic
   * and shareContent.
   */
  @NonNull
  public final AppCompatImageView icPulseApp;

  @NonNull
  public final TextView invitationCode;

  @NonNull
  public final AppCompatImageView ivQrCode;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final RpBottomSheetView layoutShare;

  @NonNull
  public final RecyclerView rvSharePic;

  @NonNull
  public final ImageView shareBigPic;

  /**
   * TagTextView comes from an outside library; the layout must declare that class for this id or
   * the typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TagTextView shareContent;

  private ActivityShareOneYuanLuckyDrawBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView icPulseApp, @NonNull TextView invitationCode,
      @NonNull AppCompatImageView ivQrCode, @NonNull LinearLayout layoutContent,
      @NonNull RpBottomSheetView layoutShare, @NonNull RecyclerView rvSharePic,
      @NonNull ImageView shareBigPic, @NonNull TagTextView shareContent) {
    this.rootView = rootView;
    this.icPulseApp = icPulseApp;
    this.invitationCode = invitationCode;
    this.ivQrCode = ivQrCode;
    this.layoutContent = layoutContent;
    this.layoutShare = layoutShare;
    this.rvSharePic = rvSharePic;
    this.shareBigPic = shareBigPic;
    this.shareContent = shareContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShareOneYuanLuckyDrawBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the root gets no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShareOneYuanLuckyDrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns this layout's own root, which bind needs; a
    // given parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_share_one_yuan_lucky_draw, parent, false);
    // A true attachToParent needs a non-null parent, since the root is added to it here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShareOneYuanLuckyDrawBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup so the exception after the labeled block can name it.
    int id;
    missingId: {
      id = R.id.ic_pulse_app;
      AppCompatImageView icPulseApp = ViewBindings.findChildViewById(rootView, id);
      if (icPulseApp == null) {
        break missingId;
      }

      id = R.id.invitationCode;
      TextView invitationCode = ViewBindings.findChildViewById(rootView, id);
      if (invitationCode == null) {
        break missingId;
      }

      id = R.id.ivQrCode;
      AppCompatImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.layoutContent;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layoutShare;
      RpBottomSheetView layoutShare = ViewBindings.findChildViewById(rootView, id);
      if (layoutShare == null) {
        break missingId;
      }

      id = R.id.rvSharePic;
      RecyclerView rvSharePic = ViewBindings.findChildViewById(rootView, id);
      if (rvSharePic == null) {
        break missingId;
      }

      id = R.id.share_big_pic;
      ImageView shareBigPic = ViewBindings.findChildViewById(rootView, id);
      if (shareBigPic == null) {
        break missingId;
      }

      id = R.id.share_content;
      TagTextView shareContent = ViewBindings.findChildViewById(rootView, id);
      if (shareContent == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view.
      return new ActivityShareOneYuanLuckyDrawBinding((RelativeLayout) rootView, icPulseApp,
          invitationCode, ivQrCode, layoutContent, layoutShare, rvSharePic, shareBigPic,
          shareContent);
    }
    // For example, if share_big_pic is missing, the checks stop there with id equal to
    // R.id.share_big_pic, and the message names it as package:id/share_big_pic; later views such
    // as share_content are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
