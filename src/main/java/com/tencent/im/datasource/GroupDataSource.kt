/*
 * Tracks which groups the logged-in user has joined, as an in-memory set of group ids, and posts
 * "event_path_joined_group_changed" whenever it changes. init registers an SDK group listener and
 * loads the full joined list. Listener events and the public addGroup and quitGroup then patch the
 * set one id at a time. Member-enter, invite and kick events count only when the logged-in user is
 * among the members. onUserLogout clears the set and detaches the listener.
 */
package com.tencent.im.datasource

import com.calnotro.common.util.ktx.postEvent
import com.calnotro.core.utils.util.LogUtil
import com.tencent.imsdk.v2.V2TIMGroupInfo
import com.tencent.imsdk.v2.V2TIMGroupListener
import com.tencent.imsdk.v2.V2TIMGroupMemberInfo
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMValueCallback

class GroupDataSource {
    /**
     * Used as a set: each value equals its key.
     */
    private val groupMap = mutableMapOf<String, String>()

    /**
     * 移除缓存中的群聊
     */
    private fun removeGroupFromCache(groupId: String) {
        groupMap.remove(groupId)
        notifyGroupChangeEvent()
    }

    /**
     * 缓存中添加群聊
     */
    private fun addGroupToCache(groupId: String, isNotify: Boolean = true) {
        // Adding an id that is already present changes nothing, but it still notifies when
        // isNotify is true.
        groupMap[groupId] = groupId
        if (isNotify) {
            notifyGroupChangeEvent()
        }
    }

    private fun notifyGroupChangeEvent() {
        "event_path_joined_group_changed".postEvent()
    }

    /**
     * 外部传递
     */
    fun addGroup(groupId: String) {
        addGroupToCache(groupId)
    }

    /**
     * 获取群聊
     */
    fun getGroupList() {
        // On error the set keeps its previous contents and only a log line is written.
        V2TIMManager.getGroupManager().getJoinedGroupList(object : V2TIMValueCallback<List<V2TIMGroupInfo>> {
            override fun onError(errorCode: Int, errorMessage: String?) {
                LogUtil.log("PulseImLogTag", "quitGroup onError errorCode:" + errorCode + " , errorMessage" + errorMessage)
            }

            override fun onSuccess(result: List<V2TIMGroupInfo>?) {
                // Cleared and refilled without notifying per group, then notified once, e.g. three
                // groups give one event instead of three.
                groupMap.clear()
                result?.forEach { groupInfo ->
                    addGroupToCache(groupInfo.groupID, false)
                }
                notifyGroupChangeEvent()
                //result 为当前登录用户所加入的群组列表
                LogUtil.log("PulseImLogTag", "getJoinedGroupList onSuccess")
            }
        })
    }


    fun init() {
        V2TIMManager.getInstance().removeGroupListener(groupListener)
        V2TIMManager.getInstance().addGroupListener(groupListener)
        getGroupList()
    }

    fun isJoined(groupId: String): Boolean {
        // Checks only cached ids, so it returns false before getGroupList has succeeded.
        return groupMap[groupId] !== null
    }

    /**
     * Posts no change event.
     */
    fun onUserLogout() {
        groupMap.clear()
        V2TIMManager.getInstance().removeGroupListener(groupListener)
    }

    /**
     * 主动执行退群
     */
    fun quitGroup(groupId: String) {
        // Changes only the local set; it makes no SDK call.
        removeGroupFromCache(groupId)
    }

    private val groupListener = object : V2TIMGroupListener() {
        override fun onGroupCreated(groupID: String) {
            addGroupToCache(groupID, true)
        }

        override fun onGroupDismissed(groupID: String?, opUser: V2TIMGroupMemberInfo?) {
            // Events without a group id are ignored.
            groupID ?: return
            removeGroupFromCache(groupID)
        }

        override fun onMemberEnter(groupID: String, memberList: List<V2TIMGroupMemberInfo?>?) {
            // Compared with the current login user, so other members joining leave the set
            // unchanged.
            if (memberList?.any { it?.userID == V2TIMManager.getInstance().loginUser } == true) {
                addGroupToCache(groupID, true)
            }
        }

        override fun onMemberInvited(
            groupID: String,
            opUser: V2TIMGroupMemberInfo?,
            memberList: List<V2TIMGroupMemberInfo?>?
        ) {
            if (memberList?.any { it?.userID == V2TIMManager.getInstance().loginUser } == true) {
                addGroupToCache(groupID, true)
            }
        }

        override fun onMemberKicked(
            groupID: String?,
            opUser: V2TIMGroupMemberInfo?,
            memberList: List<V2TIMGroupMemberInfo?>?
        ) {
            // The null check on groupID is made only after the login user is found among the
            // kicked members.
            if (memberList?.any { it?.userID == V2TIMManager.getInstance().loginUser } == true) {
                groupID ?: return
                removeGroupFromCache(groupID)
            }
        }

        override fun onQuitFromGroup(groupID: String) {
            removeGroupFromCache(groupID)
        }
    }
}
