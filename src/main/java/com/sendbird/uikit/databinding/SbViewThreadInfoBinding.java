/*
 * Inflates or wraps the sb_view_thread_info layout, whose root is a LinearLayout, and exposes
 * three child views: ivRightArrow, profileViewPanel and tvReplyCount. Both inflate overloads end
 * in bind, which looks the three up in that order and builds the binding only when all are found;
 * the first one missing ends the search with a NullPointerException naming its id.
 */
package com.sendbird.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.sendbird.uikit.R;

import androidx.viewbinding.ViewBindings;

public final class SbViewThreadInfoBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView ivRightArrow;

    @NonNull
    public final FrameLayout profileViewPanel;

    @NonNull
    public final AppCompatTextView tvReplyCount;

    private SbViewThreadInfoBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatImageView ivRightArrow, @NonNull FrameLayout profileViewPanel,
            @NonNull AppCompatTextView tvReplyCount) {
        this.rootView = rootView;
        this.ivRightArrow = ivRightArrow;
        this.profileViewPanel = profileViewPanel;
        this.tvReplyCount = tvReplyCount;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SbViewThreadInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SbViewThreadInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes parent for layout parameters but not for attaching, so the returned view is the
        // layout root, which addView then attaches when asked; attachToParent true with a null
        // parent fails at addView.
        View root = inflater.inflate(R.layout.sb_view_thread_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SbViewThreadInfoBinding bind(@NonNull View rootView) {
        int id;
        // Each null lookup breaks out of this block with id still set to the missing view,
        // skipping the return.
        missingId: {
            id = R.id.ivRightArrow;
            AppCompatImageView ivRightArrow = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivRightArrow == null) {
                break missingId;
            }

            id = R.id.profileViewPanel;
            FrameLayout profileViewPanel = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (profileViewPanel == null) {
                break missingId;
            }

            id = R.id.tvReplyCount;
            AppCompatTextView tvReplyCount = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvReplyCount == null) {
                break missingId;
            }

            return new SbViewThreadInfoBinding((LinearLayout) rootView, ivRightArrow,
                    profileViewPanel, tvReplyCount);
        }
        // Example: if ivRightArrow and profileViewPanel are found but tvReplyCount is not, id is
        // R.id.tvReplyCount and the message ends with its resource name in package:type/entry
        // form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
