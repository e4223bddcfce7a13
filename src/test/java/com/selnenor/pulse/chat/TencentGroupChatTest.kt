package com.selnenor.pulse.chat

import com.selnenor.pulse.Backend
import com.selnenor.pulse.common.exception.SelnenorException
import com.selnenor.pulse.manager.chat.PulseTimManager
import com.selnenor.pulse.waitFor
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** J37: a group admin mutes and unmutes a member of a Tencent IM group through the backend. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class GroupModerationTest {
    @get:Rule val backend = Backend()

    @Test
    fun banListAndUnbanGoToTheBackend() {
        backend.on("pulse-social/tencent/im/group/ban/member", "\"ok\"")
            .on("pulse-social/tencent/im/group/ban/member/list", "[\"2002\"]")
            .on("pulse-social/tencent/im/group/ban/member/list", "[]")
            .on("pulse-social/tencent/im/group/unban/member", code = 40001, msg = "not admin")
        val events = mutableListOf<String>()
        PulseTimManager.banMember("@TGS#1", "2002", { events.add("banned") }, { events.add("ban ${it.errorCode}") })
        waitFor("ban") { events.size == 1 }
        PulseTimManager.isInBanList("@TGS#1", "2002", { events.add("listed $it") }, { events.add("list ${it.errorCode}") })
        waitFor("list") { events.size == 2 }
        PulseTimManager.isInBanList("@TGS#1", "2003", { events.add("listed $it") }, { events.add("list ${it.errorCode}") })
        waitFor("list 2") { events.size == 3 }
        var error: SelnenorException? = null
        PulseTimManager.unbanMember("@TGS#1", "2002", { events.add("unbanned") }, { error = it })
        waitFor("unban") { error != null }

        assertEquals(listOf("banned", "listed true", "listed false"), events)
        assertEquals(40001, error!!.errorCode)
        assertEquals("not admin", error!!.errorMsg)
        val ban = backend.last("pulse-social/tencent/im/group/ban/member")
        assertEquals("POST", ban.method)
        assertEquals("""{"tencentGroupId":"@TGS#1","tencentImUserId":"2002"}""", ban.body.readUtf8())
        val list = backend.last("pulse-social/tencent/im/group/ban/member/list").requestUrl!!
        assertEquals("2003", list.queryParameter("tencentImUserId"))
        assertEquals("@TGS#1", list.queryParameter("tencentGroupId"))
    }
}
