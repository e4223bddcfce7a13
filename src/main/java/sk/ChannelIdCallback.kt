package sk

/** Result of looking up the LINE channel id. */
interface ChannelIdCallback {
    fun onSuccess(id: String?)
    fun onFailure(cause: String?)
}
