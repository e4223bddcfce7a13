/*
 * Renders one cast post that carries a shared red packet. setData stores a PostCastInfo and
 * updateUI pushes it into the header, bottom bar, text, red-packet card and recommend prompt;
 * nothing renders until setData is called. Views showing the same post stay in step through
 * EventBus: each instance listens only while attached, posts a CastEvent naming itself as sender
 * after a successful opinion submit, and applies other senders' events for the same post id before
 * re-rendering. setSourceInfo, setPageFrom and setOnDeleteListener only forward values to the
 * header or bottom child views.
 */
package com.selnenor.pulse.ui.social.square.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Checkable
import androidx.constraintlayout.widget.ConstraintLayout
import app.net.callback.SelnenorCallback
import app.perf.PerfTrace
import app.redpacket.RedPacketNavigator
import app.ui.SnackbarHelper
import app.util.PulseActions
import cast.CastEvent
import com.selnenor.pulse.common.exception.SelnenorException
import com.selnenor.pulse.databinding.LayoutCastRedPacketShareItemBinding
import com.selnenor.pulse.ui.social.group.bean.PostCastInfo
import com.selnenor.pulse.ui.social.manager.SocialCastManager
import com.calnotro.common.util.ktx.dpToPx
import com.calnotro.im.view.RedPacketShareInfoView
import collapsible.Collapsible
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import ui.helper.getViewLongTag
import ui.helper.setViewLongTag
import views.setVisible

/**
 * 红包分享
 */
class CastRedPacketShareItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), Collapsible {

    /**
     * Inflating with this view as parent places the layout's children directly inside this
     * ConstraintLayout, so binding members are usable from the init block onward.
     */
    private val binding = LayoutCastRedPacketShareItemBinding.inflate(LayoutInflater.from(context), this)

    // vars
    private var postCastInfo: PostCastInfo? = null
    private var inMyProfile = false

    init {
        initView()
    }

    private fun initView() {
        setPadding(0, 20f.dpToPx(), 0, 0)
        PerfTrace.startTiming("CastItemView init")

        // Wired once at construction, so the callback outlives later setData calls and always acts
        // on whatever post is current.
        binding.layoutRecommend.onClickRecommendCb = { useful ->
            submitRecommend(useful)
        }

        PerfTrace.endTiming("CastItemView init")
    }

    /**
     * The event carries the same PostCastInfo instance and this view as sender, so
     * onPostUpdateEvent skips it here while other attached views with the same id apply it.
     */
    private fun notifyPostUpdate() {
        val postCastInfo = postCastInfo ?: return
        EventBus.getDefault().post(CastEvent(postCastInfo, this))
    }

    /**
     * Does nothing without data, and sends no opinion when openGroupIfAllowed returns true.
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

        // On failure only a warning is shown, with a null message if no exception arrives; on
        // success the flag is cleared on the shared object before hiding the prompt and
        // broadcasting.
        SocialCastManager.getInstance().postOpinion(opinion, postCastInfo.groupId, postCastInfo.id, object : SelnenorCallback<String> {
            override fun onFailure(e: SelnenorException?) {
                SnackbarHelper.showWarning(e?.errorMsg)
            }

            override fun onSuccess(response: String) {
                // 成功
                postCastInfo.showIsUseful = false
                binding.layoutRecommend.visibility = View.GONE
                notifyPostUpdate()
            }
        })

    }

    private fun bindContent(data: PostCastInfo) {
        isEnabled = true
        binding.viewTextContent.bindTranslateView(data)
        val redPacketShowInfo = data.redPacketShowInfo
        binding.layoutShareRp.setVisible(redPacketShowInfo != null)
        // The bean is built once per bind and captured by the click listener, so a tap uses the
        // data from the latest bind.
        redPacketShowInfo?.let { info ->
            val rpBean = info.toRedPacketShareBean()
            binding.layoutShareRp.bindRedPacketShare(rpBean)

            // 500ms 内的重复点击被忽略
            binding.layoutShareRp.setOnClickListener {
                val currentTimeMillis = System.currentTimeMillis()
                // Example: last tag 1000 ms, tap at 1300 gives 300, not over 500, so it is ignored
                // unless the view is Checkable; a tap at 1600 passes and stores 1600.
                if (currentTimeMillis - it.getViewLongTag() > 500 || it is Checkable) {
                    it.setViewLongTag(currentTimeMillis)
                    (it as RedPacketShareInfoView).let {
                        RedPacketNavigator.handleRedPacketShare(context, rpBean, "cast")
                    }
                }
            }
        }
    }

    /**
     * Header and bottom bar are bound before the content, and the recommend prompt last, so its
     * visibility follows the current showIsUseful flag.
     */
    private fun updateUI() {
        val postCastInfo = postCastInfo ?: return
        PerfTrace.startTiming("updateUI")

        binding.layoutHead.setHeaderInfo(postCastInfo)
        binding.layoutBottom.setFunc(postCastInfo)
        binding.layoutBottom.refreshEmojiList("--")

        bindContent(postCastInfo)
        PerfTrace.stepTiming("updateUI multi-media content")

        binding.layoutRecommend.setVisible(postCastInfo.showIsUseful)

        PerfTrace.endTiming("updateUI")
    }

    override fun collapse() {
        // Collapsing is handled as a tap on this whole view.
        performClick()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Registration lasts only while attached, so a detached view misses updates and relies on
        // the next setData.
        EventBus.getDefault().register(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPostUpdateEvent(event: CastEvent) {
        // Passes only for another sender's event about this post; with no data the ids differ and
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
    }

    fun setData(data: PostCastInfo) {
        // The reference is stored, so event updates also change the caller's object.
        this.postCastInfo = data

        updateUI()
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
