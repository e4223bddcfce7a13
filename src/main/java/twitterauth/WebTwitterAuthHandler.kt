package twitterauth

/**
 * Holds the one X (Twitter) sign-in waiting for its browser redirect. The redirect screens hand the
 * `code` query parameter to [setChallenge]; a missing code ends the sign-in as cancelled.
 */
object WebTwitterAuthHandler {

    private class Pending(val codeVerifier: String, val redirectUri: String, val callback: AuthCallback)

    private var pending: Pending? = null

    /** Replaces any earlier sign-in, whose callback is not called any more. */
    fun start(codeVerifier: String, redirectUri: String, callback: AuthCallback) {
        pending = Pending(codeVerifier, redirectUri, callback)
    }

    /** Drops the waiting sign-in if it reports to [callback]. */
    fun cancel(callback: AuthCallback?) {
        if (pending?.callback === callback) pending = null
    }

    @JvmStatic
    fun setChallenge(code: String?) {
        val request = pending ?: return
        pending = null
        if (code.isNullOrEmpty()) {
            // An empty message: the callers show nothing for a cancelled sign-in.
            request.callback.onError("")
        } else {
            request.callback.onResult(
                TwitterUserInfo(code = code, codeVerifier = request.codeVerifier, redirectUri = request.redirectUri)
            )
        }
    }
}
