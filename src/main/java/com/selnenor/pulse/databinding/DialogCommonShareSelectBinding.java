/*
 * Binds the dialog_common_share_select layout: three RecyclerViews, a title TextView and a
 * FrameLayout under a LinearLayout root. Both inflate overloads end in bind, which checks the five
 * ids in declaration order and throws a NullPointerException naming the first one it cannot find.
 * The binding only holds view references and sets no adapters or content on the lists.
 */
package com.selnenor.pulse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.selnenor.pulse.R;

import androidx.viewbinding.ViewBindings;

public final class DialogCommonShareSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvChannel;

  @NonNull
  public final RecyclerView rvLocal;

  @NonNull
  public final RecyclerView rvSocialMedia;

  @NonNull
  public final TextView tvTitle;

  /**
   * Must be a FrameLayout or a subclass. A different container type under R.id.viewShareDetail
   * fails the lookup with ClassCastException rather than the missing-view exception.
   */
  @NonNull
  public final FrameLayout viewShareDetail;

  private DialogCommonShareSelectBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvChannel, @NonNull RecyclerView rvLocal,
      @NonNull RecyclerView rvSocialMedia, @NonNull TextView tvTitle,
      @NonNull FrameLayout viewShareDetail) {
    this.rootView = rootView;
    this.rvChannel = rvChannel;
    this.rvLocal = rvLocal;
    this.rvSocialMedia = rvSocialMedia;
    this.tvTitle = tvTitle;
    this.viewShareDetail = viewShareDetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false). With no parent, layout_ attributes on the layout's
   * root element are not applied to the returned root.
   */
  @NonNull
  public static DialogCommonShareSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommonShareSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_common_share_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommonShareSelectBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is not found.
    int id;
    missingId: {
      id = R.id.rvChannel;
      // The three list lookups come first, so a layout missing both rvLocal and tvTitle reports
      // rvLocal.
      RecyclerView rvChannel = ViewBindings.findChildViewById(rootView, id);
      if (rvChannel == null) {
        break missingId;
      }

      id = R.id.rvLocal;
      RecyclerView rvLocal = ViewBindings.findChildViewById(rootView, id);
      if (rvLocal == null) {
        break missingId;
      }

      id = R.id.rvSocialMedia;
      RecyclerView rvSocialMedia = ViewBindings.findChildViewById(rootView, id);
      if (rvSocialMedia == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewShareDetail;
      FrameLayout viewShareDetail = ViewBindings.findChildViewById(rootView, id);
      if (viewShareDetail == null) {
        break missingId;
      }

      // All five views are known non-null here, which the @NonNull on each public field relies on.
      // The root must also be a LinearLayout for the cast to pass.
      return new DialogCommonShareSelectBinding((LinearLayout) rootView, rvChannel, rvLocal,
          rvSocialMedia, tvTitle, viewShareDetail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
