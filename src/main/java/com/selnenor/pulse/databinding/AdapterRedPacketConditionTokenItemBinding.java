/*
 * Holds typed references to the views of adapter_red_packet_condition_token_item: two circular
 * images, three container layouts and four TextViews under a LinearLayout root. inflate builds the
 * tree and hands it to bind, or a caller can pass an existing tree to bind. bind looks the nine
 * children up in a fixed order. It stops at the first one that is absent, so an instance exists
 * only when every field has been found.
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
import androidx.viewbinding.ViewBindings;

import com.selnenor.pulse.R;
import com.calnotro.common.widget.imageview.CircleImageView;

public final class AdapterRedPacketConditionTokenItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView ivChain;

  /**
   * Uses the full package name because the CircleImageView imported in this file, used by ivChain,
   * is a different class.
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

  @NonNull
  public final TextView tvSymbol;

  /**
   * Called only from bind, after every child lookup has returned non-null.
   */
  private AdapterRedPacketConditionTokenItemBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView ivChain, @NonNull de.hdodenhof.circleimageview.CircleImageView ivCoin,
      @NonNull LinearLayout layoutInfo, @NonNull LinearLayout layoutTitle,
      @NonNull FrameLayout layoutToken, @NonNull TextView tvCondition,
      @NonNull TextView tvConditionIndex, @NonNull TextView tvName, @NonNull TextView tvSymbol) {
    this.rootView = rootView;
    this.ivChain = ivChain;
    this.ivCoin = ivCoin;
    this.layoutInfo = layoutInfo;
    this.layoutTitle = layoutTitle;
    this.layoutToken = layoutToken;
    this.tvCondition = tvCondition;
    this.tvConditionIndex = tvConditionIndex;
    this.tvName = tvName;
    this.tvSymbol = tvSymbol;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterRedPacketConditionTokenItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterRedPacketConditionTokenItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching it, so parent can supply layout params. If
    // attachToParent is true, parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.adapter_red_packet_condition_token_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterRedPacketConditionTokenItemBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so on a break it holds the first missing view. For
    // example, with ivChain and ivCoin present but layoutInfo absent, the message names
    // R.id.layoutInfo and the other six lookups never run.
    missingId: {
      id = R.id.ivChain;
      // The found view is assigned to the field's declared type. A view that has the right id but
      // an incompatible class fails with ClassCastException, not with the missing-view message.
      CircleImageView ivChain = ViewBindings.findChildViewById(rootView, id);
      if (ivChain == null) {
        break missingId;
      }

      id = R.id.ivCoin;
      de.hdodenhof.circleimageview.CircleImageView ivCoin = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.tvSymbol;
      TextView tvSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvSymbol == null) {
        break missingId;
      }

      return new AdapterRedPacketConditionTokenItemBinding((LinearLayout) rootView, ivChain, ivCoin,
          layoutInfo, layoutTitle, layoutToken, tvCondition, tvConditionIndex, tvName, tvSymbol);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    // It throws Resources.NotFoundException if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
