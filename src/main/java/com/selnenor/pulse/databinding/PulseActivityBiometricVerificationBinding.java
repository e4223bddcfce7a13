/*
 * Holds typed references to the pulse_activity_biometric_verification layout's views: a
 * LinearLayout root, the unlock and login-out texts, and a tap-unlock LinearLayout. inflate builds
 * the layout and passes its root to bind, which resolves the three children by id or throws a
 * NullPointerException naming the missing one.
 */
package com.selnenor.pulse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnenor.pulse.R;

import androidx.viewbinding.ViewBindings;

public final class PulseActivityBiometricVerificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnUnlock;

  @NonNull
  public final TextView tvLoginOut;

  @NonNull
  public final LinearLayout viewTapUnlockArea;

  private PulseActivityBiometricVerificationBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnUnlock, @NonNull TextView tvLoginOut,
      @NonNull LinearLayout viewTapUnlockArea) {
    this.rootView = rootView;
    this.btnUnlock = btnUnlock;
    this.tvLoginOut = tvLoginOut;
    this.viewTapUnlockArea = viewTapUnlockArea;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PulseActivityBiometricVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PulseActivityBiometricVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build layout params here; the view is attached below only when
    // attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.pulse_activity_biometric_verification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PulseActivityBiometricVerificationBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.btn_unlock;
      // findChildViewById searches only the root's descendants, so the root's own id would not
      // match.
      TextView btnUnlock = ViewBindings.findChildViewById(rootView, id);
      if (btnUnlock == null) {
        break missingId;
      }

      id = R.id.tv_login_out;
      TextView tvLoginOut = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginOut == null) {
        break missingId;
      }

      id = R.id.view_tap_unlock_area;
      LinearLayout viewTapUnlockArea = ViewBindings.findChildViewById(rootView, id);
      if (viewTapUnlockArea == null) {
        break missingId;
      }

      // The root cast assumes a LinearLayout and throws ClassCastException otherwise; it runs only
      // once all three children are found.
      return new PulseActivityBiometricVerificationBinding((LinearLayout) rootView, btnUnlock,
          tvLoginOut, viewTapUnlockArea);
    }
    // id holds the lookup that failed: with btn_unlock present and tv_login_out absent, the
    // message ends with tv_login_out's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
