/*
 * Binds the common swap item row layout to six typed child views: a LinearLayout, an ImageView, a
 * CircleImageView, two TextViews and a DashTextView title. inflate adds the layout's views into a
 * given parent and then calls bind on that parent. bind finds each child by id in a fixed order
 * and either builds the binding or throws naming the first missing id.
 */
package com.selnenor.pulse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.selnenor.pulse.R;
import com.selnenor.pulse.ui.widget.DashTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import androidx.viewbinding.ViewBindings;

public final class LayoutSwapItemStyleCommonBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout clickLayout;

  @NonNull
  public final ImageView ivRightIcon;

  /**
   * CircleImageView comes from the de.hdodenhof circleimageview library. The lookup in bind casts
   * to it, so the layout must declare that class for logoIv.
   */
  @NonNull
  public final CircleImageView logoIv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView subTitleTv;

  @NonNull
  public final DashTextView titleTv;

  private LayoutSwapItemStyleCommonBinding(@NonNull View rootView,
      @NonNull LinearLayout clickLayout, @NonNull ImageView ivRightIcon,
      @NonNull CircleImageView logoIv, @NonNull TextView nameTv, @NonNull TextView subTitleTv,
      @NonNull DashTextView titleTv) {
    this.rootView = rootView;
    this.clickLayout = clickLayout;
    this.ivRightIcon = ivRightIcon;
    this.logoIv = logoIv;
    this.nameTv = nameTv;
    this.subTitleTv = subTitleTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSwapItemStyleCommonBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checks parent explicitly because @NonNull is only an annotation; a null parent throws here,
    // before inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the inflated views to parent, so bind below searches parent rather than a separate
    // root, and getRoot later returns parent.
    inflater.inflate(R.layout.layout_swap_item_style_common, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutSwapItemStyleCommonBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a null result breaks out with id still naming that
    // view. For example, a missing nameTv leaves id = R.id.nameTv and skips the subTitleTv and
    // titleTv lookups.
    missingId: {
      id = R.id.clickLayout;
      LinearLayout clickLayout = ViewBindings.findChildViewById(rootView, id);
      if (clickLayout == null) {
        break missingId;
      }

      id = R.id.ivRightIcon;
      ImageView ivRightIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivRightIcon == null) {
        break missingId;
      }

      id = R.id.logoIv;
      CircleImageView logoIv = ViewBindings.findChildViewById(rootView, id);
      if (logoIv == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.subTitleTv;
      TextView subTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (subTitleTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      DashTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Only reached when all six lookups found a view.
      return new LayoutSwapItemStyleCommonBinding(rootView, clickLayout, ivRightIcon, logoIv, nameTv,
          subTitleTv, titleTv);
    }
    // getResourceName converts the id to its name, so the message identifies the view rather than
    // showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
