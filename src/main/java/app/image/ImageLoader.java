package app.image;

import android.content.Context;

import com.bumptech.glide.Glide;

public abstract class ImageLoader {

    /**
     * The cast succeeds only if Glide.with returns an ImageRequestManager; otherwise it throws
     * ClassCastException.
     */
    public static ImageRequestManager getRequestManager(Context context) {
        return (ImageRequestManager) Glide.with(context);
    }
}
