package chat

import chat.api.SocialApi
import com.calnotro.common.util.ktx.getBaseUrlOrEmpty
import network.PulseApiClient

/**
 * The social (chat, block, report) service, built once on first use with the base URL of that
 * moment, like the other Retrofit services.
 */
object ChatApiServiceProvider {

    private val socialApi: SocialApi by lazy {
        PulseApiClient.getInstance().createService(SocialApi::class.java, getBaseUrlOrEmpty())
    }

    fun socialApi(): SocialApi = socialApi
}
