/*
 * Shows a red packet popup over the activity's root view. It scales the popup in, fills in the
 * sender, token, chain and condition details, and picks one of four states: claim in progress,
 * expired, finished or claimable. A claim tap hands the packet to the view model. When the view
 * model's processing state emits, the fragment plays a frame animation on the claim button,
 * schedules a dismissal two seconds later and starts a LifecyclePoller that repeatedly runs
 * requestClaim to check the claim status. Closing, by button or back press, runs a reverse scale
 * animation and then removes the fragment. onDestroyView stops the animators, the poller and any
 * pending handler work, then calls onDestroyCallback.
 */
package com.selnenor.pulse.ui.social.transaction.redpacket.ui.fragment

import android.animation.Animator
import android.animation.ValueAnimator
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider

import com.bumptech.glide.Glide
import com.selnenor.pulse.R
import com.selnenor.pulse.databinding.FragmentRedPacketBinding
import com.selnenor.pulse.ui.base.BaseBindingFragment
import com.selnenor.pulse.ui.base.BaseFragment
import com.selnenor.pulse.ui.social.loader.LifecyclePoller
import com.selnenor.pulse.ui.social.transaction.redpacket.bean.RedPacketInfoBean
import com.selnenor.pulse.ui.social.transaction.redpacket.viewmodel.RedPacketViewModel2
import com.selnenor.pulse.ui.social.wallet.manager.PulseWalletManager

import app.util.ellipsize

import app.config.assetUrl

import app.util2.formatText

import analytics.Tracker

import kh.buildSpan
import kh.clickWithDebounce

import app.ui.SnackbarHelper

import app.user.UserManager

import app.ext.orDefault
import app.ext.setForegroundColor
import app.ext.setVisibleIf

import app.redpacket.RedPacketNavigator
import orderstatus.isActive
import orderstatus.isExpiredOrRefunded
import orderstatus.isFailed
import orderstatus.isFinished
import orderstatus.isPendingOrProcessing
import orderstatus.isSucceeded
import orderstatus.isSuccess

class RedPacketClaimFragment : BaseBindingFragment<FragmentRedPacketBinding>() {
    /**
     * Must be set before the view is created. If it is still null in onRootViewCreated, the
     * fragment removes itself. createAndShow sets it.
     */
    var redPacket: RedPacketInfoBean? = null
    var groupId: String? = null
    var source: String = ""
    /**
     * Holds whichever open or close ValueAnimator is current. cancelAnimator clears it before a
     * new one is built.
     */
    private var animator: Animator? = null
    /**
     * Frame animation on the claim button. Its running state gates onClaimResult and keeps
     * playClaimAnimation from restarting it.
     */
    private var claimAnimation: AnimationDrawable? = null
    /**
     * Set by dismissFragment, so claim results that arrive after dismissal starts are ignored.
     */
    private var dismissing = false
    /**
     * Created in onRootViewCreated. It stays null when the binding or packet was missing, and
     * every use tolerates that.
     */
    private var countdownTimer: LifecyclePoller? = null
    var onDestroyCallback: () -> Unit = {}
    private var onClaimSuccess: () -> Unit = {}
    /**
     * Main-looper handler for the delayed dismissal. onDestroyView clears it so the dismissal
     * cannot fire after the view is gone.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Registered against viewLifecycleOwner in bindRedPacket. Before the fragment removes itself,
     * the callback is disabled so later back presses reach the activity.
     */
    private val backCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (isOpenAnimating()) return
            startCloseAnimation()
        }
    }

    /**
     * Scoped to this fragment, so the view model lives only as long as this popup.
     */
    private val viewModel: RedPacketViewModel2 by lazy {
        ViewModelProvider(this)[RedPacketViewModel2::class.java]
    }

    companion object {
        /**
         * Replaces whatever occupies the root view container. The commit is asynchronous, so the
         * returned fragment has no view yet. Any exception makes the method return null.
         */
        fun createAndShow(
            activity: FragmentActivity,
            bean: RedPacketInfoBean,
            groupId: String?,
            source: String,
            onClaimSuccess: () -> Unit
        ): RedPacketClaimFragment? {
            try {
                val fragment = RedPacketClaimFragment().apply {
                    redPacket = bean
                    this.groupId = groupId
                    this.source = source
                    this.onClaimSuccess = onClaimSuccess
                }
                activity.supportFragmentManager
                    .beginTransaction()
                    .replace(R.id.selnenor_activity_root_view_id, fragment, "tag_claim_red_packet")
                    .commit()
                return fragment
            } catch (t: Throwable) {
                return null
            }
        }

        /**
         * Removes the given fragment despite the method name. Exceptions from the transaction are
         * swallowed.
         */
        fun showFragment(activity: FragmentActivity, redPacketFragment: BaseFragment) {
            try {
                activity.supportFragmentManager
                    .beginTransaction()
                    .remove(redPacketFragment)
                    .commit()
            } catch (t: Throwable) {
            }
        }
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentRedPacketBinding {
        return FragmentRedPacketBinding.inflate(inflater, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Disables back handling first, so a back press during teardown no longer triggers the
        // close animation.
        backCallback.isEnabled = false
        cancelAnimator()
        resetClaimButton()
        countdownTimer?.stop()
        onDestroyCallback()
        // Drops the two-second dismissal posted by the processingState observer.
        handler.removeCallbacksAndMessages(null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The open animation runs on every view creation and starts from zero scale.
        startOpenAnimation()
    }

    override fun onRootViewCreated(root: View) {
        val b = binding
        val packet = redPacket
        // Without a binding or a packet there is nothing to show, so the popup removes itself.
        if (b == null || packet == null) {
            backCallback.isEnabled = false
            showFragment(requireActivity(), this)
            return
        }

        viewModel.setGroupName(groupId)
        // The poller's request lambda delegates to requestClaim and forwards its result and
        // failure callbacks.
        countdownTimer = LifecyclePoller(viewLifecycleOwner) { onResult, onFail -> requestClaim(onResult, onFail) }
        bindRedPacket(b, packet)
        observeViewModel(b)
        bindButtons(b, packet)

        // bindRedPacket has already set tvConditional's visibility from hasClaimCondition, so the
        // reported "condition" value matches what the user sees.
        if (packet.status.isActive() && packet.rpClaimStatus.isSucceeded()) {
            Tracker.trackElementClick(
                "pop_red_packet_claim",
                "group",
                null,
                mapOf(
                    "condition" to if (b.tvConditional.isVisible) "yes" else "no",
                    "source" to source
                )
            )
        }
    }

    private fun observeViewModel(b: FragmentRedPacketBinding) {
        viewModel.loadingState.observe(viewLifecycleOwner) {
            if (it) showLoading3() else hideLoading()
        }
        // Reacts to any emission, whatever its value. It notifies the caller, schedules dismissal
        // in 2000 ms, starts the claim animation, and starts the poller with no delay unless it is
        // already running.
        viewModel.processingState.observe(viewLifecycleOwner) {
            onClaimSuccess()
            handler.postDelayed({ dismissFragment() }, 2000)
            playClaimAnimation()
            restartCountdown(startNow = false, initialDelayMs = 0)
        }
        // Re-enables the button that onClaimClicked disabled.
        viewModel.finishedState.observe(viewLifecycleOwner) {
            b.tvClaim.isEnabled = true
        }
        viewModel.statusState.observe(viewLifecycleOwner) {
            onClaimStatusChanged(b, it)
        }
    }

    private fun bindButtons(b: FragmentRedPacketBinding, packet: RedPacketInfoBean) {
        b.layoutDetails.clickWithDebounce {
            // Opens the receive-info page, then removes this popup.
            RedPacketNavigator.openRedPacketReceiveInfo(packet.redPacketId)
            activity?.let { showFragment(it, this) }
        }
        b.ivClose.clickWithDebounce { startCloseAnimation() }
    }

    // 1: the packet was grabbed by others, 2: too many users are grabbing
    private fun onClaimStatusChanged(b: FragmentRedPacketBinding, status: Int?) {
        // Any other status, including null, leaves the view unchanged.
        when (status) {
            1 -> showBetterLuckNextTime(b)
            2 -> showTooManyClaims(b)
        }
    }

    private fun dismissFragment() {
        // Set before removal so that an onClaimResult arriving in the meantime returns early.
        dismissing = true
        hideLoading()
        activity?.let { showFragment(it, this) }
    }

    private fun onClaimFinished() {
        val vm = viewModel
        // With no packet there is nothing to clean up or open, so none of the steps run.
        val packet = redPacket ?: return
        vm.cleanupRedPacket(packet, true)
        RedPacketNavigator.openRedPacketReceiveInfo(packet.redPacketId)
        dismissFragment()
    }

    /**
     * Public entry for external claim results. A failure is checked before success, so passing
     * both restarts the poller.
     */
    fun onClaimResult(isFailed: Boolean = false, isSuccess: Boolean = false) {
        // Only reacts while the claim animation is playing and the page is not closing
        if (dismissing || !isClaimAnimating()) return
        if (isFailed) {
            // Stops a running poller and restarts it with zero initial delay.
            restartCountdown(startNow = true)
            return
        }
        if (isSuccess) {
            onClaimFinished()
        }
    }

    private fun onClaimClicked(b: FragmentRedPacketBinding, packet: RedPacketInfoBean) {
        // The button stays disabled until finishedState emits or resetClaimButton runs. The cast
        // fails unless the host is an AppCompatActivity.
        b.tvClaim.isEnabled = false
        viewModel.startClaim(requireActivity() as AppCompatActivity, packet)
    }

    private fun isSentByMe(packet: RedPacketInfoBean): Boolean {
        // Compares sender?.userId, while bindRedPacket compares senderId.
        return packet.sender?.userId == UserManager.userId
    }

    private fun bindRedPacket(b: FragmentRedPacketBinding, packet: RedPacketInfoBean) {
        (activity as? ComponentActivity)?.onBackPressedDispatcher?.addCallback(
            viewLifecycleOwner,
            backCallback
        )
        // An empty click listener on the root consumes taps so they do not reach views beneath the
        // popup.
        b.root.clickWithDebounce { }
        val isSenderMe = packet.senderId == UserManager.userId
        val senderName = if (isSenderMe) {
            context?.getString(com.selnenor.pulse.R.string.custom_sb_name_you).orEmpty()
        } else {
            // Other senders' nicknames go through ellipsize with limit 8 and a null ellipsis.
            ellipsize(packet.senderNickName, 8, ellipsis = null)
        }
        val title = if (packet.senderId == UserManager.userId) {
            context?.getString(com.selnenor.pulse.R.string.rp_red_packet_from_you).orEmpty()
        } else {
            context?.getString(com.selnenor.pulse.R.string.rp_red_packet_from_user).orEmpty()
                .formatText(senderName)
        }
        // The highlight runs from the sender name's position to the end of the title. For example,
        // a name starting at index 16 of a 25-character title colours characters 16 through 24.
        val nameIndex = title.indexOf(senderName)

        Glide.with(this).load(
            packet.tokenIcon.orDefault(packet.tokenSymbol?.assetUrl.orEmpty())
        ).placeholder(R.drawable.icon_coin_default).into(b.ivSymbol)
        val chain = PulseWalletManager.getChainConfigByName(packet.chain.orEmpty())
        // Hides the chain badge when no chain config matches the packet's chain name.
        if (chain == null) {
            b.ivChain.visibility = View.GONE
        } else {
            b.ivChain.visibility = View.VISIBLE
            Glide.with(this).load(chain.iconUrl).into(b.ivChain)
        }
        b.tvSubTitle.text = title.buildSpan().setForegroundColor(
            nameIndex,
            title.length,
            requireContext().getColor(R.color.pulse_blond2)
        )

        bindConditional(b, packet)

        // The order sets precedence. A pending or processing claim shows the claimed state even if
        // the packet is also expired or finished. Expired or refunded beats finished, and only the
        // remaining case is claimable.
        if (packet.rpClaimStatus.isPendingOrProcessing()) {
            showClaimed(b, packet)
        } else if (packet.status.isExpiredOrRefunded()) {
            showExpired(b)
        } else if (packet.status.isFinished()) {
            showBetterLuckNextTime(b)
        } else {
            showClaimable(b, packet)
        }
    }

    private fun showClaimable(b: FragmentRedPacketBinding, packet: RedPacketInfoBean) {
        b.tvClaim.isVisible = true
        b.tvTitle.text =
            packet.greeting.orDefault(context?.getString(com.selnenor.pulse.R.string.red_packet_best_wished).orEmpty())
        // The details link shows only to the sender.
        b.layoutDetails.setVisibleIf { isSentByMe(packet) }
        b.tvClaim.clickWithDebounce { onClaimClicked(b, packet) }
    }

    private fun showClaimed(b: FragmentRedPacketBinding, packet: RedPacketInfoBean) {
        b.tvClaim.isVisible = true
        b.tvTitle.text =
            packet.greeting.orDefault(context?.getString(com.selnenor.pulse.R.string.red_packet_best_wished).orEmpty())
        b.layoutDetails.isVisible = false
        playClaimAnimation()
        // On reopening a pending claim, the poller waits 20 seconds before its first check.
        restartCountdown(startNow = false, initialDelayMs = 20 * 1000L)
    }

    private fun showTooManyClaims(b: FragmentRedPacketBinding) {
        b.tvClaim.isVisible = false
        b.tvTitle.text = context?.getString(com.selnenor.pulse.R.string.rp_too_main_grabbing).orEmpty()
        b.layoutDetails.isVisible = false
    }

    private fun showBetterLuckNextTime(b: FragmentRedPacketBinding) {
        b.tvClaim.isVisible = false
        b.tvTitle.text =
            context?.getString(com.selnenor.pulse.R.string.rp_better_luck_next_time).orEmpty()
        b.layoutDetails.isVisible = true
    }

    private fun showExpired(b: FragmentRedPacketBinding) {
        b.tvClaim.isVisible = false
        b.tvTitle.text = context?.getString(com.selnenor.pulse.R.string.rp_expired).orEmpty()
        b.layoutDetails.isVisible = true
    }

    private fun hasClaimCondition(packet: RedPacketInfoBean): Boolean {
        // A null condition means no restriction. Any social rule counts as a condition, and
        // otherwise a non-empty token or NFT list does. For example, empty tokens with null NFTs
        // gives false.
        return packet.condition?.let {
            if (it.social.onlyNewUsers == true || it.social.onlyForOwnerInvite == true ||
                !it.social.socialShares.isNullOrEmpty()
            ) {
                true
            } else {
                !(it.assets?.tokens.isNullOrEmpty() && it.assets?.nfts.isNullOrEmpty())
            }
        } ?: false
    }

    private fun bindConditional(b: FragmentRedPacketBinding, packet: RedPacketInfoBean) {
        b.tvConditional.setVisibleIf { hasClaimCondition(packet) }
        b.tvConditional.clickWithDebounce {
            context?.let {
                viewModel.showClaimDialog(it, packet, needFetchCondition = false)
            }
        }
    }

    /**
     * A missing packet reports onFail(false) and a failed fetch reports onFail(true).
     * onResult(true) is reported only when the status is neither failed nor success, after the
     * failed or success case has been handled locally.
     */
    private fun requestClaim(onResult: (Boolean) -> Unit, onFail: (Boolean) -> Unit) {
        val packet = redPacket
        if (packet == null) {
            onFail(false)
            return
        }
        viewModel.fetchRedPacketInfo(packet.redPacketId, onSuccess = {
            if (it.claimStatus.orEmpty().isFailed()) {
                SnackbarHelper.showWarningRes(com.selnenor.pulse.R.string.rp_claim_failed)
                dismissFragment()
                onResult(false)
            } else if (it.claimStatus.orEmpty().isSuccess()) {
                onClaimFinished()
                onResult(false)
            } else {
                onResult(true)
            }
        }, onFail = {
            onFail(true)
        })
    }

    private fun playClaimAnimation() {
        // Keeps a running animation from being reset on repeated processing emissions.
        if (claimAnimation?.isRunning == true) {
            return
        }
        binding?.tvClaim?.isEnabled = false
        claimAnimation = null
        binding?.apply {
            tvClaim.setBackgroundResource(R.drawable.frame_claim_red_packet_anim)
            // The cast relies on frame_claim_red_packet_anim being an animation-list drawable.
            claimAnimation = tvClaim.background as AnimationDrawable
            tvClaim.text = ""
            // An unattached view may not animate, so starting is deferred with post until after
            // attachment.
            if (tvClaim.isAttachedToWindow) {
                claimAnimation?.start()
            } else {
                tvClaim.post { resumeClaimAnimation() }
            }
        }
    }

    private fun resumeClaimAnimation() {
        claimAnimation?.let {
            it.start()
        }
    }

    private fun restartCountdown(startNow: Boolean = false, initialDelayMs: Long = 0L) {
        // A running poller is kept as is unless startNow is true, in which case it is stopped and
        // restarted. The second start argument is 30 000 ms.
        countdownTimer?.also {
            if (it.isRunning()) {
                if (startNow) {
                    it.stop()
                } else {
                    return
                }
            }
            it.start(initialDelayMs, 30 * 1000L)
        }
    }

    private fun resetClaimButton() {
        // Restores the static background and label that playClaimAnimation replaced.
        claimAnimation?.stop()
        binding?.tvClaim?.setBackgroundResource(R.drawable.rp_claim_anim_1)
        binding?.tvClaim?.text = context?.getString(com.selnenor.pulse.R.string.rp_claim).orEmpty()
        binding?.tvClaim?.isEnabled = true
    }

    private fun startOpenAnimation() {
        val b = binding ?: return
        cancelAnimator()
        // Scale grows linearly over 400 ms. The background and close button fade in only during
        // the last 40 percent, so at p = 0.8 their alpha is (0.8 − 0.6) / 0.4 = 0.5.
        animator = ValueAnimator.ofFloat(0f, 1f).apply {
            val currentX = 0f
            val currentY = 0f
            b.layoutRedPacket.scaleX = currentX
            b.layoutRedPacket.scaleY = currentY
            b.viewBg.alpha = 0f
            b.ivClose.alpha = 0f
            duration = 400
            addUpdateListener {
                val p = it.animatedFraction
                b.layoutRedPacket.scaleX = p
                b.layoutRedPacket.scaleY = p
                if (p >= 0.6f) {
                    b.viewBg.alpha = (p - 0.6f) / 0.4f * 1f
                    b.ivClose.alpha = (p - 0.6f) / 0.4f * 1f
                }
            }
            // Controls stay disabled until the end callback re-enables them. A cancel leaves the
            // change to the end callback.
            b.setControlsEnabled(false)
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) = Unit
                override fun onAnimationEnd(animation: Animator) {
                    b.setControlsEnabled(true)
                }
                override fun onAnimationCancel(animation: Animator) = Unit
                override fun onAnimationRepeat(animation: Animator) = Unit
            })
            start()
        }
    }

    private fun startCloseAnimation() {
        val b = binding ?: return
        // Cancelling a started open animator also fires its end listener and re-enables the
        // controls, so this method disables them after cancelling.
        cancelAnimator()
        animator = ValueAnimator.ofFloat(0f, 1f).apply {
            // Scale and alpha are captured from their current values, so a close that interrupts
            // the open animation shrinks from mid-size.
            val currentX = b.layoutRedPacket.scaleX
            val currentY = b.layoutRedPacket.scaleY
            val viewBgAlpha = b.viewBg.alpha
            duration = 400
            b.setControlsEnabled(false)
            addUpdateListener {
                val p = it.animatedFraction
                b.layoutRedPacket.scaleX = currentX * (1 - p)
                b.layoutRedPacket.scaleY = currentY * (1 - p)
                if (p <= 0.4f) {
                    // The background and close button fade out during the first 40 percent. With a
                    // start alpha of 1, p = 0.2 gives 1 / 0.4 × 0.2 = 0.5.
                    b.viewBg.alpha = viewBgAlpha / 0.4f * (0.4f - p)
                    b.ivClose.alpha = viewBgAlpha / 0.4f * (0.4f - p)
                }
            }
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) = Unit
                override fun onAnimationEnd(animation: Animator) {
                    // Runs on both normal completion and cancellation, since a cancelled started
                    // animator still reports its end.
                    backCallback.isEnabled = false
                    activity?.let { showFragment(it, this@RedPacketClaimFragment) }
                }
                override fun onAnimationCancel(animation: Animator) = Unit
                override fun onAnimationRepeat(animation: Animator) = Unit
            })
            start()
        }
    }

    private fun cancelAnimator() {
        animator?.cancel()
        animator = null
    }

    private fun isOpenAnimating(): Boolean {
        // Also true during the close animation, so back presses are ignored while either animation
        // runs.
        return animator?.isRunning == true
    }

    private fun isClaimAnimating(): Boolean {
        return claimAnimation?.isRunning == true
    }

    private fun FragmentRedPacketBinding.setControlsEnabled(enabled: Boolean) {
        layoutDetails.isEnabled = enabled
        tvClaim.isEnabled = enabled
        ivClose.isEnabled = enabled
    }

    /**
     * Returns 0 when no packet is set.
     */
    val redPacketId: Long
        get() = redPacket?.redPacketId ?: 0L
}
