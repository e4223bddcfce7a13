/*
 * Binds a layout made of one TextView, published both as the root and as groupTagTitle. Binding
 * needs no id lookups: it only checks for null and casts.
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

@SuppressWarnings({"unchecked", "UnusedDeclaration"})
public final class AdapterGroupTagTitleBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView groupTagTitle;

  private AdapterGroupTagTitleBinding(@NonNull TextView rootView,
      @NonNull TextView groupTagTitle) {
    this.rootView = rootView;
    this.groupTagTitle = groupTagTitle;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterGroupTagTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterGroupTagTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the parent for layout params only; when attachToParent is true, the parent
    // must be non-null for addView.
    View root = inflater.inflate(R.layout.adapter_group_tag_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterGroupTagTitleBinding bind(@NonNull View rootView) {
    // The explicit check gives a null argument the message rootView instead of a bare failure at
    // the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView view = (TextView) rootView;

    // The same TextView is passed twice, so groupTagTitle and getRoot return one object.
    return new AdapterGroupTagTitleBinding((TextView) rootView, view);
  }
}
