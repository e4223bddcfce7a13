package app.util2;

/**
 * Decides how a failed Play services captcha call is treated.
 */
public abstract class ThreeArgCallback {

    /**
     * A network error from Play services while the device itself is online means the captcha
     * service cannot be reached from here, so it counts as unavailable rather than retryable.
     */
    public static boolean treatNetworkErrorAsUnavailable() {
        return NetworkUtils.isConnected();
    }
}
