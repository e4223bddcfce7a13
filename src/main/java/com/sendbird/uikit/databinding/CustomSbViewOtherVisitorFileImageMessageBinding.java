/*
 * Inflates custom_sb_view_other_visitor_file_image_message, whose root is itself a
 * CustomOtherImageFileVisitorMessageView, so bind performs no child lookups. bind casts that root
 * and stores it in both the private rootView and the public otherImageFileMessageView, which
 * therefore always refer to the same view.
 */
package com.sendbird.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sendbird.uikit.R;
import com.sendbird.uikit.visitor.view.CustomOtherImageFileVisitorMessageView;

public final class CustomSbViewOtherVisitorFileImageMessageBinding implements ViewBinding {
    @NonNull
    private final CustomOtherImageFileVisitorMessageView rootView;

    @NonNull
    public final CustomOtherImageFileVisitorMessageView otherImageFileMessageView;

    private CustomSbViewOtherVisitorFileImageMessageBinding(
            @NonNull CustomOtherImageFileVisitorMessageView rootView,
            @NonNull CustomOtherImageFileVisitorMessageView otherImageFileMessageView) {
        this.rootView = rootView;
        this.otherImageFileMessageView = otherImageFileMessageView;
    }

    @Override
    @NonNull
    public CustomOtherImageFileVisitorMessageView getRoot() {
        return rootView;
    }

    @NonNull
    public static CustomSbViewOtherVisitorFileImageMessageBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CustomSbViewOtherVisitorFileImageMessageBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, inflate returns the new root even when a parent is given; the
        // parent only supplies LayoutParams. Attaching happens through addView, which needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.custom_sb_view_other_visitor_file_image_message, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CustomSbViewOtherVisitorFileImageMessageBinding bind(@NonNull View rootView) {
        // Without this check, a null rootView would pass the cast and produce a binding holding
        // nulls. A non-null root of another type fails the cast with ClassCastException instead.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        CustomOtherImageFileVisitorMessageView otherImageFileMessageView = (CustomOtherImageFileVisitorMessageView) rootView;
        return new CustomSbViewOtherVisitorFileImageMessageBinding((CustomOtherImageFileVisitorMessageView) rootView, otherImageFileMessageView);
    }
}
