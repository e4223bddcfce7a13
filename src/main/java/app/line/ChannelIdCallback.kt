package app.line

interface ChannelIdCallback {
    /** channelId is null when the server sent none. */
    fun onSuccess(channelId: String?)

    fun onFailure(message: String?)
}
