/*
 * Binds seven views of page_wallet_create_success: six text views and the layoutTipsTwo
 * LinearLayout. inflate adds the layout's contents to a required parent and binds against that
 * parent, so getRoot returns the caller's container. bind can also be called directly on any view
 * that already holds these children. Every lookup must succeed before the binding is built, and
 * the first missing id ends the search.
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

public final class PageWalletCreateSuccessBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView exploreTv;

  @NonNull
  public final LinearLayout layoutTipsTwo;

  @NonNull
  public final TextView tvNotice;

  @NonNull
  public final TextView tvSuccessTipOne;

  @NonNull
  public final TextView tvSuccessTipTwo;

  @NonNull
  public final TextView tvSuccessTips;

  @NonNull
  public final TextView tvTitle;

  private PageWalletCreateSuccessBinding(@NonNull View rootView, @NonNull TextView exploreTv,
      @NonNull LinearLayout layoutTipsTwo, @NonNull TextView tvNotice,
      @NonNull TextView tvSuccessTipOne, @NonNull TextView tvSuccessTipTwo,
      @NonNull TextView tvSuccessTips, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.exploreTv = exploreTv;
    this.layoutTipsTwo = layoutTipsTwo;
    this.tvNotice = tvNotice;
    this.tvSuccessTipOne = tvSuccessTipOne;
    this.tvSuccessTipTwo = tvSuccessTipTwo;
    this.tvSuccessTips = tvSuccessTips;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PageWalletCreateSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // Throws before inflating, so a null parent leaves nothing half-built.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, this two-argument inflate attaches the views and returns parent
    // itself. That is why its result is dropped and parent is passed to bind.
    inflater.inflate(R.layout.page_wallet_create_success, parent);
    return bind(parent);
  }

  @NonNull
  public static PageWalletCreateSuccessBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup. The seven lookups run in field order, and a null result
    // jumps past this block with id still set to the lookup that failed.
    missingId: {
      id = R.id.exploreTv;
      TextView exploreTv = ViewBindings.findChildViewById(rootView, id);
      if (exploreTv == null) {
        break missingId;
      }

      id = R.id.layoutTipsTwo;
      LinearLayout layoutTipsTwo = ViewBindings.findChildViewById(rootView, id);
      if (layoutTipsTwo == null) {
        break missingId;
      }

      id = R.id.tvNotice;
      TextView tvNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvNotice == null) {
        break missingId;
      }

      id = R.id.tvSuccessTipOne;
      TextView tvSuccessTipOne = ViewBindings.findChildViewById(rootView, id);
      if (tvSuccessTipOne == null) {
        break missingId;
      }

      id = R.id.tvSuccessTipTwo;
      TextView tvSuccessTipTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvSuccessTipTwo == null) {
        break missingId;
      }

      id = R.id.tvSuccessTips;
      TextView tvSuccessTips = ViewBindings.findChildViewById(rootView, id);
      if (tvSuccessTips == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null, which keeps every public field
      // non-null as annotated.
      return new PageWalletCreateSuccessBinding(rootView, exploreTv, layoutTipsTwo, tvNotice,
          tvSuccessTipOne, tvSuccessTipTwo, tvSuccessTips, tvTitle);
    }
    // For example, if tvNotice is missing, id equals R.id.tvNotice and the message ends in that
    // resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
