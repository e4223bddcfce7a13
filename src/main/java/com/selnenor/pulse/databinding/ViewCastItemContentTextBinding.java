/*
 * Holds the three text views of R.layout.view_cast_item_content_text: one ExpandableTextView and
 * two TextViews. inflate adds the layout to a non-null parent and binds from that parent, so the
 * parent becomes the binding's root. bind alone can wrap any view that already contains all three
 * ids.
 */
package com.selnenor.pulse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.selnenor.pulse.R;
import com.selnenor.pulse.ui.social.group.cast.view.ExpandableTextView;

import androidx.viewbinding.ViewBindings;

/**
 * Post body content
 */
public final class ViewCastItemContentTextBinding implements ViewBinding {
  private final View rootView;

  public final ExpandableTextView contentTv;

  public final TextView readMoreTv;

  public final TextView translateTv;

  private ViewCastItemContentTextBinding(View rootView,
      ExpandableTextView contentTv, TextView readMoreTv,
      TextView translateTv) {
    this.rootView = rootView;
    this.contentTv = contentTv;
    this.readMoreTv = readMoreTv;
    this.translateTv = translateTv;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static ViewCastItemContentTextBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent; the returned view is not used, and bind
    // searches parent, which may also hold other children.
    inflater.inflate(R.layout.view_cast_item_content_text, parent);
    return bind(parent);
  }

  public static ViewCastItemContentTextBinding bind(View rootView) {
    // Leaves the block with id holding the first required view that is missing.
    int id;
    missingId: {
      id = R.id.contentTv;
      ExpandableTextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.readMoreTv;
      TextView readMoreTv = ViewBindings.findChildViewById(rootView, id);
      if (readMoreTv == null) {
        break missingId;
      }

      id = R.id.translateTv;
      TextView translateTv = ViewBindings.findChildViewById(rootView, id);
      if (translateTv == null) {
        break missingId;
      }

      return new ViewCastItemContentTextBinding(rootView, contentTv, readMoreTv, translateTv);
    }
    // Only the first missing id in check order (contentTv, readMoreTv, translateTv) is named; if
    // readMoreTv and translateTv are both absent, the message names readMoreTv alone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
