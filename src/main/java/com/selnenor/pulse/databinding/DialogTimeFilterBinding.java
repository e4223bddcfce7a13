/*
 * Binds the dialog_time_filter layout, whose root is a RoundedLinearLayout, to four required
 * children: a DatePicker and three TextViews. The inflate overloads feed bind. bind throws a
 * NullPointerException naming the first absent id, or returns a binding that holds final
 * references to the views it found.
 */
package com.selnenor.pulse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnenor.android.runtime.drawable.RoundedLinearLayout;
import com.selnenor.pulse.R;

@SuppressWarnings("unused")
public final class DialogTimeFilterBinding implements ViewBinding {
  /**
   * Typed as RoundedLinearLayout so getRoot needs no cast; the cast in bind makes that type a
   * requirement on the layout's root.
   */
  @NonNull
  private final RoundedLinearLayout rootView;

  @NonNull
  public final TextView confirmTv;

  @NonNull
  public final DatePicker dataPicker;

  @NonNull
  public final TextView tvSelEndTime;

  @NonNull
  public final TextView tvSelStartTime;

  private DialogTimeFilterBinding(@NonNull RoundedLinearLayout rootView,
      @NonNull TextView confirmTv, @NonNull DatePicker dataPicker, @NonNull TextView tvSelEndTime,
      @NonNull TextView tvSelStartTime) {
    this.rootView = rootView;
    this.confirmTv = confirmTv;
    this.dataPicker = dataPicker;
    this.tvSelEndTime = tvSelEndTime;
    this.tvSelStartTime = tvSelStartTime;
  }

  @Override
  @NonNull
  public RoundedLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTimeFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTimeFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root's layout attributes can be resolved; false stops the
    // inflater from adding the root and makes it return the new root itself, which is what bind
    // needs.
    View root = inflater.inflate(R.layout.dialog_time_filter, parent, false);
    // A null parent with attachToParent true fails on this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTimeFilterBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    // Example: if tvSelEndTime is absent, confirmTv and dataPicker are found, id becomes
    // R.id.tvSelEndTime, the break exits, and tvSelStartTime is never searched.
    missingId: {
      id = R.id.confirmTv;
      TextView confirmTv = ViewBindings.findChildViewById(rootView, id);
      if (confirmTv == null) {
        break missingId;
      }

      id = R.id.dataPicker;
      DatePicker dataPicker = ViewBindings.findChildViewById(rootView, id);
      if (dataPicker == null) {
        break missingId;
      }

      id = R.id.tvSelEndTime;
      TextView tvSelEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSelEndTime == null) {
        break missingId;
      }

      id = R.id.tvSelStartTime;
      TextView tvSelStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSelStartTime == null) {
        break missingId;
      }

      return new DialogTimeFilterBinding((RoundedLinearLayout) rootView, confirmTv, dataPicker,
          tvSelEndTime, tvSelStartTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
