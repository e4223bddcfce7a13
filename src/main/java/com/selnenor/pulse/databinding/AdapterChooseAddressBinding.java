/*
 * View binding for adapter_choose_address that inflates the layout and keeps five child views of
 * its LinearLayout root in final fields: three image views (one a RoundedImageView) and two text
 * views. inflate always finishes in bind, which looks the views up one at a time and either builds
 * the binding or throws for the first id that is missing.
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

import com.selnenor.android.runtime.drawable.RoundedImageView;
import com.selnenor.pulse.R;

import androidx.viewbinding.ViewBindings;

public final class AdapterChooseAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAddress;

  @NonNull
  public final RoundedImageView ivChain;

  @NonNull
  public final ImageView ivCopy;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvChainName;

  /**
   * Only bind calls this, after each of the five views has been found.
   */
  private AdapterChooseAddressBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAddress,
      @NonNull RoundedImageView ivChain, @NonNull ImageView ivCopy, @NonNull TextView tvAddress,
      @NonNull TextView tvChainName) {
    this.rootView = rootView;
    this.ivAddress = ivAddress;
    this.ivChain = ivChain;
    this.ivCopy = ivCopy;
    this.tvAddress = tvAddress;
    this.tvChainName = tvChainName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterChooseAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate with no parent, so no container layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterChooseAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets inflate return the new root instead of the parent while parent still
    // shapes the layout params; the attach is done manually after. parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_choose_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterChooseAddressBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so on a break it names the view that failed; lookups
    // run ivAddress, ivChain, ivCopy, tvAddress, tvChainName, and if both ivCopy and tvAddress are
    // absent the message names ivCopy.
    missingId: {
      id = R.id.ivAddress;
      ImageView ivAddress = ViewBindings.findChildViewById(rootView, id);
      if (ivAddress == null) {
        break missingId;
      }

      id = R.id.ivChain;
      // Typed as RoundedImageView, so the view with this id must be that class or a subclass, or
      // the assignment fails with ClassCastException.
      RoundedImageView ivChain = ViewBindings.findChildViewById(rootView, id);
      if (ivChain == null) {
        break missingId;
      }

      id = R.id.ivCopy;
      ImageView ivCopy = ViewBindings.findChildViewById(rootView, id);
      if (ivCopy == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvChainName;
      TextView tvChainName = ViewBindings.findChildViewById(rootView, id);
      if (tvChainName == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new AdapterChooseAddressBinding((LinearLayout) rootView, ivAddress, ivChain, ivCopy,
          tvAddress, tvChainName);
    }
    // Turns the integer id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
