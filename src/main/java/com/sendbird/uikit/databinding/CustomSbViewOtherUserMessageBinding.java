/*
 * Inflates custom_sb_view_other_user_message, whose top view is a CustomOtherUserMessageView, and
 * wraps that single view. Both inflate overloads reach bind, which checks for null and casts.
 */
package com.sendbird.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.sendbird.uikit.R;
import com.sendbird.uikit.internal.ui.messages.CustomOtherUserMessageView;

public final class CustomSbViewOtherUserMessageBinding implements ViewBinding {
    private final CustomOtherUserMessageView rootView;

    public final CustomOtherUserMessageView otherMessageView;

    private CustomSbViewOtherUserMessageBinding(CustomOtherUserMessageView rootView,
            CustomOtherUserMessageView otherMessageView) {
        this.rootView = rootView;
        this.otherMessageView = otherMessageView;
    }

    @Override
    public CustomOtherUserMessageView getRoot() {
        return rootView;
    }

    public static CustomSbViewOtherUserMessageBinding inflate(
            LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CustomSbViewOtherUserMessageBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that the inflated root is returned for bind. When
        // attachToParent is true, parent must be non-null, because addView is called on it.
        View root = inflater.inflate(R.layout.custom_sb_view_other_user_message, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The cast throws ClassCastException for any other view type, and the one object fills both
     * rootView and otherMessageView.
     */
    public static CustomSbViewOtherUserMessageBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        CustomOtherUserMessageView otherMessageView = (CustomOtherUserMessageView) rootView;

        return new CustomSbViewOtherUserMessageBinding(otherMessageView, otherMessageView);
    }
}
