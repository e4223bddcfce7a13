/*
 * Binds the activity_pulse_wallet layout to its root LinearLayout and two page views, a
 * CreateWalletPage and a PulseWalletPage. inflate builds the tree and hands it to bind, which must
 * find both pages by id before it constructs the binding. If either is absent, bind throws naming
 * the missing id.
 */
package com.selnenor.pulse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnenor.pulse.R;
import com.selnenor.pulse.ui.social.wallet.page.CreateWalletPage;
import com.selnenor.pulse.ui.social.wallet.page.PulseWalletPage;

import androidx.viewbinding.ViewBindings;

public final class ActivityPulseWalletBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CreateWalletPage pageCreateWallet;

  @NonNull
  public final PulseWalletPage pageWalletView;

  private ActivityPulseWalletBinding(@NonNull LinearLayout rootView,
      @NonNull CreateWalletPage pageCreateWallet, @NonNull PulseWalletPage pageWalletView) {
    this.rootView = rootView;
    this.pageCreateWallet = pageCreateWallet;
    this.pageWalletView = pageWalletView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPulseWalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null, since addView is called on it directly.
   */
  @NonNull
  public static ActivityPulseWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_pulse_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPulseWalletBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // Lookups run pageCreateWallet first, then pageWalletView. If the first is absent, the second
    // is never searched and the error names pageCreateWallet.
    missingId: {
      id = R.id.pageCreateWallet;
      CreateWalletPage pageCreateWallet = ViewBindings.findChildViewById(rootView, id);
      if (pageCreateWallet == null) {
        break missingId;
      }

      id = R.id.pageWalletView;
      PulseWalletPage pageWalletView = ViewBindings.findChildViewById(rootView, id);
      if (pageWalletView == null) {
        break missingId;
      }

      // The cast requires the root itself to be a LinearLayout; otherwise bind throws
      // ClassCastException rather than the missing-id error.
      return new ActivityPulseWalletBinding((LinearLayout) rootView, pageCreateWallet,
          pageWalletView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
