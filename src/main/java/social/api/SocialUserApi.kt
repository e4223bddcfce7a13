/*
 * Declares a Retrofit suspend call that fetches a target user's social profile wrapped in
 * ApiResponse.
 */
package social.api

import retrofit2.http.GET
import retrofit2.http.Query
import com.calnotro.common.network.ApiResponse
import com.calnotro.lib.model.user.SocialUserInfo

interface SocialUserApi {
	@GET("pulse-social/user/info/V2")
	suspend fun getUserInfo(@Query("targetUserId") targetUserId: String): ApiResponse<SocialUserInfo>
}
