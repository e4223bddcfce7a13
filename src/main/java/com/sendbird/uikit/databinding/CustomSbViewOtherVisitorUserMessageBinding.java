/*
 * Inflates custom_sb_view_other_visitor_user_message, whose root is a
 * CustomOtherVisitorUserMessageView, and binds that root without any child lookup. The private
 * rootView and the public otherMessageView always refer to the same view.
 */
package com.sendbird.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sendbird.uikit.R;
import com.sendbird.uikit.visitor.view.CustomOtherVisitorUserMessageView;

public final class CustomSbViewOtherVisitorUserMessageBinding implements ViewBinding {
    @NonNull
    private final CustomOtherVisitorUserMessageView rootView;

    @NonNull
    public final CustomOtherVisitorUserMessageView otherMessageView;

    private CustomSbViewOtherVisitorUserMessageBinding(
            @NonNull CustomOtherVisitorUserMessageView rootView,
            @NonNull CustomOtherVisitorUserMessageView otherMessageView) {
        this.rootView = rootView;
        this.otherMessageView = otherMessageView;
    }

    @Override
    @NonNull
    public CustomOtherVisitorUserMessageView getRoot() {
        return rootView;
    }

    @NonNull
    public static CustomSbViewOtherVisitorUserMessageBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CustomSbViewOtherVisitorUserMessageBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes inflate return the new root, while a non-null parent still
        // supplies LayoutParams. Attaching is left to addView, which requires a non-null parent
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.custom_sb_view_other_visitor_user_message, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CustomSbViewOtherVisitorUserMessageBinding bind(@NonNull View rootView) {
        // A null rootView would pass the cast below and leave a binding full of nulls, so it is
        // rejected here. A root of another type throws ClassCastException at the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        CustomOtherVisitorUserMessageView otherMessageView = (CustomOtherVisitorUserMessageView) rootView;
        return new CustomSbViewOtherVisitorUserMessageBinding((CustomOtherVisitorUserMessageView) rootView, otherMessageView);
    }
}
