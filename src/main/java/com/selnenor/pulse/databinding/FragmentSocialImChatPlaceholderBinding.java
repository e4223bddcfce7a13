/*
 * Binds the chat placeholder layout, whose root is a LinearLayout with no referenced children, so
 * the binding holds only the root. Both inflate methods end in bind, which checks the root for
 * null and casts it.
 */
package com.selnenor.pulse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnenor.pulse.R;

public final class FragmentSocialImChatPlaceholderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private FragmentSocialImChatPlaceholderBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSocialImChatPlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSocialImChatPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params, and attaching is done below, so it needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_social_im_chat_placeholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException when rootView is null and ClassCastException when it is not a
   * LinearLayout; no child views are looked up.
   */
  @NonNull
  public static FragmentSocialImChatPlaceholderBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentSocialImChatPlaceholderBinding((LinearLayout) rootView);
  }
}
