/*
 * Drives a cast square screen: each request method hands BaseViewModel's launchRequest a loading
 * flag, one private MutableLiveData and a block that makes a single API call, and the UI reads the
 * matching read-only LiveData getter. Most calls go to MarketApiProvider.castApi; follow calls use
 * ApiServiceProvider.followApi, and the AI popup uses PushStateReporterHolder.reporter. Paged
 * feeds take a cursor string and a fixed page size of 20. fetchHotTopicAndHotCoin is the one
 * exception: it is a cold Flow that emits two responses together as one pair instead of writing to
 * a LiveData. The methods do not depend on each other and can be called in any order.
 */
package com.selnenor.pulse.ui.social.square.viewmodel

import androidx.annotation.Keep
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.services.PushStateReporterHolder
import cast2.MarketApiProvider
import com.calnotro.common.base.BaseViewModel
import follow.api.ApiServiceProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import com.calnotro.common.network.ApiResponse
import com.calnotro.lib.model.config.UserPublicGeoBean
import com.calnotro.lib.model.redpacket.RedPacketMarqueeListBean
import com.calnotro.lib.model.tag.TagAiGeneratePopupBean
import com.calnotro.lib.model.user.SocialUserInfo
import com.selnenor.pulse.ui.social.group.search.bean.SearchFollowResultBean
import com.selnenor.pulse.ui.social.group.cast.bean.PostCastListBean
import com.selnenor.pulse.ui.social.square.bean.CastContentBlockListBean
import com.selnenor.pulse.ui.social.square.bean.CastVoteStatsBean
import com.selnenor.pulse.ui.social.square.bean.HotCoinResponseBean

@Keep
class CastSquareViewModel : BaseViewModel() {

    companion object {
        const val TAG = "CastSquareViewModel"
    }

    /**
     * Holds the unfollow result; the property shares its name with the unFollow function, which
     * Kotlin allows.
     */
    private val _unFollow = MutableLiveData<ApiResponse<*>>()

    val unFollow: LiveData<ApiResponse<*>> get() = _unFollow

    private val _followUser = MutableLiveData<ApiResponse<*>>()

    val followUser: LiveData<ApiResponse<*>> get() = _followUser

    /**
     * The nullable id is converted with toString before it goes to the follow API, so the API
     * always receives a string.
     */
    fun unFollow(targetUserId: Int?) {
        launchRequest(true, _unFollow) {
            ApiServiceProvider.followApi.unfollowUser(targetUserId.toString())
        }
    }

    fun followUser(targetUserId: Int?) {
        launchRequest(true, _followUser) {
            ApiServiceProvider.followApi.followUser(targetUserId.toString())
        }
    }

    /**
     * The Flow is cold, so every collect repeats both calls. fetchLatestBlock runs first and
     * fetchHotCoinRecommend runs after it. If the first call throws, the second call is never
     * made.
     */
    val fetchHotTopicAndHotCoin: Flow<Pair<ApiResponse<CastContentBlockListBean>, ApiResponse<HotCoinResponseBean>>> =
        flow {
            val pair = MarketApiProvider.castApi.fetchLatestBlock() to
                    MarketApiProvider.castApi.fetchHotCoinRecommend()
            // flowOn moves these calls onto the IO dispatcher. The catch sits downstream, so any
            // failure is printed and the flow ends without emitting, and the collector gets no
            // pair.
            emit(pair)
        }.flowOn(Dispatchers.IO).catch { e ->
            e.printStackTrace()
        }

    // 帖子列表
    private val _postCastListBean = MutableLiveData<ApiResponse<PostCastListBean>>()
    val postCastListBean: LiveData<ApiResponse<PostCastListBean>> get() = _postCastListBean

    // 推荐用户列表
    private val _recommendCastUser = MutableLiveData<ApiResponse<SearchFollowResultBean>>()
    val recommendCastUser: LiveData<ApiResponse<SearchFollowResultBean>> get() = _recommendCastUser

    // 推荐的帖子列表
    private val _forYouPostCastListBean = MutableLiveData<ApiResponse<PostCastListBean>>()
    val forYouPostCastListBean: LiveData<ApiResponse<PostCastListBean>> get() = _forYouPostCastListBean

    // 红包地区
    private val _publicGeoBean = MutableLiveData<ApiResponse<UserPublicGeoBean>>()
    val publicGeoBean: LiveData<ApiResponse<UserPublicGeoBean>> get() = _publicGeoBean

    // 跑马灯
    private val _redPacketMarqueeListBean = MutableLiveData<ApiResponse<RedPacketMarqueeListBean>>()
    val redPacketMarqueeListBean: LiveData<ApiResponse<RedPacketMarqueeListBean>> get() = _redPacketMarqueeListBean

    //自己的关注列表
    private val _followList = MutableLiveData<ApiResponse<MutableList<SocialUserInfo>>>()
    val followList: LiveData<ApiResponse<MutableList<SocialUserInfo>>> get() = _followList

    /**
     * Carries the AI tag popup data loaded by getAiGeneratePopup.
     */
    private val _tagAiGeneratePopup = MutableLiveData<ApiResponse<TagAiGeneratePopupBean>>()
    val tagAiGeneratePopup: LiveData<ApiResponse<TagAiGeneratePopupBean>> get() = _tagAiGeneratePopup
    /**
     * The vote list, vote pool and block feeds use the same PostCastListBean type but separate
     * LiveData, so results from one feed never show up in another.
     */
    private val _castYourVotingListBean = MutableLiveData<ApiResponse<PostCastListBean>>()
    val castYourVotingListBean: LiveData<ApiResponse<PostCastListBean>> get() = _castYourVotingListBean

    private val _castVotePoolListBean = MutableLiveData<ApiResponse<PostCastListBean>>()
    val castVotePoolListBean: LiveData<ApiResponse<PostCastListBean>> get() = _castVotePoolListBean

    private val _castVoteBlockListBean = MutableLiveData<ApiResponse<PostCastListBean>>()
    val castVoteBlockListBean: LiveData<ApiResponse<PostCastListBean>> get() = _castVoteBlockListBean
    /**
     * Unlike the paged feeds, the block list comes back as a whole List and has no cursor.
     */
    private val _castContentBlockListBean = MutableLiveData<ApiResponse<List<CastContentBlockListBean>>>()
    val castContentBlockListBean: LiveData<ApiResponse<List<CastContentBlockListBean>>> get() = _castContentBlockListBean

    /**
     * These three action results are typed ApiResponse<*> because only their outcome is exposed,
     * not a typed body.
     */
    private val _submitCastVoteBean = MutableLiveData<ApiResponse<*>>()
    val submitCastVoteBean: LiveData<ApiResponse<*>> get() = _submitCastVoteBean

    private val _cancelCastVoteBean = MutableLiveData<ApiResponse<*>>()
    val cancelCastVoteBean: LiveData<ApiResponse<*>> get() = _cancelCastVoteBean

    private val _challengeCastVoteSubmitBean = MutableLiveData<ApiResponse<*>>()
    val challengeCastVoteSubmitBean: LiveData<ApiResponse<*>> get() = _challengeCastVoteSubmitBean

    /**
     * Filled by getCastVoteStats.
     */
    private val _castVoteStatsBean = MutableLiveData<ApiResponse<CastVoteStatsBean>>()
    val castVoteStatsBean: LiveData<ApiResponse<CastVoteStatsBean>> get() = _castVoteStatsBean

    /**
     * 获取关注的帖子列表
     *
     */
    fun getFollowPage(showLoading: Boolean = false, cursor: String) = launchRequest(
        showLoading, _postCastListBean
    ) {
        // Every following-feed page asks for 20 posts after the given cursor.
        MarketApiProvider.castApi.fetchFollowingFeed(
            cursor,
            20
        )
    }

    //获取投票记录
    fun getYourCastVote(showLoading: Boolean, cursor: String) = launchRequest(
        showLoading, _castYourVotingListBean
    ) {
        // Votes the user has already cast, paged the same way as the feeds with a page size of 20.
        MarketApiProvider.castApi.fetchVotedList(
            cursor,
            20
        )

    }

    //投票统计
    fun getCastVoteStats() {
        // Stats, pool, blocks and votes always pass false as the loading flag.
        launchRequest(false, _castVoteStatsBean) {
            MarketApiProvider.castApi.fetchVoteStats()
        }
    }

    fun getCastVotePool(cursor: String) {
        launchRequest(false, _castVotePoolListBean) {
            MarketApiProvider.castApi.fetchVotePool(cursor, 20)
        }
    }

    fun getCastVoteBlock(showLoading: Boolean,cursor: String, blockId: Long?) {
        launchRequest(showLoading, _castVoteBlockListBean) {
            // blockId is nullable and is passed through unchanged, along with the cursor and the
            // page size of 20.
            MarketApiProvider.castApi.fetchBlockPosts(
                blockId,
                cursor,
                20
            )
        }
    }
    // 请求板块
    fun getCastContentBlocks(day: Long?) {
        launchRequest(false, _castContentBlockListBean) {
            MarketApiProvider.castApi.fetchBlockList(day)
        }
    }

    fun submitCastVote(postId: Long?) {
        launchRequest(false, _submitCastVoteBean) {
            // The vote direction is fixed: this method only ever sends "UP".
            MarketApiProvider.castApi.submitVote(postId, "UP")
        }
    }

    fun cancelCastVote(postId: Long?) {
        launchRequest(false, _cancelCastVoteBean) {
            MarketApiProvider.castApi.cancelVote(postId)
        }
    }

    /**
     * This overload has the same name as cancelCastVote, but it submits a vote challenge with a
     * reason and a subType. Its result goes to _challengeCastVoteSubmitBean, not to
     * _cancelCastVoteBean, so observers of a cancel never see a challenge.
     */
    fun cancelCastVote(postId: Long?,reason: String,subType:String) {
        launchRequest(false, _challengeCastVoteSubmitBean) {
            MarketApiProvider.castApi.submitVoteChallenge(postId,reason,subType)
        }
    }

    //获取推荐的贴子列表
    fun requestPostList(cursor: String, showLoading: Boolean = false) =
        launchRequest(showLoading, _forYouPostCastListBean) {
            // The "for you" feed uses the same cursor and page size of 20 as the following feed,
            // but it has its own LiveData.
            MarketApiProvider.castApi.fetchForYouFeed(
                cursor,
                20
            )
        }

    //获取红包地区信息
    fun requestPublicGeo() =
        launchRequest(false, _publicGeoBean) {
            MarketApiProvider.castApi.fetchGeoFunction()
        }


    //获取跑马灯信息
    fun getRedPacketMarquee() =
        launchRequest(false, _redPacketMarqueeListBean) {
            // Passes the fixed argument 5 and takes no input from the caller.
            MarketApiProvider.castApi.fetchRedPacketMarquee(
                5
            )
        }


    /**
     * 关注列表
     */
    fun refreshFollowList() =
        launchRequest(false, _followList) {
            // Reloads the whole followee list in one call with no paging.
            ApiServiceProvider.followApi.fetchFollowees()
        }


    /**
     * 推荐关注贴子的人
     */
    fun getRecommendCastUser(pageNum: Int) =
        launchRequest(false, _recommendCastUser) {
            // Only pageNum changes from call to call. The other three arguments are fixed, so
            // every page is requested with the "square_recommend" value.
            ApiServiceProvider.followApi.searchFollowUsers(
                pageNum,
                5,
                null,
                "square_recommend"
            )

        }

    /**
     * Ai推荐列表弹框
     */
    fun getAiGeneratePopup() =
        launchRequest(false, _tagAiGeneratePopup) {
            // This popup is loaded through the reporter holder instead of the cast or follow APIs.
            PushStateReporterHolder.reporter.generatePopup()

        }

}
