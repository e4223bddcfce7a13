/*
 * Gives typed access to the dialog_social_group_share layout: a RoundedLinearLayout root, a
 * LinearLayout copy-link row, a RecyclerView and a title TextView. Both inflate overloads end in
 * bind, which looks up the three children in order and builds the holder only once all are found.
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

public final class DialogSocialGroupShareBinding implements ViewBinding {
  @NonNull
  private final RoundedLinearLayout rootView;

  @NonNull
  public final LinearLayout btnCopyLink;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvShareTitle;

  private DialogSocialGroupShareBinding(@NonNull RoundedLinearLayout rootView,
      @NonNull LinearLayout btnCopyLink, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvShareTitle) {
    this.rootView = rootView;
    this.btnCopyLink = btnCopyLink;
    this.recyclerView = recyclerView;
    this.tvShareTitle = tvShareTitle;
  }

  @Override
  @NonNull
  public RoundedLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSocialGroupShareBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root has no layout params until a later addView supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSocialGroupShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching; addView below does the attaching and fails with a
    // null parent.
    View root = inflater.inflate(R.layout.dialog_social_group_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSocialGroupShareBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.btn_copy_link;
      // Bound as a LinearLayout; changing this view's class in the layout to anything that is not
      // a LinearLayout breaks this assignment at run time.
      LinearLayout btnCopyLink = ViewBindings.findChildViewById(rootView, id);
      if (btnCopyLink == null) {
        break missingId;
      }

      // Typed as a plain RecyclerView here, while the same id is a SelnenorRecyclerView in other
      // dialogs. The type follows the view class in each layout.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_share_title;
      TextView tvShareTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvShareTitle == null) {
        break missingId;
      }

      // The cast to RoundedLinearLayout runs only after all three children are found.
      return new DialogSocialGroupShareBinding((RoundedLinearLayout) rootView, btnCopyLink,
          recyclerView, tvShareTitle);
    }
    // The message carries the resource name of the first missing id, for example the name of
    // tv_share_title when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
