/*
 * Rewrites requests and responses so an HTTP cache is used: offline requests are forced to the
 * cache, and each response's Cache-Control is replaced according to connectivity checked again
 * after the call returns.
 */
package app.network4

import app.util2.NetworkUtils
import okhttp3.Interceptor
import okhttp3.CacheControl
import okhttp3.Response

class CacheInterceptor(var maxAgeDays: Int = 7) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        if (!NetworkUtils.isNetworkConnected()) {
            request = request.newBuilder().cacheControl(CacheControl.FORCE_CACHE).build()
        }
        var response = chain.proceed(request)
        if (NetworkUtils.isNetworkConnected()) {
            val maxAge = 3600
            response = response.newBuilder()
                .removeHeader("Pragma")
                .header("Cache-Control", "public, max-age=$maxAge")
                .build()
        } else {
            // With the default of 7 days this is 7 * 86400 = 604800 seconds of allowed staleness.
            val age = maxAgeDays * 60 * 60 * 24
            response = response.newBuilder()
                .removeHeader("Pragma")
                .header("Cache-Control", "public, only-if-cached, max-stale=$age")
                .build()
        }
        return response
    }
}
