/*
 * Adapts OnInjectLayoutResourceListener so that getLayoutResourceId forwards to resolveSize,
 * passing the library's resourceSource as defaultValue and returning the result.
 */
package app.picker;

import android.content.Context;

import com.luck.picture.lib.interfaces.OnInjectLayoutResourceListener;

public interface SizeResolver extends OnInjectLayoutResourceListener {

    int resolveSize(Context context, int defaultValue);

    @Override
    default int getLayoutResourceId(Context context, int resourceSource) {
        return resolveSize(context, resourceSource);
    }

}
