/*
 * Process-wide list that collects interceptors in the order they are added.
 */
package app.network4

import okhttp3.Interceptor

object InterceptorRegistry {
    val interceptors = mutableListOf<Interceptor>()

    fun addInterceptor(interceptor: Interceptor) {
        interceptors.add(interceptor)
    }
}
