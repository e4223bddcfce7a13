/*
 * Wraps the capture_appcompat layout: a FrameLayout root holding two AppCompatImageViews, two
 * LinearLayouts, two TextViews and a DecoratedBarcodeView from the journeyapps barcode scanner
 * library. The inflate overloads create the view and pass it to bind, which resolves the seven
 * children in declared order. bind returns them together or throws, naming the first missing ID.
 * The scanner view is only located here, and nothing in this class starts or stops it.
 */
package com.selnenor.pulse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.selnenor.pulse.R;

import androidx.viewbinding.ViewBindings;

public final class CaptureAppcompatBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivFlash;

  @NonNull
  public final LinearLayout llAlbum;

  @NonNull
  public final LinearLayout llFlight;

  @NonNull
  public final TextView tvFlash;

  @NonNull
  public final TextView tvTips;

  /**
   * Unlike the other fields, this is a library view type. The layout must place a
   * DecoratedBarcodeView at zxing_barcode_scanner for the assignment in bind to succeed.
   */
  @NonNull
  public final DecoratedBarcodeView zxingBarcodeScanner;

  /**
   * Private; bind is its only caller.
   */
  private CaptureAppcompatBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivFlash,
      @NonNull LinearLayout llAlbum, @NonNull LinearLayout llFlight, @NonNull TextView tvFlash,
      @NonNull TextView tvTips, @NonNull DecoratedBarcodeView zxingBarcodeScanner) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivFlash = ivFlash;
    this.llAlbum = llAlbum;
    this.llFlight = llFlight;
    this.tvFlash = tvFlash;
    this.tvTips = tvTips;
    this.zxingBarcodeScanner = zxingBarcodeScanner;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CaptureAppcompatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CaptureAppcompatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies only layout params here. Attaching happens below and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.capture_appcompat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CaptureAppcompatBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID below.
    int id;
    missingId: {
      id = R.id.ivBack;
      // findChildViewById searches the root's children and their descendants, not the root itself,
      // so the root's own ID would not match.
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivFlash;
      AppCompatImageView ivFlash = ViewBindings.findChildViewById(rootView, id);
      if (ivFlash == null) {
        break missingId;
      }

      id = R.id.llAlbum;
      LinearLayout llAlbum = ViewBindings.findChildViewById(rootView, id);
      if (llAlbum == null) {
        break missingId;
      }

      id = R.id.llFlight;
      LinearLayout llFlight = ViewBindings.findChildViewById(rootView, id);
      if (llFlight == null) {
        break missingId;
      }

      id = R.id.tvFlash;
      TextView tvFlash = ViewBindings.findChildViewById(rootView, id);
      if (tvFlash == null) {
        break missingId;
      }

      id = R.id.tvTips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // The snake_case ID maps to the camelCase field. A failure here is reported as
      // "com.selnenor.pulse:id/zxing_barcode_scanner".
      id = R.id.zxing_barcode_scanner;
      DecoratedBarcodeView zxingBarcodeScanner = ViewBindings.findChildViewById(rootView, id);
      if (zxingBarcodeScanner == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed. A root that is not a FrameLayout throws
      // ClassCastException at this cast.
      return new CaptureAppcompatBinding((FrameLayout) rootView, ivBack, ivFlash, llAlbum, llFlight,
          tvFlash, tvTips, zxingBarcodeScanner);
    }
    // For example, if ivBack and ivFlash resolve but llAlbum does not, the message ends with
    // "com.selnenor.pulse:id/llAlbum".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
