package app.config

import android.net.Uri

/**
 * Paths of the web pages the app opens. They are relative to the web base URL and are passed
 * through ApiConfig.getLocalizedWebUrl or getWebUrl by the callers.
 */
object SocialLinks {

    const val HELP_CENTER_URL = "help-center"

    /** Group landing page; callers append "/?gid=". */
    val baseUrl = "group"

    val soulPassPath = "soul-pass"

    @JvmStatic
    fun rewardsPath() = "rewards"

    @JvmStatic
    fun rulesUrl() = "vote/rules"

    /** Pages whose URL starts with this are the NFT mint pages. */
    @JvmStatic
    fun mintPagePrefix() = "mint"

    @JvmStatic
    fun getTelegramAuthPath() = "telegram-auth"

    /** Host of the current web base URL, so links of our own site can be told apart. */
    @JvmStatic
    fun appHost(): String = Uri.parse(ApiConfig.getWebBaseUrl()).host.orEmpty()
}
