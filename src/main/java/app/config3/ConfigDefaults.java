package app.config3;

import okhttp3.OkHttpClient;

/**
 * Settings every http client starts from, before the manager adds its timeouts and interceptors.
 */
public abstract class ConfigDefaults {

    public static void applyDefaults(OkHttpClient.Builder builder) {
        builder.retryOnConnectionFailure(true)
                .followRedirects(true)
                .followSslRedirects(true);
    }
}
