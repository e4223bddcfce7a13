/*
 * Binds fragment_creat_smart_wallet without data binding, holding its LinearLayout root and three
 * page views. The inflate overloads inflate the layout, add it to the parent themselves when
 * asked, and pass the root to bind. bind looks up each page by id and either builds the binding or
 * throws with the name of the first missing id.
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
import com.selnenor.pulse.ui.smart.page.WalletCreateFailPage;
import com.selnenor.pulse.ui.smart.page.WalletCreateSuccessPage;
import com.selnenor.pulse.ui.smart.page.WalletCreatingPage;

import androidx.viewbinding.ViewBindings;

public final class FragmentCreatSmartWalletBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WalletCreatingPage pageCreating;

  @NonNull
  public final WalletCreateFailPage pageFail;

  @NonNull
  public final WalletCreateSuccessPage pageSuccess;

  private FragmentCreatSmartWalletBinding(@NonNull LinearLayout rootView,
      @NonNull WalletCreatingPage pageCreating, @NonNull WalletCreateFailPage pageFail,
      @NonNull WalletCreateSuccessPage pageSuccess) {
    this.rootView = rootView;
    this.pageCreating = pageCreating;
    this.pageFail = pageFail;
    this.pageSuccess = pageSuccess;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreatSmartWalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreatSmartWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching. That way the parent still supplies layout params, but the
    // inflater returns the layout root rather than the parent, and the addView below does the
    // attaching.
    View root = inflater.inflate(R.layout.fragment_creat_smart_wallet, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreatSmartWalletBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.pageCreating;
      // Lookups run in the order pageCreating, pageFail, pageSuccess. If several are missing, the
      // error names pageCreating.
      WalletCreatingPage pageCreating = ViewBindings.findChildViewById(rootView, id);
      if (pageCreating == null) {
        break missingId;
      }

      id = R.id.pageFail;
      WalletCreateFailPage pageFail = ViewBindings.findChildViewById(rootView, id);
      if (pageFail == null) {
        break missingId;
      }

      id = R.id.pageSuccess;
      WalletCreateSuccessPage pageSuccess = ViewBindings.findChildViewById(rootView, id);
      if (pageSuccess == null) {
        break missingId;
      }

      // The cast requires the view passed to bind to be a LinearLayout; any other type throws
      // ClassCastException.
      return new FragmentCreatSmartWalletBinding((LinearLayout) rootView, pageCreating, pageFail,
          pageSuccess);
    }
    // getResourceName turns the numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
