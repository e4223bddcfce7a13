/*
 * Binds the dialog_social_group_tag_choose layout: a RoundedLinearLayout root with two lists, one
 * of the custom recycler view class and one plain RecyclerView, plus two TextViews. The inflate
 * overloads produce the view tree and pass it to bind. bind finds the four children in a fixed
 * order and constructs the holder only when none is missing; otherwise it throws a
 * NullPointerException that names the first missing id.
 */
package com.selnenor.pulse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.selnenor.android.runtime.drawable.RoundedLinearLayout;
import com.selnenor.android.runtime.widget.SelnenorRecyclerView;
import com.selnenor.pulse.R;

import androidx.viewbinding.ViewBindings;

public final class DialogSocialGroupTagChooseBinding implements ViewBinding {
  @NonNull
  private final RoundedLinearLayout rootView;

  @NonNull
  public final SelnenorRecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerViewMyTags;

  @NonNull
  public final TextView saveTv;

  @NonNull
  public final TextView tvTagsDesc;

  private DialogSocialGroupTagChooseBinding(@NonNull RoundedLinearLayout rootView,
      @NonNull SelnenorRecyclerView recyclerView, @NonNull RecyclerView recyclerViewMyTags,
      @NonNull TextView saveTv, @NonNull TextView tvTagsDesc) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.recyclerViewMyTags = recyclerViewMyTags;
    this.saveTv = saveTv;
    this.tvTagsDesc = tvTagsDesc;
  }

  @Override
  @NonNull
  public RoundedLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSocialGroupTagChooseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the result unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSocialGroupTagChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; attachment happens after
    // inflation.
    View root = inflater.inflate(R.layout.dialog_social_group_tag_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSocialGroupTagChooseBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the exception.
    int id;
    missingId: {
      // Here recycler_view must be a SelnenorRecyclerView in the layout. A plain RecyclerView there
      // breaks this assignment.
      id = R.id.recycler_view;
      SelnenorRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.recycler_view_my_tags;
      // Looked up as a plain RecyclerView, so this second list may use any RecyclerView class in
      // the layout.
      RecyclerView recyclerViewMyTags = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewMyTags == null) {
        break missingId;
      }

      id = R.id.saveTv;
      TextView saveTv = ViewBindings.findChildViewById(rootView, id);
      if (saveTv == null) {
        break missingId;
      }

      id = R.id.tv_tags_desc;
      TextView tvTagsDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTagsDesc == null) {
        break missingId;
      }

      // Both lists are passed in the same order as the constructor parameters, the custom type
      // first.
      return new DialogSocialGroupTagChooseBinding((RoundedLinearLayout) rootView, recyclerView,
          recyclerViewMyTags, saveTv, tvTagsDesc);
    }
    // If both lists are present but saveTv is not, id holds R.id.saveTv here and the message names
    // saveTv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
