/*
 * Binds the activity_pulse_transfer layout. The two inflate overloads build the tree and pass it
 * to bind, which finds nine child views by id in a fixed order and returns a binding holding them
 * with the root LinearLayout. If any view is absent or the root is not a LinearLayout, bind throws
 * instead of returning a partly filled binding, so every public field is non-null once an instance
 * exists.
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
import androidx.viewbinding.ViewBinding;

import com.selnenor.pulse.R;
import com.selnenor.pulse.ui.social.transaction.transfer.view.TokenSendAmountView;

import de.hdodenhof.circleimageview.CircleImageView;

import androidx.viewbinding.ViewBindings;

public final class ActivityPulseTransferBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backIv;

  /**
   * Typed AppCompatEditText, so the element with id etAdditional must be an instance of that class
   * at runtime.
   */
  @NonNull
  public final AppCompatEditText etAdditional;

  /**
   * The element with id ivAvtar must inflate as a CircleImageView for bind to succeed.
   */
  @NonNull
  public final CircleImageView ivAvtar;

  /**
   * A TokenSendAmountView; the assignment in bind fails with ClassCastException if the
   * sendTokenView element is some other class.
   */
  @NonNull
  public final TokenSendAmountView sendTokenView;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWalletName;

  /**
   * Private and called only from bind, after every argument has been checked for null.
   */
  private ActivityPulseTransferBinding(@NonNull LinearLayout rootView, @NonNull ImageView backIv,
      @NonNull AppCompatEditText etAdditional, @NonNull CircleImageView ivAvtar,
      @NonNull TokenSendAmountView sendTokenView, @NonNull TextView tvAddress,
      @NonNull TextView tvName, @NonNull TextView tvSend, @NonNull TextView tvTitle,
      @NonNull TextView tvWalletName) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.etAdditional = etAdditional;
    this.ivAvtar = ivAvtar;
    this.sendTokenView = sendTokenView;
    this.tvAddress = tvAddress;
    this.tvName = tvName;
    this.tvSend = tvSend;
    this.tvTitle = tvTitle;
    this.tvWalletName = tvWalletName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPulseTransferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing a null parent with attachToParent true makes addView throw NullPointerException.
   * Otherwise parent, if given, only supplies layout params unless attaching is requested.
   */
  @NonNull
  public static ActivityPulseTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than parent, which is
    // the view bind needs; the explicit addView then attaches it when asked.
    View root = inflater.inflate(R.layout.activity_pulse_transfer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on a tree from inflate or from any other source, provided its descendants carry all nine
   * ids and rootView is a LinearLayout.
   */
  @NonNull
  public static ActivityPulseTransferBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // Each null result jumps past the return to the throw after this block. Say tvName is missing:
    // backIv through tvAddress are found, id is left at R.id.tvName, and the message names tvName,
    // while the last three ids are never looked up.
    missingId: {
      id = R.id.backIv;
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.etAdditional;
      AppCompatEditText etAdditional = ViewBindings.findChildViewById(rootView, id);
      if (etAdditional == null) {
        break missingId;
      }

      id = R.id.ivAvtar;
      CircleImageView ivAvtar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvtar == null) {
        break missingId;
      }

      id = R.id.sendTokenView;
      TokenSendAmountView sendTokenView = ViewBindings.findChildViewById(rootView, id);
      if (sendTokenView == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvSend;
      TextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvWalletName;
      TextView tvWalletName = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletName == null) {
        break missingId;
      }

      return new ActivityPulseTransferBinding((LinearLayout) rootView, backIv, etAdditional,
          ivAvtar, sendTokenView, tvAddress, tvName, tvSend, tvTitle, tvWalletName);
    }
    // getResourceName maps the failed id to its full resource name, which becomes part of the
    // thrown NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
