/*
 * Hosts a video surface with a cover image, a play button, a delayed loading spinner and two
 * failure layouts, and implements VideoPlayer so a PlayerCallback controller can pause, resume,
 * seek and mute it. playAuto, loadVideo and prepareVideo all go through playOrPrepareVideo. It
 * either starts or only prepares playback when the attachment is playable and the upload SDK is
 * ready, or falls back to refreshStatus to show why it cannot play. videoPrepared decides whether
 * resume restarts the bound video or plays it from scratch. needAuth allows one signature refresh
 * per post when opening the URL fails.
 */
package com.selnenor.pulse.ui.social.video.view

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.FrameLayout
import com.bumptech.glide.Glide
import com.selnenor.player.tx.player.SuperPlayerDef
import com.selnenor.pulse.R
import com.selnenor.pulse.databinding.ViewPlayerVideoBinding
import com.selnenor.pulse.ui.social.group.bean.AttachmentsBean
import app.perf.PerfTrace
import playback.PlayerCallback
import playback.VideoPlayer
import upload.CastVideoUploader
import app.user.UserManager
import video.VideoPlayerListener

class PlayerVideoView : FrameLayout, VideoPlayer {
    internal var visibleToUser=false
    internal var paused=false
    private var videoPrepared = false
    private var showingFailed = false
    private var postId: Long = 0
    private var uid: Int = 0
    /**
     * Reset to true whenever a different postId is bound. handleErrorCode clears it after one
     * signature refresh, so a second open failure shows the error.
     */
    private var needAuth = true
    internal val binding: ViewPlayerVideoBinding
    private var model: AttachmentsBean? = null
    internal var controller: PlayerCallback? = null
    /**
     * Main-thread handler that holds only the delayed spinner from scheduleLoading; hideLoading
     * drops everything queued on it.
     */
    private val handler: Handler = Handler(
            Looper.getMainLooper()
    )

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val inflater = LayoutInflater.from(context)
        binding = ViewPlayerVideoBinding.inflate(inflater, this)
        binding.viewVideo.setLoop(true)
        binding.viewVideo.setMute(false)
        binding.viewVideo.setRenderMode(RENDER_MODE_FULL_FILL_SCREEN)
        binding.viewVideo.setPlayCallback(VideoPlayerListener(this))
    }
    override fun setMute(isMute: Boolean, fromController: Boolean) {
        // Only changes that did not come from the controller are reported to it, so a mute started
        // by the controller is not sent back to it.
        if (controller != null && (!fromController)) {
            controller!!.setMute(isMute)
        }
        binding.viewVideo.setMute(isMute)
    }

    fun playAuto(postId: Long, uid: Int, attachmentsBean: AttachmentsBean) {
        paused=false
        playOrPrepareVideo(postId,uid,attachmentsBean,true)
    }

    fun loadVideo(postId: Long, uid: Int, model: AttachmentsBean) {
        // Once a video has been prepared, a new load plays straight away; before that, it is only
        // prepared.
        if(videoPrepared){
            playAuto(postId, uid, model)
        }else{
            prepareVideo(postId, uid, model)
        }
    }

    fun prepareVideo(postId: Long, uid: Int, model: AttachmentsBean) {
        playOrPrepareVideo(postId,uid,model,false)
    }

    /**
     * 绑定视频附件并自动播放或只做准备；无法播放时显示失败状态
     */
    private fun playOrPrepareVideo(
        postId: Long,
        uid: Int,
        model: AttachmentsBean,
        autoPlay: Boolean
    ) {
        // Binding a different post allows a fresh signature request; binding the same post again
        // keeps the current needAuth.
        if (postId != this.postId) {
            needAuth = true
        }
        this.model = model
        this.postId = postId
        this.uid = uid
        clearAnimations()
        PerfTrace.stepTiming("playOrPrepareVideo")
        val sdkReady = CastVideoUploader.isReady()
        if (isPlayable(model) && sdkReady) {
            showingFailed = false
            binding.layoutSmallFailed.visibility = GONE
            binding.layoutBigFailed.visibility = GONE
            binding.layoutPlayer.visibility = VISIBLE
            showCover(model)
            PerfTrace.stepTiming("playOrPrepareVideo showVideoPlayerView")
            val superModel = model.transferMode().convertToSuperPlayerModel()
            // 非自动播放时只做准备
            superModel.playMode = if (autoPlay) 0 else 2
            // This is set before the play call, so resume and loadVideo treat the post as prepared
            // even while the player is still loading it.
            videoPrepared = true
            // The stored start time for this post is applied here, and again as a seek in resume.
            binding.viewVideo.setStartTime(CastVideoUploader.startTime(postId))
            binding.viewVideo.playWithModelNeedLicence(superModel)
            PerfTrace.stepTiming("playOrPrepareVideo playWithModelNeedLicence")
        } else {
            refreshStatus()
            if (!sdkReady) {
                CastVideoUploader.showTip(context)
            }
        }
    }

    fun onVideoError() {
        refreshStatus()
    }

    fun refreshStatus() {
        showingFailed=true
        val model = model
        binding.layoutPlayer.visibility = GONE
        // Checks run in order. Review failure gives the big layout, and transcoding failure gives
        // the small warning. Processing or transfer success gives the small spinning icon.
        // Anything else, including no model, gives the big layout. A transfer-success attachment
        // ends up here when uid is not the current user's id or the SDK is not ready.
        if (model != null && model.isReviewFailed()) {
            val tips = context.getString(R.string.pulse_video_unavailable)
            showBigFailed(tips)
        } else if (model != null && model.isTransferFailed()) {
            val tips = context.getString(R.string.pulse_video_transcoding_failed)
            showSmallFailed(R.drawable.svg_ic_warning_circle, tips)
        } else if (model != null && (model.isProcessing() || model.isTransferSuccess())) {
            val tips = context.getString(R.string.pulse_video_posting_in_progress)
            showSmallFailed(R.drawable.icon_loading, tips)
            startSmallLoading()
        } else {
            val tips = context.getString(R.string.pulse_video_unavailable)
            showBigFailed(tips)
        }
    }


    /**
     * Clearing postId to 0 makes the next bind count as a new post for needAuth; uid is left
     * unchanged.
     */
    fun reset() {
        videoPrepared = false
        postId = 0L
        model = null
        hideLoading()
    }

    private fun showBigFailed(tips: String) {
        binding.layoutBigFailed.visibility = VISIBLE
        binding.layoutSmallFailed.visibility = GONE
        binding.tvBigFailed.text = tips
    }

    private fun showSmallFailed(iconId: Int, tips: String) {
        binding.layoutBigFailed.visibility = GONE
        binding.layoutSmallFailed.visibility = VISIBLE
        binding.ivSmallFailed.setImageResource(iconId)
        binding.tvSmallFailed.text = tips
    }

    fun showCover(model: AttachmentsBean) {
        showingFailed = false
        binding.ivCover.visibility = VISIBLE
        // The play button is shown with the cover; scheduleLoading shows the spinner only after
        // that button is hidden again.
        binding.ivPlayState.visibility = VISIBLE
        Glide.with(binding.ivCover).load(model.coverURL)
            .into(binding.ivCover)
    }

    fun scheduleLoading() {
        // The spinner appears 100 ms later, and only if the view is marked visible and the play
        // button is hidden. Calling hideLoading before then cancels it.
        if(visibleToUser&&binding.ivPlayState.visibility == GONE) {
            handler.postDelayed({
                binding.loadingView.visibility = VISIBLE
                binding.loadingView.startSpinning()
            }, 100)
        }
    }

    fun startSmallLoading() {
        // One full turn around the icon's centre every 800 ms, repeated until clearAnimations or
        // detachment stops it.
        val smallFailedAnim: Animation = RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
        smallFailedAnim.duration = 800
        smallFailedAnim.repeatCount = Animation.INFINITE
        smallFailedAnim.interpolator = LinearInterpolator()
        binding.ivSmallFailed.startAnimation(smallFailedAnim)
    }

    fun releasePlayer() {
        reset()
        binding.viewVideo.stopPlay()
    }

    override fun seek(time: Float) {
        binding.viewVideo.seek(time)
    }

    fun getAttachment(): AttachmentsBean? {
        return model
    }

    fun getPostId(): Long {
        return postId
    }

    fun getUid(): Int {
        return uid
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Detaching clears the icon's animation, so a still-processing attachment gets its spin
        // restarted when the view is reattached.
        if (model != null && model!!.isProcessing()) {
            startSmallLoading()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        hideLoading()
        clearAnimations()
    }

    fun setController(callback: PlayerCallback?) {
        controller = callback
        controller?.setPlayer(this)
    }

    override fun pause() {
        paused=true
        binding.viewVideo.onPause()
        binding.ivPlayState.visibility = VISIBLE
        hideLoading()
    }

    fun release() {
        reset()
        binding.viewVideo.setPlayerViewCallback(null)
        binding.viewVideo.resetPlayer()
        binding.viewVideo.release()
    }

    fun bindPlayClick() {
        binding.ivPlayState.setOnClickListener {
            // The button is hidden before resume so that scheduleLoading can show the spinner. The
            // controller is told first so its icon matches.
            binding.ivPlayState.visibility = View.GONE
            controller?.resume()
            resume()
        }
    }

    override fun resume() {
        paused=false
        // A prepared video is moved back to the post's stored start time and resumed. Otherwise,
        // the last bound model, if any, is played from scratch with its stored ids.
        if (videoPrepared) {
            seek(CastVideoUploader.startTime(postId).toFloat())
            scheduleLoading()
            binding.viewVideo.onResume()
        } else {
            model?.let { playAuto(postId, uid, it) }
        }
    }

    fun setRenderMode(mode: Int) {
        binding.viewVideo.setRenderMode(mode)
    }

    internal fun handleErrorCode(errorCode: Int) {
        val model=model?:return
        // 首次出错时重新请求签名后再加载一次
        if(errorCode==ERROR_OPEN_URL){
            if (needAuth) {
                // On success, the new signature is stored on the model and loadVideo reloads it
                // for the currently bound post and uid. On failure, the fallback is shown.
                CastVideoUploader.requestSign(model.videoId, {
                    this@PlayerVideoView.needAuth = false
                    model.sign = it
                    loadVideo(this@PlayerVideoView.postId, this@PlayerVideoView.uid, model)
                }) {
                    this@PlayerVideoView.onVideoError()
                }
            } else {
                onVideoError()
            }
        } else {
            onVideoError()
        }
        return
    }

    fun hideLoading(){
        // Removes every pending callback on handler, so a spinner scheduled less than 100 ms ago
        // never appears.
        handler.removeCallbacksAndMessages(null)
        if(binding.loadingView.visibility==VISIBLE){
            binding.loadingView.visibility = GONE
            binding.loadingView.stopSpinning()
        }
    }

    fun clearAnimations() {
        binding.ivSmallFailed.clearAnimation()
    }

    fun isPlayable(model: AttachmentsBean?): Boolean {
        if(model==null){
            return false
        }
        if(model.isSuccess()){
            return true
        }
        // A fully successful attachment plays for anyone. One that is only transfer-successful
        // plays only when the bound uid is the current user's id.
        return model.isTransferSuccess() && uid == UserManager.getUserId()
    }

    val isVideoSuccess: Boolean
        get() {
            val model = model
            return model?.isSuccess() ?: false
        }

    val isPlaying: Boolean
        get() = binding.viewVideo.getPlayerState() == SuperPlayerDef.PlayerState.PLAYING

    val isShowingFallback: Boolean
        get() {
            // True from refreshStatus until a playable bind or showCover clears it.
            return showingFailed
        }

    companion object {
        private const val RENDER_MODE_FULL_FILL_SCREEN = 0
        private const val ERROR_OPEN_URL = -2306
    }
}
