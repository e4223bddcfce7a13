package follow.api

import com.calnotro.common.network.ApiResponse
import com.calnotro.lib.model.user.SocialUserInfo
import com.selnenor.pulse.ui.social.group.search.bean.SearchFollowResultBean
import com.selnenor.pulse.ui.social.group.tab.bean.TabGroupListBean
import com.selnenor.pulse.ui.social.personal.follow.bean.FollowCountBean
import com.selnenor.pulse.ui.social.personal.follow.bean.FollowListReqBean
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Follow relations. Only queryGroupsByCategory's path is known (the group tab uses it too); the
 * other paths are guessed after the block/report calls under pulse-social/v1/relationships, and
 * the parameter names are the ones the callers name. Null values are left out of the request.
 */
interface FollowApi {

    /** Answers the user as seen now, whose relationshipStatus the follow button takes over. */
    @FormUrlEncoded
    @POST("pulse-social/v1/relationships/follow")
    suspend fun followUser(@Field("targetUserId") targetUserId: String): ApiResponse<SocialUserInfo>

    @FormUrlEncoded
    @POST("pulse-social/v1/relationships/unfollow")
    suspend fun unfollowUser(@Field("targetUserId") targetUserId: String): ApiResponse<SocialUserInfo>

    /** followRelation is "follower" (who follows targetUid) or "followee" (whom targetUid follows). */
    @GET("pulse-social/v1/relationships/list")
    suspend fun fetchFollowList(
        @Query("pageNum") pageNum: Int?,
        @Query("pageSize") pageSize: Int?,
        @Query("followRelation") followRelation: String,
        @Query("targetUid") targetUid: String
    ): ApiResponse<FollowListReqBean>

    /** The accounts the signed-in user follows. */
    @GET("pulse-social/v1/relationships/followees")
    suspend fun fetchFollowees(): ApiResponse<MutableList<SocialUserInfo>>

    /** scene is "search" or "square_recommend"; with no targetUser the server recommends users. */
    @GET("pulse-social/v1/relationships/search")
    suspend fun searchFollowUsers(
        @Query("pageNum") pageNum: Int?,
        @Query("pageSize") pageSize: Int?,
        @Query("targetUser") targetUser: String?,
        @Query("scene") scene: String?
    ): ApiResponse<SearchFollowResultBean>

    @FormUrlEncoded
    @POST("pulse-social/group/im/query/groups/by/category")
    suspend fun queryGroupsByCategory(
        @Field("groupCategory") groupCategory: String?,
        @Field("isBestUser") isBestUser: String,
        @Field("needGroupInfo") needGroupInfo: String
    ): ApiResponse<TabGroupListBean>

    /** Followers gained since the user last looked. */
    @GET("pulse-social/v1/relationships/new-follower/count")
    suspend fun fetchNewFollowerCount(): ApiResponse<FollowCountBean>
}
