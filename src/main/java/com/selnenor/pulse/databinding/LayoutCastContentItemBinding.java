/*
 * Binds one text cast entry in a list: a header, text content, a recommendation block, a bottom
 * action bar and a divider. inflate adds the layout's views into a required parent and binds that
 * parent as the root. bind locates all five children by id in order and throws if any is absent,
 * naming the first missing id. The found custom views are exposed as final fields, so callers
 * reach CastHeaderView, CastItemTextContentView and the others through this object.
 */
package com.selnenor.pulse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnenor.pulse.R;
import com.selnenor.pulse.ui.social.group.cast.view.CastItemRecommendView;
import com.selnenor.pulse.ui.social.group.cast.view.CastItemTextContentView;
import com.selnenor.pulse.ui.social.square.view.CastBottomView;
import com.selnenor.pulse.ui.social.square.view.CastHeaderView;

import androidx.viewbinding.ViewBindings;

public final class LayoutCastContentItemBinding implements ViewBinding {
  /**
   * Holds whatever view bind received; through inflate this is the caller's parent.
   */
  @NonNull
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
  public final CastItemTextContentView viewTextContent;

  private LayoutCastContentItemBinding(@NonNull View rootView, @NonNull View dividerView,
      @NonNull CastBottomView layoutBottom, @NonNull CastHeaderView layoutHead,
      @NonNull CastItemRecommendView layoutRecommend,
      @NonNull CastItemTextContentView viewTextContent) {
    this.rootView = rootView;
    this.dividerView = dividerView;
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
  public static LayoutCastContentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // A null parent is rejected because the content is inflated into it and the parent then serves
    // as the root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.layout_cast_content_item, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutCastContentItemBinding bind(@NonNull View rootView) {
    int id;
    // A missing view breaks out with id still naming it; reaching the return means every lookup
    // succeeded.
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

      // The resource id is layout_recommend while the field is layoutRecommend; the lookup goes by
      // the id, so renaming it in the layout means changing this line.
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

      return new LayoutCastContentItemBinding(rootView, dividerView, layoutBottom, layoutHead,
          layoutRecommend, viewTextContent);
    }
    // For example, with layoutHead absent, the third lookup breaks, and the exception reads
    // "Missing required view with ID: " followed by the package:id/layoutHead name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
