/*
 * Exposes the follow screen's server calls as observable results. Each public method passes a
 * request block and one private MutableLiveData to the inherited launchRequest, and callers
 * observe the matching read-only LiveData. The follower and followee pages use one list endpoint,
 * told apart only by a relation string. Recommended and named searches use one search endpoint but
 * fill separate channels.
 */
package com.selnenor.pulse.ui.social.personal.follow.viewmodel

import androidx.annotation.Keep
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import chat.ChatApiServiceProvider
import follow.api.ApiServiceProvider
import com.calnotro.common.network.ApiResponse as ApiResponse2
import com.calnotro.common.base.BaseViewModel

/**
 * Keeps this class from being removed or renamed when the code is shrunk.
 */
@Keep
class FollowViewModel : BaseViewModel() {
    companion object {
        const val TAG = "FollowViewModel"
    }

    // --- groups ---
    private val _groups = MutableLiveData<ApiResponse2<*>>()
    /**
     * Each channel pairs a private mutable holder, written only through launchRequest here, with a
     * public read-only view of it.
     */
    val groups: LiveData<ApiResponse2<*>> = _groups

    // --- followedMe (粉丝列表) ---
    private val _followedMe = MutableLiveData<ApiResponse2<*>>()
    val followedMe: LiveData<ApiResponse2<*>> = _followedMe

    // --- meFollow (关注列表) ---
    private val _meFollow = MutableLiveData<ApiResponse2<*>>()
    val meFollow: LiveData<ApiResponse2<*>> = _meFollow

    // --- c2CChannelInfoBean (私信频道) ---
    private val _c2CChannelInfoBean = MutableLiveData<ApiResponse2<*>>()
    val c2CChannelInfoBean: LiveData<ApiResponse2<*>> = _c2CChannelInfoBean

    // --- unFollow ---
    private val _unFollow = MutableLiveData<ApiResponse2<*>>()
    val unFollow: LiveData<ApiResponse2<*>> = _unFollow

    // --- followUser ---
    private val _followUser = MutableLiveData<ApiResponse2<*>>()
    val followUser: LiveData<ApiResponse2<*>> = _followUser

    // --- searchUserBean ---
    private val _searchUserBean = MutableLiveData<ApiResponse2<*>>()
    val searchUserBean: LiveData<ApiResponse2<*>> = _searchUserBean

    // --- searchRecommendUserBean (推荐用户) ---
    private val _searchRecommendUserBean = MutableLiveData<ApiResponse2<*>>()
    val searchRecommendUserBean: LiveData<ApiResponse2<*>> = _searchRecommendUserBean

    fun channelInfo(userId: Int?,deviceId:String?,targetUserId: Int?) {
        // The fourth argument to getDmChannelInfo is always null from this method.
        launchRequest(showLoading = true, liveData = _c2CChannelInfoBean){
            ChatApiServiceProvider.socialApi().getDmChannelInfo(userId, deviceId, targetUserId, null)
        }
    }

    fun followUser(targetUserId: Int?) {
        launchRequest(showLoading = true, liveData = _followUser){
            // Kotlin turns a null targetUserId into the text "null", so a null id is still sent
            // rather than skipped.
            ApiServiceProvider.followApi().followUser(targetUserId = targetUserId.toString())
        }
    }

    /**
     * pageSize defaults to 20, so a call like getFollowedMePage(pageNum = 1, targetUserId = 7)
     * asks for followers 1 to 20 of user "7".
     */
    fun getFollowedMePage(showLoading:Boolean = false, pageNum: Int?,targetUserId:Int?,pageSize:Int?=20) {
        launchRequest(showLoading = showLoading, liveData = _followedMe){
            ApiServiceProvider.followApi().fetchFollowList(
                pageNum = pageNum,
                pageSize = pageSize,
                followRelation = "follower",
                targetUid = targetUserId.toString()
            )
        }
    }

    fun getGroupsByCategoryDetail(groupCategory: String?) {
        launchRequest(showLoading = false, liveData = _groups,){
            // The flags are sent as the strings "false" and "true", not as booleans.
            ApiServiceProvider.followApi().queryGroupsByCategory(
                groupCategory =   groupCategory,
                isBestUser = "false",
                needGroupInfo = "true"
            )
        }
    }

    fun getMeFollowPage(showLoading:Boolean=false,pageNum: Int?,targetUserId:Int?,pageSize:Int?=20) {
        launchRequest(showLoading = showLoading, liveData = _meFollow){
            // Differs from getFollowedMePage only in the relation "followee" and the LiveData it
            // fills.
            ApiServiceProvider.followApi().fetchFollowList(
                pageNum = pageNum,
                pageSize = pageSize,
                followRelation = "followee",
                targetUid = targetUserId.toString()
            )
        }
    }

    fun searchRecommendUser() {
        launchRequest(showLoading = true, liveData = _searchRecommendUserBean){
            // Paging and target are all null, so the server's own defaults apply to the "search"
            // scene.
            ApiServiceProvider.followApi().searchFollowUsers(pageNum = null, pageSize = null, targetUser = null, scene = "search")
        }
    }

    /**
     * Scene defaults to "square_recommend" and no loading indicator is shown, unlike
     * searchRecommendUser.
     */
    fun searchUser(searchName: String?, pageNum: Int?,pageSize:Int?=20,scene:String?="square_recommend") {
        launchRequest(showLoading = false, liveData = _searchUserBean){
            ApiServiceProvider.followApi().searchFollowUsers(pageNum = pageNum,pageSize=pageSize, targetUser = searchName,scene=scene)
        }
    }

    fun unFollow(targetUserId: Int?) {
        // As in followUser, a null id is sent as "null".
        launchRequest(showLoading = true, liveData = _unFollow){
            ApiServiceProvider.followApi().unfollowUser(targetUserId = targetUserId.toString())
        }
    }
}
