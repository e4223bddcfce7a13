/*
 * Plays one raw sound resource at a time through a single static MediaPlayer, with an optional
 * repeat count. playWithRetries stops and releases any current player, sets the shared counter,
 * then creates and starts a new player. The completion callback restarts playback and counts down.
 * When the counter is 1, it calls stop, which releases the player and resets the counter.
 */
package app.util2;

import android.media.MediaPlayer;

import app.core.AppContext;

import kotlin.Result;
import kotlin.ResultKt;

import kotlin.Unit;

import kotlin.ranges.RangesKt;

public final class SoundPlayer {
    public static MediaPlayer player;
    public static final SoundPlayer instance = new SoundPlayer();
    /**
     * Counts the remaining plays including the current one, and stop sets it back to 1.
     */
    public static int retryCount = 1;

    public final void stop() {
        try {
            Result.Companion companion = Result.Companion;
            if (player != null) {
                MediaPlayer mediaPlayer = player;
                // Exceptions from stop or release are caught and dropped, and the counter reset
                // after the try runs either way.
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                }
                mediaPlayer.release();
            }
            player = null;
        } catch (Throwable $e) {
            Result.Companion companion = Result.Companion;
            ResultKt.createFailure($e);
        }
        retryCount = 1;
    }

    public final void play(int resId) {
        playWithRetries(resId, 1);
    }

    public final void playWithRetries(int resId, int n) {
        try {
            stop();
            // Counts below 1 are raised to 1, so 0 or a negative value plays once.
            // playWithRetries(id, 3) plays the sound three times: the counter goes 3, 2, 1, then
            // stop runs.
            retryCount = RangesKt.coerceAtLeast(n, 1);
            // MediaPlayer.create returns null when creation fails, and the resulting exception is
            // caught below, where stop resets the state.
            MediaPlayer mediaPlayer = MediaPlayer.create(AppContext.getAppContext(), resId);
            mediaPlayer.setOnPreparedListener(mp -> onPrepared(mp));
            mediaPlayer.setOnErrorListener((MediaPlayer mp, int w, int a) -> onError(mp, w, a));
            mediaPlayer.setOnCompletionListener(mp -> onCompletion(mediaPlayer, mp));
            player = mediaPlayer;
            // create returns a prepared player, so start can be called right away.
            mediaPlayer.start();
        } catch (Exception ignored) {
            stop();
        }
    }

    public static final void onPrepared(MediaPlayer mp) {
        mp.start();
    }

    public static final boolean onError(MediaPlayer mp, int what, int a) {
        return false;
    }

    // replays the sound until the remaining count is used up, then releases the player
    public static final void onCompletion(MediaPlayer $mediaPlayer, MediaPlayer player) {
        // At 1 the last play has finished, so the player is released. A failed restart also ends
        // playback through stop.
        if (retryCount == 1) {
            instance.stop();
        } else {
            try {
                $mediaPlayer.start();
                retryCount--;
            } catch (Exception e) {
                instance.stop();
            }
        }
    }
}
