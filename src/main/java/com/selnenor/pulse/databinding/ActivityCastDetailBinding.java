/*
 * Holds direct references to the views of the activity_cast_detail layout so callers can reach
 * each child without repeated lookups. Creation runs through inflate, which builds the view tree
 * and hands its root to bind. bind looks up every required child by ID and either builds the
 * holder or throws, naming the first ID it could not find. The root must be a LinearLayout,
 * because bind casts it to one, and once built every field is final.
 */
package com.selnenor.pulse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.selnenor.android.runtime.widget.PulseInputBorderView;
import com.selnenor.pulse.R;
import com.selnenor.pulse.ui.social.group.cast.dialog.HashTagRecommendView;
import com.selnenor.pulse.ui.social.group.cast.dialog.SymbolRecommendView;
import com.selnenor.pulse.ui.social.group.cast.view.PostEditText;
import com.calnotro.common.widget.TitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.viewbinding.ViewBindings;

/**
 * Immutable holder: the root and the sixteen child references are fixed at construction, and each
 * is non-null because bind only calls the constructor after every lookup has succeeded.
 */
public final class ActivityCastDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as LinearLayout rather
   * than plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnPost;

  @NonNull
  public final View dividerBottom;

  @NonNull
  public final ImageView ivCamera;

  @NonNull
  public final ImageView ivGif;

  @NonNull
  public final ImageView ivSymbol;

  @NonNull
  public final ImageView ivTakePicture;

  @NonNull
  public final LinearLayout layoutEditOptions;

  @NonNull
  public final LinearLayout layoutInputArea;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final HashTagRecommendView remHashTag;

  @NonNull
  public final SymbolRecommendView remSymbol;

  @NonNull
  public final AppCompatTextView replyContentNum;

  @NonNull
  public final PulseInputBorderView replyLayout;

  @NonNull
  public final PostEditText replyToEdt;

  @NonNull
  public final TitleBar toolbar;

  /**
   * Private, so bind is the only way to create an instance, and it calls this only once every view
   * has been found.
   */
  private ActivityCastDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView btnPost,
      @NonNull View dividerBottom, @NonNull ImageView ivCamera, @NonNull ImageView ivGif,
      @NonNull ImageView ivSymbol, @NonNull ImageView ivTakePicture,
      @NonNull LinearLayout layoutEditOptions, @NonNull LinearLayout layoutInputArea,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull HashTagRecommendView remHashTag, @NonNull SymbolRecommendView remSymbol,
      @NonNull AppCompatTextView replyContentNum, @NonNull PulseInputBorderView replyLayout,
      @NonNull PostEditText replyToEdt, @NonNull TitleBar toolbar) {
    this.rootView = rootView;
    this.btnPost = btnPost;
    this.dividerBottom = dividerBottom;
    this.ivCamera = ivCamera;
    this.ivGif = ivGif;
    this.ivSymbol = ivSymbol;
    this.ivTakePicture = ivTakePicture;
    this.layoutEditOptions = layoutEditOptions;
    this.layoutInputArea = layoutInputArea;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.remHashTag = remHashTag;
    this.remSymbol = remSymbol;
    this.replyContentNum = replyContentNum;
    this.replyLayout = replyLayout;
    this.replyToEdt = replyToEdt;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCastDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCastDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and attaches by hand below. When attaching,
    // LayoutInflater returns the parent instead of the new layout root, and bind needs the layout
    // root itself; the parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_cast_detail, parent, false);
    // Precondition: parent must be non-null whenever attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCastDetailBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up, so after a break it still names the view that was
    // not found.
    int id;
    // Labelled block: any failed lookup breaks out to the error path after it. The normal path
    // ends in a return, so control reaches the throw only through a break.
    missingId: {
      id = R.id.btn_post;
      // Each lookup searches rootView's descendants for the ID. The result is assigned to the
      // declared type, so a view of the wrong class under the right ID fails with a
      // ClassCastException, not the missing-ID error.
      TextView btnPost = ViewBindings.findChildViewById(rootView, id);
      if (btnPost == null) {
        break missingId;
      }

      id = R.id.divider_bottom;
      View dividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (dividerBottom == null) {
        break missingId;
      }

      id = R.id.iv_camera;
      ImageView ivCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivCamera == null) {
        break missingId;
      }

      id = R.id.ivGif;
      ImageView ivGif = ViewBindings.findChildViewById(rootView, id);
      if (ivGif == null) {
        break missingId;
      }

      id = R.id.ivSymbol;
      ImageView ivSymbol = ViewBindings.findChildViewById(rootView, id);
      if (ivSymbol == null) {
        break missingId;
      }

      id = R.id.iv_take_picture;
      ImageView ivTakePicture = ViewBindings.findChildViewById(rootView, id);
      if (ivTakePicture == null) {
        break missingId;
      }

      id = R.id.layout_edit_options;
      LinearLayout layoutEditOptions = ViewBindings.findChildViewById(rootView, id);
      if (layoutEditOptions == null) {
        break missingId;
      }

      id = R.id.layout_input_area;
      LinearLayout layoutInputArea = ViewBindings.findChildViewById(rootView, id);
      if (layoutInputArea == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rem_hash_tag;
      HashTagRecommendView remHashTag = ViewBindings.findChildViewById(rootView, id);
      if (remHashTag == null) {
        break missingId;
      }

      id = R.id.rem_symbol;
      SymbolRecommendView remSymbol = ViewBindings.findChildViewById(rootView, id);
      if (remSymbol == null) {
        break missingId;
      }

      id = R.id.replyContentNum;
      AppCompatTextView replyContentNum = ViewBindings.findChildViewById(rootView, id);
      if (replyContentNum == null) {
        break missingId;
      }

      id = R.id.replyLayout;
      PulseInputBorderView replyLayout = ViewBindings.findChildViewById(rootView, id);
      if (replyLayout == null) {
        break missingId;
      }

      id = R.id.replyToEdt;
      PostEditText replyToEdt = ViewBindings.findChildViewById(rootView, id);
      if (replyToEdt == null) {
        break missingId;
      }

      id = R.id.toolbar;
      TitleBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout here, so a root of any other type throws
      // ClassCastException even when every child was found.
      return new ActivityCastDetailBinding((LinearLayout) rootView, btnPost, dividerBottom,
          ivCamera, ivGif, ivSymbol, ivTakePicture, layoutEditOptions, layoutInputArea, recyclerView,
          refreshLayout, remHashTag, remSymbol, replyContentNum, replyLayout, replyToEdt, toolbar);
    }
    // Turns the numeric ID into its resource name so the message is readable; lookups stop at the
    // first miss, so only one ID is ever reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
