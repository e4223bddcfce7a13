/*
 * Gives typed access to the adapter_red_packet_condition_nft_item layout's root LinearLayout and
 * its eight child views. Inflation follows the same steps as the other holders: inflate without
 * attaching, attach by hand when asked, then call bind. bind resolves the two image views first,
 * then the three containers and the three text views, and it stops at the first id it cannot find,
 * throwing with that id's resource name. Only a complete set of views produces a holder.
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
import androidx.viewbinding.ViewBinding;

import com.selnenor.pulse.R;
import com.calnotro.common.widget.imageview.CircleImageView;

import androidx.viewbinding.ViewBindings;

public final class AdapterRedPacketConditionNftItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * In this file the short name CircleImageView always means the imported com.calnotro.common
   * class; only the fully qualified references point elsewhere.
   */
  @NonNull
  public final CircleImageView ivChain;

  /**
   * ivCoin uses de.hdodenhof.circleimageview.CircleImageView, a different class from the
   * com.calnotro.common CircleImageView used for ivChain. The layout must declare each with its
   * matching class.
   */
  @NonNull
  public final de.hdodenhof.circleimageview.CircleImageView ivCoin;

  @NonNull
  public final LinearLayout layoutInfo;

  @NonNull
  public final LinearLayout layoutTitle;

  @NonNull
  public final FrameLayout layoutToken;

  @NonNull
  public final TextView tvCondition;

  @NonNull
  public final TextView tvConditionIndex;

  @NonNull
  public final TextView tvName;

  /**
   * Parameter order matches the lookup order in bind; the constructor is private, so every holder
   * comes from bind with all nine views present.
   */
  private AdapterRedPacketConditionNftItemBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView ivChain, @NonNull de.hdodenhof.circleimageview.CircleImageView ivCoin,
      @NonNull LinearLayout layoutInfo, @NonNull LinearLayout layoutTitle,
      @NonNull FrameLayout layoutToken, @NonNull TextView tvCondition,
      @NonNull TextView tvConditionIndex, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivChain = ivChain;
    this.ivCoin = ivCoin;
    this.layoutInfo = layoutInfo;
    this.layoutTitle = layoutTitle;
    this.layoutToken = layoutToken;
    this.tvCondition = tvCondition;
    this.tvConditionIndex = tvConditionIndex;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterRedPacketConditionNftItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the null parent is never
    // dereferenced.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterRedPacketConditionNftItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so layout params resolve against it; addView
    // below attaches only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_red_packet_condition_nft_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterRedPacketConditionNftItemBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives all eight null checks one exit, and id still holds the id that
    // failed when control leaves it.
    missingId: {
      id = R.id.ivChain;
      CircleImageView ivChain = ViewBindings.findChildViewById(rootView, id);
      if (ivChain == null) {
        break missingId;
      }

      id = R.id.ivCoin;
      // If the view found under ivCoin is not a de.hdodenhof CircleImageView, this assignment
      // throws ClassCastException before the null check runs.
      de.hdodenhof.circleimageview.CircleImageView ivCoin =
          ViewBindings.findChildViewById(rootView, id);
      if (ivCoin == null) {
        break missingId;
      }

      id = R.id.layoutInfo;
      LinearLayout layoutInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutInfo == null) {
        break missingId;
      }

      id = R.id.layoutTitle;
      LinearLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.layoutToken;
      FrameLayout layoutToken = ViewBindings.findChildViewById(rootView, id);
      if (layoutToken == null) {
        break missingId;
      }

      id = R.id.tvCondition;
      TextView tvCondition = ViewBindings.findChildViewById(rootView, id);
      if (tvCondition == null) {
        break missingId;
      }

      id = R.id.tvConditionIndex;
      TextView tvConditionIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvConditionIndex == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Built only after all eight lookups succeed; the root cast requires the layout's top
      // element to be a LinearLayout.
      return new AdapterRedPacketConditionNftItemBinding((LinearLayout) rootView, ivChain, ivCoin,
          layoutInfo, layoutTitle, layoutToken, tvCondition, tvConditionIndex, tvName);
    }
    // Reached only through a break, so id names the first child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
