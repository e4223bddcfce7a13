package app.http;

import android.os.Handler;

import com.selnenor.android.net.http.callback.ResponseCallback;

import okhttp3.Response;

/**
 * A prepared http call: run it synchronously, or queue it with a callback delivered on the
 * manager's handler or on a given one.
 */
public interface RequestCall {

    RequestCall enqueue(ResponseCallback callback);

    RequestCall enqueueOn(Handler handler, ResponseCallback callback);

    Response execute();
}
