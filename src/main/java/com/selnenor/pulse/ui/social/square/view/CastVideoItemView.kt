/*
 * Shows one cast post in a feed: header, text, an optional video from the first attachment, a
 * bottom action bar and a "useful / useless" recommend prompt. setData stores the PostCastInfo and
 * refreshUi pushes it into every child view. While attached to a window, each item listens on
 * EventBus for CastEvent. When a vote succeeds here, the item broadcasts its post with itself as
 * sender, and any other item showing the same post id copies the counters and flags and redraws.
 * enableAutoPlay only takes effect if it is called before the next refreshUi.
 */
package com.selnenor.pulse.ui.social.square.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.net.callback.SelnenorCallback
import app.perf.PerfTrace
import app.ui.SnackbarHelper
import app.util.PulseActions
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import cast.CastEvent
import com.selnenor.pulse.common.exception.SelnenorException
import com.selnenor.pulse.databinding.LayoutCastVideoItemBinding
import com.selnenor.pulse.ui.social.group.bean.PostCastInfo
import com.selnenor.pulse.ui.social.manager.SocialCastManager
import com.selnenor.pulse.ui.social.video.view.PlayerVideoView
import com.calnotro.common.util.ktx.dpToPx
import playback.PlayableFeedItem
import org.greenrobot.eventbus.ThreadMode
import collapsible.Collapsible
import viewext.click
import viewext.visibleIf

class CastVideoItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), PlayableFeedItem, Collapsible {

    /**
     * Inflating with this as parent attaches the layout's views directly under this
     * ConstraintLayout.
     */
    private val binding: LayoutCastVideoItemBinding = LayoutCastVideoItemBinding.inflate(LayoutInflater.from(context), this)

    var castInfo: PostCastInfo? = null

    private var autoPlay = false

    /**
     * Reports 0 until castInfo has been set.
     */
    override val postId: Long get() = castInfo?.id ?: 0L
    override val playerView: PlayerVideoView get() = binding.vsVideoView.playerView
    private var inMyProfile: Boolean = false

    override fun collapse() {
        // Collapsing just runs this view's own click handling.
        performClick()
    }

    override fun hasAttachments() = !castInfo?.attachments.isNullOrEmpty()


    fun enableAutoPlay() {
        // Read only in bindAttachments, so call this before setData.
        autoPlay = true
    }

    init {
        initView()
    }

    private fun refreshUi() {
        // Does nothing until castInfo has been set.
        val cast = castInfo ?: return
        PerfTrace.startTiming("updateUI")
        binding.layoutHead.setHeaderInfo(cast)
        binding.layoutBottom.setFunc(cast)
        binding.layoutBottom.refreshEmojiList("--")
        bindAttachments(cast)
        PerfTrace.stepTiming("updateUI multi-media content")
        binding.layoutRecommend.visibleIf(cast.showIsUseful)
        PerfTrace.endTiming("updateUI")
    }

    private fun initView() {
        setPadding(0, 20f.dpToPx(), 0, 0)
        PerfTrace.startTiming("CastItemView init")

        // A tap on the text is passed on as a click on the whole item, except while the video is
        // shown but not playing.
        binding.viewTextContent.click {
            if (!isVideoVisible()) performClick()
        }
        binding.layoutRecommend.onClickRecommendCb = {
            voteRecommend(it)
        }
        PerfTrace.endTiming("CastItemView init")

        // The bottom bar gets isVideoVisible as a callback it can query later.
        binding.layoutBottom.videoError = {
            isVideoVisible()
        }
    }


    private fun postUpdateEvent() {
        castInfo?.let {
            // Passing this as sender lets onPostUpdateEvent in this same view skip its own
            // broadcast.
            EventBus.getDefault().post(CastEvent(it, this))
        }
    }

    private fun voteRecommend(recommend: Boolean) {
        val cast = castInfo ?: return
        // The vote is dropped while the video is shown but not playing, or when openGroupIfAllowed
        // reports that it handled the tap itself.
        if (isVideoVisible()) return
        if (PulseActions.openGroupIfAllowed(context, cast.groupId)) return
        SocialCastManager.getInstance().postOpinion(
            if (recommend) "USEFUL" else "USELESS", cast.groupId, cast.id, VoteCallback(cast, this)
        )
    }

    /**
     * Keeps the post and the view so that, on success, it can clear showIsUseful, hide the prompt
     * and broadcast the change to the other items.
     */
    private class VoteCallback constructor(
        private val info: PostCastInfo, private val view: CastVideoItemView
    ) : SelnenorCallback<String> {
        override fun onSuccess(response: String) {
            info.showIsUseful = false
            view.binding.layoutRecommend.visibility = View.GONE
            view.postUpdateEvent()
        }

        override fun onFailure(error: SelnenorException?) {
            SnackbarHelper.showWarning(error?.errorMsg)
        }

    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Registration is paired with unregistering on detach, so detached items get no events.
        EventBus.getDefault().register(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Delivered on the main thread, so refreshUi can touch views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPostUpdateEvent(event: CastEvent) {
        val data = castInfo ?: return
        // Only another view's event for the same post id is applied. The listed fields are copied
        // into this item's own PostCastInfo object, and then the item is redrawn.
        if (data.id == event.data.id && event.sender != this) {
            data.likeCount = event.data.likeCount
            data.hasLiked = event.data.hasLiked
            data.commentCount = event.data.commentCount
            data.showIsUseful = event.data.showIsUseful
            data.canDelete = event.data.canDelete
            data.hasRewarded = event.data.hasRewarded
            data.emotions = event.data.emotions
            refreshUi()
        }
    }


    fun setData(data: PostCastInfo) {
        castInfo = data
        refreshUi()
    }

    fun setEventParams(source: String) {
        binding.layoutBottom.source = source
    }

    fun setInMyProfile(inMyProfile: Boolean) {
        this.inMyProfile = inMyProfile
    }

    fun setOnDeleteListener(listener: (() -> Unit)?) {
        binding.layoutBottom.setOnDeleteListener(listener)
    }

    fun setPageFrom(page: String) {
        binding.layoutBottom.setPageFrom(page)
    }

    fun setSourceInfo(source: String, screenName: String) {
        binding.layoutHead.source = source
        binding.layoutHead.screenName = screenName
        setEventParams(source)
    }

    fun showReadMore() {
        binding.viewTextContent.needShowReadMore = true
    }


    private fun bindAttachments(data: PostCastInfo) {
        // The item is enabled when there is no media. With media, it stays enabled only if the
        // video is already playing after binding.
        isEnabled = true
        binding.viewTextContent.bindTranslateView(data)
        val medias = data.attachments
        if (!medias.isNullOrEmpty()) {
            binding.vsVideoView.bindVideo(medias.first(), data.id, data.userId, autoPlay)
            isEnabled = binding.vsVideoView.isPlaying()
        } else {
            // With no attachments, any player left over from a previously bound post is released.
            stopVideo()
        }
    }


    fun stopVideo() {
        // The player is released only once the video is ready.
        if (binding.vsVideoView.isVideoReady()) {
            binding.vsVideoView.releasePlayer()
        }
    }

    // True while the video view is shown but not playing
    fun isVideoVisible(): Boolean {
        return binding.vsVideoView.visibility == VISIBLE && !binding.vsVideoView.isPlaying()
    }

}
