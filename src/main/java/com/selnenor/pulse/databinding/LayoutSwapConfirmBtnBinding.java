/*
 * Binds the swap confirm button layout by placing its views into a parent supplied by the caller
 * and then finding the two step text views under that parent. Because inflate returns a binding
 * over parent itself, getRoot gives back the caller's container rather than a view inflated from
 * the layout. bind can also be used alone on a container that already holds both text views.
 */
package com.selnenor.pulse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.selnenor.pulse.R;

import androidx.viewbinding.ViewBindings;

public final class LayoutSwapConfirmBtnBinding implements ViewBinding {
  /**
   * Plain View, since it holds whatever container was passed to inflate or bind.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView confirmStep1Tv;

  @NonNull
  public final TextView confirmStep2Tv;

  private LayoutSwapConfirmBtnBinding(@NonNull View rootView, @NonNull TextView confirmStep1Tv,
      @NonNull TextView confirmStep2Tv) {
    this.rootView = rootView;
    this.confirmStep1Tv = confirmStep1Tv;
    this.confirmStep2Tv = confirmStep2Tv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSwapConfirmBtnBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent before inflating, using the argument name as the message.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // A non-null root means the inflated views are attached to parent immediately. The return
    // value is not needed, because bind searches parent.
    inflater.inflate(R.layout.layout_swap_confirm_btn, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutSwapConfirmBtnBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.confirmStep1Tv;
      // Step one is looked up first, so if both text views are missing, its ID is the one
      // reported.
      TextView confirmStep1Tv = ViewBindings.findChildViewById(rootView, id);
      if (confirmStep1Tv == null) {
        break missingId;
      }

      id = R.id.confirmStep2Tv;
      TextView confirmStep2Tv = ViewBindings.findChildViewById(rootView, id);
      if (confirmStep2Tv == null) {
        break missingId;
      }

      return new LayoutSwapConfirmBtnBinding(rootView, confirmStep1Tv, confirmStep2Tv);
    }
    // Names the first step text view that was not found, with the views checked in step order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
