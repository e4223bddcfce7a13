/*
 * Binds the adapter_swap_history_detail_error_tips layout, which has a LinearLayout root and one
 * required TextView, tvWarnTips. inflate builds the tree and passes it to bind, which either wraps
 * the root and tvWarnTips through the private constructor or throws, naming the missing id.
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

public final class AdapterNorteVexDetailErrorTipsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvWarnTips;

  private AdapterNorteVexDetailErrorTipsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvWarnTips) {
    this.rootView = rootView;
    this.tvWarnTips = tvWarnTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterNorteVexDetailErrorTipsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterNorteVexDetailErrorTipsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that the returned view is the new root rather than the parent. The
    // optional addView below does the attaching.
    View root = inflater.inflate(R.layout.adapter_swap_history_detail_error_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterNorteVexDetailErrorTipsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing is reported by name.
    int id;
    // With only one lookup, a break can only mean that tvWarnTips is absent, so the message always
    // names it.
    missingId: {
      id = R.id.tvWarnTips;
      TextView tvWarnTips = ViewBindings.findChildViewById(rootView, id);
      if (tvWarnTips == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout.
      return new AdapterNorteVexDetailErrorTipsBinding(((LinearLayout) rootView), tvWarnTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
