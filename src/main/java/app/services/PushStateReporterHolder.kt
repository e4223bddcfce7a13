package app.services

import com.calnotro.common.util.ktx.getBaseUrlOrEmpty
import network.PulseApiClient

/**
 * Holds the AI tag service, built once on first use. Its base URL is fixed at that moment, like the
 * other Retrofit services.
 */
object PushStateReporterHolder {

    private val api: TagApi by lazy {
        PulseApiClient.getInstance().createService(TagApi::class.java, getBaseUrlOrEmpty())
    }

    /** The property call form (PushStateReporterHolder.reporter) of getReporter(). */
    val reporter: TagApi
        @JvmName("reporterValue") get() = api

    fun getReporter(): TagApi = api
}
