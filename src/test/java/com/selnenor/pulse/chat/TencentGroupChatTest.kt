/*
 * Opens a Tencent IM group chat as the app does and checks that both the user's own message and
 * another member's show in the message list. Init, logout, group setup on ImServer and login run
 * in that order so that 1001 is a member of g1 before the screen opens. The screen's views are
 * found by type through a recursive search of the decor view.
 */
package com.selnenor.pulse.chat

import android.view.View
import android.view.ViewGroup
import app.core.AppContext
import com.selnenor.pulse.Backend
import com.selnenor.pulse.ui.social.group.SocialIMGroupActivity
import com.selnenor.pulse.waitFor
import com.tencent.im.TencentImChat
import com.tencent.imsdk.v2.ImServer
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.input.InputView
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.MessageAdapter
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.MessageRecyclerView
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import social.group.join.GroupJoinHelper

/** The Tencent IM group chat, with the chat server played by the IM SDK stand-in's ImServer. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TencentGroupChatTest {
    @get:Rule val backend = Backend()

    /**
     * Depth-first search: returns this view if it is of the type, otherwise the first match among
     * its children in child order, or null.
     */
    private fun <T> View.find(type: Class<T>): T? =
        if (type.isInstance(this)) type.cast(this) else (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).find(type) } }

    /**
     * A joined group opens as the app opens it (GroupJoinHelper → SocialIMGroupActivity); a message typed and
     * sent shows in the list, and so does another member's message.
     */
    @Test
    fun openSendAndSeeTheOtherMember() {
        val app = RuntimeEnvironment.getApplication()
        AppContext.application = app
        ImServer.reset()
        TencentImChat.init(app, 1400000001)
        // Logging out first makes the login below start a fresh session that picks up the new
        // membership.
        TencentImChat.loginOut({}, { _, _ -> })
        ImServer.createGroup("g1", "2002", "room", "Public")
        ImServer.addGroupMember("g1", "1001")
        TencentImChat.login("1001", ImServer.issueUserSig(1400000001, "1001", 600), {}, { _, _ -> })
        // The chat opens only once 1001 is known to have joined g1.
        waitFor("joined") { TencentImChat.isJoinedGroup("g1") }

        GroupJoinHelper.openGroupChat(app, "g1")
        // The screen is built from the intent the app started, so it gets the group id that
        // GroupJoinHelper packs.
        val chat = Robolectric.buildActivity(SocialIMGroupActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val root = chat.window.decorView
        val input = root.find(InputView::class.java)!!
        input.inputText.setText("hello room")
        // Clicking the input's third child sends the typed text.
        input.getChildAt(2).performClick()
        ImServer.sendAs("2002", null, "g1", V2TIMMessage.text("hi"))
        val list = root.find(MessageRecyclerView::class.java)!!.adapter as MessageAdapter
        // Each item pairs its sender with its extra; the set comparison ignores the order of the
        // two messages.
        waitFor("shown") { list.dataSource.map { it.sender to it.extra }.toSet() == setOf("1001" to "hello room", "2002" to "hi") }
    }
}
