package api

import com.calnotro.common.util.ktx.getBaseUrlOrEmpty
import network.PulseApiClient
import social.api.SocialUserApi

/**
 * The social user service, built once on first use. Its base URL is fixed at that moment, like the
 * other Retrofit services.
 */
object SocialApiFactory {

    private val api: SocialUserApi by lazy {
        PulseApiClient.getInstance().createService(SocialUserApi::class.java, getBaseUrlOrEmpty())
    }

    fun createApi(): SocialUserApi = api
}
