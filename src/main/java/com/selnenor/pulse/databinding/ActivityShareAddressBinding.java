/*
 * Binds the share-address screen layout to typed view references. inflate creates the layout from
 * R.layout.activity_share_address and hands its root to bind. bind looks up seventeen child views
 * by id and throws on the first one it cannot find. The private constructor is reached only when
 * every lookup succeeds, so once an instance exists every public field is non-null and, being
 * final, keeps the same view. Callers read the fields directly instead of searching the view tree
 * themselves.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.selnenor.pulse.R;
import com.selnenor.pulse.ui.social.transaction.share.view.RpBottomSheetView;

import de.hdodenhof.circleimageview.CircleImageView;

import androidx.viewbinding.ViewBindings;

public final class ActivityShareAddressBinding implements ViewBinding {
  /**
   * The layout's root, returned by getRoot; bind casts it to LinearLayout, so the layout's top
   * element must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addressTv;

  @NonNull
  public final TextView chainAddressTv;

  @NonNull
  public final TextView chainNameTv;

  @NonNull
  public final CircleImageView coinIv;

  @NonNull
  public final TextView coinNameTv;

  @NonNull
  public final LinearLayout layoutChain;

  @NonNull
  public final LinearLayout layoutCoin;

  @NonNull
  public final FrameLayout layoutImg;

  /**
   * RpBottomSheetView is an app type, so the layout must declare that class for this id or the
   * typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RpBottomSheetView layoutShare;

  @NonNull
  public final LinearLayout layoutTitle;

  @NonNull
  public final CircleImageView networkIv;

  @NonNull
  public final TextView networkTv;

  @NonNull
  public final TextView noticeTv;

  @NonNull
  public final ImageView qrCodeIv;

  @NonNull
  public final RecyclerView rvShare;

  @NonNull
  public final LinearLayout shareContentView;

  @NonNull
  public final TextView tvCopyLink;

  /**
   * Private so that instances come only from bind, which has already checked that each argument
   * was found.
   */
  private ActivityShareAddressBinding(@NonNull LinearLayout rootView, @NonNull TextView addressTv,
      @NonNull TextView chainAddressTv, @NonNull TextView chainNameTv,
      @NonNull CircleImageView coinIv, @NonNull TextView coinNameTv,
      @NonNull LinearLayout layoutChain, @NonNull LinearLayout layoutCoin,
      @NonNull FrameLayout layoutImg, @NonNull RpBottomSheetView layoutShare,
      @NonNull LinearLayout layoutTitle, @NonNull CircleImageView networkIv,
      @NonNull TextView networkTv, @NonNull TextView noticeTv, @NonNull ImageView qrCodeIv,
      @NonNull RecyclerView rvShare, @NonNull LinearLayout shareContentView,
      @NonNull TextView tvCopyLink) {
    this.rootView = rootView;
    this.addressTv = addressTv;
    this.chainAddressTv = chainAddressTv;
    this.chainNameTv = chainNameTv;
    this.coinIv = coinIv;
    this.coinNameTv = coinNameTv;
    this.layoutChain = layoutChain;
    this.layoutCoin = layoutCoin;
    this.layoutImg = layoutImg;
    this.layoutShare = layoutShare;
    this.layoutTitle = layoutTitle;
    this.networkIv = networkIv;
    this.networkTv = networkTv;
    this.noticeTv = noticeTv;
    this.qrCodeIv = qrCodeIv;
    this.rvShare = rvShare;
    this.shareContentView = shareContentView;
    this.tvCopyLink = tvCopyLink;
  }

  /**
   * Returns the top-level LinearLayout, the view a caller attaches to a window or container.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent layout parameters and is not attached
   * anywhere.
   */
  @NonNull
  public static ActivityShareAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShareAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets attachToRoot false so that it returns this layout's own root rather
    // than the parent, which is what bind needs; the parent is still passed so its layout
    // parameters apply to the root.
    View root = inflater.inflate(R.layout.activity_share_address, parent, false);
    // When attachToParent is true, parent must be non-null, because the root is added to it here
    // after inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShareAddressBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it still names the view that was not found.
    int id;
    // Each failed lookup breaks out of this labeled block; the block ends in a return, so control
    // reaches the code after it only when a view was missing.
    missingId: {
      id = R.id.addressTv;
      // findChildViewById searches the views below rootView, so an id placed on the root itself is
      // not found.
      TextView addressTv = ViewBindings.findChildViewById(rootView, id);
      if (addressTv == null) {
        break missingId;
      }

      id = R.id.chainAddressTv;
      TextView chainAddressTv = ViewBindings.findChildViewById(rootView, id);
      if (chainAddressTv == null) {
        break missingId;
      }

      id = R.id.chainNameTv;
      TextView chainNameTv = ViewBindings.findChildViewById(rootView, id);
      if (chainNameTv == null) {
        break missingId;
      }

      id = R.id.coinIv;
      CircleImageView coinIv = ViewBindings.findChildViewById(rootView, id);
      if (coinIv == null) {
        break missingId;
      }

      id = R.id.coinNameTv;
      TextView coinNameTv = ViewBindings.findChildViewById(rootView, id);
      if (coinNameTv == null) {
        break missingId;
      }

      id = R.id.layoutChain;
      LinearLayout layoutChain = ViewBindings.findChildViewById(rootView, id);
      if (layoutChain == null) {
        break missingId;
      }

      id = R.id.layoutCoin;
      LinearLayout layoutCoin = ViewBindings.findChildViewById(rootView, id);
      if (layoutCoin == null) {
        break missingId;
      }

      id = R.id.layoutImg;
      FrameLayout layoutImg = ViewBindings.findChildViewById(rootView, id);
      if (layoutImg == null) {
        break missingId;
      }

      id = R.id.layoutShare;
      RpBottomSheetView layoutShare = ViewBindings.findChildViewById(rootView, id);
      if (layoutShare == null) {
        break missingId;
      }

      id = R.id.layoutTitle;
      LinearLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.networkIv;
      CircleImageView networkIv = ViewBindings.findChildViewById(rootView, id);
      if (networkIv == null) {
        break missingId;
      }

      id = R.id.networkTv;
      TextView networkTv = ViewBindings.findChildViewById(rootView, id);
      if (networkTv == null) {
        break missingId;
      }

      id = R.id.noticeTv;
      TextView noticeTv = ViewBindings.findChildViewById(rootView, id);
      if (noticeTv == null) {
        break missingId;
      }

      id = R.id.qrCodeIv;
      ImageView qrCodeIv = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeIv == null) {
        break missingId;
      }

      id = R.id.rvShare;
      RecyclerView rvShare = ViewBindings.findChildViewById(rootView, id);
      if (rvShare == null) {
        break missingId;
      }

      id = R.id.shareContentView;
      LinearLayout shareContentView = ViewBindings.findChildViewById(rootView, id);
      if (shareContentView == null) {
        break missingId;
      }

      id = R.id.tvCopyLink;
      TextView tvCopyLink = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyLink == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind has a root other than a
      // LinearLayout.
      return new ActivityShareAddressBinding((LinearLayout) rootView, addressTv, chainAddressTv,
          chainNameTv, coinIv, coinNameTv, layoutChain, layoutCoin, layoutImg, layoutShare,
          layoutTitle, networkIv, networkTv, noticeTv, qrCodeIv, rvShare, shareContentView,
          tvCopyLink);
    }
    // For example, if noticeTv is missing, id still equals R.id.noticeTv, getResourceName returns
    // a name of the form package:id/noticeTv, and the message ends with it; views are checked in
    // field order, so only the first missing one is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
