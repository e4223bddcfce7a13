/*
 * Binds the activity_wallet_edit layout to seven typed child views and its LinearLayout root.
 * Inflating goes through bind, which checks each child id in order and throws a
 * NullPointerException naming the first one missing. An instance therefore exists only when all
 * fields are non-null.
 */
package com.selnenor.pulse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnenor.pulse.R;

public final class ActivityWalletEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backIv;

  /**
   * etName must be an EditText or a subclass; a plain TextView with this id makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final EditText etName;

  @NonNull
  public final ImageView ivSecurityTips;

  @NonNull
  public final LinearLayout layoutAddress;

  @NonNull
  public final LinearLayout layoutSecurity;

  @NonNull
  public final TextView saveTv;

  @NonNull
  public final TextView tvSecurityTips;

  /**
   * Private; bind is the one caller and passes only non-null views.
   */
  private ActivityWalletEditBinding(@NonNull LinearLayout rootView, @NonNull ImageView backIv,
      @NonNull EditText etName, @NonNull ImageView ivSecurityTips,
      @NonNull LinearLayout layoutAddress, @NonNull LinearLayout layoutSecurity,
      @NonNull TextView saveTv, @NonNull TextView tvSecurityTips) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.etName = etName;
    this.ivSecurityTips = ivSecurityTips;
    this.layoutAddress = layoutAddress;
    this.layoutSecurity = layoutSecurity;
    this.saveTv = saveTv;
    this.tvSecurityTips = tvSecurityTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWalletEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and attachToParent false, so the returned root is detached and has no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWalletEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false, so attaching, when requested, happens through addView,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_wallet_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWalletEditBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Storing the id before each lookup lets the code after the block report which view was
      // missing.
      id = R.id.backIv;
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.etName;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.ivSecurityTips;
      ImageView ivSecurityTips = ViewBindings.findChildViewById(rootView, id);
      if (ivSecurityTips == null) {
        break missingId;
      }

      id = R.id.layoutAddress;
      LinearLayout layoutAddress = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddress == null) {
        break missingId;
      }

      id = R.id.layoutSecurity;
      LinearLayout layoutSecurity = ViewBindings.findChildViewById(rootView, id);
      if (layoutSecurity == null) {
        break missingId;
      }

      id = R.id.saveTv;
      TextView saveTv = ViewBindings.findChildViewById(rootView, id);
      if (saveTv == null) {
        break missingId;
      }

      id = R.id.tvSecurityTips;
      TextView tvSecurityTips = ViewBindings.findChildViewById(rootView, id);
      if (tvSecurityTips == null) {
        break missingId;
      }

      // If every child is found but the layout root is not a LinearLayout, this cast throws
      // ClassCastException instead of the missing-view error.
      return new ActivityWalletEditBinding((LinearLayout) rootView, backIv, etName, ivSecurityTips,
          layoutAddress, layoutSecurity, saveTv, tvSecurityTips);
    }
    // For a missing saveTv, for example, the message ends with the full name ":id/saveTv" after
    // the package, instead of the numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
