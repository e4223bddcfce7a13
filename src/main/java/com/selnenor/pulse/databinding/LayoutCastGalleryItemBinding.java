/*
 * Binds one gallery-style cast entry: the same header, text content, recommendation and bottom bar
 * as the text entry, plus a CastGalleryView inside a ConstraintLayout body. inflate adds the
 * layout into a parent that must be non-null and binds that parent as the root. bind checks the
 * seven children by id in declaration order. It returns a fully populated binding or throws with
 * the resource name of the first id it could not find.
 */
package com.selnenor.pulse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selnenor.pulse.R;
import com.selnenor.pulse.ui.social.group.cast.CastGalleryView;
import com.selnenor.pulse.ui.social.group.cast.view.CastItemRecommendView;
import com.selnenor.pulse.ui.social.group.cast.view.CastItemTextContentView;
import com.selnenor.pulse.ui.social.square.view.CastBottomView;
import com.selnenor.pulse.ui.social.square.view.CastHeaderView;

import androidx.viewbinding.ViewBindings;

public final class LayoutCastGalleryItemBinding implements ViewBinding {
  /**
   * Through inflate this is the parent passed in, not a view from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final View dividerView;

  @NonNull
  public final CastGalleryView galleryView;

  @NonNull
  public final ConstraintLayout layoutBody;

  @NonNull
  public final CastBottomView layoutBottom;

  @NonNull
  public final CastHeaderView layoutHead;

  @NonNull
  public final CastItemRecommendView layoutRecommend;

  @NonNull
  public final CastItemTextContentView viewTextContent;

  private LayoutCastGalleryItemBinding(@NonNull View rootView, @NonNull View dividerView,
      @NonNull CastGalleryView galleryView, @NonNull ConstraintLayout layoutBody,
      @NonNull CastBottomView layoutBottom, @NonNull CastHeaderView layoutHead,
      @NonNull CastItemRecommendView layoutRecommend,
      @NonNull CastItemTextContentView viewTextContent) {
    this.rootView = rootView;
    this.dividerView = dividerView;
    this.galleryView = galleryView;
    this.layoutBody = layoutBody;
    this.layoutBottom = layoutBottom;
    this.layoutHead = layoutHead;
    this.layoutRecommend = layoutRecommend;
    this.viewTextContent = viewTextContent;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCastGalleryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // Checked before inflating because the layout is attached to parent and parent is then bound
    // as the root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.layout_cast_gallery_item, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutCastGalleryItemBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup so that a break leaves it naming the missing view.
    missingId: {
      id = R.id.dividerView;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      // The id is gallery_view while the field is galleryView; renaming the id in the layout
      // requires changing this lookup.
      id = R.id.gallery_view;
      CastGalleryView galleryView = ViewBindings.findChildViewById(rootView, id);
      if (galleryView == null) {
        break missingId;
      }

      id = R.id.layoutBody;
      ConstraintLayout layoutBody = ViewBindings.findChildViewById(rootView, id);
      if (layoutBody == null) {
        break missingId;
      }

      id = R.id.layoutBottom;
      CastBottomView layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layoutHead;
      CastHeaderView layoutHead = ViewBindings.findChildViewById(rootView, id);
      if (layoutHead == null) {
        break missingId;
      }

      id = R.id.layout_recommend;
      CastItemRecommendView layoutRecommend = ViewBindings.findChildViewById(rootView, id);
      if (layoutRecommend == null) {
        break missingId;
      }

      id = R.id.viewTextContent;
      CastItemTextContentView viewTextContent = ViewBindings.findChildViewById(rootView, id);
      if (viewTextContent == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeeded, so every field is non-null.
      return new LayoutCastGalleryItemBinding(rootView, dividerView, galleryView, layoutBody,
          layoutBottom, layoutHead, layoutRecommend, viewTextContent);
    }
    // Example: if dividerView and gallery_view are found but layoutBody is missing, id is
    // R.id.layoutBody and the message ends in its package:id/layoutBody name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
