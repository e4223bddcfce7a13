/*
 * Gives typed access to a LinearLayout-rooted layout holding one CustomRoundCornerView and two
 * text views. inflate builds the layout, optionally attaches it, then calls bind. bind finds the
 * three children by id and throws if any is absent. Unlike the other component bindings, the root
 * is exposed only through getRoot, with no public root field.
 */
package com.sendbird.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sendbird.uikit.R;
import com.sendbird.uikit.internal.ui.widgets.CustomRoundCornerView;

public final class CustomSbViewMyOgTagMessageBinding implements ViewBinding {
  /**
   * The only handle on the root; returned by getRoot.
   */
  private final LinearLayout rootView;

  public final CustomRoundCornerView ivOgImage;

  public final AppCompatTextView tvOgDescription;

  public final AppCompatTextView tvOgTitle;

  private CustomSbViewMyOgTagMessageBinding(LinearLayout rootView,
      CustomRoundCornerView ivOgImage, AppCompatTextView tvOgDescription,
      AppCompatTextView tvOgTitle) {
    this.rootView = rootView;
    this.ivOgImage = ivOgImage;
    this.tvOgDescription = tvOgDescription;
    this.tvOgTitle = tvOgTitle;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static CustomSbViewMyOgTagMessageBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation uses parent only for the root's layout parameters. The addView below attaches the
   * root, so parent must be non-null when attachToParent is true.
   */
  public static CustomSbViewMyOgTagMessageBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_sb_view_my_og_tag_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks the three children up in order: ivOgImage, tvOgDescription, tvOgTitle. The first null
   * result ends the labelled block early.
   */
  public static CustomSbViewMyOgTagMessageBinding bind(View rootView) {
    int id;
    // For example, if tvOgDescription were missing, id would hold R.id.tvOgDescription when the
    // break runs, and tvOgTitle would not be looked up at all.
    missingId: {
      id = R.id.ivOgImage;
      CustomRoundCornerView ivOgImage = (CustomRoundCornerView) ViewBindings.findChildViewById(rootView, id);
      if (ivOgImage == null) {
        break missingId;
      }

      id = R.id.tvOgDescription;
      AppCompatTextView tvOgDescription = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOgDescription == null) {
        break missingId;
      }

      id = R.id.tvOgTitle;
      AppCompatTextView tvOgTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOgTitle == null) {
        break missingId;
      }

      // The LinearLayout cast is the only check on the root's type; a root of another type throws
      // ClassCastException here.
      return new CustomSbViewMyOgTagMessageBinding((LinearLayout) rootView, ivOgImage, tvOgDescription,
          tvOgTitle);
    }
    // id still holds the id of the failed lookup, so the exception names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
