/*
 * Feeds two FCM messages with the same tag through NotificationHelper.showNotification, then
 * inspects what Robolectric's shadow NotificationManager holds, checking the count, title, text
 * and tap target of what remains.
 */
package com.selnenor.pulse.push

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import app.core.AppContext
import com.google.firebase.messaging.RemoteMessage
import com.selnenor.pulse.third.firebase.NotificationHelper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A push without an image is shown at once and opens the app; a later push with the same tag replaces it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PushNotificationTest {
    /**
     * The gcm.n.* keys are the ones RemoteMessage reads its notification payload from, so title,
     * body and tag reach the helper as a notification rather than as plain data.
     */
    private fun push(title: String, body: String) = RemoteMessage(Bundle().apply {
        putString("gcm.n.e", "1")
        putString("gcm.n.title", title)
        putString("gcm.n.body", body)
        putString("gcm.n.tag", "follow")
    })

    @Test
    fun pushIsShownAndSameTagReplacesIt() {
        AppContext.application = RuntimeEnvironment.getApplication()
        NotificationHelper.showNotification(push("New follower", "bob follows you"))
        NotificationHelper.showNotification(push("New follower", "carol follows you"))
        val manager = RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val shown = shadowOf(manager).allNotifications
        // Two posts with the same tag leave one entry, so the second replaced the first instead of
        // adding a notification.
        assertEquals(1, shown.size)
        assertEquals("New follower", shown[0].extras.getString(Notification.EXTRA_TITLE))
        // The text is the second push's body, which shows the later post is the one kept.
        assertEquals("carol follows you", shown[0].extras.getString(Notification.EXTRA_TEXT))
        // tapping it opens the app at its launcher
        assertEquals("com.selnenor.pulse.ui.init.GuideActivity",
            shadowOf(shown[0].contentIntent).savedIntent.component?.className)
    }
}
