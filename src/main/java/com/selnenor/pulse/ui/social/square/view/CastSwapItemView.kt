/*
 * Renders one cast post that carries an automatic swap entry. setData stores a PostCastInfo and
 * updateUI binds the header, bottom bar, swap view and recommend prompt from it. Instances showing
 * the same post id share changes over EventBus: a successful opinion submit posts a CastEvent
 * naming this view as sender, and attached views with the same id copy its counters and flags and
 * re-render. setSourceInfo sets the source on both header and bottom bar; setInMyProfile only
 * takes effect at the next render.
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
import cast.CastEvent
import com.selnenor.pulse.common.exception.SelnenorException
import com.selnenor.pulse.databinding.LayoutCastSwapItemBinding
import com.selnenor.pulse.ui.social.group.bean.PostCastInfo
import com.selnenor.pulse.ui.social.manager.SocialCastManager
import com.calnotro.common.util.ktx.dpToPx
import collapsible.Collapsible
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import views.setVisible

/**
 * 兑换广播
 */
class CastSwapItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), Collapsible {

    /**
     * Children are inflated straight into this ConstraintLayout, so binding members exist before
     * initView runs.
     */
    private val binding = LayoutCastSwapItemBinding.inflate(LayoutInflater.from(context), this)

    // vars
    private var postCastInfo: PostCastInfo? = null
    private var inMyProfile = false

    init {
        initView()
    }

    private fun initView() {
        setPadding(0, 20f.dpToPx(), 0, 0)
        PerfTrace.startTiming("CastItemView init")

        binding.layoutRecommend.onClickRecommendCb = { useful ->
            submitRecommend(useful)
        }

        PerfTrace.endTiming("CastItemView init")
    }

    /**
     * The sender is this view so its own broadcast is filtered out in onPostUpdateEvent.
     */
    private fun notifyPostUpdate() {
        val postCastInfo = postCastInfo ?: return
        EventBus.getDefault().post(CastEvent(postCastInfo, this))
    }

    /**
     * Returns early without data or when openGroupIfAllowed returns true; otherwise USEFUL or
     * USELESS goes to postOpinion.
     */
    private fun submitRecommend(useful: Boolean) {
        val postCastInfo = postCastInfo ?: return

        if (PulseActions.openGroupIfAllowed(context, postCastInfo.groupId)) {
            return
        }

        val opinion = if (useful) {
            "USEFUL"
        } else {
            "USELESS"
        }

        SocialCastManager.getInstance().postOpinion(opinion, postCastInfo.groupId, postCastInfo.id, object : SelnenorCallback<String> {
            override fun onFailure(e: SelnenorException?) {
                SnackbarHelper.showWarning(e?.errorMsg)
            }

            // The flag is cleared on the shared object first, so the broadcast tells other views
            // to hide their prompt too.
            override fun onSuccess(response: String) {
                // 成功
                postCastInfo.showIsUseful = false
                binding.layoutRecommend.visibility = View.GONE
                notifyPostUpdate()
            }
        })

    }

    /**
     * The swap view is shown only when castSwapAutoBean is non-null, and receives inMyProfile as
     * it stands at this call, so setInMyProfile must come before setData to affect it.
     */
    private fun bindSwapAuto(data: PostCastInfo) {
        isEnabled = true
        val castSwapAutoBean = data.castSwapAutoBean
        binding.viewSwapAuto.setVisible(castSwapAutoBean != null)
        castSwapAutoBean?.let {
            binding.viewSwapAuto.bind(it, inMyProfile)
        }
    }

    /**
     * Does nothing until setData has supplied a post; the prompt follows showIsUseful on every
     * render.
     */
    private fun updateUI() {
        val postCastInfo = postCastInfo ?: return
        PerfTrace.startTiming("updateUI")

        binding.layoutHead.setHeaderInfo(postCastInfo)
        binding.layoutBottom.setFunc(postCastInfo)
        binding.layoutBottom.refreshEmojiList("--")

        bindSwapAuto(postCastInfo)
        PerfTrace.stepTiming("updateUI multi-media content")

        binding.layoutRecommend.setVisible(postCastInfo.showIsUseful)

        PerfTrace.endTiming("updateUI")
    }

    override fun collapse() {
        performClick()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Events arrive only between attach and detach; a view that was off screen catches up on
        // its next setData.
        EventBus.getDefault().register(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPostUpdateEvent(event: CastEvent) {
        // Skips events about other posts and ones this view sent; with no data the ids differ, so
        // it returns.
        if (postCastInfo?.id != event.data.id || event.sender == this) {
            return
        }

        val postCastInfo = postCastInfo ?: return
        // like、comment等全量更新
        postCastInfo.likeCount = event.data.likeCount
        postCastInfo.hasLiked = event.data.hasLiked
        postCastInfo.commentCount = event.data.commentCount
        postCastInfo.showIsUseful = event.data.showIsUseful
        postCastInfo.canDelete = event.data.canDelete
        postCastInfo.hasRewarded = event.data.hasRewarded
        postCastInfo.emotions = event.data.emotions

        updateUI()
    }

    fun setSourceInfo(source: String, screenName: String) {
        binding.layoutHead.source = source
        binding.layoutHead.screenName = screenName
        // Keeps the bottom bar's source equal to the header's.
        setEventParams(source)
    }

    fun setData(data: PostCastInfo) {
        // The reference is kept, so later event updates also mutate the caller's object.
        this.postCastInfo = data

        updateUI()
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
}
