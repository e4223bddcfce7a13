package chat.api

import com.selnenor.pulse.ui.social.c2c.bean.C2CChatInfoBean
import com.selnenor.pulse.ui.social.c2c.bean.CheckSendPermissionBean
import com.selnenor.pulse.ui.social.c2c.bean.DMChannelInfo
import com.calnotro.common.network.ApiResponse
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Retrofit suspend endpoints that return ApiResponse wrappers. Nullable parameters are left out
 * of the request when null, because Retrofit skips null fields and query values. Block and report send ids as strings, while the other calls
 * send ints. sendChatFee sends its RequestBody as given, so the caller sets both the content and
 * the media type.
 */
interface SocialApi {

    /**
     * 检查发送权限
     */
    @GET("pulse-social/v1/chat/send/permission")
    suspend fun checkSendPermission(@Query("targetUserId") targetUserId: String?): ApiResponse<CheckSendPermissionBean?>

    /**
     * 获取DM通道信息
     */
    @FormUrlEncoded
    @POST("pulse-social/v2/devices/channel-info")
    suspend fun getDmChannelInfo(
        @Field("userId") userId: Int?,
        @Field("deviceId") deviceId: String?,
        @Field("targetUserId") targetUserId: Int?,
        @Field("channelUrl") channelUrl: String?
    ): ApiResponse<DMChannelInfo?>

    /**
     * 拉黑用户
     * @param userId 当前用户ID
     * @param targetUserId 被拉黑的用户ID
     * @param reason 拉黑原因
     */
    @FormUrlEncoded
    @POST("pulse-social/v1/relationships/block")
    suspend fun blockUser(
        @Field("userId") userId: String?,
        @Field("targetUserId") targetUserId: String?,
        @Field("reason") reason: String?
    ): ApiResponse<Any?>

    /**
     * 举报用户
     * @param userId 当前用户ID
     * @param targetUserId 被举报的用户ID
     * @param reason 举报原因
     */
    @FormUrlEncoded
    @POST("pulse-social/v1/relationships/report")
    suspend fun reportUser(
        @Field("userId") userId: String?,
        @Field("targetUserId") targetUserId: String?,
        @Field("reason") reason: String?
    ): ApiResponse<Any?>

    /**
     * 扣除消息费用
     * @param body 请求体
     */
    @POST("pulse-social/v1/chat/chat/fee")
    suspend fun sendChatFee(@Body body: RequestBody): ApiResponse<Any?>

    /**
     * 获取群聊相关IM详情
     * @param groupId 群组ID
     * @param targetUserId 目标用户ID（可选）
     */
    @GET("pulse-social/group/im/detail/combined")
    suspend fun getGroupImDetail(
        @Query("groupId") groupId: Int?,
        @Query("targetUserId") targetUserId: Int?
    ): ApiResponse<C2CChatInfoBean?>
}
