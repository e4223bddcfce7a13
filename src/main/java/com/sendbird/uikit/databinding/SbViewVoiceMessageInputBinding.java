/*
 * Binds the sb_view_voice_message_input layout: a ConstraintLayout root with nine required
 * children, namely five AppCompatImageButton fields (ibtnPause, ibtnPlay, ibtnRecord, ibtnSend,
 * ibtnStop), two AppCompatTextView fields (btnCancel, tvTimeline), a VoiceProgressView named
 * progress and the image view recordingIcon. Both inflate overloads finish in bind, which is the
 * only caller of the private constructor, so each field of a built instance is non-null. bind
 * searches the ids in alphabetical order and gives up at the first one absent, throwing a
 * NullPointerException that names it. The binding keeps no other state.
 */
package com.sendbird.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.sendbird.uikit.R;
import com.sendbird.uikit.internal.ui.widgets.VoiceProgressView;

import androidx.viewbinding.ViewBindings;

public final class SbViewVoiceMessageInputBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Declared as AppCompatTextView, not a button class; click listeners still apply because they
     * belong to View.
     */
    @NonNull
    public final AppCompatTextView btnCancel;

    /**
     * ibtnPause and ibtnPlay are AppCompatImageButton here, unlike the same ids in
     * SbViewVoiceMessageBinding, where they are AppCompatImageView; the casts in bind depend on
     * this layout's own declarations.
     */
    @NonNull
    public final AppCompatImageButton ibtnPause;

    @NonNull
    public final AppCompatImageButton ibtnPlay;

    @NonNull
    public final AppCompatImageButton ibtnRecord;

    @NonNull
    public final AppCompatImageButton ibtnSend;

    @NonNull
    public final AppCompatImageButton ibtnStop;

    @NonNull
    public final VoiceProgressView progress;

    @NonNull
    public final AppCompatImageView recordingIcon;

    @NonNull
    public final AppCompatTextView tvTimeline;

    private SbViewVoiceMessageInputBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView btnCancel, @NonNull AppCompatImageButton ibtnPause,
            @NonNull AppCompatImageButton ibtnPlay, @NonNull AppCompatImageButton ibtnRecord,
            @NonNull AppCompatImageButton ibtnSend, @NonNull AppCompatImageButton ibtnStop,
            @NonNull VoiceProgressView progress, @NonNull AppCompatImageView recordingIcon,
            @NonNull AppCompatTextView tvTimeline) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.ibtnPause = ibtnPause;
        this.ibtnPlay = ibtnPlay;
        this.ibtnRecord = ibtnRecord;
        this.ibtnSend = ibtnSend;
        this.ibtnStop = ibtnStop;
        this.progress = progress;
        this.recordingIcon = recordingIcon;
        this.tvTimeline = tvTimeline;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SbViewVoiceMessageInputBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SbViewVoiceMessageInputBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is given only so the inflater can build layout parameters for the root; attaching
        // is left to addView below, so bind always receives the layout root and never parent.
        View root = inflater.inflate(R.layout.sb_view_voice_message_input, parent, false);
        // Requires a non-null parent when true, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SbViewVoiceMessageInputBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Lookups run in field order, and a failure at any step leaves id pointing at that
            // view for the error below.
            id = R.id.btnCancel;
            AppCompatTextView btnCancel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.ibtnPause;
            AppCompatImageButton ibtnPause = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
            if (ibtnPause == null) {
                break missingId;
            }

            id = R.id.ibtnPlay;
            AppCompatImageButton ibtnPlay = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
            if (ibtnPlay == null) {
                break missingId;
            }

            id = R.id.ibtnRecord;
            AppCompatImageButton ibtnRecord = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
            if (ibtnRecord == null) {
                break missingId;
            }

            id = R.id.ibtnSend;
            AppCompatImageButton ibtnSend = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
            if (ibtnSend == null) {
                break missingId;
            }

            id = R.id.ibtnStop;
            AppCompatImageButton ibtnStop = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
            if (ibtnStop == null) {
                break missingId;
            }

            id = R.id.progress;
            // If the layout declares a class other than VoiceProgressView for this id, the cast
            // throws ClassCastException instead of the missing-id error.
            VoiceProgressView progress = (VoiceProgressView) ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }

            id = R.id.recordingIcon;
            AppCompatImageView recordingIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (recordingIcon == null) {
                break missingId;
            }

            id = R.id.tvTimeline;
            AppCompatTextView tvTimeline = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTimeline == null) {
                break missingId;
            }

            // All nine children were found; only now is rootView cast, so a root that is not a
            // ConstraintLayout is detected after every lookup.
            return new SbViewVoiceMessageInputBinding((ConstraintLayout) rootView, btnCancel,
                    ibtnPause, ibtnPlay, ibtnRecord, ibtnSend, ibtnStop, progress, recordingIcon,
                    tvTimeline);
        }
        // For example, a layout lacking ibtnSend passes the first four checks and stops at the
        // fifth, so id holds R.id.ibtnSend and the message carries its full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
