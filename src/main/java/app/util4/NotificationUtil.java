/*
 * Reports whether the user currently lets this app post notifications, using the compat manager on
 * the application context.
 */
package app.util4;

import androidx.core.app.NotificationManagerCompat;

import app.core.AppContext;

/**
 * 通知工具类
 *
 */
public abstract class NotificationUtil {

    /**
     * 检查通知权限是否已开启
     */
    public static boolean areNotificationsEnabled() {
        return NotificationManagerCompat.from(AppContext.getAppContext()).areNotificationsEnabled();
    }
}
