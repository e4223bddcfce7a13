/*
 * Attaches a monitoring interceptor to OkHttp clients and, when the tcpEnabled flag and the OkHttp
 * version check both allow it, also installs a TCP event listener factory. Each path builds the
 * client first and only then passes it to the interceptor through setClient, so the interceptor
 * learns which client it sits in. createClient starts from a fresh builder, while
 * createClientWithTcp uses the caller's builder and, by reflection, moves that builder's existing
 * listener factory into the TCP factory before replacing it. Both entry points store the version
 * check result in the shared config's tcpSupported field.
 */
package com.networkbench.agent.impl.okhttp3;

import com.networkbench.agent.impl.instrumentation.NBSTransactionState;
import com.networkbench.agent.impl.instrumentation.NetworkLibInit;
import com.networkbench.agent.impl.okhttp3.tcp.NBSHttpTcpFactory;
import com.networkbench.agent.impl.okhttp3.tcp.NBSHttpTcpListener;
import com.networkbench.agent.impl.util.ThreeArgCallback;

import okhttp3.EventListener;
import okhttp3.OkHttpClient;

import java.lang.reflect.Field;
import java.util.ArrayList;

/**
 * Builds OkHttpClient instances with the monitoring interceptor attached. Every failure path still
 * returns a client, falling back to one without the TCP event listener.
 */
public class ServiceInstance {
    /**
     * Each thread sees its own value here, and get() returns null on a thread that has not set
     * one.
     */
    public static ThreadLocal<NBSTransactionState> transactionHolder = new ThreadLocal();
    /**
     * Public and mutable, so it is read at each client creation; when false, both TCP paths build
     * with the interceptor only.
     */
    public static boolean tcpEnabled = true;
    public static ArrayList<String> fileResponseClasses = new ArrayList();

    static {
        fileResponseClasses.add("com.RNFetchBlob.Response.RNFetchBlobFileResp");
        fileResponseClasses.add("com.facebook.react.modules.network.ProgressResponseBody");
        fileResponseClasses.add("com.ReactNativeBlobUtil.Response.ReactNativeBlobUtilFileResp");
    }


    private static boolean hasFactory(NBSHttpTcpFactory factory) {
        return factory != null;
    }

    /**
     * The interceptor is appended to the caller's builder, so that builder keeps it for any later
     * build as well.
     */
    public static OkHttpClient buildClient(OkHttpClient.Builder builder) {
        NBSOkHttp3Interceptor_ interceptor = new NBSOkHttp3Interceptor_();
        OkHttpClient client = builder.addInterceptor(interceptor).build();
        interceptor.setClient(client);
        return client;
    }

    /**
     * The version check runs here for the config flag and again inside createTcpClient.
     */
    public static OkHttpClient createClient() {
        NBSOkHttp3Interceptor_ interceptor = new NBSOkHttp3Interceptor_();
        ThreeArgCallback.getConfig().tcpSupported = isOkhttpTcpSupported();
        return createTcpClient(interceptor);
    }

    private static boolean isOkhttpTcpSupported() {
        return NetworkLibInit.checkOkhttpVersionForTcp();
    }

    public static OkHttpClient createClientWithTcp(OkHttpClient.Builder builder) {
        try {
            ThreeArgCallback.getConfig().tcpSupported = isOkhttpTcpSupported();
            if (ThreeArgCallback.getConfig().tcpSupported) {
                try {
                    NBSHttpTcpFactory factory = new NBSHttpTcpFactory();
                    NBSOkHttp3Interceptor_ interceptor = new NBSOkHttp3Interceptor_();

                    // injectTcpFactory runs only when tcpEnabled is true; if it returns false,
                    // control falls through to the plain build below.
                    if (tcpEnabled && injectTcpFactory(builder, factory)) {
                        // This replaces the builder's listener factory, which injectTcpFactory has
                        // already stored on the TCP factory.
                        OkHttpClient client = builder.addInterceptor(interceptor).eventListenerFactory(factory).build();
                        interceptor.setClient(client);
                        return client;
                    }

                } catch (NullPointerException e) {
                    return buildClient(builder);
                }
                return buildClient(builder);
            }
            return buildClient(builder);
        } catch (Throwable e) {
            // Also covers failures from the version check itself, which runs outside the inner
            // try.
            return buildClient(builder);
        }
    }

    private static OkHttpClient buildPlainClient(NBSOkHttp3Interceptor_ interceptor) {
        try {
            OkHttpClient client = new OkHttpClient.Builder().addInterceptor(interceptor).build();
            interceptor.setClient(client);
            return client;
        } catch (Throwable E) {
            // Reached only if building throws; the client returned here has no interceptor.
            return new OkHttpClient();
        }
    }

    // Hands the builder's current event listener factory over to the TCP factory
    private static boolean injectTcpFactory(OkHttpClient.Builder builder, NBSHttpTcpFactory tcpFactory) {
        try {
            // getDeclaredField looks only at fields declared on the builder's exact runtime class,
            // so a builder subclass leads to NoSuchFieldException and a false result.
            Field field = builder.getClass().getDeclaredField("eventListenerFactory");
            field.setAccessible(true);
            EventListener.Factory factory = (EventListener.Factory) field.get(builder);
            tcpFactory.setFactory(factory);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            // Only these two exceptions give false; anything else, such as a failed cast,
            // propagates to the Throwable catch in createClientWithTcp.
            return false;
        }
        return true;
    }

    /**
     * Unlike createClientWithTcp, this uses the shared NBSHttpTcpListener.FACTORY, and no earlier
     * factory is captured because the builder is new.
     */
    private static OkHttpClient createTcpClient(NBSOkHttp3Interceptor_ interceptor) {
        if (tcpEnabled && isOkhttpTcpSupported()) {
            try {
                OkHttpClient client = new OkHttpClient.Builder().addInterceptor(interceptor)
                        .eventListenerFactory(NBSHttpTcpListener.FACTORY).build();
                interceptor.setClient(client);
                return client;
            } catch (NullPointerException E) {
                return buildPlainClient(interceptor);
            }
        }
        return buildPlainClient(interceptor);
    }
}
