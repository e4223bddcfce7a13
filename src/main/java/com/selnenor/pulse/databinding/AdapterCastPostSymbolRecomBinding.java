/*
 * Holds typed references to the adapter_cast_post_symbol_recom layout: a LinearLayout root with
 * ImageView ivCoin and TextViews tvDisplayName and tvSymbol. inflate produces the root and passes
 * it to bind. bind finds each child by id in field order and either returns the filled holder or
 * throws, naming the first child it could not find.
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

import com.selnenor.pulse.R;

import androidx.viewbinding.ViewBindings;

public final class AdapterCastPostSymbolRecomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCoin;

  @NonNull
  public final TextView tvDisplayName;

  @NonNull
  public final TextView tvSymbol;

  /**
   * Private; the only caller is bind, so every field is non-null once constructed.
   */
  private AdapterCastPostSymbolRecomBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCoin, @NonNull TextView tvDisplayName, @NonNull TextView tvSymbol) {
    this.rootView = rootView;
    this.ivCoin = ivCoin;
    this.tvDisplayName = tvDisplayName;
    this.tvSymbol = tvSymbol;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterCastPostSymbolRecomBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is returned unattached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterCastPostSymbolRecomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root for bind; attaching is done
    // by hand, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_cast_post_symbol_recom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterCastPostSymbolRecomBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    // id is updated before each lookup so that, on a null result, the break leaves it naming that
    // view; for example, if ivCoin is found but tvDisplayName is not, the message names
    // tvDisplayName and tvSymbol is never searched.
    missingId: {
      id = R.id.ivCoin;
      // The result type comes from the assignment, so a child with this id that is not an
      // ImageView raises ClassCastException instead of the missing-view exception.
      ImageView ivCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivCoin == null) {
        break missingId;
      }

      id = R.id.tvDisplayName;
      TextView tvDisplayName = ViewBindings.findChildViewById(rootView, id);
      if (tvDisplayName == null) {
        break missingId;
      }

      id = R.id.tvSymbol;
      TextView tvSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvSymbol == null) {
        break missingId;
      }

      // Reached only when all three children exist; the cast requires the root to be a
      // LinearLayout.
      return new AdapterCastPostSymbolRecomBinding((LinearLayout) rootView, ivCoin, tvDisplayName,
          tvSymbol);
    }
    // Converts the numeric id to its resource name for a readable error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
