/*
 * Declares preparation with a Context, plus resolving a title or a link from a URL.
 */
package app.link;

import android.content.Context;

public interface LinkResolver {

    void prepare(Context context);

    String resolveTitle(Context context, String url);

    String resolveLink(Context context, String url);

}
