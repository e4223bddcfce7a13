/*
 * Provides overridable hooks for a group channel screen, such as message removal, mute and ban,
 * swap, profile clicks, commands and context menus. Most defaults do nothing or return false or
 * empty values. A process-wide registry holds delegates keyed by channel URL joined with the IM
 * user id. Instances also page through a channel's members and publish how many are ONLINE through
 * LiveData. They also load operators into allOperators, a step that each unthrottled
 * fetchAllMembers call starts first.
 */
package com.sendbird.uikit.custom

import android.content.Context
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.MutableLiveData
import util.ListItem
import result.ResultCallback
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.params.MemberListQueryParams
import com.sendbird.android.user.Member
import com.sendbird.android.user.User
import com.sendbird.android.user.query.MemberListQuery
import com.sendbird.uikit.internal.model.MenuType
import com.sendbird.uikit.model.DialogListItem
import java.util.LinkedList

/**
 * All constructor values are fixed except managerUserId, which can change and is compared with
 * imUserId by isGroupManager.
 */
open class CustomGroupDelegate constructor(val channelUrl: String = "", val imUserId : String = "", var managerUserId: String = "") {
    open fun removeMessage(message: BaseMessage, fun0: ResultCallback) {
    }

    open fun isP2PTrade(): Boolean {
        return false
    }

    companion object{
        /**
         * Shared by every instance in the process; entries stay until release() clears them all.
         */
        private var mMap : MutableMap<String, CustomGroupDelegate> = mutableMapOf<String, CustomGroupDelegate>() //key: channelurl + imUserId,value: Delegate

        /**
         * The first registration wins: a later delegate with the same channelUrl plus imUserId key
         * is ignored, not swapped in.
         */
        fun cacheDelegate(delegate: CustomGroupDelegate)
        {
            val key = delegate.channelUrl + delegate.imUserId
            if(mMap[key] == null)
                mMap[key] = delegate
        }

        /**
         * Returns the cached delegate for the joined key, or null if none was cached or release()
         * has run since.
         */
        fun getDelegate( channelUrl: String = "", imUserId : String = ""): CustomGroupDelegate? {
            val key = channelUrl + imUserId
            var delegate = mMap[key]
            delegate?.let {
                return it
            }
            return null
        }

        fun release()
        {
            mMap.clear()
        }
    }

    open fun swapWallet(context: Context, toChainEnum : String, toTokenAddress : String, symbol : String) {}

    open fun isSupportSwap() = true

    open fun onProfileClicked(context: Context, userId: String) {
    }

    open fun  isDMGroup() : Boolean {
        return false
    }

    open fun getUserId() : Int {
        return 0
    }

    open fun isOfficialUser( userId: String) : Boolean {
        return false
    }

    open fun getCommandList() : List<MenuType>
    {
        return emptyList()
    }

    open fun requestMuteUser(isMute : Boolean, userId: String) {

    }

    open fun requestBanUser(isBan: Boolean, userId: String) {

    }

    open fun interceptAdminMessage(context: Context, baseMsg: BaseMessage): String {
        return ""
    }

    open fun execCommand(context:Context, command : MenuType) {

    }

    /**
     * Null until an operator query succeeds; a failed query keeps whatever list was stored before.
     */
    var allOperators: List<User>? = null

    /**
     * Receives the ONLINE member count once per unthrottled fetchAllMembers run.
     */
    val onlineMemberCountState = MutableLiveData<Int>()

    /**
     * Starts at 0, so the first call passes the throttle once the device has been up more than
     * five seconds.
     */
    private var mLastFetchMembersTime: Long = 0L

    fun isOperator(userId: String): Boolean {
        return false
    }


    /**
     * Each callback asks for the next page until hasNext is false. A failed page adds nothing, and
     * paging ends there.
     */
    private fun fetchAllMembersStep(listQuery:MemberListQuery,members:MutableList<Member>, onAllMembersFetched: Runnable)
    {
        listQuery.next { list, e ->
            if (e == null) {
                if (list != null && list.isNotEmpty()) {
                    members.addAll(list)
                }
            }
            if (e == null && listQuery.hasNext) {
                fetchAllMembersStep(listQuery,members,onAllMembersFetched)
            } else {
                onAllMembersFetched.run()
            }
        }
    }

    fun fetchAllMembers(channel: GroupChannel) {
        // Example: a last run at 10000 ms and a call at 13000 ms give 3000 < 5000, so nothing is
        // fetched; at 15000 ms the call proceeds.
        if (SystemClock.elapsedRealtime() - mLastFetchMembersTime < 5000L) {
            //5s interval of fetching members
            return
        }
        fetchAllOperators(channel)
        // Stamped before the asynchronous paging starts, so calls made during a slow fetch are
        // still throttled for five seconds from this point.
        mLastFetchMembersTime = SystemClock.elapsedRealtime()
        // Gathers members across every page of this run, and each run gets its own list.
        val members: MutableList<Member> = LinkedList()
        val memberListQueryParams:MemberListQueryParams = MemberListQueryParams()
        // With pages of 100, a channel of 250 members takes three next() calls.
        memberListQueryParams.limit = 100
        val listQuery: MemberListQuery = channel.createMemberListQuery(memberListQueryParams)

        // LiveData.setValue inside the completion requires the main thread, so the query callback
        // that reaches it must run there.
        ListItem.execute {
            fetchAllMembersStep(listQuery,members, Runnable {
                var onlineCount = 0
                for (member: Member in members) {
                    if (member.connectionStatus == User.ConnectionStatus.ONLINE) {
                        onlineCount++
                    }
                }
                // Published once, after the last page or a failed one, with the ONLINE count over
                // the pages fetched.
                onlineMemberCountState.setValue(onlineCount)
            })
        }
    }

    open fun makeMessageContextMenu(message: BaseMessage, list: List<DialogListItem>): List<DialogListItem>  = list

    open fun onMessageContextMenuItemClicked(message: BaseMessage, view: View, which: Int, item: DialogListItem): Boolean  =  false

    fun isGroupManager() : Boolean {
        // True only when managerUserId and imUserId hold equal text.
        return TextUtils.equals(managerUserId, imUserId)
    }

    fun fetchAllOperators(channel: GroupChannel) {
        // Makes one next() call, so only a single page of operators is stored.
        channel.createOperatorListQuery().next { list, e ->
            if (e == null) {
                allOperators = list
            }
        }
    }

}
