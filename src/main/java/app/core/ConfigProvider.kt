package app.core

/**
 * Login endpoints and the names of the session headers. The paths are relative to
 * ApiConfig's base URL, like every other ApiRequest2 path.
 */
class ConfigProvider private constructor() {

    class Urls(
        val authLoginUrl: String,
        val loginUrl: String,
        val telegramRobotUrl: String,
        val twitterConfigUrl: String,
        val sourceConfigUrl: String,
    )

    private val urls = Urls(
        authLoginUrl = "pulse-user/public/users/auth/login",
        loginUrl = "pulse-user/public/users/auth/code-login",
        telegramRobotUrl = "pulse-user/public/cfg/users/auth/robot",
        twitterConfigUrl = "pulse-user/public/cfg/users/auth/config",
        sourceConfigUrl = "pulse-user/public/cfg/users/auth/source",
    )

    /** Request header carrying the user token; a refreshed token comes back in it too. */
    val sessionHeaderName = "token"

    val platformHeaderName = "platform"

    /** Like AppEnvKeys, a placeholder until the build is given the real key. */
    val recaptchaSiteKey = "YOUR_RECAPTCHA_SITE_KEY"

    fun getUrls(): Urls = urls

    companion object {
        @JvmStatic
        val instance = ConfigProvider()
    }
}
