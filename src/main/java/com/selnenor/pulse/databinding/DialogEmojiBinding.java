/*
 * Binds the dialog_emoji layout, a RoundedLinearLayout root holding one RecyclerView. inflate
 * builds the tree, and bind looks up bbRecyclerView. It returns a binding holding that view and
 * the root, or throws a NullPointerException naming the id when the view is absent.
 */
package com.selnenor.pulse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.selnenor.android.runtime.drawable.RoundedLinearLayout;
import com.selnenor.pulse.R;

import androidx.viewbinding.ViewBindings;

public final class DialogEmojiBinding implements ViewBinding {
  @NonNull
  private final RoundedLinearLayout rootView;

  /**
   * The only child view held. The binding sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView bbRecyclerView;

  private DialogEmojiBinding(@NonNull RoundedLinearLayout rootView,
      @NonNull RecyclerView bbRecyclerView) {
    this.rootView = rootView;
    this.bbRecyclerView = bbRecyclerView;
  }

  @Override
  @NonNull
  public RoundedLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEmojiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEmojiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_emoji, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEmojiBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is not found.
    int id;
    missingId: {
      id = R.id.bbRecyclerView;
      RecyclerView bbRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (bbRecyclerView == null) {
        break missingId;
      }

      // With a single lookup, any missing-view failure names bbRecyclerView. A root that is not a
      // RoundedLinearLayout fails here instead with ClassCastException.
      return new DialogEmojiBinding((RoundedLinearLayout) rootView, bbRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
