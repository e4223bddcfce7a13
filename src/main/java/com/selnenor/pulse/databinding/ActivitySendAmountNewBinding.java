/*
 * Binds the newer send-amount layout by looking up sixteen child views by id and holding them in
 * final public fields for screen code. The two inflate methods create the view tree and pass it to
 * bind, which can also take a tree inflated elsewhere. bind checks the lookups in a fixed order
 * and builds the binding only when every view was found. It throws on the first missing one.
 * Several fields use library or project view classes, so each lookup must also find a view of the
 * matching type.
 */
package com.selnenor.pulse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnenor.pulse.R;
import com.selnenor.pulse.ui.main.tabcontract.trade.TradeEditText;
import com.selnenor.pulse.ui.wallet.valreria.view.ChooseValreRiaTokenView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Instances can only come from bind, because the constructor is private. Each field is final, so
 * the references never change after construction.
 */
public final class ActivitySendAmountNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView availableNumTv;

  /**
   * Typed as AppCompatImageView, so the view under backIv must be that class or a subclass for the
   * lookup's cast to succeed.
   */
  @NonNull
  public final AppCompatImageView backIv;

  /**
   * coinIv and ivChain both use CircleImageView from the de.hdodenhof library, so the layout must
   * declare that class for both ids.
   */
  @NonNull
  public final CircleImageView coinIv;

  @NonNull
  public final TradeEditText coinNumEt;

  @NonNull
  public final CircleImageView ivChain;

  @NonNull
  public final AppCompatImageView ivRefresh;

  @NonNull
  public final LinearLayout layoutError;

  @NonNull
  public final RelativeLayout layoutSymbol;

  @NonNull
  public final LinearLayout layoutToken;

  @NonNull
  public final TextView maxTv;

  @NonNull
  public final TextView nextTv;

  @NonNull
  public final TextView noticeTv;

  @NonNull
  public final AppCompatTextView tvAddress;

  @NonNull
  public final TextView tvSymbolName;

  @NonNull
  public final TextView tvValue;

  @NonNull
  public final ChooseValreRiaTokenView viewChoosePayToken;

  /**
   * Receives the root and sixteen views in exactly the order bind looks them up. It only stores
   * them.
   */
  private ActivitySendAmountNewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView availableNumTv, @NonNull AppCompatImageView backIv,
      @NonNull CircleImageView coinIv, @NonNull TradeEditText coinNumEt,
      @NonNull CircleImageView ivChain, @NonNull AppCompatImageView ivRefresh,
      @NonNull LinearLayout layoutError, @NonNull RelativeLayout layoutSymbol,
      @NonNull LinearLayout layoutToken, @NonNull TextView maxTv, @NonNull TextView nextTv,
      @NonNull TextView noticeTv, @NonNull AppCompatTextView tvAddress,
      @NonNull TextView tvSymbolName, @NonNull TextView tvValue,
      @NonNull ChooseValreRiaTokenView viewChoosePayToken) {
    this.rootView = rootView;
    this.availableNumTv = availableNumTv;
    this.backIv = backIv;
    this.coinIv = coinIv;
    this.coinNumEt = coinNumEt;
    this.ivChain = ivChain;
    this.ivRefresh = ivRefresh;
    this.layoutError = layoutError;
    this.layoutSymbol = layoutSymbol;
    this.layoutToken = layoutToken;
    this.maxTv = maxTv;
    this.nextTv = nextTv;
    this.noticeTv = noticeTv;
    this.tvAddress = tvAddress;
    this.tvSymbolName = tvSymbolName;
    this.tvValue = tvValue;
    this.viewChoosePayToken = viewChoosePayToken;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view that was passed to bind, typed as LinearLayout because of the cast
    // made there.
    return rootView;
  }

  @NonNull
  public static ActivitySendAmountNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching. The root's layout_ attributes are not applied
    // because there is no container to resolve them against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySendAmountNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the returned view is the new root. The parent
    // is still used to build the root's layout parameters.
    View root = inflater.inflate(R.layout.activity_send_amount_new, parent, false);
    if (attachToParent) {
      // A non-null parent is required here. With attachToParent true and a null parent, this call
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySendAmountNewBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a failed lookup it holds the id that the error path
    // reports.
    int id;
    // A null result from any lookup breaks out of this labeled block and skips the return. Only a
    // pass in which all sixteen views are found builds a binding.
    missingId: {
      id = R.id.availableNumTv;
      // Searches the children of rootView, not rootView itself, and returns null if rootView is
      // not a ViewGroup. In that case bind fails here on availableNumTv.
      TextView availableNumTv = ViewBindings.findChildViewById(rootView, id);
      if (availableNumTv == null) {
        break missingId;
      }

      id = R.id.backIv;
      AppCompatImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.coinIv;
      CircleImageView coinIv = ViewBindings.findChildViewById(rootView, id);
      if (coinIv == null) {
        break missingId;
      }

      id = R.id.coinNumEt;
      // The view under coinNumEt must be the project's TradeEditText or a subclass, since the
      // assignment casts to that class.
      TradeEditText coinNumEt = ViewBindings.findChildViewById(rootView, id);
      if (coinNumEt == null) {
        break missingId;
      }

      id = R.id.ivChain;
      CircleImageView ivChain = ViewBindings.findChildViewById(rootView, id);
      if (ivChain == null) {
        break missingId;
      }

      id = R.id.ivRefresh;
      AppCompatImageView ivRefresh = ViewBindings.findChildViewById(rootView, id);
      if (ivRefresh == null) {
        break missingId;
      }

      id = R.id.layoutError;
      LinearLayout layoutError = ViewBindings.findChildViewById(rootView, id);
      if (layoutError == null) {
        break missingId;
      }

      id = R.id.layoutSymbol;
      RelativeLayout layoutSymbol = ViewBindings.findChildViewById(rootView, id);
      if (layoutSymbol == null) {
        break missingId;
      }

      id = R.id.layoutToken;
      LinearLayout layoutToken = ViewBindings.findChildViewById(rootView, id);
      if (layoutToken == null) {
        break missingId;
      }

      id = R.id.maxTv;
      TextView maxTv = ViewBindings.findChildViewById(rootView, id);
      if (maxTv == null) {
        break missingId;
      }

      id = R.id.nextTv;
      TextView nextTv = ViewBindings.findChildViewById(rootView, id);
      if (nextTv == null) {
        break missingId;
      }

      id = R.id.noticeTv;
      TextView noticeTv = ViewBindings.findChildViewById(rootView, id);
      if (noticeTv == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      AppCompatTextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvSymbolName;
      TextView tvSymbolName = ViewBindings.findChildViewById(rootView, id);
      if (tvSymbolName == null) {
        break missingId;
      }

      id = R.id.tvValue;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // This is the last lookup, so a tree missing only this view still runs all fifteen earlier
      // lookups before failing.
      id = R.id.viewChoosePayToken;
      // Same type rule as above: the view under viewChoosePayToken must be a
      // ChooseValreRiaTokenView or a subclass, or the assignment throws ClassCastException.
      ChooseValreRiaTokenView viewChoosePayToken = ViewBindings.findChildViewById(rootView, id);
      if (viewChoosePayToken == null) {
        break missingId;
      }

      // ClassCastException is thrown if the root of the passed tree is not a LinearLayout, even
      // after all sixteen lookups have succeeded.
      return new ActivitySendAmountNewBinding((LinearLayout) rootView, availableNumTv, backIv,
          coinIv, coinNumEt, ivChain, ivRefresh, layoutError, layoutSymbol, layoutToken, maxTv,
          nextTv, noticeTv, tvAddress, tvSymbolName, tvValue, viewChoosePayToken);
    }
    // Example: if tvAddress is missing, the twelve views from availableNumTv through noticeTv are
    // found, id stays at R.id.tvAddress, and getResourceName gives its package:id/tvAddress form.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning a binding with a null field. The message carries the resource
    // name found above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
