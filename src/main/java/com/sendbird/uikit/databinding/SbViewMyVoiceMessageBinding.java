/*
 * Binds a layout whose root is a MyVoiceMessageView, exposing it both through getRoot and through
 * a public field pointing to the same object. bind only rejects null and casts. The inflate
 * overloads create the view detached, add it to a parent if asked, then bind it.
 */
package com.sendbird.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sendbird.uikit.R;
import com.sendbird.uikit.internal.ui.messages.MyVoiceMessageView;

public final class SbViewMyVoiceMessageBinding implements ViewBinding {
  @NonNull
  private final MyVoiceMessageView rootView;

  /**
   * Same instance as rootView.
   */
  @NonNull
  public final MyVoiceMessageView myVoiceMessageView;

  private SbViewMyVoiceMessageBinding(@NonNull MyVoiceMessageView rootView,
      @NonNull MyVoiceMessageView myVoiceMessageView) {
    this.rootView = rootView;
    this.myVoiceMessageView = myVoiceMessageView;
  }

  @Override
  @NonNull
  public MyVoiceMessageView getRoot() {
    return rootView;
  }

  @NonNull
  public static SbViewMyVoiceMessageBinding bind(@NonNull View rootView) {
    // Rejects null with the parameter name; a null would otherwise pass the cast and yield a
    // binding with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here.
    MyVoiceMessageView myVoiceMessageView = (MyVoiceMessageView) rootView;

    return new SbViewMyVoiceMessageBinding((MyVoiceMessageView) rootView, myVoiceMessageView);
  }

  @NonNull
  public static SbViewMyVoiceMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SbViewMyVoiceMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.sb_view_my_voice_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
