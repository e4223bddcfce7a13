/*
 * Process-wide manager reached through getInstance's double-checked locking; volatile makes the
 * constructed instance visible to other threads, and the context from the first call is the only
 * one used.
 */
package app.http;

import android.content.Context;

public class HttpManager extends AbstractHttpManager {

    public static volatile HttpManager instance;
    public static ListHolder listHolder = new ListHolder();

    public HttpManager(Context context) {
        super(context);
    }

    public static HttpManager getInstance(Context context) {
        if (instance == null) {
            synchronized (HttpManager.class) {
                if (instance == null) {
                    instance = new HttpManager(context);
                }
            }
        }
        return instance;
    }
}
