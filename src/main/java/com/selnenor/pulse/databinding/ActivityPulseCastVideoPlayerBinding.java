/*
 * Binds the activity_pulse_cast_video_player layout to its LinearLayout root, an ImageView, and
 * the custom PlayerControllerView and PlayerVideoView. bind looks up three children by ID and
 * throws with the name of the first one missing. inflate creates the tree unattached, optionally
 * adds it to a parent, and then calls bind.
 */
package com.selnenor.pulse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.selnenor.pulse.R;
import com.selnenor.pulse.ui.social.video.view.PlayerControllerView;
import com.selnenor.pulse.ui.social.video.view.PlayerVideoView;

import androidx.viewbinding.ViewBindings;

public final class ActivityPulseCastVideoPlayerBinding implements ViewBinding {
    private final LinearLayout rootView;

    /**
     * Not a separate child: bind assigns the root view to this field, so fragmentContainer and
     * getRoot() return the same object.
     */
    public final LinearLayout fragmentContainer;

    public final ImageView ivBack;

    public final PlayerControllerView playerController;

    public final PlayerVideoView viewVideo;

    private ActivityPulseCastVideoPlayerBinding(
            LinearLayout rootView,
            LinearLayout fragmentContainer,
            ImageView ivBack,
            PlayerControllerView playerController,
            PlayerVideoView viewVideo
    ) {
        this.rootView = rootView;
        this.fragmentContainer = fragmentContainer;
        this.ivBack = ivBack;
        this.playerController = playerController;
        this.viewVideo = viewVideo;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityPulseCastVideoPlayerBinding bind(View view) {
        // The root view itself serves as the fragment container
        LinearLayout fragmentContainer = (LinearLayout) view;
        // Only three IDs are checked. fragmentContainer needs no lookup, so it can never be the
        // view reported as missing.
        int id = R.id.ivBack;
        ImageView ivBack = ViewBindings.findChildViewById(view, R.id.ivBack);
        if (ivBack != null) {
            id = R.id.playerController;
            PlayerControllerView playerController = ViewBindings.findChildViewById(view, R.id.playerController);
            if (playerController != null) {
                id = R.id.viewVideo;
                PlayerVideoView viewVideo = ViewBindings.findChildViewById(view, R.id.viewVideo);
                if (viewVideo != null) {
                    // The view is cast to LinearLayout twice, once before the lookups and again
                    // here. A root of another type therefore throws ClassCastException before any
                    // child is searched.
                    return new ActivityPulseCastVideoPlayerBinding((LinearLayout) view, fragmentContainer, ivBack, playerController, viewVideo);
                }
            }
        }
        // Reached only when a lookup returned null, and id still holds that lookup's ID.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Passes a null parent and false, so the root is returned unattached.
     */
    public static ActivityPulseCastVideoPlayerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityPulseCastVideoPlayerBinding inflate(LayoutInflater inflater,
                                                              ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false, so the inflater returns this root rather than parent.
        View root = inflater.inflate(R.layout.activity_pulse_cast_video_player, parent, false);
        // attachToParent set to true requires a non-null parent, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after addView, so if a child is missing, root remains in parent when the
        // exception propagates.
        return bind(root);
    }
}
