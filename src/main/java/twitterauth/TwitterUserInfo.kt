package twitterauth

/**
 * What an X (Twitter) sign-in hands back for the login request: version 2 carries the OAuth 2
 * code, its verifier and redirect URI; any other version the OAuth 1.0a token pair.
 */
data class TwitterUserInfo(
    val version: Int = 2,
    val code: String = "",
    val codeVerifier: String = "",
    val redirectUri: String = "",
    val oauthToken: String = "",
    val oauthTokenSecret: String = "",
)
