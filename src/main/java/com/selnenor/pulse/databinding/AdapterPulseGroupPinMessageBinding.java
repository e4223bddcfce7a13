/*
 * Wraps the adapter_pulse_group_pin_message layout, a root LinearLayout holding two ImageViews and
 * one TextView. Inflation always goes through bind, which resolves the three children in the order
 * arrow, unpin, content. The first child not found stops the lookups, and its id goes into the
 * thrown exception. The holder's fields are final, so it keeps the same view instances it was
 * built with.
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

public final class AdapterPulseGroupPinMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivUnpin;

  @NonNull
  public final TextView tvContent;

  private AdapterPulseGroupPinMessageBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivArrow, @NonNull ImageView ivUnpin, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.ivUnpin = ivUnpin;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterPulseGroupPinMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterPulseGroupPinMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root's layout_* attributes resolve
    // against it; the addView below attaches it only when asked.
    View root = inflater.inflate(R.layout.adapter_pulse_group_pin_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterPulseGroupPinMessageBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup so that after a break it names the view that was not
    // found; for example, if iv_unpin is absent, the message carries its name even though iv_arrow
    // was found.
    missingId: {
      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_unpin;
      ImageView ivUnpin = ViewBindings.findChildViewById(rootView, id);
      if (ivUnpin == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a layout whose top element is another type fails here
      // with ClassCastException.
      return new AdapterPulseGroupPinMessageBinding((LinearLayout) rootView, ivArrow, ivUnpin,
          tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
