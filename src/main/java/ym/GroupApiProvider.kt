package ym

import com.calnotro.common.util.ktx.getBaseUrlOrEmpty
import network.PulseApiClient

/**
 * The group service, built once on first use; its base URL is fixed at that moment, like the
 * other Retrofit services.
 */
private val groupApi: GroupApi by lazy {
    PulseApiClient.getInstance().createService(GroupApi::class.java, getBaseUrlOrEmpty())
}

fun createGroupApi(): GroupApi = groupApi
