/*
 * Holds typed references to the adapter_pulse_group_notice layout's root LinearLayout, its
 * ImageView ivRemoved and its TextView tvContent. Both inflate overloads inflate the layout and
 * then call bind, which finds ivRemoved and then tvContent by id. If either lookup returns null,
 * bind throws a NullPointerException naming the resource id that failed, so a holder is built only
 * when every view exists.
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

public final class AdapterPulseGroupNoticeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivRemoved;

  @NonNull
  public final TextView tvContent;

  private AdapterPulseGroupNoticeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivRemoved, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.ivRemoved = ivRemoved;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterPulseGroupNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterPulseGroupNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so parent only supplies layout params; attaching happens
    // below and needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_pulse_group_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterPulseGroupNoticeBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order fixes the error message: if both views are missing, iv_removed is the id
    // reported.
    missingId: {
      id = R.id.iv_removed;
      ImageView ivRemoved = ViewBindings.findChildViewById(rootView, id);
      if (ivRemoved == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout.
      return new AdapterPulseGroupNoticeBinding((LinearLayout) rootView, ivRemoved, tvContent);
    }
    // getResourceName turns the int id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
