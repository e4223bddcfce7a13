package app.util2

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri

/**
 * Checks for installed apps and opens apps, store pages and links.
 */
object AppInstallChecker {

    fun isInstalled(context: Context, packageName: String): Boolean {
        return try {
            context.packageManager.getPackageInfo(packageName, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    fun isInstalled(context: Context, uri: Uri, packageName: String): Boolean =
        isAppInstalled(context, uri, packageName)

    /**
     * Installed when the package is present, or when an activity of that package handles testUri
     * (package visibility may hide the package itself).
     */
    fun isAppInstalled(context: Context, testUri: Uri, packageName: String): Boolean {
        if (isInstalled(context, packageName)) {
            return true
        }
        val intent = Intent(Intent.ACTION_VIEW, testUri).setPackage(packageName)
        return context.packageManager.queryIntentActivities(intent, 0).isNotEmpty()
    }

    /** Opens the app's launch activity; false when it has none. */
    fun openApp(context: Context, packageName: String): Boolean {
        val intent = context.packageManager.getLaunchIntentForPackage(packageName) ?: return false
        return start(context, intent)
    }

    /** Opens the store page of the package, or the web store page when no store app answers. */
    fun openMarket(context: Context, packageName: String) {
        val market = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName"))
        if (!start(context, market)) {
            openInBrowser(context, "https://play.google.com/store/apps/details?id=$packageName")
        }
    }

    /** Opens the url with whatever app handles it. */
    fun openUrl(context: Context, url: String?): Boolean {
        if (url.isNullOrEmpty()) {
            return false
        }
        return start(context, Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    fun openLink(context: Context, link: String?): Boolean = openUrl(context, link)

    /** Opens the url in a browser, not in an app that claims the link. */
    fun openInBrowser(context: Context, url: String?): Boolean {
        if (url.isNullOrEmpty()) {
            return false
        }
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url)).addCategory(Intent.CATEGORY_BROWSABLE)
        return start(context, intent)
    }

    private fun start(context: Context, intent: Intent): Boolean {
        return try {
            if (context !is android.app.Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
            true
        } catch (e: ActivityNotFoundException) {
            false
        }
    }
}
