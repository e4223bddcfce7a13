/*
 * Holds a layout whose root view is the FeedNotificationView itself; rootView and feedNotification
 * are the same object, so no child search is made.
 */
package com.sendbird.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.sendbird.uikit.R;
import com.sendbird.uikit.internal.ui.messages.FeedNotificationView;

public final class SbViewFeedNotificationBinding implements ViewBinding {
    public final FeedNotificationView feedNotification;
    private final FeedNotificationView rootView;

    private SbViewFeedNotificationBinding(FeedNotificationView feedNotificationView, FeedNotificationView feedNotificationView2) {
        this.rootView = feedNotificationView;
        this.feedNotification = feedNotificationView2;
    }

    /**
     * A null view throws NullPointerException with the message rootView, and a non-null view of
     * another class throws ClassCastException at the cast.
     */
    public static SbViewFeedNotificationBinding bind(View view) {
        if (view != null) {
            FeedNotificationView feedNotificationView = (FeedNotificationView) view;
            return new SbViewFeedNotificationBinding(feedNotificationView, feedNotificationView);
        }
        throw new NullPointerException("rootView");
    }

    public static SbViewFeedNotificationBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static SbViewFeedNotificationBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // The parent is passed only for layout params, with attachToRoot false; addView attaches
        // the view when z is true, so z true requires a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.sb_view_feed_notification, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    public FeedNotificationView getRoot() {
        return this.rootView;
    }
}
