/*
 * Binds a layout with a PulseBarcodeView, a TextView and a PulseViewfinderView. Their ids are
 * written with underscores while the fields use camel case. inflate attaches the layout's views to
 * a required parent and binds against it, and bind resolves the three ids in order and throws on
 * the first one missing.
 */
package com.selnenor.pulse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.selnenor.pulse.R;
import com.selnenor.pulse.ui.view.scan.PulseBarcodeView;
import com.selnenor.pulse.ui.view.scan.PulseViewfinderView;

import androidx.viewbinding.ViewBindings;

public final class ViewPulseZxingBarcodeScannerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Field names are camel-cased forms of the ids; for example, zxing_barcode_surface becomes
   * zxingBarcodeSurface.
   */
  @NonNull
  public final PulseBarcodeView zxingBarcodeSurface;

  @NonNull
  public final TextView zxingStatusView;

  @NonNull
  public final PulseViewfinderView zxingViewfinderView;

  private ViewPulseZxingBarcodeScannerBinding(@NonNull View rootView,
      @NonNull PulseBarcodeView zxingBarcodeSurface, @NonNull TextView zxingStatusView,
      @NonNull PulseViewfinderView zxingViewfinderView) {
    this.rootView = rootView;
    this.zxingBarcodeSurface = zxingBarcodeSurface;
    this.zxingStatusView = zxingStatusView;
    this.zxingViewfinderView = zxingViewfinderView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPulseZxingBarcodeScannerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflated straight into parent. The return value is unused because parent already holds the
    // new views.
    inflater.inflate(R.layout.view_pulse_zxing_barcode_scanner, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewPulseZxingBarcodeScannerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.zxing_barcode_surface;
      PulseBarcodeView zxingBarcodeSurface = ViewBindings.findChildViewById(rootView, id);
      if (zxingBarcodeSurface == null) {
        break missingId;
      }

      // Reached only if the surface was found. A missing surface would already have broken out
      // with id still set to zxing_barcode_surface.
      id = R.id.zxing_status_view;
      TextView zxingStatusView = ViewBindings.findChildViewById(rootView, id);
      if (zxingStatusView == null) {
        break missingId;
      }

      id = R.id.zxing_viewfinder_view;
      PulseViewfinderView zxingViewfinderView = ViewBindings.findChildViewById(rootView, id);
      if (zxingViewfinderView == null) {
        break missingId;
      }

      return new ViewPulseZxingBarcodeScannerBinding(rootView, zxingBarcodeSurface, zxingStatusView,
          zxingViewfinderView);
    }
    // The message names the first failing id; for example, when only zxing_status_view is absent,
    // the prefix is followed by that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
