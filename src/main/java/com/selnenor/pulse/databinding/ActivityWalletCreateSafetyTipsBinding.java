/*
 * Binds the activity_wallet_create_safety_tips layout to typed fields: a back image, four
 * SelnenorCheckBox views, four LinearLayout views and two text views. The inflate overloads
 * inflate the layout and pass its root to bind. bind finds all eleven required descendants in a
 * fixed order and gives them to the private constructor. If any is missing, bind throws a
 * NullPointerException naming that id, so a constructed binding has every field set and non-null.
 * getRoot returns the bound LinearLayout root.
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

import com.selnenor.android.runtime.widget.SelnenorCheckBox;
import com.selnenor.pulse.R;

public final class ActivityWalletCreateSafetyTipsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backIv;

  /**
   * The checkbox fields use the SelnenorCheckBox class from the runtime widget package, so the
   * layout must declare that class for these ids.
   */
  @NonNull
  public final SelnenorCheckBox cbPasskeyCarefully;

  @NonNull
  public final SelnenorCheckBox cbPasskeyNotice;

  @NonNull
  public final SelnenorCheckBox cbPasskeySetting;

  @NonNull
  public final SelnenorCheckBox cbPasskeySync;

  @NonNull
  public final TextView exploreTv;

  /**
   * Each layout field is a required LinearLayout; changing one of these to another ViewGroup type
   * in the layout makes bind throw ClassCastException.
   */
  @NonNull
  public final LinearLayout layoutPasskeyCarefully;

  @NonNull
  public final LinearLayout layoutPasskeyNotice;

  @NonNull
  public final LinearLayout layoutPasskeySetting;

  @NonNull
  public final LinearLayout layoutPasskeySync;

  @NonNull
  public final TextView tvWhatPasskey;

  /**
   * Private, so instances come only from bind after every lookup has passed.
   */
  private ActivityWalletCreateSafetyTipsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backIv, @NonNull SelnenorCheckBox cbPasskeyCarefully,
      @NonNull SelnenorCheckBox cbPasskeyNotice, @NonNull SelnenorCheckBox cbPasskeySetting,
      @NonNull SelnenorCheckBox cbPasskeySync, @NonNull TextView exploreTv,
      @NonNull LinearLayout layoutPasskeyCarefully, @NonNull LinearLayout layoutPasskeyNotice,
      @NonNull LinearLayout layoutPasskeySetting, @NonNull LinearLayout layoutPasskeySync,
      @NonNull TextView tvWhatPasskey) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.cbPasskeyCarefully = cbPasskeyCarefully;
    this.cbPasskeyNotice = cbPasskeyNotice;
    this.cbPasskeySetting = cbPasskeySetting;
    this.cbPasskeySync = cbPasskeySync;
    this.exploreTv = exploreTv;
    this.layoutPasskeyCarefully = layoutPasskeyCarefully;
    this.layoutPasskeyNotice = layoutPasskeyNotice;
    this.layoutPasskeySetting = layoutPasskeySetting;
    this.layoutPasskeySync = layoutPasskeySync;
    this.tvWhatPasskey = tvWhatPasskey;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWalletCreateSafetyTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root is detached and has no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWalletCreateSafetyTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, a parent only supplies layout params; attaching is left to
    // addView.
    View root = inflater.inflate(R.layout.activity_wallet_create_safety_tips, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWalletCreateSafetyTipsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each id is stored before its lookup, so a break leaves it holding the id that failed.
      id = R.id.backIv;
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.cbPasskeyCarefully;
      // Each checkbox must be a SelnenorCheckBox. Any other view type with this id throws
      // ClassCastException on assignment.
      SelnenorCheckBox cbPasskeyCarefully = ViewBindings.findChildViewById(rootView, id);
      if (cbPasskeyCarefully == null) {
        break missingId;
      }

      id = R.id.cbPasskeyNotice;
      SelnenorCheckBox cbPasskeyNotice = ViewBindings.findChildViewById(rootView, id);
      if (cbPasskeyNotice == null) {
        break missingId;
      }

      id = R.id.cbPasskeySetting;
      SelnenorCheckBox cbPasskeySetting = ViewBindings.findChildViewById(rootView, id);
      if (cbPasskeySetting == null) {
        break missingId;
      }

      id = R.id.cbPasskeySync;
      SelnenorCheckBox cbPasskeySync = ViewBindings.findChildViewById(rootView, id);
      if (cbPasskeySync == null) {
        break missingId;
      }

      id = R.id.exploreTv;
      TextView exploreTv = ViewBindings.findChildViewById(rootView, id);
      if (exploreTv == null) {
        break missingId;
      }

      // Lookups follow this fixed order, so if both cbPasskeySync and layoutPasskeySync are
      // missing, the error names cbPasskeySync, the earlier of the two.
      id = R.id.layoutPasskeyCarefully;
      LinearLayout layoutPasskeyCarefully = ViewBindings.findChildViewById(rootView, id);
      if (layoutPasskeyCarefully == null) {
        break missingId;
      }

      id = R.id.layoutPasskeyNotice;
      LinearLayout layoutPasskeyNotice = ViewBindings.findChildViewById(rootView, id);
      if (layoutPasskeyNotice == null) {
        break missingId;
      }

      id = R.id.layoutPasskeySetting;
      LinearLayout layoutPasskeySetting = ViewBindings.findChildViewById(rootView, id);
      if (layoutPasskeySetting == null) {
        break missingId;
      }

      id = R.id.layoutPasskeySync;
      LinearLayout layoutPasskeySync = ViewBindings.findChildViewById(rootView, id);
      if (layoutPasskeySync == null) {
        break missingId;
      }

      id = R.id.tvWhatPasskey;
      TextView tvWhatPasskey = ViewBindings.findChildViewById(rootView, id);
      if (tvWhatPasskey == null) {
        break missingId;
      }

      // The root cast requires the layout's top view to be a LinearLayout; it is checked only
      // after all eleven children have been found.
      return new ActivityWalletCreateSafetyTipsBinding((LinearLayout) rootView, backIv,
          cbPasskeyCarefully, cbPasskeyNotice, cbPasskeySetting, cbPasskeySync, exploreTv,
          layoutPasskeyCarefully, layoutPasskeyNotice, layoutPasskeySetting, layoutPasskeySync,
          tvWhatPasskey);
    }
    // getResourceName turns the integer id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
