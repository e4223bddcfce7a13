/*
 * Binds the dialog_choose_head_new layout, rooted at a RoundedLinearLayout, to typed fields for
 * four LinearLayouts, a RecyclerView and a TextView. Callers get an instance from inflate, or
 * straight from bind for a view tree they already have. Either way, bind checks all six children
 * and only then runs the private constructor, so every public field is set and non-null.
 */
package com.selnenor.pulse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.selnenor.android.runtime.drawable.RoundedLinearLayout;
import com.selnenor.pulse.R;

import androidx.viewbinding.ViewBindings;

public final class DialogChooseHeadNewBinding implements ViewBinding {
  @NonNull
  private final RoundedLinearLayout rootView;

  @NonNull
  public final LinearLayout layoutBottomDefaultAvatar;

  @NonNull
  public final LinearLayout layoutChooseTagAvatar;

  @NonNull
  public final LinearLayout layoutTakePhoto;

  @NonNull
  public final LinearLayout layoutUploadPhoto;

  @NonNull
  public final RecyclerView rvHeadList;

  @NonNull
  public final TextView title;

  private DialogChooseHeadNewBinding(@NonNull RoundedLinearLayout rootView,
      @NonNull LinearLayout layoutBottomDefaultAvatar, @NonNull LinearLayout layoutChooseTagAvatar,
      @NonNull LinearLayout layoutTakePhoto, @NonNull LinearLayout layoutUploadPhoto,
      @NonNull RecyclerView rvHeadList, @NonNull TextView title) {
    this.rootView = rootView;
    this.layoutBottomDefaultAvatar = layoutBottomDefaultAvatar;
    this.layoutChooseTagAvatar = layoutChooseTagAvatar;
    this.layoutTakePhoto = layoutTakePhoto;
    this.layoutUploadPhoto = layoutUploadPhoto;
    this.rvHeadList = rvHeadList;
    this.title = title;
  }

  @Override
  @NonNull
  public RoundedLinearLayout getRoot() {
    // Returns the root with its concrete RoundedLinearLayout type, which is narrower than the View
    // declared by ViewBinding, so callers need no cast.
    return rootView;
  }

  @NonNull
  public static DialogChooseHeadNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChooseHeadNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false in the inflater call and applied by hand afterwards. The
    // parent is still passed so that the root's layout parameters come from it.
    View root = inflater.inflate(R.layout.dialog_choose_head_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChooseHeadNewBinding bind(@NonNull View rootView) {
    int id;
    // The six lookups below share one pattern: set id, look the view up under the root, and break
    // out on null so that id names the missing view.
    missingId: {
      id = R.id.layout_bottom_default_avatar;
      LinearLayout layoutBottomDefaultAvatar = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomDefaultAvatar == null) {
        break missingId;
      }

      id = R.id.layout_choose_tag_avatar;
      LinearLayout layoutChooseTagAvatar = ViewBindings.findChildViewById(rootView, id);
      if (layoutChooseTagAvatar == null) {
        break missingId;
      }

      id = R.id.layout_take_photo;
      LinearLayout layoutTakePhoto = ViewBindings.findChildViewById(rootView, id);
      if (layoutTakePhoto == null) {
        break missingId;
      }

      id = R.id.layout_upload_photo;
      LinearLayout layoutUploadPhoto = ViewBindings.findChildViewById(rootView, id);
      if (layoutUploadPhoto == null) {
        break missingId;
      }

      id = R.id.rv_head_list;
      RecyclerView rvHeadList = ViewBindings.findChildViewById(rootView, id);
      if (rvHeadList == null) {
        break missingId;
      }

      id = R.id.title;
      // The declared type fixes the lookup's generic result. A view with ID title that is not a
      // TextView would fail here with a ClassCastException.
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new DialogChooseHeadNewBinding((RoundedLinearLayout) rootView,
          layoutBottomDefaultAvatar, layoutChooseTagAvatar, layoutTakePhoto, layoutUploadPhoto,
          rvHeadList, title);
    }
    // This is reached only through a break, so id holds the first ID in lookup order that was not
    // found, and the NullPointerException carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
