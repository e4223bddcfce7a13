/*
 * Binds the activity_rp_share_pic_genearate layout without data binding, exposing fourteen child
 * views of a RelativeLayout root as final fields. inflate creates the view tree and always hands
 * it to bind. bind looks the views up in the order the fields are declared and builds the binding
 * only once all fourteen are found. If any lookup fails, bind throws a NullPointerException naming
 * the first missing id, so callers can use every field without null checks.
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
import com.selnenor.pulse.ui.social.transaction.redpacket.view.RedPacketView;
import com.selnenor.pulse.ui.social.transaction.share.view.RpBottomSheetView;

import de.hdodenhof.circleimageview.CircleImageView;

import androidx.viewbinding.ViewBindings;

public final class ActivityRpSharePicGenearateBinding implements ViewBinding {
  /**
   * Private and returned through getRoot, typed as RelativeLayout so callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView ivAvtar;

  @NonNull
  public final CircleImageView ivChain;

  /**
   * Unlike the three CircleImageView fields, ivQr is typed as AppCompatImageView, and bind casts
   * the lookup result to that type.
   */
  @NonNull
  public final AppCompatImageView ivQr;

  @NonNull
  public final CircleImageView ivSymbol;

  /**
   * A RelativeLayout looked up by id below the root; rootView is the outer layout that holds it.
   */
  @NonNull
  public final RelativeLayout layoutContent;

  /**
   * RedPacketView and RpBottomSheetView are this package's own view classes, resolved through the
   * same id lookup as the platform views.
   */
  @NonNull
  public final RedPacketView layoutRedPacket;

  @NonNull
  public final RpBottomSheetView layoutShare;

  @NonNull
  public final FrameLayout layoutSymbol;

  @NonNull
  public final LinearLayout layoutUser;

  /**
   * The RecyclerView only; its adapter and layout manager are not set by this binding.
   */
  @NonNull
  public final RecyclerView rvSharePic;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvReferralCode;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so each instance comes from bind, after all fourteen lookups have returned non-null
   * views.
   */
  private ActivityRpSharePicGenearateBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView ivAvtar, @NonNull CircleImageView ivChain,
      @NonNull AppCompatImageView ivQr, @NonNull CircleImageView ivSymbol,
      @NonNull RelativeLayout layoutContent, @NonNull RedPacketView layoutRedPacket,
      @NonNull RpBottomSheetView layoutShare, @NonNull FrameLayout layoutSymbol,
      @NonNull LinearLayout layoutUser, @NonNull RecyclerView rvSharePic,
      @NonNull TextView tvAddress, @NonNull TextView tvName, @NonNull TextView tvReferralCode,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivAvtar = ivAvtar;
    this.ivChain = ivChain;
    this.ivQr = ivQr;
    this.ivSymbol = ivSymbol;
    this.layoutContent = layoutContent;
    this.layoutRedPacket = layoutRedPacket;
    this.layoutShare = layoutShare;
    this.layoutSymbol = layoutSymbol;
    this.layoutUser = layoutUser;
    this.rvSharePic = rvSharePic;
    this.tvAddress = tvAddress;
    this.tvName = tvName;
    this.tvReferralCode = tvReferralCode;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the view bind was given, not a copy or a new inflation.
    return rootView;
  }

  @NonNull
  public static ActivityRpSharePicGenearateBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is returned unattached and without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRpSharePicGenearateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so the parent only shapes layout params;
    // attachToParent true with a null parent throws at parent.addView.
    View root = inflater.inflate(R.layout.activity_rp_share_pic_genearate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRpSharePicGenearateBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so its value at a break is the id that failed. If the
    // four image views resolve but layoutContent does not, id holds R.id.layoutContent and the
    // message names it.
    int id;
    // Every failed lookup leaves this block at once and skips the rest; the block can only end by
    // return, so the code after it runs only on a miss.
    missingId: {
      id = R.id.ivAvtar;
      CircleImageView ivAvtar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvtar == null) {
        break missingId;
      }

      id = R.id.ivChain;
      CircleImageView ivChain = ViewBindings.findChildViewById(rootView, id);
      if (ivChain == null) {
        break missingId;
      }

      id = R.id.ivQr;
      // The lookup result is cast to AppCompatImageView; a view with this id but an unrelated
      // class throws ClassCastException rather than breaking out.
      AppCompatImageView ivQr = ViewBindings.findChildViewById(rootView, id);
      if (ivQr == null) {
        break missingId;
      }

      id = R.id.ivSymbol;
      CircleImageView ivSymbol = ViewBindings.findChildViewById(rootView, id);
      if (ivSymbol == null) {
        break missingId;
      }

      id = R.id.layoutContent;
      RelativeLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layoutRedPacket;
      // The custom views are found and null-checked the same way as the platform views; nothing
      // about them is checked beyond their class.
      RedPacketView layoutRedPacket = ViewBindings.findChildViewById(rootView, id);
      if (layoutRedPacket == null) {
        break missingId;
      }

      id = R.id.layoutShare;
      RpBottomSheetView layoutShare = ViewBindings.findChildViewById(rootView, id);
      if (layoutShare == null) {
        break missingId;
      }

      id = R.id.layoutSymbol;
      FrameLayout layoutSymbol = ViewBindings.findChildViewById(rootView, id);
      if (layoutSymbol == null) {
        break missingId;
      }

      id = R.id.layoutUser;
      LinearLayout layoutUser = ViewBindings.findChildViewById(rootView, id);
      if (layoutUser == null) {
        break missingId;
      }

      id = R.id.rvSharePic;
      // Only its presence is checked here; a RecyclerView with no adapter still passes.
      RecyclerView rvSharePic = ViewBindings.findChildViewById(rootView, id);
      if (rvSharePic == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvReferralCode;
      TextView tvReferralCode = ViewBindings.findChildViewById(rootView, id);
      if (tvReferralCode == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Succeeds only when rootView is a RelativeLayout; any other root throws ClassCastException.
      return new ActivityRpSharePicGenearateBinding((RelativeLayout) rootView, ivAvtar, ivChain,
          ivQr, ivSymbol, layoutContent, layoutRedPacket, layoutShare, layoutSymbol, layoutUser,
          rvSharePic, tvAddress, tvName, tvReferralCode, tvTitle);
    }
    // getResourceName turns the saved numeric id into a readable package:type/name string, so the
    // error names the view by its layout id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
