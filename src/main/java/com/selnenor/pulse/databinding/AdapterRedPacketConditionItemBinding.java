/*
 * Gives typed access to the ten named children of the adapter_red_packet_condition_item layout and
 * to its root LinearLayout. Both inflate overloads inflate the layout, attach it if asked and hand
 * it to bind; bind can also be called on a root that was inflated elsewhere. bind resolves the
 * children one at a time in field order and stops at the first one it cannot find, throwing with
 * that resource name, so a holder that gets built has every field non-null. The views mix
 * platform, AppCompat and CircleImageView types, and each lookup's declared type must match the
 * class the layout uses for that id.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.selnenor.pulse.R;
import com.calnotro.common.widget.imageview.CircleImageView;

import androidx.viewbinding.ViewBindings;

public final class AdapterRedPacketConditionItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the com.calnotro.common CircleImageView, not the de.hdodenhof class used for ivCoin in
   * the NFT item holder.
   */
  @NonNull
  public final CircleImageView ivChain;

  @NonNull
  public final AppCompatImageView ivCoin;

  @NonNull
  public final LinearLayout layoutInfo;

  @NonNull
  public final LinearLayout layoutTitle;

  @NonNull
  public final FrameLayout layoutToken;

  /**
   * An AppCompatTextView, unlike the four plain TextView fields, so the view under tvAutoLink must
   * be an instance of that class.
   */
  @NonNull
  public final AppCompatTextView tvAutoLink;

  @NonNull
  public final TextView tvCondition;

  @NonNull
  public final TextView tvConditionIndex;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSymbol;

  /**
   * Takes the views in the same order bind resolves them; the constructor is private, so it is
   * reached only from bind after every lookup has succeeded.
   */
  private AdapterRedPacketConditionItemBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView ivChain, @NonNull AppCompatImageView ivCoin,
      @NonNull LinearLayout layoutInfo, @NonNull LinearLayout layoutTitle,
      @NonNull FrameLayout layoutToken, @NonNull AppCompatTextView tvAutoLink,
      @NonNull TextView tvCondition, @NonNull TextView tvConditionIndex, @NonNull TextView tvName,
      @NonNull TextView tvSymbol) {
    this.rootView = rootView;
    this.ivChain = ivChain;
    this.ivCoin = ivCoin;
    this.layoutInfo = layoutInfo;
    this.layoutTitle = layoutTitle;
    this.layoutToken = layoutToken;
    this.tvAutoLink = tvAutoLink;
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
  public static AdapterRedPacketConditionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterRedPacketConditionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false so the root keeps layout params derived from parent;
    // addView below runs only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_red_packet_condition_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterRedPacketConditionItemBinding bind(@NonNull View rootView) {
    int id;
    // Each id is written to the shared id variable before its lookup, so a break leaves id at the
    // failing view; for example, if layoutToken is missing, ivChain, ivCoin, layoutInfo and
    // layoutTitle were found and the message names layoutToken.
    missingId: {
      id = R.id.ivChain;
      CircleImageView ivChain = ViewBindings.findChildViewById(rootView, id);
      if (ivChain == null) {
        break missingId;
      }

      id = R.id.ivCoin;
      // findChildViewById returns the view typed to the assignment target; if the view under this
      // id is of a different class, the assignment throws ClassCastException instead of reaching
      // the null check.
      AppCompatImageView ivCoin = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.tvAutoLink;
      AppCompatTextView tvAutoLink = ViewBindings.findChildViewById(rootView, id);
      if (tvAutoLink == null) {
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

      // Builds the holder only after all ten lookups succeed; the root cast requires the layout's
      // top element to be a LinearLayout.
      return new AdapterRedPacketConditionItemBinding((LinearLayout) rootView, ivChain, ivCoin,
          layoutInfo, layoutTitle, layoutToken, tvAutoLink, tvCondition, tvConditionIndex, tvName,
          tvSymbol);
    }
    // Reached only through a break; getResourceName renders the failing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
