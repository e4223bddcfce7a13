/*
 * Binds a profile warning item whose FrameLayout root holds a single MinimalistLineControllerView,
 * found by ID in bind and exposed as itemButton. If it is not found, bind throws a
 * NullPointerException naming item_button instead of returning a binding.
 */
package com.tencent.qcloud.tuikit.tuichat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.qcloud.tuikit.timcommon.component.MinimalistLineControllerView;
import com.tencent.qcloud.tuikit.tuichat.R;

/**
 * {@link ViewBinding} implementation for {@link com.tencent.qcloud.tuikit.tuichat.R.layout#chat_minimalist_profile_warning_item_layout}
 */
public final class ChatMinimalistProfileWarningItemLayoutBinding implements ViewBinding {
    /**
     * Returned by getRoot. The item button is a separate child found under it.
     */
    private final FrameLayout rootView;

    @NonNull
    public final MinimalistLineControllerView itemButton;

    private ChatMinimalistProfileWarningItemLayoutBinding(@NonNull FrameLayout rootView,
            @NonNull MinimalistLineControllerView itemButton) {
        this.rootView = rootView;
        this.itemButton = itemButton;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChatMinimalistProfileWarningItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and no attach, so the caller places the returned root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChatMinimalistProfileWarningItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Detached inflate. addView follows only when attachToParent is true, and then needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.chat_minimalist_profile_warning_item_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChatMinimalistProfileWarningItemLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // This is the only required child, so it is the only ID the error at the end can name.
            id = R.id.item_button;
            MinimalistLineControllerView itemButton = ViewBindings.findChildViewById(rootView, id);
            if (itemButton == null) {
                break missingId;
            }
            // The root must be a FrameLayout, or this cast throws ClassCastException.
            return new ChatMinimalistProfileWarningItemLayoutBinding((FrameLayout) rootView, itemButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
