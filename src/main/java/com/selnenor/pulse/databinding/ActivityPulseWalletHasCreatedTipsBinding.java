/*
 * Binds the activity_pulse_wallet_has_created_tips layout, exposing its root LinearLayout plus an
 * ImageView and two TextViews by id. Either inflate overload builds the tree and passes it to
 * bind. bind returns a binding only when all three views are found; otherwise it throws naming the
 * first absent id.
 */
package com.selnenor.pulse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnenor.pulse.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityPulseWalletHasCreatedTipsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final TextView exploreTv;

  @NonNull
  public final TextView tvWalletAddress;

  /**
   * Only bind reaches this, so the three views are never null when stored.
   */
  private ActivityPulseWalletHasCreatedTipsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backIv, @NonNull TextView exploreTv, @NonNull TextView tvWalletAddress) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.exploreTv = exploreTv;
    this.tvWalletAddress = tvWalletAddress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPulseWalletHasCreatedTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPulseWalletHasCreatedTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the returned view is the layout root, not parent. parent
    // only supplies layout params, and the addView below attaches the root, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_pulse_wallet_has_created_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPulseWalletHasCreatedTipsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // For a layout lacking exploreTv, backIv is found and id becomes R.id.exploreTv. That lookup
    // returns null, and control leaves the block without checking tvWalletAddress.
    missingId: {
      id = R.id.backIv;
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.exploreTv;
      TextView exploreTv = ViewBindings.findChildViewById(rootView, id);
      if (exploreTv == null) {
        break missingId;
      }

      id = R.id.tvWalletAddress;
      TextView tvWalletAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletAddress == null) {
        break missingId;
      }

      return new ActivityPulseWalletHasCreatedTipsBinding((LinearLayout) rootView, backIv,
          exploreTv, tvWalletAddress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
