package chat.api2

import com.calnotro.common.network.ApiResponse
import com.calnotro.common.util.ktx.getBaseUrlOrEmpty
import com.calnotro.lib.model.user.SocialUserInfo
import com.selnenor.pulse.ui.social.group.search.bean.SearchResultBean
import network.PulseApiClient
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * Finding someone to start a direct chat with: the recommended users, and a search over users
 * and groups by keyword.
 */
interface ChatApi {

    @POST("pulse-social/v1/chat/recommend")
    suspend fun fetchRecommendedUsers2(): ApiResponse<List<SocialUserInfo>?>

    @FormUrlEncoded
    @POST("pulse-social/v1/chat/search")
    suspend fun searchChats(@Field("keyword") keyword: String?): ApiResponse<SearchResultBean?>

    companion object {
        /** Built once on first use, with the base URL of that moment, like the other services. */
        private val service: ChatApi by lazy {
            PulseApiClient.getInstance().createService(ChatApi::class.java, getBaseUrlOrEmpty())
        }

        fun getInstance(): ChatApi = service
    }
}
