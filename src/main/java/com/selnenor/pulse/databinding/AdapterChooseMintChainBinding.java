/*
 * View binding for adapter_choose_mint_chain whose RelativeLayout root is kept twice, as rootView
 * and as layoutSmartWallet, next to an ImageView, a RoundedImageView and a TextView. inflate hands
 * the inflated root to bind. bind looks up the three children in order and either builds the
 * binding or throws naming the first missing id.
 */
package com.selnenor.pulse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnenor.android.runtime.drawable.RoundedImageView;
import com.selnenor.pulse.R;

import androidx.viewbinding.ViewBindings;

public final class AdapterChooseMintChainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivChain;

  @NonNull
  public final RoundedImageView ivSel;

  /**
   * Refers to the same object as rootView, since bind fills it from the root itself.
   */
  @NonNull
  public final RelativeLayout layoutSmartWallet;

  @NonNull
  public final TextView tvName;

  /**
   * Private; bind is the only caller, and it passes the root cast as both rootView and
   * layoutSmartWallet.
   */
  private AdapterChooseMintChainBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivChain, @NonNull RoundedImageView ivSel,
      @NonNull RelativeLayout layoutSmartWallet, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivChain = ivChain;
    this.ivSel = ivSel;
    this.layoutSmartWallet = layoutSmartWallet;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterChooseMintChainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterChooseMintChainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the new root while parent still supplies layout params;
    // attaching is done afterwards by hand. parent has to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_choose_mint_chain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterChooseMintChainBinding bind(@NonNull View rootView) {
    int id;
    // id always names the last lookup, so a break reports that exact view; order is ivChain,
    // ivSel, tvName.
    missingId: {
      id = R.id.ivChain;
      ImageView ivChain = ViewBindings.findChildViewById(rootView, id);
      if (ivChain == null) {
        break missingId;
      }

      id = R.id.ivSel;
      // The view with this id must be a RoundedImageView, or the assignment throws
      // ClassCastException.
      RoundedImageView ivSel = ViewBindings.findChildViewById(rootView, id);
      if (ivSel == null) {
        break missingId;
      }

      // Taken directly from the root rather than searched, and id is not changed here, so a later
      // failure still names tvName.
      RelativeLayout layoutSmartWallet = (RelativeLayout) rootView;

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Needs a RelativeLayout root; any other root class throws ClassCastException.
      return new AdapterChooseMintChainBinding((RelativeLayout) rootView, ivChain, ivSel,
          layoutSmartWallet, tvName);
    }
    // The id is converted back to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
