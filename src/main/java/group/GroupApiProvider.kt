package group

import com.calnotro.common.util.ktx.getBaseUrlOrEmpty
import network.PulseApiClient
import ym.GroupApi

/**
 * The group service, built once on first use with the base URL of that moment, like the other
 * Retrofit services.
 */
object GroupApiProvider {

    private val groupApi: GroupApi by lazy {
        PulseApiClient.getInstance().createService(GroupApi::class.java, getBaseUrlOrEmpty())
    }

    fun groupApi(): GroupApi = groupApi
}
