/*
 * Renders one cast post as a feed cell: header, bottom action row, text, an optional "useful?"
 * prompt, and one media body chosen by post type. setData stores the post and updateUI pushes it
 * into the binding, with bindContent choosing between swap-auto, red-packet share, video or image
 * gallery and inflating the video and gallery stubs only on first need. While attached, the view
 * listens on the default EventBus for CastEvent, copies counters from other views' events about
 * the same post, and posts its own event after an opinion succeeds. Whether the video is visible
 * and playing gates taps and opinions.
 */
package com.selnenor.pulse.ui.social.group.cast

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import com.selnenor.pulse.R
import com.selnenor.pulse.common.exception.SelnenorException
import com.selnenor.pulse.databinding.LayoutCastItemBinding
import com.selnenor.pulse.ui.social.group.bean.PostCastInfo
import com.selnenor.pulse.ui.social.group.cast.view.CastItemVideoView
import com.selnenor.pulse.ui.social.manager.SocialCastManager
import com.selnenor.pulse.ui.social.video.view.PlayerVideoView
import com.calnotro.common.util.ktx.dpToPx
import com.calnotro.common.util.ktx.setMarginLeft
import app.util.PulseActions
import app.perf.CrashMonitorHelper
import app.redpacket.RedPacketNavigator
import playback.PlayableFeedItem
import app.net.callback.SelnenorCallback
import kh.isShow
import kh.onClick
import kh.setGone
import app.ui.SnackbarHelper
import cast.CastEvent
import org.greenrobot.eventbus.ThreadMode
import collapsible.Collapsible

/**
 * initView runs from init, so the binding exists before any setter below can be called.
 */
class CastItemView(
    context: Context,
    attrs: AttributeSet?,
) : FrameLayout(context, attrs), PlayableFeedItem, Collapsible {

    /**
     * Null until setData; every UI path returns early on null, and the object is changed in place
     * by events and by a successful opinion.
     */
    private var castInfo: PostCastInfo? = null
    private lateinit var mBinding: LayoutCastItemBinding
    /**
     * Both stay null until their ViewStub is inflated in bindContent, then are reused and only
     * shown or hidden.
     */
    private var galleryView: CastGalleryView? = null
    private var videoView: CastItemVideoView? = null
    /**
     * Read only when a video is bound, so it must be set before setData to affect the first bind.
     */
    private var autoPlayDisabled = false
    private var inMyProfile = false

    init {
        initView()
    }

    /**
     * 视频当前播放的时候，不要进入瞬间的详情
     */
    private fun handleViewClick(v: View){
        // Copied to a local so the visibility check and isPlaying act on the same reference.
        val video = videoView
        val videoPlaying = (video?.visibility == View.VISIBLE && video.isPlaying() == true)
        // A tap on the text while the visible video plays is swallowed instead of opening the
        // post.
        if (!videoPlaying) {
            performClick()
        }
    }

    /**
     * @param isPositive true: 有用， false：无用
     */
    private fun handleRecommend(isPositive: Boolean) {
        castInfo?.let { info ->
            // 视频正在播放时，禁止提交 likeOpinion
            if (videoView?.visibility == View.VISIBLE && videoView?.isPlaying() == true) {
                return
            }
            // The opinion request is only sent when this call returns false.
            if (!PulseActions.openGroupIfAllowed(context, info.groupId)) {
                // For example, isPositive true sends "USEFUL".
                val opinion = if(isPositive) "USEFUL" else "USELESS"
                SocialCastManager.getInstance().postOpinion(
                  opinion,
                    info.groupId ,
                    info.id,
                    object : SelnenorCallback<String> {
                        override fun onSuccess(response: String) {
                            // Clearing the flag on the shared object and then publishing lets
                            // other views showing the same post id hide their prompt, since
                            // onPostUpdateEvent copies showIsUseful.
                            info.showIsUseful = false
                            mBinding.apply {
                                layoutRecommend.visibility = GONE
                            }
                            publishPostUpdate()
                        }

                        override fun onFailure(e: SelnenorException?) {
                            // The message is null when no exception object is given.
                            SnackbarHelper.showWarning(e?.errorMsg)
                        }
                    })
            }
        }
    }

    override val postId: Long get() {
        // Returns 0 while no post is bound.
        return castInfo?.id ?: 0
    }

    override fun collapse() {
        // Collapsing fires this view's click listener, the same as a tap on the text.
        performClick()
    }

    private fun initView() {
        setPadding(0, 20f.dpToPx(), 0, 0)
        CrashMonitorHelper.startTiming("CastItemView init")
        // Inflated with attachToParent true, so the layout becomes this frame's child.
        mBinding = LayoutCastItemBinding.inflate(LayoutInflater.from(context), this, true)
        CrashMonitorHelper.stepTiming("CastItemView init inflate")
        mBinding.apply {
            viewTextContent.apply {
                onClick { handleViewClick(it) }
            }
            // The callback passes true for useful and false for useless.
            layoutRecommend.onClickRecommendCb = { isUseful ->
                handleRecommend(isUseful)
            }
        }
        CrashMonitorHelper.endTiming("CastItemView init")
    }

    /** Disables auto-play for this item. */
    fun disableAutoPlay() {
        autoPlayDisabled = true
    }

    fun hideDivider() {
        mBinding.dividerView.setGone()
    }

    fun setCompactLayout() {
        mBinding.layoutHead.enableCommentUI()
        mBinding.layoutBody.setMarginLeft((57f).dpToPx())
    }

    fun removeDividerMargins() {
        val lp = mBinding.dividerView.layoutParams as ViewGroup.MarginLayoutParams
        lp.marginStart = 0
        lp.marginEnd = 0
    }

    fun applyTimelineStyle() {
        mBinding.dividerView.visibility = View.GONE
        mBinding.contentTimelineView.visibility = View.VISIBLE
        mBinding.layoutBottom.enableTimelineBottomRowOnly()
        // A later updateUI shows the prompt again when showIsUseful is true, so this style should
        // be applied after binding data.
        mBinding.layoutRecommend.visibility = View.GONE
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Registration is paired with unregister on detach, so a recycled view only gets events
        // while on screen.
        EventBus.getDefault().register(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        EventBus.getDefault().unregister(this)
    }

    /**
     * MAIN thread mode lets updateUI touch views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPostUpdateEvent(event: CastEvent) {
        val post = castInfo ?: return
        // The sender check drops the echo of this view's own publishPostUpdate.
        if (post.id == event.data.id && event.sender != this) {
            post.apply {
                likeCount = event.data.likeCount
                hasLiked = event.data.hasLiked
                commentCount = event.data.commentCount
                showIsUseful = event.data.showIsUseful
                canDelete = event.data.canDelete
                hasRewarded = event.data.hasRewarded
                // Only these seven fields are copied; the rest of the local post is left as bound.
                emotions = event.data.emotions
            }
            updateUI()
        }
    }

    private fun publishPostUpdate() {
        castInfo?.let { castInfo ->
            EventBus.getDefault().post(CastEvent(castInfo, this))
        }
    }

    fun showTimelineView() {
        mBinding.dividerView.visibility = View.GONE
        mBinding.contentTimelineView.visibility = View.VISIBLE
    }

    fun hideTimelineView() {
        mBinding.contentTimelineView.visibility = View.GONE
    }

    fun resetHead() {
        mBinding.layoutHead.disableFollow()
    }

    fun clearHeadState() {
        mBinding.layoutHead.enableRefreshFollow()
    }

    fun setData(data: PostCastInfo) {
        // Replaces the post and rebinds everything at once.
        castInfo = data
        updateUI()
    }

    fun setEventParams(source: String) {
        mBinding.layoutBottom.source = source
    }

    fun setInMyProfile(inMyProfile: Boolean) {
        this.inMyProfile = inMyProfile
    }

    fun setOnDeleteListener(listener: () -> Unit) {
        mBinding.layoutBottom.setOnDeleteListener(listener)
    }

    fun setPageFrom(page: String) {
        mBinding.layoutBottom.setPageFrom(page)
    }

    fun setTrackingParams(source: String, screenName: String) {
        mBinding.layoutHead.source = source
        mBinding.layoutHead.screenName = screenName
        // The source also reaches the bottom row through setEventParams.
        setEventParams(source)
    }

    fun showReadMore() {
        mBinding.viewTextContent.needShowReadMore = true
    }

    fun showTranslate() {
        mBinding.viewTextContent.showTranslate = true
    }

    private fun updateUI() {
        val data = castInfo ?: return
        CrashMonitorHelper.startTiming("updateUI")
        mBinding.apply {
            layoutHead.setHeaderInfo(data)
            layoutBottom.setFunc(data)
            layoutBottom.refreshEmojiList("--")
            bindContent(data)
            CrashMonitorHelper.stepTiming("updateUI multi-media content")
            // The prompt is shown or hidden from showIsUseful on every update.
            layoutRecommend.isShow(data.showIsUseful)
        }
        CrashMonitorHelper.endTiming("updateUI")
    }

    private fun bindContent(data: PostCastInfo) {
        // Reset on every bind; only the video branch may disable the view again.
        isEnabled = true
        // The post type is matched by exact string, so a post with any other type falls to the
        // text-and-media branch.
        if (data.postType == "SWAP_AUTO") {
            galleryView?.visibility = View.GONE
            videoView?.visibility = View.GONE
            mBinding.viewTextContent.visibility = View.GONE
            mBinding.layoutShareRp.visibility = View.GONE
            val swapAuto = data.castSwapAutoBean
            // The swap-auto view is hidden when the post has no swap-auto bean.
            mBinding.viewSwapAuto.isShow(swapAuto != null)
            swapAuto?.let {
                mBinding.viewSwapAuto.bind(it, inMyProfile)
            }
        } else if (data.postType == "RED_PACKET_SHARE") {
            galleryView?.visibility = View.GONE
            videoView?.visibility = View.GONE
            mBinding.viewSwapAuto.visibility = View.GONE
            mBinding.viewTextContent.visibility = View.VISIBLE
            mBinding.viewTextContent.bindTranslateView(data)
            val shareInfo = data.redPacketShowInfo
            mBinding.layoutShareRp.isShow(shareInfo != null)
            if(shareInfo != null){
                val shareBean = shareInfo.toRedPacketShareBean()
                mBinding.layoutShareRp.bindRedPacketShare(shareBean)
                // The listener is set again on each bind, replacing the previous share bean.
                mBinding.layoutShareRp.onClick { _ ->
                    RedPacketNavigator.handleRedPacketShare(context, shareBean, "cast")
                }
            }
        } else {
            mBinding.viewSwapAuto.visibility = View.GONE
            mBinding.layoutShareRp.visibility = View.GONE
            mBinding.viewTextContent.visibility = View.VISIBLE
            mBinding.viewTextContent.bindTranslateView(data)

            // Prefer attachments for video, otherwise render images gallery.
            val attachments = data.attachments
            // Attachments win over images: a post with both shows only the video.
            if (!attachments.isNullOrEmpty()) {
                galleryView?.visibility = View.GONE
                if (videoView == null) {
                    // A ViewStub can be inflated once, which is why the null guard keeps the first
                    // result.
                    val stub = mBinding.vsVideoView.inflate()
                    videoView = stub.findViewById(R.id.videoView)
                }
                videoView?.visibility = View.VISIBLE
                // Only the first attachment is bound.
                videoView?.bindVideo(
                    data.attachments.first(),
                    data.id,
                    data.userId,
                    autoPlayDisabled
                )
                // For example, with auto-play disabled the player is not playing right after
                // binding, so the whole view is disabled.
                isEnabled = videoView?.isPlaying() == true
            } else if (!data.images.isNullOrEmpty()) {
                if (galleryView == null) {
                    val stub = mBinding.vsGalleryView.inflate()
                    galleryView = stub.findViewById(R.id.gallery_view)
                }
                galleryView?.visibility = View.VISIBLE
                // Switching this view from video to gallery releases any ready player first.
                pauseVideo()
                videoView?.visibility = View.GONE
                galleryView?.setData(data.images)
            } else {
                // No content
                pauseVideo()
                galleryView?.visibility = View.GONE
                videoView?.visibility = View.GONE
            }
        }
    }

    private fun pauseVideo() {
        // The player is released only once it reports ready.
        if (videoView?.isVideoReady() == true) {
            videoView?.releasePlayer()
        }
    }

    override fun hasAttachments(): Boolean {
        // Uses the same test as the video branch of bindContent.
        val attachments = castInfo?.attachments
        return !attachments.isNullOrEmpty()
    }

    override val playerView: PlayerVideoView? get() {
        // Null until the video stub has been inflated.
        return videoView?.playerView
    }
}
