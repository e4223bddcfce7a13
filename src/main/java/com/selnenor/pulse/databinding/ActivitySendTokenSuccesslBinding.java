/*
 * Exposes the eighteen views of the layout activity_send_token_successl as typed fields. It
 * follows the same pattern as the confirmation binding: inflate builds the tree and bind resolves
 * every child under a LinearLayout root. bind stops at the first missing view and throws, naming
 * it. Views that look like alternatives, such as loadingIv and successIv or the from and to value
 * pairs, are all required, so the layout must contain every one of them even if only some are
 * shown at a time.
 */
package com.selnenor.pulse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnenor.pulse.R;

public final class ActivitySendTokenSuccesslBinding implements ViewBinding {
  /**
   * Root of the inflated layout and the value getRoot() returns. bind sets it by casting, so the
   * layout root must be a LinearLayout.
   */
  private final LinearLayout rootView;

  public final ImageView backIv;

  public final TextView dateTv;

  public final TextView fromAddressTv;

  /**
   * The four value fields are AppCompatTextView. bind casts each found view to that type, so
   * changing one of them to a plain TextView in the layout breaks bind with a ClassCastException.
   */
  public final AppCompatTextView fromCoinValueTv;

  public final AppCompatTextView fromFiatValueTv;

  public final ImageView loadingIv;

  public final TextView networkFeeTv;

  public final ImageView networkIv2;

  public final TextView networkTv;

  public final TextView refreshTv;

  public final TextView statusTv;

  public final ImageView successIv;

  public final TextView titleTv;

  public final TextView toAddressTv;

  public final AppCompatTextView toCoinValueTv;

  public final AppCompatTextView toFiatValueTv;

  public final TextView viewHistoryTv;

  public final TextView walletAddressTv;

  /**
   * Private, so bind is the only way to create an instance, and it calls this only after all
   * eighteen views have been found.
   */
  private ActivitySendTokenSuccesslBinding(LinearLayout rootView, ImageView backIv,
      TextView dateTv, TextView fromAddressTv,
      AppCompatTextView fromCoinValueTv, AppCompatTextView fromFiatValueTv,
      ImageView loadingIv, TextView networkFeeTv, ImageView networkIv2,
      TextView networkTv, TextView refreshTv, TextView statusTv,
      ImageView successIv, TextView titleTv, TextView toAddressTv,
      AppCompatTextView toCoinValueTv, AppCompatTextView toFiatValueTv,
      TextView viewHistoryTv, TextView walletAddressTv) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.dateTv = dateTv;
    this.fromAddressTv = fromAddressTv;
    this.fromCoinValueTv = fromCoinValueTv;
    this.fromFiatValueTv = fromFiatValueTv;
    this.loadingIv = loadingIv;
    this.networkFeeTv = networkFeeTv;
    this.networkIv2 = networkIv2;
    this.networkTv = networkTv;
    this.refreshTv = refreshTv;
    this.statusTv = statusTv;
    this.successIv = successIv;
    this.titleTv = titleTv;
    this.toAddressTv = toAddressTv;
    this.toCoinValueTv = toCoinValueTv;
    this.toFiatValueTv = toFiatValueTv;
    this.viewHistoryTv = viewHistoryTv;
    this.walletAddressTv = walletAddressTv;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and returns the root unattached. The caller attaches it, typically by
   * setting it as the activity's content.
   */
  public static ActivitySendTokenSuccesslBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater only for layout parameters, while attaching is done by
   * addView. attachToParent true therefore needs a non-null parent, or addView throws a
   * NullPointerException.
   */
  public static ActivitySendTokenSuccesslBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_send_token_successl, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks children in field order, from backIv to walletAddressTv. If, for instance, backIv and
   * dateTv are found but fromAddressTv is not, id still holds R.id.fromAddressTv when the block
   * exits, and the error names that view.
   */
  public static ActivitySendTokenSuccesslBinding bind(View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.backIv;

      // Searches only below rootView, so a match on the root itself does not count. A root that is
      // not a ViewGroup yields null here and is reported as a missing backIv.
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }
      id = R.id.dateTv;

      TextView dateTv = ViewBindings.findChildViewById(rootView, id);
      if (dateTv == null) {
        break missingId;
      }
      id = R.id.fromAddressTv;

      TextView fromAddressTv = ViewBindings.findChildViewById(rootView, id);
      if (fromAddressTv == null) {
        break missingId;
      }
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
      id = R.id.loadingIv;

      ImageView loadingIv = ViewBindings.findChildViewById(rootView, id);
      if (loadingIv == null) {
        break missingId;
      }
      id = R.id.networkFeeTv;

      TextView networkFeeTv = ViewBindings.findChildViewById(rootView, id);
      if (networkFeeTv == null) {
        break missingId;
      }
      id = R.id.networkIv2;

      ImageView networkIv2 = ViewBindings.findChildViewById(rootView, id);
      if (networkIv2 == null) {
        break missingId;
      }
      id = R.id.networkTv;

      TextView networkTv = ViewBindings.findChildViewById(rootView, id);
      if (networkTv == null) {
        break missingId;
      }
      id = R.id.refreshTv;

      TextView refreshTv = ViewBindings.findChildViewById(rootView, id);
      if (refreshTv == null) {
        break missingId;
      }
      id = R.id.statusTv;

      TextView statusTv = ViewBindings.findChildViewById(rootView, id);
      if (statusTv == null) {
        break missingId;
      }
      id = R.id.successIv;

      ImageView successIv = ViewBindings.findChildViewById(rootView, id);
      if (successIv == null) {
        break missingId;
      }
      id = R.id.titleTv;

      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }
      id = R.id.toAddressTv;

      TextView toAddressTv = ViewBindings.findChildViewById(rootView, id);
      if (toAddressTv == null) {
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
      id = R.id.viewHistoryTv;

      TextView viewHistoryTv = ViewBindings.findChildViewById(rootView, id);
      if (viewHistoryTv == null) {
        break missingId;
      }
      id = R.id.walletAddressTv;

      TextView walletAddressTv = ViewBindings.findChildViewById(rootView, id);
      if (walletAddressTv == null) {
        break missingId;
      }

      // Runs only when every lookup succeeded. The cast to LinearLayout happens here, after all
      // the searches.
      return new ActivitySendTokenSuccesslBinding((LinearLayout) rootView, backIv, dateTv,
          fromAddressTv, fromCoinValueTv, fromFiatValueTv, loadingIv, networkFeeTv, networkIv2,
          networkTv, refreshTv, statusTv, successIv, titleTv, toAddressTv, toCoinValueTv,
          toFiatValueTv, viewHistoryTv, walletAddressTv);
    }
    // Resolves the id saved before the failed lookup into its resource name, so the thrown message
    // identifies the exact view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
