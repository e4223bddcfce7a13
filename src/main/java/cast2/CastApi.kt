/*
 * Declares the Retrofit endpoints for the cast social feed. They read vote pools, voted posts,
 * feeds and content blocks, submit or cancel votes and vote challenges, and fetch banners, geo
 * settings, hot coins and red packet marquee entries. Every call is a suspend function that
 * returns an ApiResponse wrapper, so callers must run it from a coroutine and unwrap the body
 * themselves. The paged lists all take the same cursor and size pair and all return
 * PostCastListBean.
 */
package cast2

import com.selnenor.pulse.manager.operation.item.THomeBannerResp
import com.selnenor.pulse.ui.social.group.cast.bean.PostCastListBean
import com.selnenor.pulse.ui.social.square.bean.CastContentBlockListBean
import com.selnenor.pulse.ui.social.square.bean.CastVoteStatsBean
import com.selnenor.pulse.ui.social.square.bean.HotCoinResponseBean
import com.calnotro.common.network.ApiResponse
import com.calnotro.lib.model.config.UserPublicGeoBean
import com.calnotro.lib.model.redpacket.RedPacketMarqueeListBean
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface CastApi {
    @FormUrlEncoded
    @POST("pulse-social/cast/vote/cancel")
    suspend fun cancelVote(
        @Field("postId") postId: Long?
    ): ApiResponse<Any>

    /**
     * Retrofit leaves a null query parameter out of the URL, so a null cursor or size is simply
     * not sent. The same applies to every paged call below.
     */
    @GET("pulse-social/cast/vote/voted")
    suspend fun fetchVotedList(
        @Query("cursor") cursor: String?,
        @Query("size") size: Int?
    ): ApiResponse<PostCastListBean>

    @GET("pulse-social/v1/block/latest")
    suspend fun fetchLatestBlock(
    ): ApiResponse<CastContentBlockListBean>

    /**
     * Only timestamp is non-nullable, so _t is always in the query. Location, itemKey and lang are
     * each dropped when they are null.
     */
    @GET("pulse-activity/contents/list")
    suspend fun fetchContentsList(
        @Query("location") location: Long?,
        @Query("itemKey") itemKey: String?,
        @Query("lang") lang: String?,
        @Query("_t") timestamp: String
    ): ApiResponse<THomeBannerResp>

    @GET("pulse-social/cast/vote/stats")
    suspend fun fetchVoteStats(
    ): ApiResponse<CastVoteStatsBean>

    @GET("pulse-social/cast/vote/pool")
    suspend fun fetchVotePool(
        @Query("cursor") cursor: String?,
        @Query("size") size: Int?
    ): ApiResponse<PostCastListBean>

    /**
     * Unlike fetchLatestBlock, this returns a list of CastContentBlockListBean entries. It sends
     * day only when the value is non-null.
     */
    @GET("pulse-social/v1/block/list")
    suspend fun fetchBlockList(
        @Query("day") day: Long?
    ): ApiResponse<List<CastContentBlockListBean>>

    @GET("pulse-user/public/geo/function")
    suspend fun fetchGeoFunction(
    ): ApiResponse<UserPublicGeoBean>

    /**
     * Pages the posts of the block given by id, using the same cursor and size scheme as the feed
     * calls.
     */
    @GET("pulse-social/v1/block/posts")
    suspend fun fetchBlockPosts(
        @Query("id") id: Long?,
        @Query("cursor") cursor: String?,
        @Query("size") size: Int?
    ): ApiResponse<PostCastListBean>

    @GET("pulse-social/public/md/hot/symbol/recommend")
    suspend fun fetchHotCoinRecommend(
    ): ApiResponse<HotCoinResponseBean>

    @GET("pulse-social/cast/feed/for-you")
    suspend fun fetchForYouFeed(
        @Query("cursor") cursor: String?,
        @Query("size") size: Int?
    ): ApiResponse<PostCastListBean>

    @GET("pulse-social/cast/feed/following")
    suspend fun fetchFollowingFeed(
        @Query("cursor") cursor: String?,
        @Query("size") size: Int?
    ): ApiResponse<PostCastListBean>

    @GET("pulse-social/v1/red-packet/marquee")
    suspend fun fetchRedPacketMarquee(
        @Query("limit") limit: Int?
    ): ApiResponse<RedPacketMarqueeListBean>

    @FormUrlEncoded
    @POST("pulse-social/cast/vote/submit")
    suspend fun submitVote(
        @Field("postId") postId: Long?,
        @Field("voteType") voteType: String?
    ): ApiResponse<Any>

    /**
     * Differs from submitVote by sending reason and subType in place of voteType. Each of the
     * three fields is omitted when null.
     */
    @FormUrlEncoded
    @POST("pulse-social/cast/vote/challenge/submit")
    suspend fun submitVoteChallenge(
        @Field("postId") postId: Long?,
        @Field("reason") reason: String?,
        @Field("subType") subType: String?
    ): ApiResponse<Any>
}
