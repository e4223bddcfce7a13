/*
 * Supplies the app's Retrofit and OkHttp setup through ApiClientFactory: Gson conversion, a
 * persisted cookie jar, a shared 10 MiB disk cache, a fixed interceptor chain, 30-second timeouts
 * and a larger connection pool. One instance is created lazily in the companion object and handed
 * out both as PulseApiClient and as ApiClientFactory. Cookies are kept through
 * SharedPrefsCookiePersistor, so they outlive the process.
 */
package network

import app.network4.AuthInterceptor
import app.network4.CacheInterceptor
import app.network4.ErrorResponseInterceptor
import app.network4.InterceptorRegistry
import com.franmontiel.persistentcookiejar.PersistentCookieJar
import com.franmontiel.persistentcookiejar.cache.SetCookieCache
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor
import com.google.gson.GsonBuilder
import com.calnotro.common.network.interceptor.logging.LogInterceptor
import com.calnotro.common.util.ktx.getApplication
import com.calnotro.common.util.ktx.isProductionBuild
import com.calnotro.common.util.ktx.logMessage
import curl.ServiceInstance
import logsink.LogSink
import java.io.File
import java.util.concurrent.TimeUnit
import okhttp3.Cache
import okhttp3.ConnectionPool
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class PulseApiClient : ApiClientFactory() {
    /**
     * Sink handed to ServiceInstance below; each message it receives is written through logMessage
     * with the tag curl.
     */
    class CurlLogger : LogSink {
        override fun log(message: String) {
            logMessage(message, "curl")
        }

    }


    /**
     * Built on first use and then reused for every client this instance configures, so all of them
     * share one cookie store.
     */
    val cookieJar: PersistentCookieJar by lazy {
        createCookieJar()
    }

    override fun configureRetrofit(builder: Retrofit.Builder): Retrofit.Builder {
        // A default Gson with no custom adapters or naming policy.
        val gson = GsonBuilder().create()
        builder.addConverterFactory(GsonConverterFactory.create(gson))
        return builder
    }

    override fun configureHttpClient(builder: OkHttpClient.Builder): OkHttpClient.Builder {
        // Every client gets the same Cache from the companion object instead of opening a new one
        // on the same directory.
        val cache = sharedCache
        builder.cache(cache)
        builder.cookieJar(cookieJar)
        /**
         * 需要验证的接口
         */
        builder.addInterceptor(AuthInterceptor())
        /**
         * 设置缓存
         */
        builder.addInterceptor(CacheInterceptor())
        /**
         * 错误处理
         */
        builder.addInterceptor(ErrorResponseInterceptor())
        // Application interceptors run in the order added, so auth, cache and error handling come
        // before any registered extras, followed by logging and the curl logger.
        val interInterceptors = InterceptorRegistry.interceptors
        if (interInterceptors.isNotEmpty()) {
            for (interceptor in interInterceptors) {
                builder.addInterceptor(interceptor)
            }
        }

        //添加日志拦截器
        builder.addInterceptor(LogInterceptor())

        // Only non-production builds replace the TLS socket factory, trust manager and hostname
        // verifier with the SslConfig ones.
        if (!isProductionBuild()) {
            val socketFactory = SslConfig.getSSLSocketFactory()
            builder.sslSocketFactory(socketFactory, SslConfig.CertTrustManager())
            builder.hostnameVerifier(SslConfig.HostVerifier())
        }
        builder.addInterceptor(ServiceInstance(CurlLogger()))
        builder.connectTimeout(30, TimeUnit.SECONDS)
        builder.readTimeout(30, TimeUnit.SECONDS)
        builder.writeTimeout(30, TimeUnit.SECONDS)
        // Keeps up to 32 idle connections, each closed after 5 idle minutes.
        builder.connectionPool(ConnectionPool(32, 5, TimeUnit.MINUTES))
        return builder

    }



    private fun createCookieJar(): PersistentCookieJar {
        return PersistentCookieJar(
            SetCookieCache(),
            SharedPrefsCookiePersistor(getApplication())
        )
    }

    companion object {
        // 10 × 1024 × 1024 = 10,485,760 bytes of disk cache, one instance shared by every client.
        private val sharedCache: Cache by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            val cacheSize = 10L * 1024 * 1024
            Cache(
                File(getApplication().cacheDir, "app_network_cache"),
                cacheSize
            )
        }

        /**
         * Synchronized lazy creation yields a single PulseApiClient across threads, and both
         * getters return that same object.
         */
        private val lazyInstance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            PulseApiClient()
        }

        fun getInstance(): PulseApiClient = lazyInstance

        fun getApiClientFactory(): ApiClientFactory = lazyInstance
    }

}
