package com.selnenor.pulse.push

import app.core.AppContext
import com.google.android.gms.tasks.Tasks
import com.selnenor.pulse.Backend
import com.selnenor.pulse.third.firebase.PushTokenManager
import com.selnenor.pulse.waitFor
import com.tencent.im.TencentImChat
import com.tencent.imsdk.v2.ImServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The device registers for pushes: the FCM token goes to the backend, the IM push switch is kept per user. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PushRegistrationTest {
    @get:Rule val backend = Backend()
    private val path = "pulse-activity/public/push-device/device/update"

    /** A fetched FCM token is uploaded as a firebase device; a failed fetch or an empty token uploads nothing. */
    @Test
    fun fcmTokenIsUploaded() {
        AppContext.application = RuntimeEnvironment.getApplication()
        backend.on(path)
        PushTokenManager.getInstance().handleTokenTask(Tasks.forException(RuntimeException("no play services")))
        PushTokenManager.getInstance().uploadDeviceToken("")
        PushTokenManager.getInstance().handleTokenTask(Tasks.forResult("fcm-token-1"))
        waitFor("token upload") { backend.calls(path).isNotEmpty() }
        val url = backend.last(path).requestUrl!!
        assertEquals("fcm-token-1", url.queryParameter("deviceId"))
        assertEquals("firebase", url.queryParameter("source"))
        assertEquals(1, backend.calls(path).size)
    }

    /**
     * The IM offline-push switch is stored per IM user (on by default), so another account on the
     * device keeps its own.
     */
    @Test
    fun imPushSwitchIsKeptPerUser() {
        val app = RuntimeEnvironment.getApplication()
        AppContext.application = app
        val appId = 1400000002
        ImServer.reset()
        TencentImChat.init(app, appId)
        TencentImChat.login("1001", ImServer.issueUserSig(appId, "1001", 600), {}, { _, _ -> })
        val push = TencentImChat.pushHandler
        assertTrue(push.isPushEnable())
        var done = 0
        push.updatePushEnable(false, { done++ }, { _, _ -> })
        assertEquals(1, done)
        assertFalse(push.isPushEnable())

        TencentImChat.loginOut({}, { _, _ -> })
        TencentImChat.login("1002", ImServer.issueUserSig(appId, "1002", 600), {}, { _, _ -> })
        assertTrue(push.isPushEnable())
        TencentImChat.loginOut({}, { _, _ -> })
        TencentImChat.login("1001", ImServer.issueUserSig(appId, "1001", 600), {}, { _, _ -> })
        assertFalse(push.isPushEnable())
    }
}
