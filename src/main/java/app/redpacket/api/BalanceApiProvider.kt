package app.redpacket.api

import com.calnotro.common.util.ktx.getBaseUrlOrEmpty
import network.PulseApiClient

/**
 * The red packet and balance service, built once on first use. Its base URL is fixed at that
 * moment, like the other Retrofit services.
 */
object BalanceApiProvider {

    private val api: RedPacketApi by lazy {
        PulseApiClient.getInstance().createService(RedPacketApi::class.java, getBaseUrlOrEmpty())
    }

    fun redPacketApi(): RedPacketApi = api
}
