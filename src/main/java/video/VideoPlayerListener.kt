/*
 * Relays SuperPlayerView playback callbacks to the PlayerVideoView it wraps. Start and stop flip
 * the view's visibleToUser flag and its loading indicator. Progress updates hide the cover and
 * play-state icons, update the controller and report the position. Errors go to VideoReporter
 * before the view handles the code.
 */
package video

import android.view.View
import com.selnenor.pulse.ui.social.video.view.PlayerVideoView
import com.selnenor.player.tx.player.SuperPlayerView
import app.video.report.VideoReporter
import upload.CastVideoUploader
import kotlin.math.min

internal class VideoPlayerListener(private val playerView: PlayerVideoView) : SuperPlayerView.OnPlayCallback {

    override fun onStart() {
        playerView.visibleToUser = false
        playerView.hideLoading()
    }

    override fun onStop() {
        playerView.visibleToUser = true
        playerView.scheduleLoading()
    }

    override fun onComplete() {}

    override fun onProgress(position: Long, duration: Long, buffered: Long) {
        if (position > 0) {
            playerView.binding.ivCover.visibility = View.GONE
            playerView.binding.ivPlayState.visibility = View.GONE
        }
        if (playerView.paused) {
            playerView.pause()
        }
        // The position is capped at the duration, so 61000 against a duration of 60000 shows
        // 60000. The upload report divides by 1000 as a float, so 2500 is sent as 2.5.
        playerView.controller?.updateProgress(min(position, duration).toInt(), duration.toInt())
        CastVideoUploader.reportPlayProgress(playerView.getPostId(), position / 1000f)
    }

    override fun onError(code: Int, message: String) {
        VideoReporter.reportVideoPlayError(code, message, playerView.getAttachment()?.videoId.orEmpty())
        playerView.handleErrorCode(code)
    }
}
