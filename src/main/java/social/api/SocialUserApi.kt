package social.api

import a60.f_2
import a60.t_2
import com.calnotro.common.network.ApiResponse
import com.calnotro.lib.model.user.SocialUserInfo

interface SocialUserApi {
	/**
	 * Looks up the profile of the user given by targetUserId.
	 */
	@f_2("pulse-social/user/info/V2")
	suspend fun getUserInfo(@t_2("targetUserId") targetUserId: String): ApiResponse<SocialUserInfo>
}
