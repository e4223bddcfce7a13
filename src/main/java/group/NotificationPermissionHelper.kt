package group

import android.app.Activity
import android.content.Intent
import android.provider.Settings
import androidx.core.app.NotificationManagerCompat
import app.util2.PrefsUtils

/**
 * The prompt that asks the user to turn notifications on. It is offered once: after
 * [markPrompted] it is not offered again.
 */
object NotificationPermissionHelper {

    private const val KEY_PROMPTED = "notification_permission_prompted"

    fun isEnabled(activity: Activity): Boolean =
        NotificationManagerCompat.from(activity).areNotificationsEnabled()

    fun shouldPrompt(): Boolean = !PrefsUtils.getBoolean2(KEY_PROMPTED, false)

    fun markPrompted() {
        PrefsUtils.putBoolean2(KEY_PROMPTED, true)
    }

    /** Opens this app's notification settings. */
    fun openSettings(activity: Activity) {
        val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
            .putExtra(Settings.EXTRA_APP_PACKAGE, activity.packageName)
        activity.startActivity(intent)
    }
}
