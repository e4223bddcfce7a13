/*
 * Binds the sb_view_voice_message layout: a ConstraintLayout root holding ibtnPause, ibtnPlay, a
 * ProgressView named loading, the text view timelineView and a VoiceProgressView. bind checks
 * those five children in field order and stops at the first missing one with a
 * NullPointerException naming it. The root is also exposed as the public field root, so the same
 * ConstraintLayout is reachable both through that field and through getRoot.
 */
package com.sendbird.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.sendbird.uikit.R;
import com.sendbird.uikit.internal.ui.widgets.ProgressView;
import com.sendbird.uikit.internal.ui.widgets.VoiceProgressView;

import androidx.viewbinding.ViewBindings;

public final class SbViewVoiceMessageBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView ibtnPause;

    @NonNull
    public final AppCompatImageView ibtnPlay;

    @NonNull
    public final ProgressView loading;

    /**
     * Not a child: bind fills this with rootView itself, so root and getRoot() are the same object
     * in every instance; it needs no lookup and can never be the reported missing id.
     */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final AppCompatTextView timelineView;

    @NonNull
    public final VoiceProgressView voiceProgressView;

    private SbViewVoiceMessageBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView ibtnPause, @NonNull AppCompatImageView ibtnPlay,
            @NonNull ProgressView loading, @NonNull ConstraintLayout root,
            @NonNull AppCompatTextView timelineView,
            @NonNull VoiceProgressView voiceProgressView) {
        this.rootView = rootView;
        this.ibtnPause = ibtnPause;
        this.ibtnPlay = ibtnPlay;
        this.loading = loading;
        this.root = root;
        this.timelineView = timelineView;
        this.voiceProgressView = voiceProgressView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SbViewVoiceMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SbViewVoiceMessageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.sb_view_voice_message, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SbViewVoiceMessageBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.ibtnPause;
            AppCompatImageView ibtnPause = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (ibtnPause == null) {
                break missingId;
            }

            id = R.id.ibtnPlay;
            AppCompatImageView ibtnPlay = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (ibtnPlay == null) {
                break missingId;
            }

            id = R.id.loading;
            ProgressView loading = (ProgressView) ViewBindings.findChildViewById(rootView, id);
            if (loading == null) {
                break missingId;
            }

            // Done by cast, not by search, and placed between loading and timelineView to match
            // the field order; if rootView is not a ConstraintLayout, this throws
            // ClassCastException before timelineView is checked.
            ConstraintLayout root = (ConstraintLayout) rootView;

            id = R.id.timelineView;
            AppCompatTextView timelineView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (timelineView == null) {
                break missingId;
            }

            id = R.id.voiceProgressView;
            VoiceProgressView voiceProgressView = (VoiceProgressView) ViewBindings.findChildViewById(rootView, id);
            if (voiceProgressView == null) {
                break missingId;
            }

            // The same rootView is cast again and passed twice, once as rootView and once as root.
            return new SbViewVoiceMessageBinding((ConstraintLayout) rootView, ibtnPause, ibtnPlay,
                    loading, root, timelineView, voiceProgressView);
        }
        // id here is never R.id.root, since root is not looked up; it is always one of the five
        // checked children.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
