/*
 * Contract for video playback driven through a view passed as Object, created by createView, plus
 * registration of lifecycle listeners that hear about playback events.
 */
package app.preview;

import android.content.Context;
import android.view.View;

import com.luck.picture.lib.entity.LocalMedia;

import app.picker.LifecycleListener;

public interface MediaPlayerController {
    void removeListener(LifecycleListener listener);

    View createView(Context context);

    void start(Object view);

    void reset(Object view);

    void addListener(LifecycleListener listener);

    void release(Object view);

    void bind(Object view, LocalMedia media);

    void prepare(Object view);

    void pause(Object view);

    boolean isPlaying(Object view);
}
