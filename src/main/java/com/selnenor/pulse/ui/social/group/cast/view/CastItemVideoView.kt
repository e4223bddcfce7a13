/*
 * Shows one video attachment in a rounded frame. It sizes the frame and the player to the video's
 * aspect ratio and drives a mute icon and a remaining-time label. bindVideo is the usual entry
 * point. It applies the shared mute state from CastVideoUploader, shows the full duration, then
 * starts or prepares playback and calls bindAttachment for sizing. The PlayerCallback set in init
 * keeps the label and icon in step with progress and mute reports. Tapping the player opens
 * CastVideoPlayerActivity when the attachment is playable.
 */
package com.selnenor.pulse.ui.social.group.cast.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.selnenor.android.runtime.drawable.RoundedFrameLayout
import com.selnenor.pulse.R
import com.selnenor.pulse.databinding.ViewCastItemVideoBinding
import com.selnenor.pulse.ui.social.group.bean.AttachmentsBean
import com.selnenor.pulse.ui.social.video.CastVideoPlayerActivity
import com.selnenor.pulse.ui.social.video.view.PlayerVideoView
import app.perf.PerfTrace
import playback.PlayerCallback
import playback.VideoPlayer
import app.util2.DisplayUtils
import app.util2.TimeUtils
import upload.CastVideoUploader

// 帖子视频视图：负责静音切换、时长展示，并按视频宽高比调整尺寸。
@NBSInstrumented
class CastItemVideoView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RoundedFrameLayout(context, attrs, defStyleAttr) {
    private val binding = ViewCastItemVideoBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Returned by isVideoReady; releasePlayer resets it to false.
     */
    private var videoReady = false
    val playerView: PlayerVideoView
        get() = binding.playerView

    init {
        PerfTrace.startTiming("CastItemVideoView init")
        setRadius(DisplayUtils.dpToPx(4f).toFloat())
        // Lets onDraw run for this ViewGroup, which skips it by default.
        setWillNotDraw(false)

        binding.playerView.setController(object : PlayerCallback {
            override fun updateProgress(position: Int, duration: Int) {
                // Shows the remaining time, duration minus position. For example, duration 90000
                // and position 30000 give 60000 to formatClock.
                binding.tvVideoDuration.text = TimeUtils.formatClock(duration.toLong() - position)
            }

            override fun setPlayer(videoPlayer: VideoPlayer) {}

            override fun resume() {}

            override fun setMute(mute: Boolean) {
                // The icon follows the mute state the player reports.
                binding.ivVoice.setImageResource(if (mute) R.drawable.svg_ic_voice_off else R.drawable.svg_ic_voice_on)
            }
        })
        binding.ivVoice.setOnClickListener { v -> onVoiceClick(v!!) }
        binding.playerView.setOnClickListener { v -> onPlayerClick(context, v!!) }

        PerfTrace.endTiming("CastItemVideoView init")
    }

    private fun onVoiceClick(v: View) {
        NBSActionInstrumentation.onClickEventEnter(v)
        // Mute state is shared through CastVideoUploader. It is flipped, the icon is updated from
        // the new value, and the value is then pushed to the player marked as a button action.
        CastVideoUploader.setMute(!CastVideoUploader.isMute())
        binding.ivVoice.setImageResource(if (CastVideoUploader.isMute()) R.drawable.svg_ic_voice_off else R.drawable.svg_ic_voice_on)
        updateMute(true)

        NBSActionInstrumentation.onClickEventExit()
    }

    fun isVideoReady(): Boolean {
        return videoReady
    }

    private fun onPlayerClick(context: Context, view: View) {
        NBSActionInstrumentation.onClickEventEnter(view)
        val playerView = binding.playerView
        val attachment = playerView.getAttachment()
        if (attachment != null) {
            // A non-playable attachment makes the tap do nothing.
            val bean = if (!playerView.isPlayable(attachment)) null else attachment
            if (bean != null) {
                CastVideoPlayerActivity.start(context, playerView.getUid(), bean, playerView.getPostId())
            }
        }
        NBSActionInstrumentation.onClickEventExit()
    }

    /**
     * Makes one player side equal the box: the side whose video-to-box ratio is smaller. The other
     * side follows the video's aspect ratio, so it can exceed the box. For example, a 1920x1080
     * video in a 290x174 box gives ratios 6.62 and 6.21, so the height becomes 174 and the width
     * 174*1920/1080 = 309, truncated.
     */
    fun resizePlayerView(attachment: AttachmentsBean, width: Int, height: Int) {
        // Guards the divisions below; with any zero size, the player params stay unchanged.
        if (width == 0 || height == 0 || attachment.width == 0 || attachment.height == 0) {
            return
        }
        var videoWidth = attachment.width
        var videoHeight = attachment.height
        val playerView = binding.playerView

        val playerParams = playerView.layoutParams
        val widthPercent = videoWidth.toFloat() / width
        val heightPercent = videoHeight.toFloat() / height
        if (widthPercent <= heightPercent) {
            playerParams.width = width
            playerParams.height = videoHeight * width / videoWidth
        } else {
            playerParams.height = height
            playerParams.width = height * videoWidth / videoHeight
        }
        playerView.layoutParams = playerParams
    }

    fun hideControls() {
        binding.ivVoice.visibility = View.GONE
        binding.tvVideoDuration.visibility = View.GONE
    }

    fun showControls() {
        binding.ivVoice.visibility = View.VISIBLE
        binding.tvVideoDuration.visibility = View.VISIBLE
    }

    fun isPlaying(): Boolean {
        return binding.playerView.isVideoSuccess
    }

    fun bindAttachment(attachment: AttachmentsBean?, deferResize: Boolean) {
        // The attachment must be non-null. While it is processing or after a failed transfer, the
        // frame shrinks to 64dp with no controls, and the player is not sized.
        if (attachment!!.isProcessing() || attachment.isTransferFailed()) {
            hideControls()
            val viewParams = layoutParams
            viewParams.height = DisplayUtils.dpToPx(64f)
            layoutParams = viewParams
            return
        }
        // A failed review keeps normal sizing but hides the mute icon and duration.
        if (attachment.isReviewFailed()) {
            hideControls()
        } else {
            showControls()
        }
        // Before the first layout, width is 0, so sizing is retried once after layout. The retry
        // passes false and never posts again; if width is still 0, the height becomes 0 and
        // resizePlayerView returns early.
        if (width == 0 && deferResize) {
            post { bindAttachmentDeferred(attachment) }
            return
        }
        val viewParams = layoutParams
        // Landscape videos get a 290:174 frame, e.g. width 580 gives height 348. Others get a
        // square frame.
        viewParams.height = if (attachment.width > attachment.height) width * 174 / 290 else width
        layoutParams = viewParams
        resizePlayerView(attachment, width, viewParams.height)
    }

    fun bindVideo(attachment: AttachmentsBean, postId: Long, uid: Int, autoPlay: Boolean) {
        updateMute()
        // Shows the full length until the first progress update replaces it with the remaining
        // time.
        binding.tvVideoDuration.text = TimeUtils.formatClock((attachment.duration * 1000).toLong())
        if (autoPlay) {
            binding.playerView.playAuto(postId, uid, attachment)
        }
        else{
            binding.playerView.prepareVideo(postId, uid, attachment)
        }
        // Passes true so that sizing may wait for layout if the width is still 0.
        bindAttachment(attachment,true)
    }

    fun releasePlayer() {
        videoReady = false
        binding.playerView.releasePlayer()
    }

    /**
     * @param fromController 为 true 时表示由静音按钮点击触发
     */
    fun updateMute(fromController: Boolean = false) = run {
        binding.playerView.setMute(CastVideoUploader.isMute(), fromController)
    }

    private fun bindAttachmentDeferred(attachment: AttachmentsBean) {
        // Passes false so a posted retry cannot post another.
        bindAttachment(attachment, false)
    }
}
