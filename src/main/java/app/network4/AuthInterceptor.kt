package app.network4

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Proceeds with request.newBuilder().build() and returns that response unchanged.
 */
class AuthInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        return chain.proceed(request.newBuilder().build())
    }
}
