/*
 * Checks how GroupListManager builds the My Groups items: conversations from setConversations
 * first, then a title, then the recommendations from setRecommendations that the user has not
 * joined. Empty conversations give a leading placeholder instead. Groups and messages are made on
 * ImServer, and the conversation list is read back through TencentImChat after login, so init,
 * logout, setup, login and sending happen in that order.
 */
package com.selnenor.pulse.chat

import android.os.Looper
import app.core.AppContext
import com.selnenor.pulse.ui.social.group.tab.bean.GroupInfo
import com.tencent.im.TencentImChat
import com.tencent.imsdk.v2.ImServer
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import groupchat.GroupConversationBean
import groupchat.GroupListManager
import groupchat.GroupRecommendItemBean
import groupchat.GroupTitleItemBean
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The "My Groups" tab: the user's IM group conversations (from the IM server through TencentImChat) are listed
 * pinned first, then newest message first; groups already joined leave the recommendations.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MyGroupsTest {
    /**
     * The same id goes to TencentImChat.init and issueUserSig, since the sig is issued for that
     * app.
     */
    private val appId = 1400000001

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Turns each built item into a short label so the whole order can be compared in one
     * assertion; unmatched item types count as "placeholder".
     */
    private fun kinds(manager: GroupListManager) = manager.buildItems().map {
        when (it) {
            is GroupConversationBean -> "chat ${it.info.id}"
            is GroupTitleItemBean -> "title"
            is GroupRecommendItemBean -> "suggest ${it.info.id}"
            else -> "placeholder"
        }
    }

    @Test
    fun joinedGroupsPinnedThenNewestAndRemovedFromSuggestions() {
        AppContext.application = RuntimeEnvironment.getApplication()
        ImServer.reset()
        TencentImChat.init(AppContext.application, appId)
        idle()
        // Logged out, the manager starts from no conversations.
        TencentImChat.loginOut({}, { _, _ -> })
        idle()
        val manager = GroupListManager()
        manager.setRecommendations(listOf(GroupInfo(id = 78), GroupInfo(id = 99)))
        manager.setConversations(emptyList())
        // Without conversations the list is a placeholder, the title, and both recommendations in
        // the order they were given.
        assertEquals(listOf("placeholder", "title", "suggest 78", "suggest 99"), kinds(manager))

        // sb-style ids aside, user 2002 owns each group and 1001 is added as a member, so all
        // three become 1001's conversations.
        for (id in listOf("77", "78", "79")) {
            ImServer.createGroup(id, "2002", "group $id", "Public")
            ImServer.addGroupMember(id, "1001")
        }
        TencentImChat.login("1001", ImServer.issueUserSig(appId, "1001", 600), {}, { _, _ -> })
        idle()
        ImServer.sendAs("2002", null, "77", V2TIMMessage.text("first"))
        // The pauses space the sends out in time so each later message counts as newer; the
        // newest-first order is 78, 79, 77.
        Thread.sleep(1100)
        ImServer.sendAs("2002", null, "79", V2TIMMessage.text("second"))
        Thread.sleep(1100)
        ImServer.sendAs("2002", null, "78", V2TIMMessage.text("newest"))
        // Pinning 79 puts it ahead of 78, which holds the newest message.
        V2TIMManager.getConversationManager().pinConversation("group_79", true, null)
        idle()

        manager.setConversations(TencentImChat.conversationDataSource.conversationList)
        // Pinned 79 first, then 78 and 77 by newest message; joined 78 is gone from the
        // suggestions, leaving 99.
        assertEquals(listOf("chat 79", "chat 78", "chat 77", "title", "suggest 99"), kinds(manager))
    }
}
