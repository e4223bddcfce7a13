/*
 * Builds Retrofit service proxies as a template: createService takes HttpManager's client builder,
 * lets the subclass add to it in configureHttpClient, wraps the result with
 * NBSOkHttp3Instrumentation, then lets the subclass configure the Retrofit builder before creating
 * the service.
 */
package network

import app.http.HttpManager
import com.networkbench.agent.impl.instrumentation.NBSOkHttp3Instrumentation
import com.calnotro.common.util.ktx.getApplication
import okhttp3.OkHttpClient
import retrofit2.Retrofit

abstract class ApiClientFactory {

    fun <T> createService(serviceClass: Class<T>, baseUrl: String): T {
        val builder = Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(createHttpClient())
        // Each createService call runs createHttpClient again, so the subclass configuration is
        // applied anew for every service.
        val retrofit = configureRetrofit(builder).build()
        return retrofit.create(serviceClass)
    }

    fun createHttpClient(): OkHttpClient {
        val builder = HttpManager.getInstance(getApplication())
            .getBuilder(true)
        return NBSOkHttp3Instrumentation.builderInit(configureHttpClient(builder))
    }

    abstract fun configureRetrofit(builder: Retrofit.Builder): Retrofit.Builder

    abstract fun configureHttpClient(builder: OkHttpClient.Builder): OkHttpClient.Builder
}
