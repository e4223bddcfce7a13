/*
 * Binds the bottom bar of a cast item: counters and touch areas for challenge, comment, like,
 * share and vote, plus an emoji RecyclerView and a Lottie like animation. inflate adds the
 * layout's views straight into a caller-supplied parent and then hands that parent to bind, so the
 * parent itself becomes the root. bind looks up each required child by id in a fixed order. It
 * either builds the binding with all fourteen views or throws, naming the first id it could not
 * find. Once built, every public field refers to a found view and none is reassigned.
 */
package com.selnenor.pulse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.selnenor.pulse.R;

import androidx.viewbinding.ViewBindings;

public final class LayoutCastBottonViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout challengeLayout;

  @NonNull
  public final TextView challengeNumTv;

  @NonNull
  public final FrameLayout commentLayout;

  @NonNull
  public final TextView commentNumTv;

  @NonNull
  public final RecyclerView emojiRecyclerView;

  @NonNull
  public final ConstraintLayout layoutFuncs;

  @NonNull
  public final LottieAnimationView likeAnimView;

  @NonNull
  public final ImageView likeIv;

  @NonNull
  public final ConstraintLayout likeLayout;

  @NonNull
  public final TextView likeNumTv;

  /**
   * This is an ImageView; the FrameLayout around the share control is shareLayoutFl, looked up
   * under the id shareLayout_fl.
   */
  @NonNull
  public final ImageView shareLayout;

  @NonNull
  public final FrameLayout shareLayoutFl;

  @NonNull
  public final FrameLayout voteLayout;

  @NonNull
  public final TextView voteNumTv;

  /**
   * Private, so instances come only from bind, which has already checked that each argument was
   * found.
   */
  private LayoutCastBottonViewBinding(@NonNull View rootView,
      @NonNull FrameLayout challengeLayout, @NonNull TextView challengeNumTv,
      @NonNull FrameLayout commentLayout, @NonNull TextView commentNumTv,
      @NonNull RecyclerView emojiRecyclerView, @NonNull ConstraintLayout layoutFuncs,
      @NonNull LottieAnimationView likeAnimView, @NonNull ImageView likeIv,
      @NonNull ConstraintLayout likeLayout, @NonNull TextView likeNumTv,
      @NonNull ImageView shareLayout, @NonNull FrameLayout shareLayoutFl,
      @NonNull FrameLayout voteLayout, @NonNull TextView voteNumTv) {
    this.rootView = rootView;
    this.challengeLayout = challengeLayout;
    this.challengeNumTv = challengeNumTv;
    this.commentLayout = commentLayout;
    this.commentNumTv = commentNumTv;
    this.emojiRecyclerView = emojiRecyclerView;
    this.layoutFuncs = layoutFuncs;
    this.likeAnimView = likeAnimView;
    this.likeIv = likeIv;
    this.likeLayout = likeLayout;
    this.likeNumTv = likeNumTv;
    this.shareLayout = shareLayout;
    this.shareLayoutFl = shareLayoutFl;
    this.voteLayout = voteLayout;
    this.voteNumTv = voteNumTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCastBottonViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // A parent is required because the layout is inflated into it and the parent is then used as
    // the root; a null parent fails here before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content to parent, so after this call the
    // required ids can be found under parent.
    inflater.inflate(R.layout.layout_cast_botton_view, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutCastBottonViewBinding bind(@NonNull View rootView) {
    // id is set before each lookup so that, after a break, it still holds the id that failed.
    int id;
    // Each lookup breaks out of this block on null; control reaches the return only when all
    // fourteen views were found.
    missingId: {
      id = R.id.challengeLayout;
      FrameLayout challengeLayout = ViewBindings.findChildViewById(rootView, id);
      if (challengeLayout == null) {
        break missingId;
      }

      id = R.id.challengeNumTv;
      TextView challengeNumTv = ViewBindings.findChildViewById(rootView, id);
      if (challengeNumTv == null) {
        break missingId;
      }

      id = R.id.commentLayout;
      FrameLayout commentLayout = ViewBindings.findChildViewById(rootView, id);
      if (commentLayout == null) {
        break missingId;
      }

      id = R.id.commentNumTv;
      TextView commentNumTv = ViewBindings.findChildViewById(rootView, id);
      if (commentNumTv == null) {
        break missingId;
      }

      id = R.id.emojiRecyclerView;
      RecyclerView emojiRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (emojiRecyclerView == null) {
        break missingId;
      }

      id = R.id.layoutFuncs;
      ConstraintLayout layoutFuncs = ViewBindings.findChildViewById(rootView, id);
      if (layoutFuncs == null) {
        break missingId;
      }

      id = R.id.likeAnimView;
      LottieAnimationView likeAnimView = ViewBindings.findChildViewById(rootView, id);
      if (likeAnimView == null) {
        break missingId;
      }

      id = R.id.likeIv;
      ImageView likeIv = ViewBindings.findChildViewById(rootView, id);
      if (likeIv == null) {
        break missingId;
      }

      id = R.id.likeLayout;
      ConstraintLayout likeLayout = ViewBindings.findChildViewById(rootView, id);
      if (likeLayout == null) {
        break missingId;
      }

      id = R.id.likeNumTv;
      TextView likeNumTv = ViewBindings.findChildViewById(rootView, id);
      if (likeNumTv == null) {
        break missingId;
      }

      id = R.id.shareLayout;
      ImageView shareLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareLayout == null) {
        break missingId;
      }

      id = R.id.shareLayout_fl;
      FrameLayout shareLayoutFl = ViewBindings.findChildViewById(rootView, id);
      if (shareLayoutFl == null) {
        break missingId;
      }

      id = R.id.voteLayout;
      FrameLayout voteLayout = ViewBindings.findChildViewById(rootView, id);
      if (voteLayout == null) {
        break missingId;
      }

      id = R.id.voteNumTv;
      TextView voteNumTv = ViewBindings.findChildViewById(rootView, id);
      if (voteNumTv == null) {
        break missingId;
      }

      return new LayoutCastBottonViewBinding(rootView, challengeLayout, challengeNumTv,
          commentLayout, commentNumTv, emojiRecyclerView, layoutFuncs, likeAnimView, likeIv,
          likeLayout, likeNumTv, shareLayout, shareLayoutFl, voteLayout, voteNumTv);
    }
    // Example: if the first four views are found but emojiRecyclerView is missing, id is
    // R.id.emojiRecyclerView here. The message then ends with its full resource name in
    // package:id/emojiRecyclerView form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
