/*
 * Inflates custom_sb_view_time_line_message, whose root is a CustomTimelineMessageView, and binds
 * it directly with no child lookups. The private rootView and the public timelineMessageView
 * always hold the same view.
 */
package com.sendbird.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sendbird.uikit.R;
import com.sendbird.uikit.internal.ui.messages.CustomTimelineMessageView;

public final class CustomSbViewTimeLineMessageBinding implements ViewBinding {
    @NonNull
    private final CustomTimelineMessageView rootView;

    @NonNull
    public final CustomTimelineMessageView timelineMessageView;

    private CustomSbViewTimeLineMessageBinding(@NonNull CustomTimelineMessageView rootView,
            @NonNull CustomTimelineMessageView timelineMessageView) {
        this.rootView = rootView;
        this.timelineMessageView = timelineMessageView;
    }

    @Override
    @NonNull
    public CustomTimelineMessageView getRoot() {
        return rootView;
    }

    @NonNull
    public static CustomSbViewTimeLineMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CustomSbViewTimeLineMessageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // inflate returns the new root because attachToRoot is false. A non-null parent
        // contributes only LayoutParams, and a true attachToParent adds the root by addView, which
        // requires that parent to be non-null.
        View root = inflater.inflate(R.layout.custom_sb_view_time_line_message, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CustomSbViewTimeLineMessageBinding bind(@NonNull View rootView) {
        // Without this check, a null rootView would pass the cast and yield a binding of nulls. A
        // non-null root of another type throws ClassCastException at the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        CustomTimelineMessageView timelineMessageView = (CustomTimelineMessageView) rootView;
        return new CustomSbViewTimeLineMessageBinding((CustomTimelineMessageView) rootView, timelineMessageView);
    }
}
