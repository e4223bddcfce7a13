package app.banner

import android.content.Context
import com.selnenor.android.runtime.log.Logs
import pulse.router.RouterHelper
import pulse.router.UrlRouter

object BannerNavigator {

/**
 * Handles navigation when a banner is clicked.
 *
 * Banner types containing "app" open app:// paths or pulse:// links inside the app;
 * every other link is opened as a web page.
 */
fun navigate(
    context: Context,
    type: String?,
    url: String?,
    title: String?,
) {
    Logs.getLogger("BANNER_CLICK_TAG")
        .debug("jumpByBanner ----- type = %s, link = %s", type, url)
    // With a null or empty url or type, only the log line runs.
    if (!url.isNullOrEmpty() && !type.isNullOrEmpty()) {
        // This is a case-sensitive substring test, so any type containing "app" takes this branch.
        if (type.contains("app")) {
            if (url.startsWith("app://")) {
                val path = url.substring(6)
                RouterHelper.jumpToPage(context, path)
            } else if (url.startsWith("pulse://")) {
                UrlRouter.dispatch(context, url)
            } else {
                RouterHelper.openSocialWeb(context, title, url)
            }
        } else {
            RouterHelper.openSocialWeb(context, title, url)
        }
    }
}
}
