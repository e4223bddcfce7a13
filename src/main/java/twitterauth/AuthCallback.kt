package twitterauth

/** Outcome of an X (Twitter) sign-in. */
interface AuthCallback {
    fun onResult(info: TwitterUserInfo)

    fun onError(message: String)
}
