/*
 * Shares a title, a link and an optional local image to one of five social apps. shareByName maps
 * a name to a Provider, and shareWith uses the tracked current activity. If the app is installed,
 * shareByApp sends it an ACTION_SEND intent; otherwise shareByWeb opens a web share page or a
 * store listing. shareWith reports false for an unknown name, no current activity or a thrown
 * exception.
 */
package share

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.content.FileProvider
import app.util2.AppInstallChecker
import com.selnenor.android.runtime.app.ActivityTracker
import com.selnenor.android.runtime.log.Logger2
import com.selnenor.android.runtime.log.Logs
import java.io.File

object SnsShareGenerator {

    /**
     * The name is the key used by shareByName, pkgName limits the intent to that app, and an empty
     * clsName lets the app pick its own receiving activity.
     */
    data class Provider(
        val name: String = "",
        val pkgName: String = "",
        val clsName: String = ""
    )

    val twitterProvider = Provider("x", "com.twitter.android", "com.twitter.composer.ComposerActivity")
    val facebookProvider = Provider("facebook", "com.facebook.katana")
    val telegramProvider = Provider("telegram", "org.telegram.messenger")
    val whatsappProvider = Provider("whatsapp", "com.whatsapp")
    val redditProvider = Provider("reddit", "com.reddit.frontpage")

    val logger: Logger2 get() = Logs.getLogger("SnsShareGenerator")

    /**
     * Shares to the social media chosen by name.
     */
    fun shareByName(name: String, title: String = "", link: String = "", path: String = ""): Boolean {
        /**
         * Exact name match, so "x" selects twitterProvider and anything unknown falls through to
         * null and returns false.
         */
        val provider = when (name) {
            twitterProvider.name -> twitterProvider
            facebookProvider.name -> facebookProvider
            telegramProvider.name -> telegramProvider
            whatsappProvider.name -> whatsappProvider
            redditProvider.name -> redditProvider
            else -> null
        }
        provider?.run {
            return shareWith(this, title, link, path)
        }
        return false
    }

    fun shareWith(provider: Provider, title: String = "", link: String = "", path: String = ""): Boolean {
        // Without a current activity nothing is launched and false is returned. Exceptions from
        // either share path, such as a failed startActivity, are logged and turned into false.
        ActivityTracker.instance().currentActivity()?.run {
            try {
                logger.debug("share, provider=%s, title=%s, link=%s", provider.name, title, link)
                if (AppInstallChecker.isInstalled(this, provider.pkgName)) {
                    shareByApp(this, provider, title, link, path)
                } else {
                    shareByWeb(this, provider, title, link)
                }
            } catch (e: Exception) {
                logger.logThrowable(e)
                return false
            }
            return true
        }
        return false
    }

    /**
     * Shares via an app.
     */
    fun shareByApp(context: Context, provider: Provider, title: String, link: String, path: String) {
        logger.debug("shareByApp")
        // Reddit never gets the image, only the text.
        val imgPath = if (provider == redditProvider) "" else path

        val intent = Intent(Intent.ACTION_SEND)
        intent.setType("text/plain")
        // Text content to share.
        val shareMsg = if (title.isNotEmpty()) "${title}\n$link" else link
        intent.putExtra(Intent.EXTRA_TEXT, shareMsg)

        if (imgPath.isNotEmpty()) {
            // Attach the local file as a stream.
            runCatching {
                intent.putExtra(
                    Intent.EXTRA_STREAM,
                    FileProvider.getUriForFile(context, context.packageName + ".fileprovider", File(imgPath))
                )
                // Grant the receiving app read access to the shared file.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }
        }

        // Specify the package.
        intent.setPackage(provider.pkgName)
        // Target the given activity when a class name is set.
        if (provider.clsName.isNotEmpty())
            // createRelative uses a class name that does not start with a dot as is, so clsName
            // must be fully qualified.
            intent.component = ComponentName.createRelative(provider.pkgName, provider.clsName)

        context.startActivity(intent)
    }

    /**
     * Shares via web site.
     */
    fun shareByWeb(context: Context, provider: Provider, title: String, link: String) {
        logger.debug("shareByWeb")
        // Percent-encoding keeps the title and link from breaking the query string. Telegram and
        // WhatsApp have no web share here, so they get their store page and the text is not used.
        val fullUrl = Uri.encode(link)
        val fullText = Uri.encode(title)
        val weburl = when (provider) {
            twitterProvider -> "https://x.com/intent/tweet?text=${fullText}&url=$fullUrl"
            facebookProvider -> "https://www.facebook.com/sharer.php?u=$fullUrl"
            telegramProvider -> String.format("https://play.google.com/store/apps/details?id=%s", provider.pkgName)
            whatsappProvider -> String.format("https://play.google.com/store/apps/details?id=%s", provider.pkgName)
            redditProvider -> "https://reddit.com/submit?title=${fullText}&url=$fullUrl"
            else -> ""
        }
        // A provider with no web URL opens nothing.
        if (weburl.isNotEmpty()) {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(weburl)
            context.startActivity(intent)
        }
    }
}
