/*
 * Gives typed access to an avatar image and five text views in a LinearLayout row inflated from
 * R.layout.item_pay_master_token. Both inflate overloads finish in bind, which looks up the six
 * views by id in a fixed order and throws, naming the first one that is absent.
 */
package com.selnenor.pulse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.selnenor.pulse.R;

import de.hdodenhof.circleimageview.CircleImageView;

import androidx.viewbinding.ViewBindings;

public final class ItemValreRiaTokenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is de.hdodenhof's CircleImageView, a separate class from the CircleImageView used by the
   * red packet bindings.
   */
  @NonNull
  public final CircleImageView ivAvtar;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final AppCompatTextView tvRecommended;

  @NonNull
  public final TextView tvSymbol;

  @NonNull
  public final TextView tvSymbolName;

  private ItemValreRiaTokenBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView ivAvtar, @NonNull TextView tvBalance, @NonNull TextView tvNum,
      @NonNull AppCompatTextView tvRecommended, @NonNull TextView tvSymbol,
      @NonNull TextView tvSymbolName) {
    this.rootView = rootView;
    this.ivAvtar = ivAvtar;
    this.tvBalance = tvBalance;
    this.tvNum = tvNum;
    this.tvRecommended = tvRecommended;
    this.tvSymbol = tvSymbol;
    this.tvSymbolName = tvSymbolName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemValreRiaTokenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemValreRiaTokenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps parent only as the source of layout params, and addView attaches the row
    // when asked.
    View root = inflater.inflate(R.layout.item_pay_master_token, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemValreRiaTokenBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in this order: ivAvtar, tvBalance, tvNum, tvRecommended, tvSymbol, tvSymbolName.
    // If tvNum is missing, id stays R.id.tvNum and the break jumps to the exception, so the last
    // three are never checked.
    missingId: {
      id = R.id.ivAvtar;
      CircleImageView ivAvtar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvtar == null) {
        break missingId;
      }

      id = R.id.tvBalance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tvNum;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tvRecommended;
      // findChildViewById is generic, so the declared type here sets the cast. A plain TextView at
      // this id would fail with ClassCastException.
      AppCompatTextView tvRecommended = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommended == null) {
        break missingId;
      }

      id = R.id.tvSymbol;
      TextView tvSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvSymbol == null) {
        break missingId;
      }

      id = R.id.tvSymbolName;
      TextView tvSymbolName = ViewBindings.findChildViewById(rootView, id);
      if (tvSymbolName == null) {
        break missingId;
      }

      // The root cast requires the view passed in to be a LinearLayout.
      return new ItemValreRiaTokenBinding((LinearLayout) rootView, ivAvtar, tvBalance, tvNum,
          tvRecommended, tvSymbol, tvSymbolName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
