/*
 * Declares Retrofit suspend endpoints for group screens, and each one wraps its result in
 * ApiResponse. Reads use GET with query parameters. Writes use POST, sending their values either
 * in the query string or as form fields under @FormUrlEncoded. Most calls take the app's groupId,
 * while the ban, unban and ban-list calls take Tencent IM group and user ids.
 */
package ym

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

import com.selnenor.pulse.ui.social.bean.ChatRoomInfo
import com.selnenor.pulse.ui.social.bean.GroupInfoBean
import com.selnenor.pulse.ui.social.bean.PulseInviteInfo
import com.selnenor.pulse.ui.social.group.bean.GroupBanUserListBean
import com.selnenor.pulse.ui.social.group.bean.GroupNftCommunityListBean
import com.selnenor.pulse.ui.social.group.bean.GroupProfileManModBean
import com.selnenor.pulse.ui.social.group.bean.MemberLeaderBoardBean
import com.selnenor.pulse.ui.social.group.profile.SimpleImGroupRank
import com.calnotro.common.network.ApiResponse

interface GroupApi {

    @GET("pulse-social/group/im/data/group/im/rank/balance")
    suspend fun getRankBalance(@Query("groupId") groupId: String): ApiResponse<SimpleImGroupRank>

    /**
     * Pages through results with a nextToken cursor; Retrofit leaves a null token out of the URL,
     * and pageSize goes over as a string.
     */
    @GET("pulse-activity/social/cast/rank/v2")
    suspend fun getMemberRankList(
        @Query("groupId") groupId: String,
        @Query("nextToken") nextToken: String?,
        @Query("pageSize") pageSize: String
    ): ApiResponse<MemberLeaderBoardBean>

    /**
     * Pages by page number instead of a cursor, and both numbers go over as strings.
     */
    @GET("pulse-social/group/im/group/nft/list")
    suspend fun getGroupNftList(
        @Query("groupId") groupId: String,
        @Query("pageNum") pageNum: String,
        @Query("pageSize") pageSize: String
    ): ApiResponse<GroupNftCommunityListBean>

    @GET("pulse-social/group/im/chat/room/info")
    suspend fun getChatRoomInfo(@Query("groupId") groupId: String): ApiResponse<ChatRoomInfo>

    /**
     * This is a POST, yet the group id travels in the query string, not in a body.
     */
    @POST("pulse-social/group/im/leave/group")
    suspend fun leaveGroup(@Query("groupId") groupId: String): ApiResponse<Boolean>

    @FormUrlEncoded
    @POST("pulse-social/tencent/im/group/ban/member")
    suspend fun banTencentMember(
        @Field("tencentGroupId") groupId: String?,
        @Field("tencentImUserId") userId: String?
    ): ApiResponse<Any>

    @FormUrlEncoded
    @POST("pulse-social/tencent/im/group/unban/member")
    suspend fun unbanTencentMember(
        @Field("tencentGroupId") groupId: String?,
        @Field("tencentImUserId") userId: String?
    ): ApiResponse<Any>

    /**
     * The role string is sent unchanged as the member filter.
     */
    @GET("pulse-social/group/im/query/group/members")
    suspend fun getGroupMembers(
        @Query("groupId") groupId: String,
        @Query("role") role: String
    ): ApiResponse<GroupProfileManModBean>

    @GET("pulse-social/tencent/im/group/info")
    suspend fun getTencentGroupInfo(@Query("groupId") groupId: String): ApiResponse<GroupInfoBean>

    @POST("pulse-social/group/im/group/share/info/V2")
    suspend fun getShareInfo(@Query("groupId") groupId: String): ApiResponse<PulseInviteInfo>

    /**
     * Unlike the String ids elsewhere, groupId here is an Int, and null values are left out of the
     * form.
     */
    @FormUrlEncoded
    @POST("pulse-social/group/im/group/pin")
    suspend fun pinGroup(
        @Field("groupId") groupId: Int?,
        @Field("pin") pin: Boolean?
    ): ApiResponse<Any>

    /**
     * The Kotlin parameter pageSize is sent as the form field nextKey.
     */
    @FormUrlEncoded
    @POST("pulse-social/tencent/im/group/ban/member/list")
    suspend fun getBanMemberList(
        @Field("tencentGroupId") groupId: String,
        @Field("nextKey") pageSize: Int?
    ): ApiResponse<GroupBanUserListBean>

}
