package cast2

import com.calnotro.common.util.ktx.getBaseUrlOrEmpty
import network.PulseApiClient

/**
 * The cast feed, vote and block service, built once on first use. Its base URL is fixed at that
 * moment, like the other Retrofit services.
 */
object MarketApiProvider {

    val castApi: CastApi by lazy {
        PulseApiClient.getApiClientFactory().createService(CastApi::class.java, getBaseUrlOrEmpty())
    }
}
