/*
 * Binds a layout that is a single TextView, so the binding's only field is the root itself.
 * inflate creates the view detached and optionally adds it to a parent, and bind only checks for
 * null and casts.
 */
package com.selnenor.pulse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnenor.pulse.R;

public final class LayoutInputAutoCompeleteItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tv;

  private LayoutInputAutoCompeleteItemBinding(@NonNull TextView rootView, @NonNull TextView tv) {
    this.rootView = rootView;
    this.tv = tv;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInputAutoCompeleteItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInputAutoCompeleteItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_input_auto_compelete_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInputAutoCompeleteItemBinding bind(@NonNull View rootView) {
    // With no child lookups to fail, nothing else would catch a null root. The cast below would
    // pass null through, and the binding would store it.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // tv and rootView refer to the same TextView. A root of any other class throws
    // ClassCastException.
    TextView tv = (TextView) rootView;

    return new LayoutInputAutoCompeleteItemBinding((TextView) rootView, tv);
  }
}
