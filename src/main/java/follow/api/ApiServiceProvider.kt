package follow.api

import com.calnotro.common.util.ktx.getBaseUrlOrEmpty
import network.PulseApiClient

/**
 * The follow service, built once on first use; its base URL is fixed at that moment, like the
 * other Retrofit services. Callers reach it as a property or through either function.
 */
object ApiServiceProvider {

    private val api: FollowApi by lazy {
        PulseApiClient.getInstance().createService(FollowApi::class.java, getBaseUrlOrEmpty())
    }

    val followApi: FollowApi get() = api

    fun followApi(): FollowApi = api

    fun getSocialApiService(): FollowApi = api
}
