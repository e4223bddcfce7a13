// Stand-in for the chat UIKit's notification channel look (not served): light/dark theme colours, sizes and
// weights for the header and the list of a notification channel, and who handles a template's actions.
package com.sendbird.uikit.internal.model.notifications

import android.graphics.Color
import android.graphics.Typeface
import com.sendbird.uikit.interfaces.OnNotificationTemplateActionHandler

enum class NotificationThemeMode { Light, Dark }

/** A colour with a light and a dark value. */
data class NotificationColor(val light: Int, val dark: Int) {
    fun getColor(mode: NotificationThemeMode): Int = if (mode == NotificationThemeMode.Dark) dark else light
}

/** A text weight; value is the Typeface style it draws with. */
enum class FontWeight(val value: Int) { Normal(Typeface.NORMAL), Bold(Typeface.BOLD) }

data class NotificationHeaderTheme(
    val backgroundColor: NotificationColor = NotificationColor(Color.WHITE, Color.BLACK),
    val lineColor: NotificationColor = NotificationColor(Color.LTGRAY, Color.DKGRAY),
    val textColor: NotificationColor = NotificationColor(Color.BLACK, Color.WHITE),
    val buttonIconTintColor: NotificationColor = NotificationColor(Color.DKGRAY, Color.LTGRAY),
    val textSize: Int = 18,
    val fontWeight: FontWeight = FontWeight.Bold
)

data class NotificationListTheme(
    val backgroundColor: NotificationColor = NotificationColor(Color.WHITE, Color.BLACK),
    val textColor: NotificationColor = NotificationColor(Color.BLACK, Color.WHITE)
)

data class NotificationTheme(
    val headerTheme: NotificationHeaderTheme = NotificationHeaderTheme(),
    val listTheme: NotificationListTheme = NotificationListTheme()
)

class NotificationConfig @JvmOverloads constructor(
    val themeMode: NotificationThemeMode = NotificationThemeMode.Light,
    val theme: NotificationTheme = NotificationTheme()
) {
    var onMessageTemplateActionHandler: OnNotificationTemplateActionHandler? = null
}
