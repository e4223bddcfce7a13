/*
 * Binds the seven views of a red packet share item: a plain divider View, a ConstraintLayout body,
 * and five custom views. inflate adds the layout's views into the caller's parent and binds on
 * that parent, which then becomes what getRoot returns. bind can also be called on any view that
 * already contains these ids. The first lookup that returns null aborts with an exception naming
 * that id, so a returned binding has every field filled.
 */
package com.selnenor.pulse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selnenor.pulse.R;
import com.selnenor.pulse.ui.social.group.cast.view.CastItemRecommendView;
import com.selnenor.pulse.ui.social.group.cast.view.CastItemTextContentView;
import com.selnenor.pulse.ui.social.square.view.CastBottomView;
import com.selnenor.pulse.ui.social.square.view.CastHeaderView;
import com.calnotro.im.view.RedPacketShareInfoView;

import androidx.viewbinding.ViewBindings;

public final class LayoutCastRedPacketShareItemBinding implements ViewBinding {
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
  public final RedPacketShareInfoView layoutShareRp;

  @NonNull
  public final CastItemTextContentView viewTextContent;

  private LayoutCastRedPacketShareItemBinding(@NonNull View rootView, @NonNull View dividerView,
                                              @NonNull ConstraintLayout layoutBody, @NonNull CastBottomView layoutBottom,
                                              @NonNull CastHeaderView layoutHead,
                                              @NonNull CastItemRecommendView layoutRecommend,
                                              @NonNull RedPacketShareInfoView layoutShareRp,
                                              @NonNull CastItemTextContentView viewTextContent) {
    this.rootView = rootView;
    this.dividerView = dividerView;
    this.layoutBody = layoutBody;
    this.layoutBottom = layoutBottom;
    this.layoutHead = layoutHead;
    this.layoutRecommend = layoutRecommend;
    this.layoutShareRp = layoutShareRp;
    this.viewTextContent = viewTextContent;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCastRedPacketShareItemBinding inflate(@NonNull LayoutInflater inflater,
                                                            @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaching to parent and then binding parent means the ids are searched across parent's whole
    // subtree, including views parent already held.
    inflater.inflate(R.layout.layout_cast_red_packet_share_item, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutCastRedPacketShareItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // No cast is applied to rootView, so the root may be any View type as long as the ids are
    // found under it.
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

      // The resource id is layout_recommend while the field is layoutRecommend. The failure
      // message uses the resource name, so it reads :id/layout_recommend.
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

      id = R.id.viewTextContent;
      CastItemTextContentView viewTextContent = ViewBindings.findChildViewById(rootView, id);
      if (viewTextContent == null) {
        break missingId;
      }

      // Reaching here means all seven lookups returned non-null views, which the @NonNull fields
      // rely on.
      return new LayoutCastRedPacketShareItemBinding(rootView, dividerView, layoutBody, layoutBottom,
              layoutHead, layoutRecommend, layoutShareRp, viewTextContent);
    }
    // For example, if dividerView and layoutBody are found but layoutBottom is missing, id is
    // R.id.layoutBottom and the message ends in :id/layoutBottom.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
