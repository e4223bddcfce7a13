package playback

import com.selnenor.pulse.ui.social.video.view.PlayerVideoView

/** A feed row that can play its video in place; the feed scroll listener picks which one plays. */
interface PlayableFeedItem {
    /** The post shown, 0 when none is bound. */
    val postId: Long

    /** Null while the row has no player inflated. */
    val playerView: PlayerVideoView?

    fun hasAttachments(): Boolean

    fun isPlayable(): Boolean = hasAttachments() && playerView != null
}
