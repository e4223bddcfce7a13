/*
 * Attaches the layout_choose_pay_master_token layout to a caller's parent and binds its token
 * selector views: an arrow icon, a round symbol image, a symbol frame and a symbol text. inflate
 * places the views directly into the parent and uses that parent as the root, so getRoot returns
 * the caller's own view group. bind returns a binding only if all four ids are found.
 */
package com.selnenor.pulse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnenor.pulse.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class LayoutChooseValreRiaTokenBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView ivArrow;

  @NonNull
  public final CircleImageView ivSymbol;

  @NonNull
  public final FrameLayout layoutSymbol;

  @NonNull
  public final AppCompatTextView tvSymbol;

  private LayoutChooseValreRiaTokenBinding(@NonNull View rootView,
      @NonNull AppCompatImageView ivArrow, @NonNull CircleImageView ivSymbol,
      @NonNull FrameLayout layoutSymbol, @NonNull AppCompatTextView tvSymbol) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.ivSymbol = ivSymbol;
    this.layoutSymbol = layoutSymbol;
    this.tvSymbol = tvSymbol;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChooseValreRiaTokenBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A parent is mandatory because the layout is attached into it and the parent itself is then
    // searched.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The layout resource name differs from the class name, so a search for this binding's layout
    // has to use layout_choose_pay_master_token.
    inflater.inflate(R.layout.layout_choose_pay_master_token, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutChooseValreRiaTokenBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // The checks run ivArrow, ivSymbol, layoutSymbol, then tvSymbol. For example, if only tvSymbol
    // is absent, the first three pass and id is left at R.id.tvSymbol.
    missingId: {
      id = R.id.ivArrow;
      AppCompatImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ivSymbol;
      // The generic lookup is cast on assignment, so the view with this id must be a
      // CircleImageView or a ClassCastException is thrown here.
      CircleImageView ivSymbol = ViewBindings.findChildViewById(rootView, id);
      if (ivSymbol == null) {
        break missingId;
      }

      id = R.id.layoutSymbol;
      FrameLayout layoutSymbol = ViewBindings.findChildViewById(rootView, id);
      if (layoutSymbol == null) {
        break missingId;
      }

      id = R.id.tvSymbol;
      AppCompatTextView tvSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvSymbol == null) {
        break missingId;
      }

      return new LayoutChooseValreRiaTokenBinding(rootView, ivArrow, ivSymbol, layoutSymbol,
          tvSymbol);
    }
    // The message carries the full resource name of the missing id, not the field name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
