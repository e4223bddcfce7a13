/*
 * Binds the header of a cast detail screen: a parent and a reply CastItemView, review-result and
 * reason rows, a content-hash row with a copy icon, a title, time text and a separator line.
 * Unlike the list-item bindings, its root is a ConstraintLayout created by the layout itself.
 * inflate can either leave that root detached or add it to a parent. bind finds all thirteen
 * children by id, stopping at the first absent one with an exception that names it, and only then
 * wraps the root.
 */
package com.selnenor.pulse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selnenor.pulse.R;
import com.selnenor.pulse.ui.social.group.cast.CastItemView;

import androidx.viewbinding.ViewBindings;

public final class LayoutCastDetailHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView contentHashCopy;

  @NonNull
  public final ConstraintLayout layoutContentHash;

  @NonNull
  public final LinearLayout layoutReason;

  @NonNull
  public final LinearLayout layoutReviewResult;

  @NonNull
  public final View line;

  @NonNull
  public final CastItemView parentView;

  @NonNull
  public final CastItemView replyView;

  @NonNull
  public final AppCompatTextView resultContent;

  @NonNull
  public final AppCompatTextView resultTitle;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView tvContentHash;

  @NonNull
  public final AppCompatTextView tvReasons;

  @NonNull
  public final AppCompatTextView tvTime;

  private LayoutCastDetailHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView contentHashCopy, @NonNull ConstraintLayout layoutContentHash,
      @NonNull LinearLayout layoutReason, @NonNull LinearLayout layoutReviewResult,
      @NonNull View line, @NonNull CastItemView parentView, @NonNull CastItemView replyView,
      @NonNull AppCompatTextView resultContent, @NonNull AppCompatTextView resultTitle,
      @NonNull AppCompatTextView title, @NonNull AppCompatTextView tvContentHash,
      @NonNull AppCompatTextView tvReasons, @NonNull AppCompatTextView tvTime) {
    this.rootView = rootView;
    this.contentHashCopy = contentHashCopy;
    this.layoutContentHash = layoutContentHash;
    this.layoutReason = layoutReason;
    this.layoutReviewResult = layoutReviewResult;
    this.line = line;
    this.parentView = parentView;
    this.replyView = replyView;
    this.resultContent = resultContent;
    this.resultTitle = resultTitle;
    this.title = title;
    this.tvContentHash = tvContentHash;
    this.tvReasons = tvReasons;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCastDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience for a detached header; the caller adds getRoot wherever it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCastDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout parameters and root stays the
    // inflated view; attaching is done separately below.
    View root = inflater.inflate(R.layout.layout_cast_detail_header, parent, false);
    // When attachToParent is true the parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCastDetailHeaderBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup so the error message below can name whichever view was missing.
    missingId: {
      id = R.id.contentHashCopy;
      ImageView contentHashCopy = ViewBindings.findChildViewById(rootView, id);
      if (contentHashCopy == null) {
        break missingId;
      }

      id = R.id.layoutContentHash;
      ConstraintLayout layoutContentHash = ViewBindings.findChildViewById(rootView, id);
      if (layoutContentHash == null) {
        break missingId;
      }

      id = R.id.layoutReason;
      LinearLayout layoutReason = ViewBindings.findChildViewById(rootView, id);
      if (layoutReason == null) {
        break missingId;
      }

      id = R.id.layoutReviewResult;
      LinearLayout layoutReviewResult = ViewBindings.findChildViewById(rootView, id);
      if (layoutReviewResult == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // parentView and replyView share the CastItemView type and are told apart only by their ids.
      id = R.id.parentView;
      CastItemView parentView = ViewBindings.findChildViewById(rootView, id);
      if (parentView == null) {
        break missingId;
      }

      id = R.id.replyView;
      CastItemView replyView = ViewBindings.findChildViewById(rootView, id);
      if (replyView == null) {
        break missingId;
      }

      id = R.id.resultContent;
      AppCompatTextView resultContent = ViewBindings.findChildViewById(rootView, id);
      if (resultContent == null) {
        break missingId;
      }

      id = R.id.resultTitle;
      AppCompatTextView resultTitle = ViewBindings.findChildViewById(rootView, id);
      if (resultTitle == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvContentHash;
      AppCompatTextView tvContentHash = ViewBindings.findChildViewById(rootView, id);
      if (tvContentHash == null) {
        break missingId;
      }

      id = R.id.tvReasons;
      AppCompatTextView tvReasons = ViewBindings.findChildViewById(rootView, id);
      if (tvReasons == null) {
        break missingId;
      }

      id = R.id.tvTime;
      AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The root is cast only after every child is found. A rootView that is not a
      // ConstraintLayout therefore fails here with ClassCastException, not with the missing-id
      // message.
      return new LayoutCastDetailHeaderBinding((ConstraintLayout) rootView, contentHashCopy,
          layoutContentHash, layoutReason, layoutReviewResult, line, parentView, replyView,
          resultContent, resultTitle, title, tvContentHash, tvReasons, tvTime);
    }
    // Example: if every view through line exists but parentView does not, id equals
    // R.id.parentView and the message ends with its package:id/parentView resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
