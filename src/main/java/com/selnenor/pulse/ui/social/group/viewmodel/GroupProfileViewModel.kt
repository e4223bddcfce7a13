/*
 * Backs a group profile screen. Most methods start one group API call through the inherited
 * launchRequest and pass it the LiveData field named after that call, which the screen observes
 * for the response. The calls are independent of one another, and no method reads another's field,
 * so they can be made in any order. Two helpers build the ordered menu for the group without any
 * network call: one from the social manager's cached membership record, the other from a group
 * profile bean.
 */
package com.selnenor.pulse.ui.social.group.viewmodel

import androidx.annotation.Keep
import androidx.lifecycle.MutableLiveData
import com.selnenor.pulse.ui.social.bean.UserGroupBean
import com.selnenor.pulse.ui.social.bean.GroupInfoBean
import com.selnenor.pulse.ui.social.group.bean.GroupBanUserListBean
import com.selnenor.pulse.ui.social.bean.PulseInviteInfo
import com.selnenor.pulse.ui.social.manager.SocialManager
import com.calnotro.common.base.BaseViewModel
import com.tencent.qcloud.tuikit.timcommon.bean.GroupProfileBean
import kh.toSafeInt
import app.user.OfficialInfoHolder
import com.calnotro.common.network.ApiResponse as ApiResponse2
import app.groupmenu.GroupMenuItem
import group.GroupApiProvider

@Keep
class GroupProfileViewModel : BaseViewModel() {
    companion object {
        const val TAG = "GroupProfileViewModel"
    }

    var shareLink: String? = ""
    val groupInfoBean = MutableLiveData<ApiResponse2<GroupInfoBean>?>()
    val groupMemberOwner = MutableLiveData<ApiResponse2<*>?>()
    val groupMemberModerator = MutableLiveData<ApiResponse2<*>?>()
    val memberLeaderBoardBean = MutableLiveData<ApiResponse2<*>?>()
    val chatRoomInfoLD = MutableLiveData<ApiResponse2<*>?>()
    val shareInviteLink = MutableLiveData<ApiResponse2<PulseInviteInfo>?>()
    val leveGroup = MutableLiveData<ApiResponse2<*>?>()
    val simpleImGroupRank = MutableLiveData<ApiResponse2<*>?>()
    val banUserListBean = MutableLiveData<ApiResponse2<GroupBanUserListBean>?>()
    val banUser = MutableLiveData<ApiResponse2<*>?>()
    val unbanUser = MutableLiveData<ApiResponse2<Any>?>()
    val nftListBean = MutableLiveData<ApiResponse2<*>?>()
    val pinState = MutableLiveData<ApiResponse2<*>?>()
    val applyModeratorEntrance = MutableLiveData<Boolean>()



    /**
     * Pages are addressed by number, with a fixed page size of 20 passed as a string; any change
     * to the size has to match how callers step pageNum.
     */
    fun queryNFTList(groupId: String, pageNum: String, showLoading: Boolean = false) {
        launchRequest(
            showLoading = showLoading,
            liveData = nftListBean
        ) {
            GroupApiProvider.groupApi().getGroupNftList(
                groupId = groupId,
                pageNum = pageNum,
                pageSize = "20"
            )
        }
    }

    /**
     * Unlike queryNFTList, paging here is by the nextToken cursor, which is forwarded as given,
     * including null, with the same fixed size of 20.
     */
    fun queryLeaderboard(groupId: String, nextToken: String?, showLoading: Boolean = false) {
        launchRequest(
            showLoading = showLoading,
            liveData = memberLeaderBoardBean
        ) {
            GroupApiProvider.groupApi().getMemberRankList(
                groupId = groupId,
                nextToken = nextToken,
                pageSize = "20"
            )
        }
    }


    /**
     * Shows loading by default, unlike the list queries, which default to no loading.
     */
    fun getTGroupInfo(groupId: String, showLoading: Boolean = true) {
        launchRequest(
            showLoading = showLoading,
            liveData = groupInfoBean
        ) {
            GroupApiProvider.groupApi().getTencentGroupInfo(groupId)
        }
    }

    fun getMuteState(groupId: String) {
        launchRequest(liveData = chatRoomInfoLD) {
            GroupApiProvider.groupApi().getChatRoomInfo(groupId)
        }
    }

    fun queryBanUserList(groupId: String, pageNum: Int) {
        launchRequest(liveData = banUserListBean) {
            GroupApiProvider.groupApi().getBanMemberList(groupId, pageNum)
        }
    }

    fun getShareInviteInfo(groupId: String) {
        launchRequest(liveData = shareInviteLink) {
            GroupApiProvider.groupApi().getShareInfo(groupId)
        }
    }

    fun requestLeveGroup(groupId: String) {
        launchRequest(liveData = leveGroup) {
            GroupApiProvider.groupApi().leaveGroup(groupId)
        }
    }

    fun unbanUser(groupId: String?, imUserId: String?) {
        launchRequest(liveData = unbanUser) {
            GroupApiProvider.groupApi().unbanTencentMember(groupId, imUserId)
        }
    }

    fun banUser(groupId: String?, imUserId: String?) {
        launchRequest(liveData = banUser) {
            GroupApiProvider.groupApi().banTencentMember(groupId, imUserId)
        }
    }

    /**
     * Entries are added in a fixed order: Feedback, Pin, Invite, Leave, Settings. Invite is always
     * present. Example: with no cached record for the group, the list is Pin, Invite, Leave. For a
     * manager it is Invite, Settings. For a moderator who is not a manager it is Pin, Invite,
     * Settings. Feedback is put first whenever the group is official.
     */
    fun getFuncList(groupId: Int): MutableList<GroupMenuItem> {
        val list = mutableListOf<GroupMenuItem>()
        if (OfficialInfoHolder.isOfficialGroup(groupId)) {
            list.add(GroupMenuItem.FeedbackItem)
        }
        val bean = SocialManager.getInstance().getUserGroup(groupId)
        if (bean == null || !bean.isManagerUser) {
            list.add(GroupMenuItem.PinItem)
        }
        list.add(GroupMenuItem.InviteItem)
        // Leave is offered when there is no cached record, or when the user is not a manager, not
        // a moderator and not banned. A banned ordinary member gets only Pin and Invite.
        if ((bean == null || !bean.isManagerUser) && (bean == null || !bean.isModerator) && (bean == null || !bean.isUserBanned)) {
            list.add(GroupMenuItem.LeaveItem)
        }
        // Settings needs a cached record that marks the user as manager or moderator, so it is
        // never shown when the record is missing.
        if ((bean != null && bean.isManagerUser) || (bean != null && bean.isModerator)) {
            list.add(GroupMenuItem.SettingsItem)
        }
        return list
    }


    /**
     * Here Pin and Invite are always added. Leave is left out only for the owner, and Settings
     * depends on canManage(). Example: an owner who can manage gets Pin, Invite, Settings.
     */
    fun getFuncList2(groupProfileBean: GroupProfileBean): MutableList<GroupMenuItem> {
        val list = mutableListOf<GroupMenuItem>()
        if (OfficialInfoHolder.isOfficialGroup(groupProfileBean.groupID.toSafeInt())) {
            list.add(GroupMenuItem.FeedbackItem)
        }
        list.add(GroupMenuItem.PinItem)
        list.add(GroupMenuItem.InviteItem)
        if (!groupProfileBean.isOwner) {
            list.add(GroupMenuItem.LeaveItem)
        }
        if (groupProfileBean.canManage()) {
            list.add(GroupMenuItem.SettingsItem)
        }
        return list
    }

    fun queryMemberOwner(groupId: String) {
        launchRequest(liveData = groupMemberOwner) {
            // The "MANAGER" value is passed as the second argument, and the response goes to
            // groupMemberOwner rather than groupMemberModerator.
            GroupApiProvider.groupApi().getGroupMembers(groupId, "MANAGER")
        }
    }


    /**
     * Takes a numeric group id, unlike the String ids used by the request methods above. It always
     * shows loading.
     */
    fun groupPin(groupId: Int, pin: Boolean) {
        launchRequest(
            showLoading = true,
            liveData = pinState
        ) {
            GroupApiProvider.groupApi().pinGroup(groupId, pin)
        }
    }


    fun querySelfRank(groupId: String) {
        launchRequest(
            showLoading = true,
            liveData = simpleImGroupRank
        ) {
            GroupApiProvider.groupApi().getRankBalance(groupId)
        }
    }


    fun getModeratorApplyEntrance(groupId: Int) {
    }

}
