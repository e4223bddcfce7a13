/*
 * Holds a typed reference to adapter_search_related_show_more: a LinearLayout root with one
 * TextView, tvShowMore. inflate builds the tree and passes it to bind, or bind can be given an
 * existing tree. Because only one child is needed, bind checks it inline and throws at once
 * instead of collecting failures.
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
import androidx.viewbinding.ViewBindings;

import com.selnenor.pulse.R;

public final class AdapterSearchRelatedShowMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvShowMore;

  private AdapterSearchRelatedShowMoreBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvShowMore) {
    this.rootView = rootView;
    this.tvShowMore = tvShowMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterSearchRelatedShowMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSearchRelatedShowMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed for layout params only, and attachment is done below when requested. A true
    // attachToParent with a null parent throws.
    View root = inflater.inflate(R.layout.adapter_search_related_show_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSearchRelatedShowMoreBinding bind(@NonNull View rootView) {
    String missingId;
    int id;

    id = R.id.tv_show_more;
    // The layout id is tv_show_more while the field is tvShowMore, so renaming the id in the
    // layout means updating this line.
    TextView tvShowMore = ViewBindings.findChildViewById(rootView, id);
    if (tvShowMore == null) {
      // getResourceName gives the full resource name for the message and throws
      // Resources.NotFoundException for an unknown id.
      missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Throws ClassCastException if the root is not a LinearLayout.
    return new AdapterSearchRelatedShowMoreBinding((LinearLayout) rootView, tvShowMore);
  }
}
