/*
 * Holds typed references to the eleven named views of a cast list item under a ConstraintLayout
 * root, including several custom views and two ViewStubs. inflate creates the item, detached or
 * attached to a parent, and then calls bind. bind searches each id in declaration order and either
 * returns the filled holder or throws, naming the first id it could not find. Callers read the
 * public fields directly; nothing changes after construction.
 */
package com.selnenor.pulse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selnenor.pulse.R;
import com.selnenor.pulse.ui.social.group.cast.view.CastItemRecommendView;
import com.selnenor.pulse.ui.social.group.cast.view.CastItemSwapView;
import com.selnenor.pulse.ui.social.group.cast.view.CastItemTextContentView;
import com.selnenor.pulse.ui.social.square.view.CastBottomView;
import com.selnenor.pulse.ui.social.square.view.CastHeaderView;
import com.calnotro.im.view.RedPacketShareInfoView;

import androidx.viewbinding.ViewBindings;

public final class LayoutCastItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View contentTimelineView;

  @NonNull
  public final View dividerView;

  @NonNull
  public final ConstraintLayout layoutBody;

  @NonNull
  public final CastBottomView layoutBottom;

  @NonNull
  public final CastHeaderView layoutHead;

  @NonNull
  public final CastItemRecommendView layoutRecommend;

  @NonNull
  public final RedPacketShareInfoView layoutShareRp;

  @NonNull
  public final CastItemSwapView viewSwapAuto;

  @NonNull
  public final CastItemTextContentView viewTextContent;

  /**
   * This field keeps referring to the ViewStub itself, not to the view that replaces it once the
   * stub is inflated.
   */
  @NonNull
  public final ViewStub vsGalleryView;

  @NonNull
  public final ViewStub vsVideoView;

  private LayoutCastItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull View contentTimelineView, @NonNull View dividerView,
      @NonNull ConstraintLayout layoutBody, @NonNull CastBottomView layoutBottom,
      @NonNull CastHeaderView layoutHead, @NonNull CastItemRecommendView layoutRecommend,
      @NonNull RedPacketShareInfoView layoutShareRp, @NonNull CastItemSwapView viewSwapAuto,
      @NonNull CastItemTextContentView viewTextContent, @NonNull ViewStub vsGalleryView,
      @NonNull ViewStub vsVideoView) {
    this.rootView = rootView;
    this.contentTimelineView = contentTimelineView;
    this.dividerView = dividerView;
    this.layoutBody = layoutBody;
    this.layoutBottom = layoutBottom;
    this.layoutHead = layoutHead;
    this.layoutRecommend = layoutRecommend;
    this.layoutShareRp = layoutShareRp;
    this.viewSwapAuto = viewSwapAuto;
    this.viewTextContent = viewTextContent;
    this.vsGalleryView = vsGalleryView;
    this.vsVideoView = vsVideoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCastItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attach false gives a detached view whose root has no parent-supplied
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCastItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so that inflate always returns the layout's own root for binding.
    // When attachToParent is true, addView attaches it and parent must be non-null.
    View root = inflater.inflate(R.layout.layout_cast_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requiring all eleven lookups to succeed means every public field of a returned binding is
   * non-null.
   */
  @NonNull
  public static LayoutCastItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.contentTimelineView;
      View contentTimelineView = ViewBindings.findChildViewById(rootView, id);
      if (contentTimelineView == null) {
        break missingId;
      }

      id = R.id.dividerView;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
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

      id = R.id.layoutShareRp;
      RedPacketShareInfoView layoutShareRp = ViewBindings.findChildViewById(rootView, id);
      if (layoutShareRp == null) {
        break missingId;
      }

      id = R.id.viewSwapAuto;
      CastItemSwapView viewSwapAuto = ViewBindings.findChildViewById(rootView, id);
      if (viewSwapAuto == null) {
        break missingId;
      }

      id = R.id.viewTextContent;
      CastItemTextContentView viewTextContent = ViewBindings.findChildViewById(rootView, id);
      if (viewTextContent == null) {
        break missingId;
      }

      // An inflated ViewStub removes itself from the tree, so these two lookups can only succeed
      // while the stubs are still uninflated, unless the replacing view carries the same id.
      id = R.id.vsGalleryView;
      ViewStub vsGalleryView = ViewBindings.findChildViewById(rootView, id);
      if (vsGalleryView == null) {
        break missingId;
      }

      id = R.id.vsVideoView;
      ViewStub vsVideoView = ViewBindings.findChildViewById(rootView, id);
      if (vsVideoView == null) {
        break missingId;
      }

      // The cast requires the root view to be a ConstraintLayout, which matches the type getRoot
      // returns.
      return new LayoutCastItemBinding((ConstraintLayout) rootView, contentTimelineView, dividerView,
          layoutBody, layoutBottom, layoutHead, layoutRecommend, layoutShareRp, viewSwapAuto,
          viewTextContent, vsGalleryView, vsVideoView);
    }
    // If layoutHead were absent, id would still hold R.id.layoutHead and the message would end in
    // :id/layoutHead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
