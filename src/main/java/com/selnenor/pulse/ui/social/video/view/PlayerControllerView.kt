/*
 * Draws a play/pause button, a mute button, a draggable progress bar and a "position / duration"
 * label, and sends user actions to whichever VideoPlayer was passed to setPlayer. The player
 * drives it back through the PlayerCallback methods: updateProgress moves the bar and label,
 * resume and showPauseState swap the play icon, and setMute swaps the voice icon. Clicks do
 * nothing until setPlayer has been called. Seeking uses the durationMs from the latest
 * updateProgress, so before the first update a user drag seeks to 0.
 */
package com.selnenor.pulse.ui.social.video.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.selnenor.player.tx.player.PlayerConfigHolder
import com.selnenor.pulse.R
import com.selnenor.pulse.databinding.ViewPlayerControllerBinding
import com.selnenor.pulse.ui.view.HorizontalProgressBar
import playback.PlayerCallback
import playback.VideoPlayer
import app.util2.TimeUtils

class PlayerControllerView : LinearLayout, PlayerCallback {
    private val binding: ViewPlayerControllerBinding
    private var player: VideoPlayer? = null
    /**
     * Length in ms from the latest updateProgress; it stays 0 until the first call.
     */
    private var durationMs = 0
    /**
     * Set to true by showPauseState and to false by resume; onPlayClick reads it to choose which
     * player call to make.
     */
    private var playing = false
    private var muted = false

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        orientation = VERTICAL
        val inflater = LayoutInflater.from(context)
        // Inflating with this as the parent attaches the layout's children directly to this
        // LinearLayout.
        binding = ViewPlayerControllerBinding.inflate(inflater, this)
        binding.playProgress.setOnProgressChangeCallback(object: HorizontalProgressBar.OnProgressChangeCallback{
            override fun onProgressChange(isUser: Boolean, progress: Float) {
                onProgressChanged(isUser,progress)
            }

        })
        binding.playProgress.setSlideEnable(true)
        binding.ivPlayState.setOnClickListener{
            onPlayClick(it)
        }
        binding.ivPlayVoice.setOnClickListener{
            onVoiceClick(it)
        }
    }

    /**
     * progress is a percentage. For example, 25 with durationMs 60000 gives 15000 ms, which is
     * passed to seek as 15.0 seconds. Only user changes seek; other changes update the label
     * alone.
     */
    private fun onProgressChanged(isUser: Boolean, progress: Float) {
        // progress 为 0~100 的百分比
        val millSeconds = progress * durationMs / 100
        binding.tvPlayDuration.text = String.format(
            "%s / %s",
                TimeUtils.formatClock(millSeconds.toLong()),
                TimeUtils.formatClock(durationMs.toLong())
        )
        val player = player
        if (isUser && player != null) {
            player.seek(millSeconds / 1000.0f)
        }
    }

    private fun onPlayClick(button: View) {
        val player = player
        if (player != null) {
            // When the flag is true, the button calls resume on both this view and the player;
            // otherwise it shows the pause icon and pauses the player. Either way, each click
            // flips the flag.
            if (playing) {
                resume()
                player.resume()
            } else {
                showPauseState()
                player.pause()
            }
        }
    }

    private fun onVoiceClick(button: View) {
        val player = player
        if (player != null) {
            // The icon and flag are flipped first so the new value is what gets passed on.
            // fromController true stops PlayerVideoView.setMute from calling back into this view's
            // setMute.
            setMute(!muted)
            player.setMute(muted, true)
        }
    }

    fun showPauseState() {
        playing = true
        binding.ivPlayState.setImageResource(R.drawable.svg_ic_btn_pause)
    }

    override fun resume() {
        playing = false
        binding.ivPlayState.setImageResource(R.drawable.svg_ic_btn_playing)
    }

    override fun updateProgress(seekMs: Int, durationMs: Int) {
        this.durationMs = durationMs
        // A zero position resets the bar at once instead of animating it.
        if (seekMs == 0) {
            binding.playProgress.setProgress(0f)
        } else {
            // For example, seekMs 15000 of 60000 gives 25. animateProgress then gets remainMs
            // 45000, or maxDurationMs if that is smaller.
            val progress = seekMs * 100.0f / this.durationMs
            val maxMs = PlayerConfigHolder.get().maxDurationMs
            val remainMs = (durationMs - seekMs).coerceAtMost(maxMs)
            binding.playProgress.animateProgress(progress, remainMs)
        }
        binding.tvPlayDuration.text = String.format(
            "%s / %s",
                TimeUtils.formatClock(seekMs.toLong()),
                TimeUtils.formatClock(this.durationMs.toLong())
        )
    }

    override fun setMute(isMute: Boolean) {
        muted = isMute
        binding.ivPlayVoice.setImageResource(if (isMute) R.drawable.svg_ic_voice_off else R.drawable.svg_ic_voice_on)
    }

    override fun setPlayer(player: VideoPlayer) {
        this.player = player
    }
}
