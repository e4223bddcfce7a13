/*
 * Binds the row layout for a single tag: a RelativeLayout root holding a bottom line, a
 * LinearLayout container, an operator icon and the tag text. inflate creates the row, attaches it
 * if asked, and hands it to bind. bind looks up the four children in declaration order and stops
 * at the first one not found. Callers reach the children through the public final fields and the
 * root through getRoot.
 */
package com.selnenor.pulse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnenor.pulse.R;

@SuppressWarnings({"unchecked", "UnusedDeclaration"})
public final class AdapterGroupTagItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View bottomLineView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView ivOperator;

  @NonNull
  public final TextView tvTagContent;

  private AdapterGroupTagItemBinding(@NonNull RelativeLayout rootView,
      @NonNull View bottomLineView, @NonNull LinearLayout container,
      @NonNull ImageView ivOperator, @NonNull TextView tvTagContent) {
    this.rootView = rootView;
    this.bottomLineView = bottomLineView;
    this.container = container;
    this.ivOperator = ivOperator;
    this.tvTagContent = tvTagContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterGroupTagItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterGroupTagItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done by hand below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_group_tag_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterGroupTagItemBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps in id the view that was not found.
    int id;
    missingId: {
      id = R.id.bottom_line_view;
      // Lookups search below the root, never the root itself; a null result means the id is absent
      // from the inflated tree.
      View bottomLineView = ViewBindings.findChildViewById(rootView, id);
      if (bottomLineView == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.iv_operator;
      ImageView ivOperator = ViewBindings.findChildViewById(rootView, id);
      if (ivOperator == null) {
        break missingId;
      }

      id = R.id.tv_tag_content;
      TextView tvTagContent = ViewBindings.findChildViewById(rootView, id);
      if (tvTagContent == null) {
        break missingId;
      }

      // The cast needs the layout root to be a RelativeLayout; any other root type throws
      // ClassCastException rather than the missing-view error.
      return new AdapterGroupTagItemBinding((RelativeLayout) rootView, bottomLineView, container,
          ivOperator, tvTagContent);
    }
    // For example, if iv_operator is missing, id still holds R.id.iv_operator, the message names
    // it, and tv_tag_content is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
