/*
 * Binds the activity_pulse_red_packet layout, a LinearLayout root with back and history icons,
 * amount and wish inputs, type and member-count labels, a send label and an amount view, to typed
 * final fields. inflate creates the tree and calls bind, which looks up each ID in a fixed order.
 * bind returns a binding only when all views are found; otherwise it throws a NullPointerException
 * carrying the first missing ID's resource name.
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
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnenor.pulse.R;
import com.selnenor.pulse.ui.main.tabcontract.trade.TradeEditText;
import com.selnenor.pulse.ui.social.transaction.redpacket.view.TokenSendAmountView;

public final class ActivityPulseRedPacketBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the root to LinearLayout only after all lookups succeed, so a
   * missing child is reported before a wrong root type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final TradeEditText etNumber;

  @NonNull
  public final AppCompatEditText etWish;

  @NonNull
  public final AppCompatImageView ivHistory;

  @NonNull
  public final LinearLayout layoutAdvanced;

  @NonNull
  public final TextView sendTv;

  @NonNull
  public final TextView tvNumOfMembers;

  @NonNull
  public final TextView tvRedPacketType;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TokenSendAmountView viewSendAmount;

  private ActivityPulseRedPacketBinding(@NonNull LinearLayout rootView, @NonNull ImageView backIv,
      @NonNull TradeEditText etNumber, @NonNull AppCompatEditText etWish,
      @NonNull AppCompatImageView ivHistory, @NonNull LinearLayout layoutAdvanced,
      @NonNull TextView sendTv, @NonNull TextView tvNumOfMembers,
      @NonNull TextView tvRedPacketType, @NonNull TextView tvTitle,
      @NonNull TokenSendAmountView viewSendAmount) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.etNumber = etNumber;
    this.etWish = etWish;
    this.ivHistory = ivHistory;
    this.layoutAdvanced = layoutAdvanced;
    this.sendTv = sendTv;
    this.tvNumOfMembers = tvNumOfMembers;
    this.tvRedPacketType = tvRedPacketType;
    this.tvTitle = tvTitle;
    this.viewSendAmount = viewSendAmount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPulseRedPacketBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout parameters are not resolved against a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPulseRedPacketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout parameters, and the root is attached by hand
    // below. attachToParent true with a null parent throws in addView.
    View root = inflater.inflate(R.layout.activity_pulse_red_packet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPulseRedPacketBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this block, and because id is assigned before each search, it
    // still holds the missing ID when control reaches the error after the block.
    missingId: {
      id = R.id.backIv;
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.etNumber;
      // The lookup casts to the declared class, so a view with this ID that is not a TradeEditText
      // raises ClassCastException instead of the missing-view error.
      TradeEditText etNumber = ViewBindings.findChildViewById(rootView, id);
      if (etNumber == null) {
        break missingId;
      }

      id = R.id.etWish;
      AppCompatEditText etWish = ViewBindings.findChildViewById(rootView, id);
      if (etWish == null) {
        break missingId;
      }

      id = R.id.ivHistory;
      AppCompatImageView ivHistory = ViewBindings.findChildViewById(rootView, id);
      if (ivHistory == null) {
        break missingId;
      }

      id = R.id.layoutAdvanced;
      LinearLayout layoutAdvanced = ViewBindings.findChildViewById(rootView, id);
      if (layoutAdvanced == null) {
        break missingId;
      }

      id = R.id.sendTv;
      TextView sendTv = ViewBindings.findChildViewById(rootView, id);
      if (sendTv == null) {
        break missingId;
      }

      id = R.id.tvNumOfMembers;
      TextView tvNumOfMembers = ViewBindings.findChildViewById(rootView, id);
      if (tvNumOfMembers == null) {
        break missingId;
      }

      id = R.id.tvRedPacketType;
      TextView tvRedPacketType = ViewBindings.findChildViewById(rootView, id);
      if (tvRedPacketType == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewSendAmount;
      // The last required child; if it is missing, every earlier lookup has already passed, and id
      // holds R.id.viewSendAmount for the message.
      TokenSendAmountView viewSendAmount = ViewBindings.findChildViewById(rootView, id);
      if (viewSendAmount == null) {
        break missingId;
      }

      // Reached only when every lookup found its view; the root cast happens here, after all
      // children exist.
      return new ActivityPulseRedPacketBinding((LinearLayout) rootView, backIv, etNumber, etWish,
          ivHistory, layoutAdvanced, sendTv, tvNumOfMembers, tvRedPacketType, tvTitle,
          viewSendAmount);
    }
    // Example: if etWish is absent, backIv and etNumber are found, the break leaves id as
    // R.id.etWish, and the message ends with its package-qualified resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
