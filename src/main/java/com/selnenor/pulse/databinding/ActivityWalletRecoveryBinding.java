/*
 * Binds the activity_wallet_recovery layout to fourteen typed child views, among them a
 * RecyclerView, a SmartRefreshLayout, a FlexboxLayout and a PulseProgressView, plus the
 * LinearLayout root. The inflate overloads inflate the layout and pass its root to bind, which
 * looks up every id in a fixed order and stops at the first one missing. The views it finds go to
 * the private constructor, so each public field of an instance is set once and is non-null. A
 * missing view ends in a NullPointerException that carries the resource name of its id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.selnenor.pulse.R;
import com.selnenor.pulse.ui.view.PulseProgressView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityWalletRecoveryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final ImageView ivPasskeySource;

  @NonNull
  public final ImageView ivRestoreEntrance;

  /**
   * Typed as PulseProgressView, not ImageView; bind casts the view with this id to that type, so
   * any other class in the layout throws ClassCastException.
   */
  @NonNull
  public final PulseProgressView ivStatus;

  @NonNull
  public final FlexboxLayout layoutHowWorks;

  @NonNull
  public final LinearLayout layoutStatus;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final TextView tvDeviceType;

  @NonNull
  public final TextView tvHowWorks;

  @NonNull
  public final TextView tvPasskeyTips;

  @NonNull
  public final TextView tvProcessing;

  @NonNull
  public final TextView tvStatus;

  /**
   * Typed as plain View, so any view class with this id satisfies bind; only its absence makes
   * binding fail.
   */
  @NonNull
  public final View viewDivider;

  /**
   * Private; only bind calls it, after all fourteen lookups have returned non-null.
   */
  private ActivityWalletRecoveryBinding(@NonNull LinearLayout rootView, @NonNull ImageView backIv,
      @NonNull ImageView ivPasskeySource, @NonNull ImageView ivRestoreEntrance,
      @NonNull PulseProgressView ivStatus, @NonNull FlexboxLayout layoutHowWorks,
      @NonNull LinearLayout layoutStatus, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout smartRefresh, @NonNull TextView tvDeviceType,
      @NonNull TextView tvHowWorks, @NonNull TextView tvPasskeyTips, @NonNull TextView tvProcessing,
      @NonNull TextView tvStatus, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.ivPasskeySource = ivPasskeySource;
    this.ivRestoreEntrance = ivRestoreEntrance;
    this.ivStatus = ivStatus;
    this.layoutHowWorks = layoutHowWorks;
    this.layoutStatus = layoutStatus;
    this.recyclerView = recyclerView;
    this.smartRefresh = smartRefresh;
    this.tvDeviceType = tvDeviceType;
    this.tvHowWorks = tvHowWorks;
    this.tvPasskeyTips = tvPasskeyTips;
    this.tvProcessing = tvProcessing;
    this.tvStatus = tvStatus;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWalletRecoveryBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent without attaching, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWalletRecoveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, a non-null parent only shapes the root's layout params; addView
    // below does the attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_wallet_recovery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWalletRecoveryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is updated before each lookup, so once a lookup returns null, the break leaves id on
      // the view that failed.
      id = R.id.backIv;
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.ivPasskeySource;
      ImageView ivPasskeySource = ViewBindings.findChildViewById(rootView, id);
      if (ivPasskeySource == null) {
        break missingId;
      }

      id = R.id.ivRestoreEntrance;
      ImageView ivRestoreEntrance = ViewBindings.findChildViewById(rootView, id);
      if (ivRestoreEntrance == null) {
        break missingId;
      }

      id = R.id.ivStatus;
      PulseProgressView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.layoutHowWorks;
      FlexboxLayout layoutHowWorks = ViewBindings.findChildViewById(rootView, id);
      if (layoutHowWorks == null) {
        break missingId;
      }

      id = R.id.layoutStatus;
      LinearLayout layoutStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatus == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // smartRefresh and recyclerView are looked up separately, and nesting between them in the
      // layout does not matter here, since the search covers all descendants of the root.
      id = R.id.smartRefresh;
      SmartRefreshLayout smartRefresh = ViewBindings.findChildViewById(rootView, id);
      if (smartRefresh == null) {
        break missingId;
      }

      id = R.id.tvDeviceType;
      TextView tvDeviceType = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceType == null) {
        break missingId;
      }

      id = R.id.tvHowWorks;
      TextView tvHowWorks = ViewBindings.findChildViewById(rootView, id);
      if (tvHowWorks == null) {
        break missingId;
      }

      id = R.id.tvPasskeyTips;
      TextView tvPasskeyTips = ViewBindings.findChildViewById(rootView, id);
      if (tvPasskeyTips == null) {
        break missingId;
      }

      id = R.id.tvProcessing;
      TextView tvProcessing = ViewBindings.findChildViewById(rootView, id);
      if (tvProcessing == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // As the last lookup, viewDivider is reported only when every earlier view exists; if backIv
      // is also missing, the error names backIv instead.
      id = R.id.viewDivider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // The root cast happens after all lookups, so a root that is not a LinearLayout throws
      // ClassCastException rather than the missing-view error.
      return new ActivityWalletRecoveryBinding((LinearLayout) rootView, backIv, ivPasskeySource,
          ivRestoreEntrance, ivStatus, layoutHowWorks, layoutStatus, recyclerView, smartRefresh,
          tvDeviceType, tvHowWorks, tvPasskeyTips, tvProcessing, tvStatus, viewDivider);
    }
    // getResourceName gives the package:type/entry name of the failed id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
