/*
 * Binds the adapter_group_tag_title_new layout, whose root is the single TextView exposed as
 * groupTagTitle. inflate creates the view and calls bind, which only checks for null and casts.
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
public final class AdapterGroupTagTitleNewBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView groupTagTitle;

  private AdapterGroupTagTitleNewBinding(@NonNull TextView rootView,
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
  public static AdapterGroupTagTitleNewBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form leaves the view unattached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterGroupTagTitleNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_group_tag_title_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterGroupTagTitleNewBinding bind(@NonNull View rootView) {
    // Null fails here with the message rootView; a root that is not a TextView fails at the cast
    // with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView view = (TextView) rootView;

    // The root and groupTagTitle share one object, so styling one changes the other.
    return new AdapterGroupTagTitleNewBinding((TextView) rootView, view);
  }
}
