/*
 * Builds and owns the shared OkHttp client and hands out request builders bound to this manager.
 * The constructor builds the client from createBuilder, which applies ConfigDefaults, fixed
 * timeouts, a connection pool and the interceptors listed in the static class lists, so those
 * lists must be filled before the first manager is created. getBuilder can derive a new builder
 * from the live client or start a fresh one, and helper methods check connectivity through
 * NetworkUtils using the application context.
 */
package app.http;

import android.content.Context;
import android.os.Handler;

import app.auth.TokenProvider;
import app.config3.ConfigDefaults;
import app.util2.NetworkUtils;
import app.ui.handler.MainThreadHandler;

import com.networkbench.agent.impl.instrumentation.NBSOkHttp3Instrumentation;
import com.selnenor.android.net.http.request.BodyRequest;
import com.selnenor.android.net.http.request.GetRequest;
import com.selnenor.android.net.http.request.MultipartRequest;
import com.selnenor.android.net.http.request.PostRequest;

import okhttp3.ConnectionPool;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import java.util.List;
import java.util.concurrent.TimeUnit;

public abstract class AbstractHttpManager {

    /**
     * Shared by all managers; expected to hold Class objects of Interceptor types with public
     * no-argument constructors, instantiated each time a builder is created.
     */
    public static List interceptorClasses = null;
    public static List networkInterceptorClasses = null;

    public Context appContext;
    public OkHttpClient client;
    public Handler handler;
    public Action dispatcher;

    public AbstractHttpManager(Context context) {
        // Keeps the application-wide context rather than the caller's context.
        appContext = context.getApplicationContext();
        handler = new MainThreadHandler("AbstractHttpManager");
        dispatcher = new Action.NoOpAction();
        // Runs last, after handler and dispatcher are set, so the client is ready once
        // construction returns.
        client = buildClient();
    }

    /**
     * Build http client
     *
     * @return httpClient
     */
    public OkHttpClient buildClient() {
        OkHttpClient.Builder builder = createBuilder();
        // createBuilder always returns a builder, so the client comes from
        // NBSOkHttp3Instrumentation.builderInit wrapping it.
        return builder == null ? builder.build() : NBSOkHttp3Instrumentation.builderInit(builder);
    }

    public final OkHttpClient.Builder createBuilder() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        try {
            ConfigDefaults.applyDefaults(builder);
            builder
                    .connectTimeout(30000, TimeUnit.MILLISECONDS)
                    .readTimeout(30000, TimeUnit.MILLISECONDS)
                    .writeTimeout(30000, TimeUnit.MILLISECONDS)
                    .connectionPool(new ConnectionPool(10, 5, TimeUnit.MINUTES));
            // If an IllegalArgumentException is thrown anywhere in this block, it is swallowed and
            // the builder is returned with whatever settings were applied before it.
            addInterceptors(builder);
        }catch (IllegalArgumentException e){

        }
        return builder;
    }

    public PostRequest.Builder newPostRequest() {
        return new PostRequest.Builder(this);
    }

    public GetRequest.Builder newGetRequest() {
        return new GetRequest.Builder(this);
    }

    public BodyRequest.Builder newBodyRequest() {
        return new BodyRequest.Builder(this);
    }

    public MultipartRequest.Builder newMultipartRequest() {
        return new MultipartRequest.Builder(this);
    }

    public Handler getHandler() {
        return this.handler;
    }

    public String getUserAgent() {
        return NetworkUtils.getUserAgent(appContext);
    }

    public boolean isNetworkConnected() {
        return NetworkUtils.isNetworkConnected(appContext);
    }

    public boolean isWifiConnected() {
        return NetworkUtils.isWifiConnected(appContext);
    }

    public TokenProvider getTokenProvider() {
        return null;
    }

    public OkHttpClient.Builder getBuilder(boolean oldClient) {
        if (oldClient) {
            // Derives from the existing client, so the result starts with its settings and
            // connection pool; false gives a fresh default builder without the instrumentation
            // step of buildClient.
            return client.newBuilder();
        }
        return createBuilder();
    }

    public OkHttpClient getClient() {
        return client;
    }

    public Action getCookieJar() {
        return dispatcher;
    }

    public final void addInterceptors(OkHttpClient.Builder builder) {
        if (interceptorClasses != null) {
            try {
                // Any failing class ends this loop, so later classes in this list are skipped, but
                // the network list below is still processed.
                for (Class cls : (List<Class>) interceptorClasses) {
                    builder.addInterceptor((Interceptor) cls.getConstructor().newInstance());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (networkInterceptorClasses != null) {
            try {
                for (Class cls : (List<Class>) networkInterceptorClasses) {
                    builder.addNetworkInterceptor((Interceptor) cls.getConstructor().newInstance());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
