/*
 * Holds five views of a swap item, a plain divider View and four custom views, found by id under a
 * root. inflate adds the layout's views into a required parent and binds against that parent. bind
 * checks the ids in a fixed order and throws on the first missing one, naming it by its resource
 * name.
 */
package com.selnenor.pulse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.selnenor.pulse.R;
import com.selnenor.pulse.ui.social.group.cast.view.CastItemRecommendView;
import com.selnenor.pulse.ui.social.group.cast.view.CastItemSwapView;
import com.selnenor.pulse.ui.social.square.view.CastBottomView;
import com.selnenor.pulse.ui.social.square.view.CastHeaderView;

import androidx.viewbinding.ViewBindings;

public final class LayoutCastSwapItemBinding implements ViewBinding {
  private final View rootView;

  @NonNull
  public final View dividerView;

  @NonNull
  public final CastBottomView layoutBottom;

  @NonNull
  public final CastHeaderView layoutHead;

  @NonNull
  public final CastItemRecommendView layoutRecommend;

  @NonNull
  public final CastItemSwapView viewSwapAuto;

  private LayoutCastSwapItemBinding(@NonNull View rootView, @NonNull View dividerView,
                                    @NonNull CastBottomView layoutBottom, @NonNull CastHeaderView layoutHead,
                                    @NonNull CastItemRecommendView layoutRecommend,
                                    @NonNull CastItemSwapView viewSwapAuto) {
    this.rootView = rootView;
    this.dividerView = dividerView;
    this.layoutBottom = layoutBottom;
    this.layoutHead = layoutHead;
    this.layoutRecommend = layoutRecommend;
    this.viewSwapAuto = viewSwapAuto;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCastSwapItemBinding inflate(@NonNull LayoutInflater inflater,
                                                  @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The views become children of parent, and parent is what gets bound and later returned by
    // getRoot.
    inflater.inflate(R.layout.layout_cast_swap_item, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutCastSwapItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Checks run in the order dividerView, layoutBottom, layoutHead, layout_recommend,
    // viewSwapAuto. With the first two found and layoutHead absent, the exception names layoutHead
    // and the remaining ids are never searched.
    missingId: {
      id = R.id.dividerView;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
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

      id = R.id.viewSwapAuto;
      CastItemSwapView viewSwapAuto = ViewBindings.findChildViewById(rootView, id);
      if (viewSwapAuto == null) {
        break missingId;
      }

      // rootView is passed through uncast, so getRoot returns exactly the view handed to bind.
      return new LayoutCastSwapItemBinding(rootView, dividerView, layoutBottom, layoutHead,
              layoutRecommend, viewSwapAuto);
    }
    // getResourceName yields the package:id/name form of the failing id, which makes the exception
    // message identify the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
