/*
 * Binds a layout whose root is itself a MyMultipleFilesMessageView, exposing it both through
 * getRoot and through a public field that holds the same object. There are no children to look up,
 * so bind just rejects null and casts. The inflate overloads build the view detached, optionally
 * add it to a parent, then bind it.
 */
package com.sendbird.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sendbird.uikit.R;
import com.sendbird.uikit.internal.ui.messages.MyMultipleFilesMessageView;

public final class SbViewMyMultipleFilesMessageBinding implements ViewBinding {
  @NonNull
  private final MyMultipleFilesMessageView rootView;

  /**
   * Same instance as rootView.
   */
  @NonNull
  public final MyMultipleFilesMessageView myMultipleFilesMessageView;

  private SbViewMyMultipleFilesMessageBinding(@NonNull MyMultipleFilesMessageView rootView,
      @NonNull MyMultipleFilesMessageView myMultipleFilesMessageView) {
    this.rootView = rootView;
    this.myMultipleFilesMessageView = myMultipleFilesMessageView;
  }

  @Override
  @NonNull
  public MyMultipleFilesMessageView getRoot() {
    return rootView;
  }

  @NonNull
  public static SbViewMyMultipleFilesMessageBinding bind(@NonNull View rootView) {
    // Rejects null with the parameter name; a null cast would otherwise pass silently.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is another view type, before any binding is created.
    MyMultipleFilesMessageView myMultipleFilesMessageView = (MyMultipleFilesMessageView) rootView;

    return new SbViewMyMultipleFilesMessageBinding((MyMultipleFilesMessageView) rootView, myMultipleFilesMessageView);
  }

  @NonNull
  public static SbViewMyMultipleFilesMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SbViewMyMultipleFilesMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.sb_view_my_multiple_files_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
