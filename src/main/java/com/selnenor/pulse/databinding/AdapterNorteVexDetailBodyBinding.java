/*
 * Holds typed references to the views of the adapter_swap_history_detail_body layout, whose root
 * is a LinearLayout, so callers can reach each child without repeated lookups. Both inflate
 * overloads build the view tree and pass its root to bind. Only bind calls the private
 * constructor, and it does so only after it has found all sixteen required children by id. If any
 * child is absent, bind throws and names the first one it failed to find. Callers keep the
 * instance and use its final public fields or getRoot.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.selnenor.pulse.R;
import com.selnenor.pulse.ui.social.view.SwapStatusView;

import de.hdodenhof.circleimageview.CircleImageView;

import androidx.viewbinding.ViewBindings;

public final class AdapterNorteVexDetailBodyBinding implements ViewBinding {
  /**
   * This is the same view that bind received. It is the only private field, and getRoot is the
   * only way to reach it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView fromCoinValueTv;

  @NonNull
  public final AppCompatTextView fromFiatValueTv;

  @NonNull
  public final CircleImageView ivSwapChainFrom;

  @NonNull
  public final CircleImageView ivSwapChainTo;

  @NonNull
  public final ImageView ivSwapFrom;

  @NonNull
  public final ImageView ivSwapMiddle;

  @NonNull
  public final ImageView ivSwapTo;

  /**
   * SwapStatusView is an app view class. The binding holds a reference to it but configures
   * nothing on it.
   */
  @NonNull
  public final SwapStatusView swapStatusView;

  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final AppCompatTextView toCoinValueTv;

  @NonNull
  public final AppCompatTextView toFiatValueTv;

  @NonNull
  public final TextView tvFromLabel;

  @NonNull
  public final TextView tvFromTokenSymbol;

  @NonNull
  public final TextView tvToLabel;

  @NonNull
  public final TextView tvToTokenSymbol;

  @NonNull
  public final TextView tvTransaction;

  /**
   * The constructor is private, so instances come only from bind, which passes each argument only
   * after its null check. Every field is therefore non-null for the whole life of the binding.
   */
  private AdapterNorteVexDetailBodyBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView fromCoinValueTv, @NonNull AppCompatTextView fromFiatValueTv,
      @NonNull CircleImageView ivSwapChainFrom, @NonNull CircleImageView ivSwapChainTo,
      @NonNull ImageView ivSwapFrom, @NonNull ImageView ivSwapMiddle, @NonNull ImageView ivSwapTo,
      @NonNull SwapStatusView swapStatusView, @NonNull LinearLayout titleLayout,
      @NonNull AppCompatTextView toCoinValueTv, @NonNull AppCompatTextView toFiatValueTv,
      @NonNull TextView tvFromLabel, @NonNull TextView tvFromTokenSymbol, @NonNull TextView tvToLabel,
      @NonNull TextView tvToTokenSymbol, @NonNull TextView tvTransaction) {
    this.rootView = rootView;
    this.fromCoinValueTv = fromCoinValueTv;
    this.fromFiatValueTv = fromFiatValueTv;
    this.ivSwapChainFrom = ivSwapChainFrom;
    this.ivSwapChainTo = ivSwapChainTo;
    this.ivSwapFrom = ivSwapFrom;
    this.ivSwapMiddle = ivSwapMiddle;
    this.ivSwapTo = ivSwapTo;
    this.swapStatusView = swapStatusView;
    this.titleLayout = titleLayout;
    this.toCoinValueTv = toCoinValueTv;
    this.toFiatValueTv = toFiatValueTv;
    this.tvFromLabel = tvFromLabel;
    this.tvFromTokenSymbol = tvFromTokenSymbol;
    this.tvToLabel = tvToLabel;
    this.tvToTokenSymbol = tvToTokenSymbol;
    this.tvTransaction = tvTransaction;
  }

  /**
   * The return type is narrowed from View to LinearLayout, so callers get the root's real type
   * without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * This is shorthand for the three-argument form with no parent and no attaching. With a null
   * parent the inflater has no container from which to build the root's layout params, so whoever
   * adds the view later has to supply them.
   */
  @NonNull
  public static AdapterNorteVexDetailBodyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterNorteVexDetailBodyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed here even when attachToParent is true. With true, the inflater would return
    // the parent instead of the new root, and bind would then search the wrong view. The parent is
    // still used to create the root's layout params.
    View root = inflater.inflate(R.layout.adapter_swap_history_detail_body, parent, false);
    if (attachToParent) {
      // This runs only when attachToParent is true, and parent must then be non-null because
      // addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterNorteVexDetailBodyBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing is reported by name.
    int id;
    // id is assigned before each lookup, so when a break leaves this block it still holds the id
    // that failed. For example, if tvFromLabel and tvTransaction are both absent, tvFromLabel is
    // reported because it is checked first.
    missingId: {
      id = R.id.fromCoinValueTv;
      AppCompatTextView fromCoinValueTv = ViewBindings.findChildViewById(rootView, id);
      if (fromCoinValueTv == null) {
        break missingId;
      }

      id = R.id.fromFiatValueTv;
      AppCompatTextView fromFiatValueTv = ViewBindings.findChildViewById(rootView, id);
      if (fromFiatValueTv == null) {
        break missingId;
      }

      id = R.id.ivSwapChainFrom;
      CircleImageView ivSwapChainFrom = ViewBindings.findChildViewById(rootView, id);
      if (ivSwapChainFrom == null) {
        break missingId;
      }

      id = R.id.ivSwapChainTo;
      CircleImageView ivSwapChainTo = ViewBindings.findChildViewById(rootView, id);
      if (ivSwapChainTo == null) {
        break missingId;
      }

      id = R.id.ivSwapFrom;
      ImageView ivSwapFrom = ViewBindings.findChildViewById(rootView, id);
      if (ivSwapFrom == null) {
        break missingId;
      }

      id = R.id.ivSwapMiddle;
      ImageView ivSwapMiddle = ViewBindings.findChildViewById(rootView, id);
      if (ivSwapMiddle == null) {
        break missingId;
      }

      id = R.id.ivSwapTo;
      ImageView ivSwapTo = ViewBindings.findChildViewById(rootView, id);
      if (ivSwapTo == null) {
        break missingId;
      }

      id = R.id.swapStatusView;
      SwapStatusView swapStatusView = ViewBindings.findChildViewById(rootView, id);
      if (swapStatusView == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.toCoinValueTv;
      AppCompatTextView toCoinValueTv = ViewBindings.findChildViewById(rootView, id);
      if (toCoinValueTv == null) {
        break missingId;
      }

      id = R.id.toFiatValueTv;
      AppCompatTextView toFiatValueTv = ViewBindings.findChildViewById(rootView, id);
      if (toFiatValueTv == null) {
        break missingId;
      }

      id = R.id.tvFromLabel;
      TextView tvFromLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvFromLabel == null) {
        break missingId;
      }

      id = R.id.tvFromTokenSymbol;
      TextView tvFromTokenSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvFromTokenSymbol == null) {
        break missingId;
      }

      id = R.id.tvToLabel;
      TextView tvToLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvToLabel == null) {
        break missingId;
      }

      id = R.id.tvToTokenSymbol;
      TextView tvToTokenSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvToTokenSymbol == null) {
        break missingId;
      }

      id = R.id.tvTransaction;
      TextView tvTransaction = ViewBindings.findChildViewById(rootView, id);
      if (tvTransaction == null) {
        break missingId;
      }

      // The cast requires rootView to be a LinearLayout. Any other type throws ClassCastException,
      // and that happens only after every child lookup has already succeeded.
      return new AdapterNorteVexDetailBodyBinding(((LinearLayout) rootView), fromCoinValueTv,
          fromFiatValueTv, ivSwapChainFrom, ivSwapChainTo, ivSwapFrom, ivSwapMiddle, ivSwapTo,
          swapStatusView, titleLayout, toCoinValueTv, toFiatValueTv, tvFromLabel, tvFromTokenSymbol,
          tvToLabel, tvToTokenSymbol, tvTransaction);
    }
    // This is reached only through a break. getResourceName turns the int id into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // bind throws instead of returning null, so its @NonNull result always holds.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
