/*
 * Binds the four views of the swap-confirm status layout. inflate attaches that layout to a
 * caller's parent and then binds the parent. bind checks ivConfirmed, layoutStatus, swapStateIv
 * and swapStateTv in that order, and throws an exception naming the first one it cannot find.
 */
package com.selnenor.pulse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnenor.pulse.R;
import com.selnenor.pulse.ui.view.PulseProgressView;

public final class LayoutSwapConfirmStatusBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivConfirmed;

  @NonNull
  public final LinearLayout layoutStatus;

  @NonNull
  public final PulseProgressView swapStateIv;

  @NonNull
  public final TextView swapStateTv;

  private LayoutSwapConfirmStatusBinding(@NonNull View rootView, @NonNull ImageView ivConfirmed,
      @NonNull LinearLayout layoutStatus, @NonNull PulseProgressView swapStateIv,
      @NonNull TextView swapStateTv) {
    this.rootView = rootView;
    this.ivConfirmed = ivConfirmed;
    this.layoutStatus = layoutStatus;
    this.swapStateIv = swapStateIv;
    this.swapStateTv = swapStateTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSwapConfirmStatusBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Guards against a null parent at runtime, which @NonNull alone would not do.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The layout is added under the parent, so the parent is what getRoot returns afterwards.
    inflater.inflate(R.layout.layout_swap_confirm_status, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutSwapConfirmStatusBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before each lookup lets the code after this block report exactly which view was
    // missing.
    missingId: {
      id = R.id.ivConfirmed;
      ImageView ivConfirmed = ViewBindings.findChildViewById(rootView, id);
      if (ivConfirmed == null) {
        break missingId;
      }

      id = R.id.layoutStatus;
      LinearLayout layoutStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatus == null) {
        break missingId;
      }

      id = R.id.swapStateIv;
      // swapStateIv must be a PulseProgressView in the layout; any other view type with this ID
      // fails with ClassCastException.
      PulseProgressView swapStateIv = ViewBindings.findChildViewById(rootView, id);
      if (swapStateIv == null) {
        break missingId;
      }

      id = R.id.swapStateTv;
      TextView swapStateTv = ViewBindings.findChildViewById(rootView, id);
      if (swapStateTv == null) {
        break missingId;
      }

      return new LayoutSwapConfirmStatusBinding(rootView, ivConfirmed, layoutStatus, swapStateIv,
          swapStateTv);
    }
    // Turns the failed numeric ID into a readable package:id/name string for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
