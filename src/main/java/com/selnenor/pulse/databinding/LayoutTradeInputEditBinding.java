/*
 * Binds the trade input row layout, whose root is a LinearLayout, and exposes its edit field,
 * suffix, container, side labels, increment and decrement labels and dividers as typed fields.
 * Both inflate overloads inflate the layout detached, attach it by hand when asked, and pass the
 * new root to bind. bind resolves every id in a fixed order and builds the binding only when all
 * of them are present. Otherwise it throws with the resource name of the first missing id.
 */
package com.selnenor.pulse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnenor.pulse.R;

public final class LayoutTradeInputEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editTradeInput;

  @NonNull
  public final TextView editTradeInputSuffix;

  @NonNull
  public final FrameLayout idInputContainer;

  /**
   * The same object as the root view. It is not looked up by id, so it needs no presence check.
   */
  @NonNull
  public final LinearLayout inputRootView;

  @NonNull
  public final View tradeNumAddDivider;

  @NonNull
  public final View tradeNumDecDivider;

  @NonNull
  public final TextView txtTradeLeft;

  @NonNull
  public final TextView txtTradeNumAdd;

  @NonNull
  public final TextView txtTradeNumDec;

  @NonNull
  public final TextView txtTradeRight;

  private LayoutTradeInputEditBinding(@NonNull LinearLayout rootView,
      @NonNull EditText editTradeInput, @NonNull TextView editTradeInputSuffix,
      @NonNull FrameLayout idInputContainer, @NonNull LinearLayout inputRootView,
      @NonNull View tradeNumAddDivider, @NonNull View tradeNumDecDivider,
      @NonNull TextView txtTradeLeft, @NonNull TextView txtTradeNumAdd,
      @NonNull TextView txtTradeNumDec, @NonNull TextView txtTradeRight) {
    this.rootView = rootView;
    this.editTradeInput = editTradeInput;
    this.editTradeInputSuffix = editTradeInputSuffix;
    this.idInputContainer = idInputContainer;
    this.inputRootView = inputRootView;
    this.tradeNumAddDivider = tradeNumAddDivider;
    this.tradeNumDecDivider = tradeNumDecDivider;
    this.txtTradeLeft = txtTradeLeft;
    this.txtTradeNumAdd = txtTradeNumAdd;
    this.txtTradeNumDec = txtTradeNumDec;
    this.txtTradeRight = txtTradeRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTradeInputEditBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment: the returned root is detached, and the caller must add it to a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTradeInputEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView below keeps the returned root as the inflated
    // LinearLayout even when attaching. Inflating with attach set to true would return the parent
    // instead, which is how LayoutInflater behaves.
    View root = inflater.inflate(R.layout.layout_trade_input_edit, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTradeInputEditBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.edit_trade_input;
      EditText editTradeInput = ViewBindings.findChildViewById(rootView, id);
      if (editTradeInput == null) {
        break missingId;
      }

      id = R.id.edit_trade_input_suffix;
      TextView editTradeInputSuffix = ViewBindings.findChildViewById(rootView, id);
      if (editTradeInputSuffix == null) {
        break missingId;
      }

      id = R.id.id_input_container;
      FrameLayout idInputContainer = ViewBindings.findChildViewById(rootView, id);
      if (idInputContainer == null) {
        break missingId;
      }

      // The root is cast rather than searched for, so the layout's root must be a LinearLayout or
      // this cast throws ClassCastException.
      LinearLayout inputRootView = (LinearLayout) rootView;

      id = R.id.trade_num_add_divider;
      View tradeNumAddDivider = ViewBindings.findChildViewById(rootView, id);
      if (tradeNumAddDivider == null) {
        break missingId;
      }

      id = R.id.trade_num_dec_divider;
      View tradeNumDecDivider = ViewBindings.findChildViewById(rootView, id);
      if (tradeNumDecDivider == null) {
        break missingId;
      }

      id = R.id.txt_trade_left;
      TextView txtTradeLeft = ViewBindings.findChildViewById(rootView, id);
      if (txtTradeLeft == null) {
        break missingId;
      }

      id = R.id.txt_trade_num_add;
      TextView txtTradeNumAdd = ViewBindings.findChildViewById(rootView, id);
      if (txtTradeNumAdd == null) {
        break missingId;
      }

      id = R.id.txt_trade_num_dec;
      TextView txtTradeNumDec = ViewBindings.findChildViewById(rootView, id);
      if (txtTradeNumDec == null) {
        break missingId;
      }

      id = R.id.txt_trade_right;
      TextView txtTradeRight = ViewBindings.findChildViewById(rootView, id);
      if (txtTradeRight == null) {
        break missingId;
      }

      return new LayoutTradeInputEditBinding((LinearLayout) rootView, editTradeInput,
          editTradeInputSuffix, idInputContainer, inputRootView, tradeNumAddDivider,
          tradeNumDecDivider, txtTradeLeft, txtTradeNumAdd, txtTradeNumDec, txtTradeRight);
    }
    // Reached only through a break, with id holding the first missing view. For example, if the
    // suffix view is absent, id is the suffix id and its full resource name appears in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
