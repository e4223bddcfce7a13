// Stand-in for the cloud video player SDK's player view (the VOD "super player"); no registry serves
// it. There is no playback engine behind it: a play request is answered with onError(ERROR_NO_PLAYER)
// and the state stays END, so callers show their "unavailable" state.
package com.selnenor.player.tx.player;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SuperPlayerView extends FrameLayout {

    public static final int ERROR_NO_PLAYER = -1;

    /** Playback events of the view. Positions and durations are in milliseconds. */
    public interface OnPlayCallback {
        void onStart();

        void onStop();

        void onComplete();

        void onProgress(long position, long duration, long buffered);

        void onError(int code, String message);
    }

    /** Window events of the view (full screen and the like). */
    public interface OnSuperPlayerViewCallback {
    }

    private OnPlayCallback playCallback;
    private OnSuperPlayerViewCallback viewCallback;
    private SuperPlayerDef.PlayerState playerState = SuperPlayerDef.PlayerState.END;
    private boolean loop;
    private boolean mute;
    private int renderMode;
    private float startTime;

    public SuperPlayerView(Context context) {
        super(context);
    }

    public SuperPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLoop(boolean loop) {
        this.loop = loop;
    }

    public void setMute(boolean mute) {
        this.mute = mute;
    }

    public void setRenderMode(int renderMode) {
        this.renderMode = renderMode;
    }

    public void setPlayCallback(OnPlayCallback callback) {
        this.playCallback = callback;
    }

    public void setPlayerViewCallback(OnSuperPlayerViewCallback callback) {
        this.viewCallback = callback;
    }

    /** Seconds into the video where the next play starts. */
    public void setStartTime(float startTime) {
        this.startTime = startTime;
    }

    public void playWithModelNeedLicence(SuperPlayerModel model) {
        playerState = SuperPlayerDef.PlayerState.END;
        if (playCallback != null) {
            playCallback.onError(ERROR_NO_PLAYER, "no video player");
        }
    }

    public void seek(float seconds) {
        startTime = seconds;
    }

    public void onPause() {
        if (playerState == SuperPlayerDef.PlayerState.PLAYING) {
            playerState = SuperPlayerDef.PlayerState.PAUSE;
        }
    }

    public void onResume() {
    }

    public void stopPlay() {
        playerState = SuperPlayerDef.PlayerState.END;
    }

    public void resetPlayer() {
        playerState = SuperPlayerDef.PlayerState.END;
        startTime = 0f;
    }

    public void release() {
        playCallback = null;
        playerState = SuperPlayerDef.PlayerState.END;
    }

    public SuperPlayerDef.PlayerState getPlayerState() {
        return playerState;
    }
}
