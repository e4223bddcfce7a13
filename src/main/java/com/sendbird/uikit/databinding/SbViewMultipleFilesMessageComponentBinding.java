/*
 * Binds the multiple files message component, a ConstraintLayout holding a RecyclerView for the
 * files. bind looks up the RecyclerView by id and, if it is absent, fails with its resource name.
 * It exposes the root twice: through getRoot and through the public root field. inflate creates
 * the layout detached, optionally adds it to a parent, then binds it.
 */
package com.sendbird.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sendbird.uikit.R;

public final class SbViewMultipleFilesMessageComponentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView multipleFilesMessageRecyclerView;

  /**
   * Same object as rootView, exposed as a public field.
   */
  @NonNull
  public final ConstraintLayout root;

  private SbViewMultipleFilesMessageComponentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView multipleFilesMessageRecyclerView, @NonNull ConstraintLayout root) {
    this.rootView = rootView;
    this.multipleFilesMessageRecyclerView = multipleFilesMessageRecyclerView;
    this.root = root;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SbViewMultipleFilesMessageComponentBinding bind(@NonNull View rootView) {
    // Holds the id under lookup so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.multiple_files_message_recycler_view;
      RecyclerView multipleFilesMessageRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (multipleFilesMessageRecyclerView == null) {
        break missingId;
      }

      // The root needs no lookup because it is the bound view itself; the cast throws
      // ClassCastException for any other root type.
      ConstraintLayout root = (ConstraintLayout) rootView;

      return new SbViewMultipleFilesMessageComponentBinding((ConstraintLayout) rootView,
          multipleFilesMessageRecyclerView, root);
    }
    // Only the RecyclerView lookup can break out, so this message always names
    // multiple_files_message_recycler_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static SbViewMultipleFilesMessageComponentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SbViewMultipleFilesMessageComponentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.sb_view_multiple_files_message_component, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
