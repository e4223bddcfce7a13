/*
 * Binds chat_minimalist_bottom_sheet_item, a FrameLayout root holding one TextView with id
 * sheet_item, to typed fields. inflate builds the tree and bind looks up the TextView, throwing a
 * NullPointerException naming sheet_item if it is absent.
 */
package com.tencent.qcloud.tuikit.tuichat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.qcloud.tuikit.tuichat.R;

public final class ChatMinimalistBottomSheetItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView sheetItem;

  private ChatMinimalistBottomSheetItemBinding(@NonNull FrameLayout rootView,
      @NonNull TextView sheetItem) {
    this.rootView = rootView;
    this.sheetItem = sheetItem;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatMinimalistBottomSheetItemBinding bind(@NonNull View rootView) {
    // A single lookup needs no labeled block, so the failure path sits inline.
    int id = R.id.sheet_item;
    TextView sheetItem = ViewBindings.findChildViewById(rootView, id);
    if (sheetItem == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root is cast only after the child is found. A root other than FrameLayout throws
    // ClassCastException here.
    return new ChatMinimalistBottomSheetItemBinding((FrameLayout) rootView, sheetItem);
  }

  @NonNull
  public static ChatMinimalistBottomSheetItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatMinimalistBottomSheetItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the layout params. Attaching happens below and requires a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.chat_minimalist_bottom_sheet_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
