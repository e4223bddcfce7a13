/*
 * Declares Retrofit calls for the IM service: a GET that fetches an auth signature and a
 * form-encoded POST that creates a group from a name and type, each result wrapped in ApiResponse.
 */
package app.api

import com.calnotro.common.network.ApiResponse
import com.calnotro.lib.model.im.IMAuthSigBean
import com.calnotro.lib.model.im.IMGroupBean
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * IM 自建群管理 API
 */
interface ImGroupApi {

    @GET("pulse-social/tencent/im/auth/sig")
    suspend fun getImAuthSig(): ApiResponse<IMAuthSigBean>

    @FormUrlEncoded
    @POST("pulse-social/tencent/im/group/create")
    suspend fun createGroup(
        @Field("groupName") groupName: String,
        @Field("groupType") groupType: String,
    ): ApiResponse<IMGroupBean>

}
