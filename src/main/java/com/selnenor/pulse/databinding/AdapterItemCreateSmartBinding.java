/*
 * Gives typed access to the single TextView inside the adapter_item_create_smart layout, whose
 * root is a FrameLayout. Both inflate overloads end in bind, which looks the child up once. It
 * then either returns a binding or throws with the name of the missing id.
 */
package com.selnenor.pulse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnenor.pulse.R;

public final class AdapterItemCreateSmartBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvCreateTitle;

  private AdapterItemCreateSmartBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvCreateTitle) {
    this.rootView = rootView;
    this.tvCreateTitle = tvCreateTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemCreateSmartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemCreateSmartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given, so the parent only supplies
    // layout params. Attaching is done by hand below, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_item_create_smart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemCreateSmartBinding bind(@NonNull View rootView) {
    // Resolves each required child in order; the first one missing is reported by its id.
    int id;
    missingId: {
      id = R.id.tvCreateTitle;
      TextView tvCreateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTitle == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a FrameLayout; any other root type fails
      // here with ClassCastException.
      return new AdapterItemCreateSmartBinding((FrameLayout) rootView, tvCreateTitle);
    }
    // getResourceName turns the numeric id into package:type/entry form, so a missing
    // tvCreateTitle gives a message ending in id/tvCreateTitle rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
