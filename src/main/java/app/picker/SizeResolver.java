package app.picker;

import android.content.Context;

/**
 * Given a context and a default value, returns a size.
 */
public interface SizeResolver {

    int resolveSize(Context context, int defaultValue);

}
