/*
 * Binds the send-address layout: it inflates a view tree or accepts one, finds twelve child views
 * by id, and exposes them as final public fields for screen code. Both inflate methods lead into
 * bind, the only place where a binding is built, so a live instance always has every reference
 * set. If any view is absent, bind stops at the first one in lookup order and throws with that
 * view's resource name.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnenor.pulse.R;

/**
 * Has no setters and a private constructor, so a binding's view references can't be replaced after
 * bind returns.
 */
public final class ActivitySendAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText addressEt;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final ImageView clipboardPasteIv;

  @NonNull
  public final TextView clipboardTv;

  @NonNull
  public final LinearLayout clipboardView;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final TextView nextTv;

  @NonNull
  public final LinearLayout pasteLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout scanLayout;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView tvErrorTips;

  /**
   * Private so that no binding can exist with a missing view. bind supplies the arguments only
   * after every lookup has succeeded.
   */
  private ActivitySendAddressBinding(@NonNull LinearLayout rootView, @NonNull EditText addressEt,
      @NonNull ImageView backIv, @NonNull ImageView clipboardPasteIv,
      @NonNull TextView clipboardTv, @NonNull LinearLayout clipboardView,
      @NonNull LinearLayout emptyLayout, @NonNull TextView nextTv,
      @NonNull LinearLayout pasteLayout, @NonNull RecyclerView recyclerView,
      @NonNull LinearLayout scanLayout, @NonNull TextView titleTv, @NonNull TextView tvErrorTips) {
    this.rootView = rootView;
    this.addressEt = addressEt;
    this.backIv = backIv;
    this.clipboardPasteIv = clipboardPasteIv;
    this.clipboardTv = clipboardTv;
    this.clipboardView = clipboardView;
    this.emptyLayout = emptyLayout;
    this.nextTv = nextTv;
    this.pasteLayout = pasteLayout;
    this.recyclerView = recyclerView;
    this.scanLayout = scanLayout;
    this.titleTv = titleTv;
    this.tvErrorTips = tvErrorTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same root view that bind received, cast to LinearLayout.
    return rootView;
  }

  @NonNull
  public static ActivitySendAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root comes back detached, and layout_ attributes
    // on the root are not applied because there is no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySendAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout parameters that fit that container. The
    // attach flag given to the inflater is always false, so the returned view is the new root.
    View root = inflater.inflate(R.layout.activity_send_address, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true. Otherwise addView is called on
      // null and throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySendAddressBinding bind(@NonNull View rootView) {
    // Records the id being looked up, so the error path after the block knows which view was not
    // found.
    int id;
    // Each null result breaks out of this labeled block. Only a full pass through all twelve
    // lookups reaches the return.
    missingId: {
      id = R.id.addressEt;
      // If rootView is not a ViewGroup, findChildViewById returns null for every id, so bind fails
      // here on addressEt first.
      EditText addressEt = ViewBindings.findChildViewById(rootView, id);
      if (addressEt == null) {
        break missingId;
      }

      id = R.id.backIv;
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.clipboardPasteIv;
      ImageView clipboardPasteIv = ViewBindings.findChildViewById(rootView, id);
      if (clipboardPasteIv == null) {
        break missingId;
      }

      id = R.id.clipboardTv;
      TextView clipboardTv = ViewBindings.findChildViewById(rootView, id);
      if (clipboardTv == null) {
        break missingId;
      }

      id = R.id.clipboardView;
      LinearLayout clipboardView = ViewBindings.findChildViewById(rootView, id);
      if (clipboardView == null) {
        break missingId;
      }

      id = R.id.emptyLayout;
      LinearLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.nextTv;
      TextView nextTv = ViewBindings.findChildViewById(rootView, id);
      if (nextTv == null) {
        break missingId;
      }

      id = R.id.pasteLayout;
      LinearLayout pasteLayout = ViewBindings.findChildViewById(rootView, id);
      if (pasteLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.scanLayout;
      LinearLayout scanLayout = ViewBindings.findChildViewById(rootView, id);
      if (scanLayout == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.tvErrorTips;
      TextView tvErrorTips = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorTips == null) {
        break missingId;
      }

      // ClassCastException is thrown here if the tree's root is not a LinearLayout, even after all
      // twelve lookups have succeeded.
      return new ActivitySendAddressBinding((LinearLayout) rootView, addressEt, backIv,
          clipboardPasteIv, clipboardTv, clipboardView, emptyLayout, nextTv, pasteLayout,
          recyclerView, scanLayout, titleTv, tvErrorTips);
    }
    // Example: if recyclerView is missing, the eight views from addressEt through pasteLayout are
    // found and id stays at R.id.recyclerView. getResourceName then gives the full
    // package:id/recyclerView form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException carrying the resource name is thrown instead of returning a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
