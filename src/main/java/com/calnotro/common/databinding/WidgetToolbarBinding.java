/*
 * Finds the four toolbar views of widget_toolbar by id and keeps them as fields. inflate puts the
 * layout's views directly into the given parent and then calls bind on that parent, so the parent
 * must end up holding every id. bind looks the ids up in a fixed order and stops at the first one
 * missing, throwing with that id's resource name.
 */
package com.calnotro.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnenor.pulse.R;

/**
 * Binding for widget_toolbar, a merge layout: its views go straight into the parent, which is the
 * binding's root.
 */
public final class WidgetToolbarBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ibClose;

  @NonNull
  public final LinearLayout menusLayout;

  @NonNull
  public final View titleLine;

  @NonNull
  public final TextView tvTitle;

  private WidgetToolbarBinding(@NonNull View rootView, @NonNull ImageView ibClose,
      @NonNull LinearLayout menusLayout, @NonNull View titleLine, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ibClose = ibClose;
    this.menusLayout = menusLayout;
    this.titleLine = titleLine;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetToolbarBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The parent is required because a merge layout has no root of its own and must be inflated
    // into an existing group.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a parent given, the merged views are attached to it, so bind reads them from the parent
    // rather than from the returned view.
    inflater.inflate(R.layout.widget_toolbar, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetToolbarBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block while id still holds the id just tried, so the
    // exception below names exactly the missing view.
    missingId: {
      id = R.id.ib_close;
      ImageView ibClose = ViewBindings.findChildViewById(rootView, id);
      if (ibClose == null) {
        break missingId;
      }

      id = R.id.menus_layout;
      LinearLayout menusLayout = ViewBindings.findChildViewById(rootView, id);
      if (menusLayout == null) {
        break missingId;
      }

      id = R.id.title_line;
      View titleLine = ViewBindings.findChildViewById(rootView, id);
      if (titleLine == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new WidgetToolbarBinding(rootView, ibClose, menusLayout, titleLine, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
