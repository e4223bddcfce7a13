/*
 * Attaches the cast video item layout to a caller's parent and gathers its seven required child
 * views into one immutable holder. inflate adds the views straight into the parent and then hands
 * that same parent to bind, so the parent becomes the root that getRoot returns. bind looks up
 * each id in turn and either returns a fully filled binding or throws, naming the first id it
 * could not find.
 */
package com.selnenor.pulse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnenor.pulse.R;
import com.selnenor.pulse.ui.social.group.cast.view.CastItemRecommendView;
import com.selnenor.pulse.ui.social.group.cast.view.CastItemTextContentView;
import com.selnenor.pulse.ui.social.group.cast.view.CastItemVideoView;
import com.selnenor.pulse.ui.social.square.view.CastBottomView;
import com.selnenor.pulse.ui.social.square.view.CastHeaderView;

public final class LayoutCastVideoItemBinding implements ViewBinding {
  /**
   * For a binding made by inflate this is the caller's parent rather than a fresh view, so it can
   * also hold children that are not part of this layout.
   */
  @NonNull
  private final View rootView;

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
  public final CastItemTextContentView viewTextContent;

  @NonNull
  public final CastItemVideoView vsVideoView;

  private LayoutCastVideoItemBinding(@NonNull View rootView, @NonNull View dividerView,
      @NonNull ConstraintLayout layoutBody, @NonNull CastBottomView layoutBottom,
      @NonNull CastHeaderView layoutHead, @NonNull CastItemRecommendView layoutRecommend,
      @NonNull CastItemTextContentView viewTextContent, @NonNull CastItemVideoView vsVideoView) {
    this.rootView = rootView;
    this.dividerView = dividerView;
    this.layoutBody = layoutBody;
    this.layoutBottom = layoutBottom;
    this.layoutHead = layoutHead;
    this.layoutRecommend = layoutRecommend;
    this.viewTextContent = viewTextContent;
    this.vsVideoView = vsVideoView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCastVideoItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // There is no attach flag here: the layout always goes into the parent, so a null parent is
    // rejected up front.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This two-argument form attaches the new views to parent at once, so the returned view is not
    // needed and bind searches the parent itself.
    inflater.inflate(R.layout.layout_cast_video_item, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutCastVideoItemBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out past the return with id still set to the failing view. Lookups
    // run in field order, so if both dividerView and vsVideoView are absent, only dividerView is
    // reported.
    missingId: {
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

      // The error message uses the resource name layout_recommend, not the field name
      // layoutRecommend.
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

      id = R.id.vsVideoView;
      CastItemVideoView vsVideoView = ViewBindings.findChildViewById(rootView, id);
      if (vsVideoView == null) {
        break missingId;
      }

      return new LayoutCastVideoItemBinding(rootView, dividerView, layoutBody, layoutBottom,
          layoutHead, layoutRecommend, viewTextContent, vsVideoView);
    }
    // This line is reached only through a break. getResourceName turns the stored int into a
    // readable package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
