/*
 * Tracks the one player view and post id currently driving feed video, pausing the previous view
 * whenever the target changes. A flag records whether pausePlayer interrupted active playback, so
 * resumePlayer(false) resumes only in that case, while the default resumePlayer() resumes whenever
 * a view is attached and clears the flag.
 */
package app.social.feedplayer

import com.selnenor.pulse.ui.social.video.view.PlayerVideoView
import upload.CastVideoUploader

class FeedPlayerManager {
    private var postId: Long = 0
    private var playerView: PlayerVideoView? = null
    private var autoResume: Boolean = false


    /**
     * 保存当前播放的 postId
     * @param pId `Long` 播放的 postId
     * @param pView `PlayerVideoView?`
     */
    fun attach(pView: PlayerVideoView?, pId: Long) {
        // Re-attaching the same view and id returns early, so the current video is not paused.
        if (postId == pId && pView == playerView) return
        playerView?.pause()
        postId = pId
        playerView = pView
    }

    /**
     * 停止并重置当前的播放状态
     * 暂停当前video
     */
    fun stopAndReset() {
        playerView?.pause() // 暂停
        autoResume = false
        // -1 marks no target, so isSameTarget fails after a reset for any id other than -1.
        postId = -1
        playerView = null
    }

    fun release() {
        playerView?.let {
            // stopAndReset clears the field, so the captured view in it is the one released.
            stopAndReset()
            it.releasePlayer()
            it.release()
        }
    }

    fun isPlaying(): Boolean {
        return playerView?.isPlaying?:false
    }

    fun isSameTarget(id: Long, view: PlayerVideoView?): Boolean {
        return postId == id && view == playerView && isPlaying()
    }

    /**
     * 暂停当前video；若暂停前正在播放，则记录为可恢复
     */
    fun pausePlayer() {
        playerView?.run {
            if (isPlaying()) {
                autoResume = true
            }
            pause()
        }
    }
    /**
     * 恢复播放；b 为 false 时仅恢复由 pausePlayer 暂停的video
     */
    fun resumePlayer(b: Boolean = true) {
        if (b) {
            playerView?.run {
                autoResume = false
                this.setMute(CastVideoUploader.isMute(), false)
                resume()
            }
        } else {
            playerView?.run {
                if (autoResume) {
                    autoResume = false
                    this.setMute(CastVideoUploader.isMute(), false)
                    resume()
                }
            }
        }


    }
}
