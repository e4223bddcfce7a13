/*
 * Renders one text post card from a PostCastInfo, with a header, a text body, bottom actions and a
 * recommend prompt, and keeps copies of the same post consistent across views through EventBus.
 * setData stores the post and calls updateUI, which pushes it into each child layout. A tap on the
 * recommend layout leads to submitRecommend; when the opinion request succeeds, the prompt is
 * hidden and a CastEvent is posted with this view as sender. While attached, each instance takes
 * CastEvents for its own post id from other senders, copies their counters and flags, and redraws.
 */
package com.selnenor.pulse.ui.social.square.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.util.PulseActions as GroupActions
import app.net.callback.SelnenorCallback
import cast.CastEvent
import com.selnenor.pulse.common.exception.SelnenorException
import com.selnenor.pulse.databinding.LayoutCastContentItemBinding
import com.selnenor.pulse.ui.social.group.bean.PostCastInfo
import com.selnenor.pulse.ui.social.manager.SocialCastManager
import com.calnotro.common.util.ktx.dpToPx
import collapsible.Collapsible
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.perf.PerfTrace
import app.ui.SnackbarHelper
import viewext.clickWithDebounce
import viewext.setVisible

class CastContentItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), Collapsible {

    /**
     * The two-argument inflate adds the layout's views straight into this ConstraintLayout rather
     * than nesting them under a separate root.
     */
    private val binding = LayoutCastContentItemBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Stays null until setData runs; every method that reads it returns early while it is null, so
     * calls made before binding do nothing.
     */
    private var postInfo: PostCastInfo? = null

    init {
        initView()
    }

    private fun initView() {
        this.setPadding(0, 20f.dpToPx(), 0, 0)
        PerfTrace.startTiming("CastItemView init")
        binding.viewTextContent.clickWithDebounce {
            onViewClicked(it)
        }
        // The recommend layout reports which choice was tapped as a Boolean, which becomes the
        // USEFUL or USELESS opinion in submitRecommend.
        binding.layoutRecommend.onClickRecommendCb = { isUseful -> onRecommendChanged(isUseful) }
        PerfTrace.endTiming("CastItemView init")
    }

    // A click on the text content counts as a click on the whole item
    private fun onViewClicked(view: View) {
        // Runs whatever click listener the owner set on the whole item, so tapping the text
        // behaves like tapping the card.
        performClick()
    }

    private fun onRecommendChanged(isUseful: Boolean) {
        submitRecommend(isUseful)
    }

    private fun sendPostUpdate() {
        val info = postInfo ?: return
        val event = CastEvent(info, this)
        // The event carries this same PostCastInfo instance, so receivers copy fields from it
        // rather than from a snapshot.
        EventBus.getDefault().post(event)
    }

    private fun updateUI() {
        val postInfo = postInfo ?: return
        PerfTrace.startTiming("updateUI")
        binding.layoutHead.setHeaderInfo(postInfo)
        binding.layoutBottom.setFunc(postInfo)

        binding.layoutBottom.refreshEmojiList("--")

        bindContent(postInfo)
        PerfTrace.stepTiming("updateUI multi-media content")

        // recommend indicator
        binding.layoutRecommend.setVisible(postInfo.showIsUseful)
        PerfTrace.endTiming("updateUI")
    }

    override fun collapse() {
        // Collapsing goes through the item's own click handling rather than changing any layout
        // here.
        performClick()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Registration is paired with unregister on detach; EventBus rejects a second register of
        // the same subscriber, so the two calls must stay balanced.
        EventBus.getDefault().register(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPostUpdateEvent(event: CastEvent) {
        val currentInfo = postInfo
        // Events about other posts, or any event arriving before setData, are dropped.
        if (currentInfo == null || currentInfo.id != event.data.id) {
            return
        }
        // Events this view posted are skipped because it already changed its own state before
        // sending them.
        if (event.sender != this) {
            currentInfo.likeCount = event.data.likeCount
            currentInfo.hasLiked = event.data.hasLiked
            currentInfo.commentCount = event.data.commentCount
            currentInfo.showIsUseful = event.data.showIsUseful
            currentInfo.canDelete = event.data.canDelete
            currentInfo.hasRewarded = event.data.hasRewarded
            currentInfo.emotions = event.data.emotions
            updateUI()
        }
    }

    fun submitRecommend(recommend: Boolean) {
        val post = postInfo ?: return
        // When this returns true, no opinion is sent.
        if (GroupActions.openGroupIfAllowed(context, post.groupId)) {
            return
        }
        val type = if (recommend) "USEFUL" else "USELESS"
        SocialCastManager.getInstance().postOpinion(
            type,
            post.groupId,
            post.id,
            CastRecommendCallback(post, this)
        )
    }

    fun setSourceInfo(source: String, screenName: String) {
        binding.layoutHead.source = source
        binding.layoutHead.screenName = screenName
        setEventParams(source)
    }

    fun setData(data: PostCastInfo) {
        postInfo = data
        updateUI()
    }

    fun setEventParams(source: String) {
        binding.layoutBottom.source = source
    }

    fun setOnDeleteListener(listener: (() -> Unit)?) {
        binding.layoutBottom.setOnDeleteListener(listener)
    }

    fun setPageFrom(page: String) {
        binding.layoutBottom.setPageFrom(page)
    }

    /**
     * Re-enables the item on every bind before handing the post to the text view.
     */
    fun bindContent(data: PostCastInfo) {
        setEnabled(true)
        binding.viewTextContent.bindTranslateView(data)
    }

    fun showReadMore() {
        binding.viewTextContent.needShowReadMore = true
    }

    class CastRecommendCallback(
        private val postInfo: PostCastInfo,
        private val view: CastContentItemView
    ) : SelnenorCallback<String> {

        override fun onSuccess(response: String) {
            // The flag is cleared before sendPostUpdate, so other views copy showIsUseful = false
            // and hide their prompts too.
            postInfo.showIsUseful = false
            view.binding.layoutRecommend.visibility = View.GONE
            view.sendPostUpdate()
        }

        override fun onFailure(e: SelnenorException?) {
            // The exception may be null, in which case a null message is passed on.
            SnackbarHelper.showWarning(e?.errorMsg)
        }

    }
}
