/*
 * Implements the playback contract by casting each Object view to MediaPlayerView and calling a
 * typed helper, so any other view type throws ClassCastException. prepareView creates the player
 * and attaches prepared, completion and error callbacks that fan out to the shared listener list.
 * bindMedia then configures that player and starts the path. The typed helpers are public and can
 * also be called directly.
 */
package app.preview;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.View;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.widget.MediaPlayerView;

import app.picker.LifecycleListener;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.config.SelectorProviders;

import java.util.concurrent.CopyOnWriteArrayList;

public class MediaPlayerPresenter implements MediaPlayerController {
    /**
     * A copy-on-write list, so adding or removing listeners from another thread or inside a
     * callback does not break the notification loops.
     */
    public final CopyOnWriteArrayList<LifecycleListener> listeners = new CopyOnWriteArrayList<>();

    public MediaPlayerPresenter() {
    }

    @Override
    public void removeListener(LifecycleListener listener) {
        // A null argument removes every listener instead of one.
        if (listener != null) {
            listeners.remove(listener);
        } else {
            listeners.clear();
        }
    }

    @Override
    public View createView(Context context) {
        return new MediaPlayerView(context);
    }

    @Override
    public void start(Object view) {
        startView((MediaPlayerView) view);
    }

    @Override
    public void reset(Object view) {
        resetView((MediaPlayerView) view);
    }

    @Override
    public void addListener(LifecycleListener listener) {
        // The contains check stops duplicates, so each listener hears an event once.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    @Override
    public void release(Object view) {
        releaseView((MediaPlayerView) view);
    }

    @Override
    public void bind(Object view, LocalMedia media) {
        bindMedia((MediaPlayerView) view, media);
    }

    @Override
    public void prepare(Object view) {
        prepareView((MediaPlayerView) view);
    }

    @Override
    public void pause(Object view) {
        pauseView((MediaPlayerView) view);
    }

    @Override
    public boolean isPlaying(Object view) {
        return isPlayingView((MediaPlayerView) view);
    }

    /**
     * Resetting does the same as releaseView: it releases the whole view.
     */
    public void resetView(MediaPlayerView players) {
        players.release();
    }

    public boolean isPlayingView(MediaPlayerView player) {
        MediaPlayer mPlayer = player.getMediaPlayer();
        // Returns false when no player has been created yet.
        return (mPlayer != null) && mPlayer.isPlaying();
    }

    public void pauseView(MediaPlayerView player) {
        MediaPlayer mPlayer = player.getMediaPlayer();
        if (mPlayer != null) {
            mPlayer.pause();
        }
    }

    public void prepareView(MediaPlayerView player) {
        MediaPlayer mPlayer = player.initMediaPlayer();
        // Playback starts automatically once preparation finishes, and listeners get onOpen after
        // start is called.
        mPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.start();
                for (int i = 0; i < listeners.size(); i++) {
                    listeners.get(i).onOpen();
                }
            }
        });
        mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // On completion the player is reset, listeners get onClose, and the canvas is
                // cleared last.
                mp.reset();
                for (int i = 0; i < listeners.size(); i++) {
                    listeners.get(i).onClose();
                }
                player.clearCanvas();
            }
        });
        mPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                for (int i = 0; i < listeners.size(); i++) {
                    listeners.get(i).onReset();
                }
                // Returning false makes MediaPlayer also call the completion listener, so an error
                // also resets the player and sends onClose.
                return false;
            }
        });
    }

    public void releaseView(MediaPlayerView player) {
        player.release();
    }

    public void startView(MediaPlayerView player) {
        MediaPlayer mPlayer = player.getMediaPlayer();
        if (mPlayer != null) {
            mPlayer.start();
        }
    }

    public void bindMedia(MediaPlayerView player, LocalMedia media) {
        String mPath = media.getAvailablePath();
        MediaPlayer mPlayer = player.getMediaPlayer();
        // Unlike startView and pauseView, this method has no null check on the player, so it needs
        // a player to exist already, as after prepareView. The isHasHttp result for the path
        // decides whether the surface view is placed on top in Z order.
        boolean isLong = PictureMimeType.isHasHttp(mPath);
        player.getSurfaceView().setZOrderOnTop(isLong);
        // Looping follows the selector config's isLoopAutoPlay flag.
        mPlayer.setLooping(SelectorProviders.getInstance().getSelectorConfig().isLoopAutoPlay);
        player.start(mPath);
    }
}
