package playback

/** What a player view lets its controls do. */
interface VideoPlayer {
    fun seek(time: Float)
    fun pause()
    fun resume()
    fun setMute(isMute: Boolean, fromController: Boolean)
}

/** The controls a player view drives: progress, mute state, resume, and the player itself. */
interface PlayerCallback {
    fun setPlayer(player: VideoPlayer)
    fun updateProgress(seekMs: Int, durationMs: Int)
    fun setMute(isMute: Boolean)
    fun resume()
}
