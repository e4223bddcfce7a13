/*
 * Binds the adapter_swap_item_token layout, whose root is a ConstraintLayout, to one object
 * holding fifteen typed child views so callers skip repeated findViewById calls. Both inflate
 * overloads end in bind, which looks each required child up once, in a fixed order. It either
 * builds the binding or throws, naming the first id it could not find. The constructor is private,
 * so instances come only from bind, and every field is final, so a binding never changes which
 * views it points at.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selnenor.pulse.R;

import de.hdodenhof.circleimageview.CircleImageView;

import androidx.viewbinding.ViewBindings;

public final class AdapterSwapItemTokenBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot; it is the same view object that was handed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Barrier is a layout helper rather than a container, yet bind still requires
   * it to be present like every other child.
   */
  @NonNull
  public final Barrier groupSumLabel;

  @NonNull
  public final CircleImageView ivChain;

  @NonNull
  public final ImageView ivCopy;

  @NonNull
  public final ImageView ivSymbol;

  @NonNull
  public final LinearLayout layoutTo;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvCoinName;

  @NonNull
  public final TextView tvCoinNetwork;

  @NonNull
  public final TextView tvCoinNetwork2;

  @NonNull
  public final TextView tvCoinSum;

  @NonNull
  public final TextView tvMarketCap;

  @NonNull
  public final TextView tvMarketCapLabel;

  @NonNull
  public final TextView tvTokenRisk;

  @NonNull
  public final TextView tvVolumeDay;

  @NonNull
  public final TextView tvVolumeLabel;

  /**
   * Private so that bind, after every lookup has succeeded, is the only way to build an instance;
   * each argument is stored as given.
   */
  private AdapterSwapItemTokenBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier groupSumLabel, @NonNull CircleImageView ivChain, @NonNull ImageView ivCopy,
      @NonNull ImageView ivSymbol, @NonNull LinearLayout layoutTo, @NonNull TextView tvAddress,
      @NonNull TextView tvCoinName, @NonNull TextView tvCoinNetwork,
      @NonNull TextView tvCoinNetwork2, @NonNull TextView tvCoinSum, @NonNull TextView tvMarketCap,
      @NonNull TextView tvMarketCapLabel, @NonNull TextView tvTokenRisk,
      @NonNull TextView tvVolumeDay, @NonNull TextView tvVolumeLabel) {
    this.rootView = rootView;
    this.groupSumLabel = groupSumLabel;
    this.ivChain = ivChain;
    this.ivCopy = ivCopy;
    this.ivSymbol = ivSymbol;
    this.layoutTo = layoutTo;
    this.tvAddress = tvAddress;
    this.tvCoinName = tvCoinName;
    this.tvCoinNetwork = tvCoinNetwork;
    this.tvCoinNetwork2 = tvCoinNetwork2;
    this.tvCoinSum = tvCoinSum;
    this.tvMarketCap = tvMarketCap;
    this.tvMarketCapLabel = tvMarketCapLabel;
    this.tvTokenRisk = tvTokenRisk;
    this.tvVolumeDay = tvVolumeDay;
    this.tvVolumeLabel = tvVolumeLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout_* attributes on the root have no container to resolve
   * against; use the three-argument overload when the view goes into a list or other ViewGroup.
   */
  @NonNull
  public static AdapterSwapItemTokenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSwapItemTokenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root instead of the parent,
    // which is the view bind expects; the parent still supplies layout params.
    View root = inflater.inflate(R.layout.adapter_swap_item_token, parent, false);
    // A true flag needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSwapItemTokenBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Labeled block: each failed lookup jumps past the return with id still holding the absent
    // view's id, and reaching the return means all fifteen were found.
    missingId: {
      // Lookups run in alphabetical field order, which decides what is reported when several views
      // are missing: if tvCoinName and tvMarketCap are both absent, the break happens at
      // tvCoinName and only that name appears in the exception.
      id = R.id.groupSumLabel;
      Barrier groupSumLabel = ViewBindings.findChildViewById(rootView, id);
      if (groupSumLabel == null) {
        break missingId;
      }

      id = R.id.ivChain;
      CircleImageView ivChain = ViewBindings.findChildViewById(rootView, id);
      if (ivChain == null) {
        break missingId;
      }

      id = R.id.ivCopy;
      ImageView ivCopy = ViewBindings.findChildViewById(rootView, id);
      if (ivCopy == null) {
        break missingId;
      }

      id = R.id.ivSymbol;
      ImageView ivSymbol = ViewBindings.findChildViewById(rootView, id);
      if (ivSymbol == null) {
        break missingId;
      }

      id = R.id.layoutTo;
      LinearLayout layoutTo = ViewBindings.findChildViewById(rootView, id);
      if (layoutTo == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvCoinName;
      TextView tvCoinName = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinName == null) {
        break missingId;
      }

      id = R.id.tvCoinNetwork;
      TextView tvCoinNetwork = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinNetwork == null) {
        break missingId;
      }

      id = R.id.tvCoinNetwork2;
      TextView tvCoinNetwork2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinNetwork2 == null) {
        break missingId;
      }

      id = R.id.tvCoinSum;
      TextView tvCoinSum = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinSum == null) {
        break missingId;
      }

      id = R.id.tvMarketCap;
      TextView tvMarketCap = ViewBindings.findChildViewById(rootView, id);
      if (tvMarketCap == null) {
        break missingId;
      }

      id = R.id.tvMarketCapLabel;
      TextView tvMarketCapLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvMarketCapLabel == null) {
        break missingId;
      }

      id = R.id.tvTokenRisk;
      TextView tvTokenRisk = ViewBindings.findChildViewById(rootView, id);
      if (tvTokenRisk == null) {
        break missingId;
      }

      id = R.id.tvVolumeDay;
      TextView tvVolumeDay = ViewBindings.findChildViewById(rootView, id);
      if (tvVolumeDay == null) {
        break missingId;
      }

      id = R.id.tvVolumeLabel;
      TextView tvVolumeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvVolumeLabel == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, for example when
      // bind is given a view from a different layout.
      return new AdapterSwapItemTokenBinding((ConstraintLayout) rootView, groupSumLabel, ivChain,
          ivCopy, ivSymbol, layoutTo, tvAddress, tvCoinName, tvCoinNetwork, tvCoinNetwork2,
          tvCoinSum, tvMarketCap, tvMarketCapLabel, tvTokenRisk, tvVolumeDay, tvVolumeLabel);
    }
    // Turns the numeric id into its full resource name, in package:id/name form, so the message
    // points to the view in the layout file.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here as a runtime exception surfaces the layout mismatch at bind time, before any
    // caller reads a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
