/*
 * Contract for loading images from a URL into an ImageView as plain, circular, GIF or resized
 * images, with setup through init and a call to pause pending requests.
 */
package app.preview;

import android.content.Context;
import android.widget.ImageView;

public interface ImageLoadEngine {
    void init(Context context);

    void loadCircleImage(Context context, String url, ImageView view);

    void pauseRequests(Context context);

    void loadGifImage(Context context, String url, ImageView view);

    public void loadImage(Context context, String url, ImageView view);

    void loadImageResized(Context context, ImageView view, String url, int width, int height);
}
