/*
 * Binds the send-amount layout by finding fourteen child views by id and holding them as final
 * public fields, so screen code can work with the views directly. The inflate methods create the
 * view tree and pass it to bind, and bind may also be called on a tree inflated elsewhere. bind
 * checks each lookup in a fixed order and builds the binding only when all fourteen views are
 * present. Otherwise it throws an exception naming the first id it could not find.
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
import androidx.viewbinding.ViewBindings;

import com.selnenor.pulse.R;
import com.selnenor.pulse.ui.main.tabcontract.trade.TradeEditText;

/**
 * Created only through bind, since the constructor is private. All fields are final, so the
 * references stay the same for the life of the binding.
 */
public final class ActivitySendAmountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout amountLayout;

  @NonNull
  public final TextView anotherSideValueTv;

  @NonNull
  public final TextView availableNumTv;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final ImageView coinIv;

  /**
   * Declared as the project's TradeEditText rather than a plain EditText, so the view under this
   * id in the layout must be that class or a subclass.
   */
  @NonNull
  public final TradeEditText coinNumEt;

  @NonNull
  public final ImageView fiatArrowIv;

  @NonNull
  public final TextView maxTv;

  @NonNull
  public final TextView nextTv;

  @NonNull
  public final TextView noticeTv;

  @NonNull
  public final LinearLayout selectFiatLayout;

  @NonNull
  public final ImageView switchIv;

  @NonNull
  public final TextView titleNextView;

  @NonNull
  public final TextView unitTv;

  /**
   * Takes the root plus the fourteen views, in the same order that bind looks them up.
   */
  private ActivitySendAmountBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout amountLayout, @NonNull TextView anotherSideValueTv,
      @NonNull TextView availableNumTv, @NonNull ImageView backIv, @NonNull ImageView coinIv,
      @NonNull TradeEditText coinNumEt, @NonNull ImageView fiatArrowIv, @NonNull TextView maxTv,
      @NonNull TextView nextTv, @NonNull TextView noticeTv,
      @NonNull LinearLayout selectFiatLayout, @NonNull ImageView switchIv,
      @NonNull TextView titleNextView, @NonNull TextView unitTv) {
    this.rootView = rootView;
    this.amountLayout = amountLayout;
    this.anotherSideValueTv = anotherSideValueTv;
    this.availableNumTv = availableNumTv;
    this.backIv = backIv;
    this.coinIv = coinIv;
    this.coinNumEt = coinNumEt;
    this.fiatArrowIv = fiatArrowIv;
    this.maxTv = maxTv;
    this.nextTv = nextTv;
    this.noticeTv = noticeTv;
    this.selectFiatLayout = selectFiatLayout;
    this.switchIv = switchIv;
    this.titleNextView = titleNextView;
    this.unitTv = unitTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySendAmountBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching. The root is returned without parent layout
    // parameters, so layout_ attributes on the root are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySendAmountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the new root. Passing parent still
    // lets the root's layout parameters match that container.
    View root = inflater.inflate(R.layout.activity_send_amount, parent, false);
    if (attachToParent) {
      // The parent must be non-null here, since a null parent with attachToParent true throws
      // NullPointerException on this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySendAmountBinding bind(@NonNull View rootView) {
    // Records each id just before its lookup, so the failure message can name the exact view that
    // was missing.
    int id;
    // Any null lookup breaks out of this labeled block and skips the return, landing on the
    // exception below. A binding is therefore never returned with an unset field.
    missingId: {
      id = R.id.amountLayout;
      // Searches only the children of rootView, not rootView itself. If rootView is not a
      // ViewGroup, this returns null and bind fails on amountLayout.
      LinearLayout amountLayout = ViewBindings.findChildViewById(rootView, id);
      if (amountLayout == null) {
        break missingId;
      }

      id = R.id.anotherSideValueTv;
      TextView anotherSideValueTv = ViewBindings.findChildViewById(rootView, id);
      if (anotherSideValueTv == null) {
        break missingId;
      }

      id = R.id.availableNumTv;
      TextView availableNumTv = ViewBindings.findChildViewById(rootView, id);
      if (availableNumTv == null) {
        break missingId;
      }

      id = R.id.backIv;
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.coinIv;
      ImageView coinIv = ViewBindings.findChildViewById(rootView, id);
      if (coinIv == null) {
        break missingId;
      }

      id = R.id.coinNumEt;
      // The result is cast to TradeEditText on assignment, so a different view class under
      // coinNumEt throws ClassCastException rather than reaching the null check.
      TradeEditText coinNumEt = ViewBindings.findChildViewById(rootView, id);
      if (coinNumEt == null) {
        break missingId;
      }

      id = R.id.fiatArrowIv;
      ImageView fiatArrowIv = ViewBindings.findChildViewById(rootView, id);
      if (fiatArrowIv == null) {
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

      id = R.id.selectFiatLayout;
      LinearLayout selectFiatLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectFiatLayout == null) {
        break missingId;
      }

      id = R.id.switchIv;
      ImageView switchIv = ViewBindings.findChildViewById(rootView, id);
      if (switchIv == null) {
        break missingId;
      }

      id = R.id.titleNextView;
      TextView titleNextView = ViewBindings.findChildViewById(rootView, id);
      if (titleNextView == null) {
        break missingId;
      }

      id = R.id.unitTv;
      TextView unitTv = ViewBindings.findChildViewById(rootView, id);
      if (unitTv == null) {
        break missingId;
      }

      // Casting the root requires the passed tree to have a LinearLayout at its top. Any other
      // class throws ClassCastException here, after every lookup has succeeded.
      return new ActivitySendAmountBinding((LinearLayout) rootView, amountLayout,
          anotherSideValueTv, availableNumTv, backIv, coinIv, coinNumEt, fiatArrowIv, maxTv,
          nextTv, noticeTv, selectFiatLayout, switchIv, titleNextView, unitTv);
    }
    // Example: if maxTv is missing, the seven views from amountLayout through fiatArrowIv are
    // found first, id is left at R.id.maxTv, and the resource name comes back in package:id/maxTv
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning a binding with a null field. The message ends with the resource
    // name from the line above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
