/*
 * Reads what the active network can do. Both public calls share one lookup, which gives null when
 * there is no connectivity service or no active network. In that case isNetworkAvailable returns
 * false and getNetType returns "none".
 */
package network

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

object NetworkUtil {
    private fun capabilities(context: Context): NetworkCapabilities? {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return null
        // The elvis return inside the argument leaves early when no network is active.
        return cm.getNetworkCapabilities(cm.activeNetwork ?: return null)
    }

    /** Whether the active network reaches the internet. */
    @JvmStatic
    fun isNetworkAvailable(context: Context): Boolean =
        capabilities(context)?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true

    /** "wifi", "mobile", "ethernet", "other" or "none". */
    @JvmStatic
    fun getNetType(context: Context): String {
        val c = capabilities(context) ?: return "none"
        // The order of checks decides ties: a network with both wifi and cellular transports
        // reports "wifi".
        return when {
            c.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> "wifi"
            c.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> "mobile"
            c.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> "ethernet"
            else -> "other"
        }
    }
}
