/*
 * Gives typed, non-null references to the views of one inflated layout whose root is a
 * RelativeLayout. The tree holds seven looked-up children: a group-share info view, two image
 * views, a name table and three text views. Control runs from an inflate overload, which builds
 * the tree from a single layout resource, into bind, which finds every child by id and only then
 * calls the private constructor. An instance therefore never exists with a field unset. It holds
 * no state beyond these final references.
 */
package com.sendbird.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.calnotro.im.view.GroupShareInfoView;
import com.sendbird.uikit.R;

import androidx.viewbinding.ViewBindings;

public final class CustomSbViewOtherGroupShareMessageComponentBinding implements ViewBinding {
  /**
   * Backing field for getRoot(); bind stores the same object here and in root.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivOfficialTag;

  @NonNull
  public final AppCompatImageView ivProfileView;

  @NonNull
  public final GroupShareInfoView layoutGroupShare;

  @NonNull
  public final TableLayout layoutItemName;

  /**
   * Same view as rootView, cast to RelativeLayout and exposed as a public field.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final AppCompatTextView tvNickname;

  @NonNull
  public final AppCompatTextView tvRole;

  @NonNull
  public final AppCompatTextView tvSentAt;

  /**
   * Called only from bind after every lookup succeeded, so it stores references and checks nothing
   * itself.
   */
  private CustomSbViewOtherGroupShareMessageComponentBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivOfficialTag, @NonNull AppCompatImageView ivProfileView,
      @NonNull GroupShareInfoView layoutGroupShare, @NonNull TableLayout layoutItemName,
      @NonNull RelativeLayout root, @NonNull AppCompatTextView tvNickname,
      @NonNull AppCompatTextView tvRole, @NonNull AppCompatTextView tvSentAt) {
    this.rootView = rootView;
    this.ivOfficialTag = ivOfficialTag;
    this.ivProfileView = ivProfileView;
    this.layoutGroupShare = layoutGroupShare;
    this.layoutItemName = layoutItemName;
    this.root = root;
    this.tvNickname = tvNickname;
    this.tvRole = tvRole;
    this.tvSentAt = tvSentAt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomSbViewOtherGroupShareMessageComponentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes no parent and attachToParent false, so the caller must add the returned root to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomSbViewOtherGroupShareMessageComponentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view here. parent only lets it build layout params for the
    // root, and attaching is left to the addView call below.
    View root = inflater.inflate(R.layout.custom_sb_view_other_group_share_message_component, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the required children in a fixed order, and the first one not found stops the search
   * with an exception. Otherwise it returns a binding in which every field is set.
   */
  @NonNull
  public static CustomSbViewOtherGroupShareMessageComponentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each lookup, so a break leaves it holding the id that failed. For
    // example, if only tvRole is absent, the first five lookups succeed and id ends as
    // R.id.tvRole.
    missingId: {
      id = R.id.ivOfficialTag;
      ImageView ivOfficialTag = ViewBindings.findChildViewById(rootView, id);
      if (ivOfficialTag == null) {
        break missingId;
      }

      id = R.id.ivProfileView;
      AppCompatImageView ivProfileView = ViewBindings.findChildViewById(rootView, id);
      if (ivProfileView == null) {
        break missingId;
      }

      id = R.id.layoutGroupShare;
      GroupShareInfoView layoutGroupShare = ViewBindings.findChildViewById(rootView, id);
      if (layoutGroupShare == null) {
        break missingId;
      }

      id = R.id.layout_item_name;
      TableLayout layoutItemName = ViewBindings.findChildViewById(rootView, id);
      if (layoutItemName == null) {
        break missingId;
      }

      // The root is cast, not looked up. An inflated root that is not a RelativeLayout throws
      // ClassCastException here.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.tvNickname;
      AppCompatTextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tvRole;
      AppCompatTextView tvRole = ViewBindings.findChildViewById(rootView, id);
      if (tvRole == null) {
        break missingId;
      }

      id = R.id.tvSentAt;
      AppCompatTextView tvSentAt = ViewBindings.findChildViewById(rootView, id);
      if (tvSentAt == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned a view.
      return new CustomSbViewOtherGroupShareMessageComponentBinding((RelativeLayout) rootView,
          ivOfficialTag, ivProfileView, layoutGroupShare, layoutItemName, root, tvNickname, tvRole,
          tvSentAt);
    }
    // Converts the numeric id into its full resource name so the exception message names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
