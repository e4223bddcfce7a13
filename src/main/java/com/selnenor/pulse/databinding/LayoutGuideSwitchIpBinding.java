/*
 * Binds eight MaterialButtons in a layout whose root is a LinearLayout. inflate always inflates
 * the layout detached and adds the root to the parent only when asked. bind then walks the button
 * ids in a fixed order and returns a binding only when all eight are present; otherwise it throws
 * with the resource name of the first absent id.
 */
package com.selnenor.pulse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.selnenor.pulse.R;

/**
 * Instances are created only through bind, and each field is set once and never changes.
 */
public final class LayoutGuideSwitchIpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton ipDev;

  @NonNull
  public final MaterialButton ipDev2;

  @NonNull
  public final MaterialButton ipEa;

  @NonNull
  public final MaterialButton ipFat;

  @NonNull
  public final MaterialButton ipFat2;

  @NonNull
  public final MaterialButton ipFat3;

  @NonNull
  public final MaterialButton ipPrd;

  @NonNull
  public final MaterialButton ipTnet;

  private LayoutGuideSwitchIpBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton ipDev, @NonNull MaterialButton ipDev2, @NonNull MaterialButton ipEa,
      @NonNull MaterialButton ipFat, @NonNull MaterialButton ipFat2,
      @NonNull MaterialButton ipFat3, @NonNull MaterialButton ipPrd,
      @NonNull MaterialButton ipTnet) {
    this.rootView = rootView;
    this.ipDev = ipDev;
    this.ipDev2 = ipDev2;
    this.ipEa = ipEa;
    this.ipFat = ipFat;
    this.ipFat2 = ipFat2;
    this.ipFat3 = ipFat3;
    this.ipPrd = ipPrd;
    this.ipTnet = ipTnet;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGuideSwitchIpBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent means the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGuideSwitchIpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params from
    // the parent while leaving attachment to the next step. That is why a parent is still useful
    // when attachToParent is false.
    View root = inflater.inflate(R.layout.layout_guide_switch_ip, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGuideSwitchIpBinding bind(@NonNull View rootView) {
    int id;
    // The ids are tried from ip_dev through ip_tnet. The first absent one stays in id: with
    // ip_fat2 missing, the message names ip_fat2 and ip_fat3 onward are never searched.
    missingId: {
      id = R.id.ip_dev;
      MaterialButton ipDev = ViewBindings.findChildViewById(rootView, id);
      if (ipDev == null) {
        break missingId;
      }

      id = R.id.ip_dev2;
      MaterialButton ipDev2 = ViewBindings.findChildViewById(rootView, id);
      if (ipDev2 == null) {
        break missingId;
      }

      id = R.id.ip_ea;
      MaterialButton ipEa = ViewBindings.findChildViewById(rootView, id);
      if (ipEa == null) {
        break missingId;
      }

      id = R.id.ip_fat;
      MaterialButton ipFat = ViewBindings.findChildViewById(rootView, id);
      if (ipFat == null) {
        break missingId;
      }

      id = R.id.ip_fat2;
      MaterialButton ipFat2 = ViewBindings.findChildViewById(rootView, id);
      if (ipFat2 == null) {
        break missingId;
      }

      id = R.id.ip_fat3;
      MaterialButton ipFat3 = ViewBindings.findChildViewById(rootView, id);
      if (ipFat3 == null) {
        break missingId;
      }

      id = R.id.ip_prd;
      MaterialButton ipPrd = ViewBindings.findChildViewById(rootView, id);
      if (ipPrd == null) {
        break missingId;
      }

      id = R.id.ip_tnet;
      MaterialButton ipTnet = ViewBindings.findChildViewById(rootView, id);
      if (ipTnet == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds. A root of another type therefore throws
      // ClassCastException here, while a root with missing children reports the missing id
      // instead.
      return new LayoutGuideSwitchIpBinding((LinearLayout) rootView, ipDev, ipDev2, ipEa, ipFat,
          ipFat2, ipFat3, ipPrd, ipTnet);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
