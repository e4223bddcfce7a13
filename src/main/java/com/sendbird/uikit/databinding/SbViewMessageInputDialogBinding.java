/*
 * Binds a layout made of one FrameLayout, returned both as messageInputPanel and by getRoot, which
 * refer to the same instance.
 */
package com.sendbird.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.sendbird.uikit.R;

public final class SbViewMessageInputDialogBinding implements ViewBinding {
    public final FrameLayout messageInputPanel;
    private final FrameLayout rootView;

    private SbViewMessageInputDialogBinding(FrameLayout frameLayout, FrameLayout frameLayout2) {
        this.rootView = frameLayout;
        this.messageInputPanel = frameLayout2;
    }

    /**
     * No child lookup is done: null fails with NullPointerException named rootView, and a view
     * that is not a FrameLayout fails the cast.
     */
    public static SbViewMessageInputDialogBinding bind(View view) {
        if (view != null) {
            FrameLayout frameLayout = (FrameLayout) view;
            return new SbViewMessageInputDialogBinding(frameLayout, frameLayout);
        }
        throw new NullPointerException("rootView");
    }

    public static SbViewMessageInputDialogBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static SbViewMessageInputDialogBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // The parent supplies layout params only; the view is added to it just when z is true, so
        // z true with a null viewGroup fails at addView.
        View inflate = layoutInflater.inflate(R.layout.sb_view_message_input_dialog, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    public FrameLayout getRoot() {
        return this.rootView;
    }
}
