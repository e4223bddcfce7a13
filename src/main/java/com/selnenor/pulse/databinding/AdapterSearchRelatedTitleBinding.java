/*
 * Holds typed references to adapter_search_related_title: a LinearLayout root containing another
 * LinearLayout, seeAll, and the TextView tvTitle. inflate builds the tree and delegates to bind,
 * and bind can also be used alone. bind looks up see_all and then tv_title, and throws naming the
 * first one it cannot find.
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

public final class AdapterSearchRelatedTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout seeAll;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind constructs instances, and only after both lookups have succeeded.
   */
  private AdapterSearchRelatedTitleBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout seeAll, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.seeAll = seeAll;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterSearchRelatedTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSearchRelatedTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params without attachment. The addView below needs parent to be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_search_related_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSearchRelatedTitleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Assigning to LinearLayout means a view with id see_all that is some other class throws
      // ClassCastException rather than the missing-view message.
      id = R.id.see_all;
      LinearLayout seeAll = ViewBindings.findChildViewById(rootView, id);
      if (seeAll == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException when the top element is not a LinearLayout.
      return new AdapterSearchRelatedTitleBinding((LinearLayout) rootView, seeAll, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
