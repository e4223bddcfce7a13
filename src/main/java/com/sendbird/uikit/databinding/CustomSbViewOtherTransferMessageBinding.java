/*
 * Inflates custom_sb_view_other_transfer_message, whose top view is itself a
 * CustomOtherTransferMessageView, and wraps that one view. Both inflate overloads pass it to bind,
 * which only checks for null and casts.
 */
package com.sendbird.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.sendbird.uikit.R;
import com.sendbird.uikit.internal.ui.messages.transfer.CustomOtherTransferMessageView;

public final class CustomSbViewOtherTransferMessageBinding implements ViewBinding {
    private final CustomOtherTransferMessageView rootView;

    public final CustomOtherTransferMessageView otherMessageView;

    private CustomSbViewOtherTransferMessageBinding(CustomOtherTransferMessageView rootView,
            CustomOtherTransferMessageView otherMessageView) {
        this.rootView = rootView;
        this.otherMessageView = otherMessageView;
    }

    @Override
    public CustomOtherTransferMessageView getRoot() {
        return rootView;
    }

    public static CustomSbViewOtherTransferMessageBinding inflate(
            LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CustomSbViewOtherTransferMessageBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that the returned view is the inflated root that bind casts.
        // Attaching happens afterwards and needs a non-null parent.
        View root = inflater.inflate(R.layout.custom_sb_view_other_transfer_message, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * No child lookups here. The cast throws ClassCastException for a view of any other type, and
     * the same object fills both rootView and otherMessageView.
     */
    public static CustomSbViewOtherTransferMessageBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        CustomOtherTransferMessageView otherMessageView = (CustomOtherTransferMessageView) rootView;

        return new CustomSbViewOtherTransferMessageBinding(otherMessageView, otherMessageView);
    }
}
