/*
 * Gives typed access to the three views of the layout_im_reply_info layout: an arrow icon, a
 * FrameLayout panel and a reply-count text view. inflate adds the layout into the given parent and
 * binds with that parent as the root view. bind finds each child by id in order and throws a
 * NullPointerException naming the first id that is absent.
 */
package com.selnenor.pulse.component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import com.selnenor.pulse.R;

public final class LayoutImReplyInfoBinding implements ViewBinding {
  /**
   * The view the lookups started from; after inflate it is the parent passed to inflate.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView ivRightArrow;

  /**
   * A container view, held as a FrameLayout so callers can add content to it.
   */
  @NonNull
  public final FrameLayout profileViewPanel;

  @NonNull
  public final AppCompatTextView tvReplyCount;

  private LayoutImReplyInfoBinding(@NonNull View rootView,
      @NonNull AppCompatImageView ivRightArrow, @NonNull FrameLayout profileViewPanel,
      @NonNull AppCompatTextView tvReplyCount) {
    this.rootView = rootView;
    this.ivRightArrow = ivRightArrow;
    this.profileViewPanel = profileViewPanel;
    this.tvReplyCount = tvReplyCount;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutImReplyInfoBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A parent is required because the layout's views are attached to it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // After inflating into parent, bind searches parent for the three child ids.
    inflater.inflate(R.layout.layout_im_reply_info, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutImReplyInfoBinding bind(@NonNull View rootView) {
    int id;
    // A missing view breaks out here, leaving id set for the error message below; the constructor
    // runs only when all three lookups succeed.
    missingId: {
      id = R.id.ivRightArrow;
      AppCompatImageView ivRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivRightArrow == null) {
        break missingId;
      }

      id = R.id.profileViewPanel;
      FrameLayout profileViewPanel = ViewBindings.findChildViewById(rootView, id);
      if (profileViewPanel == null) {
        break missingId;
      }

      id = R.id.tvReplyCount;
      AppCompatTextView tvReplyCount = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyCount == null) {
        break missingId;
      }

      return new LayoutImReplyInfoBinding(rootView, ivRightArrow, profileViewPanel, tvReplyCount);
    }
    // The resource name makes the exception identify which required view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
