/*
 * Answers connectivity questions from the active network's capabilities and supplies a user agent
 * string. Both connection checks go through activeCapabilities, which turns a null context, a
 * missing ConnectivityManager or an absent capability set into null, so each check then answers
 * false.
 */
package app.util2;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.webkit.WebSettings;

import app.core.AppContext;

public abstract class NetworkUtils {

    /**
     * Connectivity of the application context; false before AppInitializer has set it.
     */
    public static boolean isConnected() {
        return isNetworkConnected(AppContext.getAppContext());
    }

    public static boolean isNetworkConnected() {
        return isConnected();
    }

    /**
     * True when the active network has internet capability.
     */
    public static boolean isNetworkConnected(Context context) {
        NetworkCapabilities capabilities = activeCapabilities(context);
        return capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    }

    public static boolean isWifiConnected(Context context) {
        // Only the transport is checked here, so Wi-Fi without the internet capability still
        // counts as Wi-Fi connected.
        NetworkCapabilities capabilities = activeCapabilities(context);
        return capabilities != null && capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI);
    }

    /**
     * The system WebView user agent, or the http.agent property when WebView is unavailable.
     */
    public static String getUserAgent(Context context) {
        try {
            return WebSettings.getDefaultUserAgent(context);
        } catch (Exception e) {
            // A missing http.agent property yields an empty string, so callers never receive null.
            String agent = System.getProperty("http.agent");
            return agent != null ? agent : "";
        }
    }

    private static NetworkCapabilities activeCapabilities(Context context) {
        if (context == null) {
            return null;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return null;
        }
        // With no active network the lookup has nothing to describe and returns null, which the
        // callers turn into false.
        return manager.getNetworkCapabilities(manager.getActiveNetwork());
    }
}
