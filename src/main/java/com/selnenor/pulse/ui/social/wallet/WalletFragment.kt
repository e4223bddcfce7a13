/*
 * Shows the Pulse wallet screen. On start it restores the last saved empty-or-funded state from
 * preferences. It then redraws the embedded wallet page from swap polling, user info, the points
 * panel, trending tokens, banners, balance events and the connected-wallet query. Each time the
 * screen becomes visible the wallet query runs again; its result picks between the empty view and
 * the asset page, and it queues the guide and notification popups through PopupQueue, which each
 * popup releases when it is skipped or closed. The network chooser loads its chain list once,
 * keeps it, and posts the chosen chain name on the event bus.
 */
package com.selnenor.pulse.ui.social.wallet

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.Observer
import com.jeremyliao.liveeventbus.LiveEventBus
import com.selnenor.pulse.R
import com.selnenor.pulse.common.exception.SelnenorException
import com.selnenor.pulse.common.util.StringUtil
import com.selnenor.pulse.databinding.FragmentWalletViewBinding
import com.selnenor.pulse.manager.operation.item.THomeBannerResp
import com.selnenor.pulse.ui.base.BaseNewFragment
import com.selnenor.pulse.ui.main.tabwallet.web3.bean.ChainInfo
import com.selnenor.pulse.ui.social.SocialTradeMainActivity
import com.selnenor.pulse.ui.social.bean.PanelInfoBean
import com.selnenor.pulse.ui.social.h5.SocialWebActivity
import com.selnenor.pulse.ui.social.manager.SocialManager
import com.selnenor.pulse.ui.social.square.bean.HotCoinResponseBean
import com.selnenor.pulse.ui.social.transaction.redpacket.dialog.PulseConfirmDialog
import com.selnenor.pulse.ui.social.wallet.bean.ConnectWalletBean
import com.selnenor.pulse.ui.social.wallet.bean.TransferResultBean
import com.selnenor.pulse.ui.social.wallet.bean.WalletBalanceBean
import com.selnenor.pulse.ui.social.wallet.manager.PulseWalletManager
import com.selnenor.pulse.ui.social.wallet.swap.NorteVexDetailActivity
import com.selnenor.pulse.ui.social.wallet.swap.manager.SwapManager
import com.selnenor.pulse.ui.social.wallet.view.SwappingStatusView
import com.selnenor.pulse.ui.social.wallet.viewmodel.WalletViewModel
import com.calnotro.common.util.ktx.dpToPx
import com.calnotro.common.util.ktx.observeEventTyped
import com.calnotro.common.util.ktx.launchInFragment
import com.calnotro.lib.model.user.SocialUserInfo
import kotlinx.coroutines.delay
import analytics.Tracker
import app.config.ApiConfig
import app.config.SocialLinks
import app.ext.ActivityUtils
import app.user.UserManager
import app.util.NumberFormatter
import app.util.PulseActions
import app.util2.PrefsUtils
import app.util4.LocaleUtil
import app.wallet.dialog.ChainChooseDialog
import app.wallet.dialog.WalletGuideDialog
import app.wallet.popup.PopupQueue
import app.net.callback.SelnenorCallback
import com.selnenor.pulse.ui.social.explore.group.SearchGroupV2Activity
import group.NotificationPermissionHelper
import app.ui.SnackbarHelper
import listener.ConfirmListener
import com.calnotro.common.network.ApiResponse as ApiResponse2
import numeric.NumberUtils
import numeric.clickWithTrigger
import numeric.hide
import numeric.show

/**
 * Pulse 钱包页：展示资产、热门代币、Banner、兑换状态，以及新手引导和通知提醒。
 */
class WalletFragment : BaseNewFragment<WalletViewModel, FragmentWalletViewBinding>() {

    /**
     * Sub-tab asked for by setSecondTab; kept here so initData can apply it when the view did not
     * exist yet.
     */
    private var selectedSubTab: Int = 0
    /**
     * Cleared by the first visible callback, so swap polling is restarted only on later returns to
     * the screen.
     */
    private var firstVisible = true

    /**
     * Held as fields so the same observer instance can be handed to removeObserver.
     */
    private val swapObserver = Observer<TransferResultBean?> { onSwapRecordChanged(it) }
    private val orderObserver = Observer<List<TransferResultBean>?> { onOrderListChanged(it) }

    /**
     * Stays empty until a chain fetch yields at least one shown chain; while empty, loadChainsThen
     * fetches again and showChainDialog returns without a dialog.
     */
    private var chainList = arrayListOf<ChainInfo>()
    /**
     * Starts as the all-networks entry, the same one buildChainList puts first; its chainName goes
     * with every balance update drawn on the page.
     */
    private var selectedChain: ChainInfo = ChainInfo.create(
        StringUtil.getFormattedString(R.string.accountAll),
        StringUtil.getFormattedString(R.string.pulse_all_networks),
        null
    )
    override fun getLayoutId2(): Int {
        return R.layout.fragment_wallet_view
    }

    override fun initData(savedInstanceState: Bundle?) {
        binding?.pageWalletView?.setWalletTab(selectedSubTab)
        // The close action hides the banner and ends polling; a tap opens the swap detail.
        binding?.swapStateLayout?.let { view ->
            view.onClose = { onSwapStatusClosed(view) }
            view.clickWithTrigger { onSwapDetailClick(it) }
        }
        SwapManager.currentRecord.observe(viewLifecycleOwner, swapObserver)
        SwapManager.processingRecords.observe(viewLifecycleOwner, orderObserver)

        // This is bound to the view lifecycle, so it is removed when the view is destroyed. Every
        // access still goes through binding?.
        UserManager.userInfoLive.observe(viewLifecycleOwner) { applyUserInfo(it) }
        binding?.avatarLayout?.clickWithTrigger { onSocialTradeClick(it) }
        binding?.networkChoose?.clickWithTrigger { onNetworkSelectClick(it) }
        binding?.searchIcon?.clickWithTrigger { onSearchClick(it) }
        val followDotObserver = Observer<Int> { updateFollowDot(it) }
        viewLifecycleOwner.observeEventTyped("event_path_new_follower_count", Int::class.java, followDotObserver)
        SocialManager.getInstance().panelLiveData.observe(viewLifecycleOwner) { updateTotalPulse(it as PanelInfoBean) }
        viewModel.hotCoin.observe(viewLifecycleOwner) { applyTrendingTokens(it) }
        viewModel.walletBanner.observe(viewLifecycleOwner) { applyBanner(it) }

        binding?.totalPulseLayout?.clickWithTrigger { onRewardsClick(it) }
        binding?.emptyView?.clickWithTrigger { onConnectWalletClick(it) }

        // Balance updates reach the page through the event bus and are drawn with the currently
        // selected chain name.
        viewLifecycleOwner.observeEventTyped(
            "event_path_wallet_update_asset",
            WalletBalanceBean::class.java,
            Observer { onWalletBalanceChanged(it!!) }
        )
        // This is the result of connectWalletQuery; onTransferListLoaded turns it into the empty
        // view or the asset page.
        viewModel.connectWalletBean.observe(viewLifecycleOwner) { onTransferListLoaded(it) }

        // Replays the saved empty flag with init set to true, so no trending-token request goes
        // out before the wallet query answers.
        updateHasMoneyState(
            PrefsUtils.getBoolean2(UserManager.currentUserInfo.userId.toString() + "_wallet_has_money", false),
            true
        )

        // The banner result comes back through walletBanner and is drawn by applyBanner.
        viewModel.getBannerList(30L, "banner")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        SwapManager.currentRecord.removeObserver(swapObserver)
    }

    private fun onConnectWalletClick(view: View) {
        viewModel.connectWalletQuery()
    }

    /**
     * 设置钱包页的二级 Tab；视图未创建时先记录，待 initData 时应用。
     */
    fun setSecondTab(secondTab: Int) {
        // Both branches store the tab, so a rebuilt view gets it again from initData.
        if (binding == null) {
            selectedSubTab = secondTab
            return
        }
        selectedSubTab = secondTab
        binding?.pageWalletView?.setWalletTab(secondTab)
    }

    override fun onUserVisibleChanged(isVisibleToUser: Boolean) {
        super.onUserVisibleChanged(isVisibleToUser)
        // Every return to visibility reruns the wallet query; the first one skips restartPolling,
        // and the refresh event below is posted for both showing and hiding.
        if (isVisibleToUser) {
            viewModel.connectWalletQuery()
            if (firstVisible) {
                firstVisible = false
                return
            }
            SwapManager.restartPolling()
        }
        LiveEventBus.get("event_path_refresh_wallet_tokens", Boolean::class.java).post(isVisibleToUser)
    }

    /**
     * On success the empty view is hidden, the page shown, the first wallet's balance checked and
     * the guide queued; on failure or null only the empty view remains. The notification popup is
     * queued in both cases, behind the guide when there is one.
     */
    private fun onTransferListLoaded(responseResult: ApiResponse2<*>?) {
        if (responseResult != null && responseResult.isSuccess) {
            binding?.emptyView?.hide()
            binding?.pageWalletView?.show()
            val list = responseResult.getResponseData() as List<ConnectWalletBean>?
            checkWalletBalance(list)
            PopupQueue.enqueue { this.checkGuideAfterLoad() }
        } else {
            hideLoading()
            binding?.emptyView?.show()
            binding?.pageWalletView?.hide()
        }

        PopupQueue.enqueue { this.checkNotificationAfterLoad() }
    }

    private fun checkGuideAfterLoad() {
        showWalletGuideDialog()
    }

    private fun checkNotificationAfterLoad() {
        showNotificationDialog()
    }

    private fun updateSwapStatus(resultBean: TransferResultBean?) {
        // A null record means there is no swap to show, so the banner is hidden.
        if (resultBean != null) {
            binding?.swapStateLayout?.show()
            binding?.swapStateLayout?.updateStatus(resultBean)
        } else {
            binding?.swapStateLayout?.hide()
        }
    }

    private fun onSwapStatusClosed(view: SwappingStatusView) {
        view.visibility = View.GONE
        view.cancelHide()
        SwapManager.stopPolling()
    }

    /**
     * The detail opens for any current record, but polling stops only once the swap has succeeded
     * or failed, so a pending swap keeps updating.
     */
    private fun onSwapDetailClick(it: View?) {
        val swap = SwapManager.currentRecord.value ?: return
        NorteVexDetailActivity.start(requireContext(), swap)
        if (swap.isSwapSuccess || swap.isSwapFailed) {
            SwapManager.stopPolling()
        }
    }

    /**
     * Only the first wallet decides: a walletAsset of 0 or less counts as empty. For example,
     * walletAsset 0 gives empty true, which hides the content and loads trending tokens.
     */
    private fun checkWalletBalance(data: List<ConnectWalletBean>?) {
        if (data.isNullOrEmpty()) return
        val item = data[0]
        updateHasMoneyState(item!!.walletAsset <= 0, false)
    }

    /**
     * Saves the flag under a per-user key, storing the empty value itself, so true means no
     * assets. Empty hides the content and the network chooser and fetches trending tokens unless
     * init is set; funded shows the chooser and content and hides the container.
     */
    private fun updateHasMoneyState(empty: Boolean, init: Boolean) {
        PrefsUtils.putBoolean2(
            UserManager.currentUserInfo.userId.toString() + "_wallet_has_money",
            empty
        )
        if (empty) {
            binding?.pageWalletView?.setContentVisible(false)
            if (!init) {
                // Skipped on the restore call, where the flag comes from preferences and not from
                // a fresh query.
                viewModel.getHotCoin_2()
            }
            binding?.networkChoose?.hide()
        } else {
            binding?.networkChoose?.show()
            binding?.pageWalletView?.setContainerVisible(false)
            binding?.pageWalletView?.setContentVisible(true)
        }
    }

    private fun applyUserInfo(info: SocialUserInfo?) {
        if (info == null) return
        binding?.avatarLayout?.setUserAvatar(info)
        binding?.avatarLayout?.setAuthedSize(12f.dpToPx())
    }

    private fun onSocialTradeClick(view: View) {
        val activity = activity as? SocialTradeMainActivity
        activity?.openDrawer()
    }

    private fun onRewardsClick(v: View) {
        Tracker.trackElementClick(
            "app_view",
            "my_rewards",
            null,
            mapOf("source" to "wallet")
        )
        activity?.let {
            SocialWebActivity.launch(
                it,
                ApiConfig.getLocalizedWebUrl(SocialLinks.rewardsPath()),
                getString(R.string.social_pt_rewards)
            )
        }
    }

    private fun updateTotalPulse(info: PanelInfoBean) {
        // Points go through toSafeInt before compact formatting, so the text always shows a whole
        // number.
        binding?.totalPulseTv?.text = NumberFormatter.formatCompact(NumberUtils.toSafeInt(info.totalPoints))
    }

    private fun updateFollowDot(count: Int) {
        // Any positive follower count shows the dot; zero or a negative count hides it.
        if (count > 0) {
            binding?.followDot?.visibility = View.VISIBLE
        } else {
            binding?.followDot?.visibility = View.GONE
        }
    }

    private fun applyTrendingTokens(responseResult: ApiResponse2<HotCoinResponseBean>?) {
        // A failed or null response leaves the tokens already drawn in place.
        if (responseResult != null && responseResult.isSuccess) {
            binding?.pageWalletView?.setTrendingTokens(responseResult.getResponseData())
        }
    }

    private fun applyBanner(responseResult: ApiResponse2<THomeBannerResp>?) {
        // A failed or null response leaves the banner already drawn in place.
        if (responseResult != null && responseResult.isSuccess) {
            binding?.pageWalletView?.setBanner(responseResult.getResponseData())
        }
    }

    private fun onSearchClick(v: View) {
        activity?.let {
            // Search opens only when PulseActions.intercept returns false.
            if (!PulseActions.intercept(it)) {
                SearchGroupV2Activity.start(requireContext(), 0)
            }
        }
    }

    private fun onNetworkSelectClick(view: View) {
        showChainSelector()
    }

    fun showChainSelector() {
        // The failure branch does nothing more here, since loadChainsThen already shows the
        // warning.
        loadChainsThen({ showChainDialog() }, { doNothing() })
    }

    private fun onSwapRecordChanged(bean: TransferResultBean?) {
        updateSwapStatus(bean)
    }

    private fun onOrderListChanged(list: List<TransferResultBean>?) {
        renderOrders(list)
    }

    private fun renderOrders(list: List<TransferResultBean>?) {
        binding?.pageWalletView?.addTransferResults(list)
    }

    private fun onWalletBalanceChanged(bean: WalletBalanceBean) {
        binding?.pageWalletView?.updateBalance(bean, selectedChain.chainName.orEmpty())
    }

    /**
     * Needs a host activity and a loaded chain list, or nothing is shown. A pick replaces
     * selectedChain, so later balance updates carry the new name, and the name is posted on the
     * event bus.
     */
    private fun showChainDialog() {
        val activity = ActivityUtils.getSelnenorActivity(context)
        if (activity == null || chainList.isNullOrEmpty()) return

        val dialog = ChainChooseDialog.newInstance(chainList, selectedChain)
        dialog.setStyle(0, R.style.BottomSheetDialog)
        dialog.show(activity.supportFragmentManager, "ChooseNetworkDialog")
        dialog.onChainSelected = { chainInfo ->
            selectedChain = chainInfo
            val chainName = chainInfo.chainName
            LiveEventBus.get("event_path_wallet_select_chain_name", String::class.java).post(chainName)
        }
    }

    /**
     * A loaded list calls onReady at once. Otherwise the "SMART" wallets are fetched; on failure a
     * warning shows, onFail runs and the list stays empty, so the next call tries again.
     */
    private fun loadChainsThen(onReady: () -> Unit, onFail: () -> Unit = { doNothing() }) {
        if (!chainList.isNullOrEmpty()) {
            onReady.invoke()
            return
        }

        PulseWalletManager.getWalletsByType("SMART", object : SelnenorCallback<List<String>> {
            override fun onSuccess(data: List<String>) {
                buildChainList(data)
            }

            override fun onFailure(e: SelnenorException) {
                SnackbarHelper.showWarning(e.errorMsg)
                onFail.invoke()
            }

            private fun buildChainList(data: List<String>) {
                // A symbol is kept only when its chain config exists and isShow is true; the label
                // is displayName, falling back to chainName. For example, three symbols where one
                // has no config and one is hidden give one chain, so chainList becomes the all
                // entry plus that chain.
                val parsedChains = data
                    .mapNotNull { symbol ->
                        val chainConfig = PulseWalletManager.getChainConfigs()[symbol]
                        chainConfig
                            ?.takeIf { it.isShow }
                            ?.let {
                                ChainInfo.create(
                                    symbol,
                                    it.displayName ?: it.chainName,
                                    it.iconUrl
                                )
                            }
                    }
                    .toCollection(arrayListOf())

                // Cleared before rebuilding so repeated fetches do not add duplicate entries.
                chainList.clear()
                // The all entry is added only with at least one real chain, so an all-hidden
                // result leaves the list empty and the dialog closed.
                if (parsedChains.isNotEmpty()) {
                    chainList.add(
                        0,
                        ChainInfo.create(
                            StringUtil.getFormattedString(R.string.accountAll),
                            StringUtil.getFormattedString(R.string.pulse_all_networks),
                            null
                        )
                    )
                }
                chainList.addAll(parsedChains)
                onReady.invoke()
            }
        })
    }

    private fun doNothing() {
        // 获取链列表失败时保持空操作。
    }

    private fun showWalletGuideDialog() {
        // The default true means the guide has not been shown; once the flag is false the guide is
        // skipped and the queue released at once.
        if (!PrefsUtils.getBoolean2("has_show_wallet_guide_dialog", true)) {
            PopupQueue.onPopupDismissed()
            return
        }

        launchInFragment {
            delay(500)
            // The flag is cleared after the 500 ms delay, just before the dialog shows.
            PrefsUtils.putBoolean2("has_show_wallet_guide_dialog", false)
            val dialog = WalletGuideDialog.create()
            dialog.setStyle(0, R.style.BottomSheetDialog)
            dialog.show(childFragmentManager, "WalletGuideDialog")
            // When the panel is missing or its points come out at 0 or less, the onboarding
            // overlay follows and releases the queue later in completeOnboarding; otherwise the
            // queue is released here.
            dialog.onFinish = {
                val panel = SocialManager.getInstance().panelLiveData.value as PanelInfoBean?
                val pulseTotal = NumberUtils.toSafeInt(panel?.totalPoints)
                if (pulseTotal <= 0) {
                    openOnboardingTips()
                } else {
                    PopupQueue.onPopupDismissed()
                }
            }
        }
    }

    private fun openOnboardingTips() {
        showOnboardingTips()
    }

    private fun showNotificationDialog() {
        // No activity, notifications already on, or the helper saying not to prompt each skip the
        // dialog and release the queue at once.
        val activity = activity ?: run { PopupQueue.onPopupDismissed(); return }
        if (NotificationPermissionHelper.isEnabled(activity)) { PopupQueue.onPopupDismissed(); return }
        if (!NotificationPermissionHelper.shouldPrompt()) { PopupQueue.onPopupDismissed(); return }

        val dialog = PulseConfirmDialog.newInstance(
            0,
            StringUtil.getFormattedString(R.string.pulse_enable_notifications),
            StringUtil.getFormattedString(R.string.pulse_turn_on_notifications),
            StringUtil.getFormattedString(R.string.pulse_btn_confirm),
            StringUtil.getFormattedString(R.string.red_packet_marquee_cancel),
            needCancelText = false
        )
        dialog.setStyle(0, R.style.BottomSheetDialog)
        dialog.show(childFragmentManager, "PulseConfirmDialog-NotificationHelper")
        // Closing it by a button, back or a tap outside destroys the dialog, which releases the
        // queue once.
        dialog.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) PopupQueue.onPopupDismissed()
        })
        // Both buttons mark the prompt as done, and confirm also opens settings. Neither one
        // releases the queue, since the ON_DESTROY observer does that.
        dialog.setConfirmListener(object : ConfirmListener {
            override fun onCancel() {
                dialog.dismiss()
                NotificationPermissionHelper.markPrompted()
            }

            override fun onConfirm() {
                dialog.dismiss()
                NotificationPermissionHelper.markPrompted()
                NotificationPermissionHelper.openSettings(activity)
            }
        })
    }

    private fun showOnboardingTips() {
        Tracker.trackElementClick("pop_onboarding_task", null, null, null)
        // For Japanese, other guide images are used and guide_pic_six gets a new ratio to fit
        // them.
        if (LocaleUtil.getAppLanguage() == "ja") {
            binding?.guidePicSix?.setImageResource(R.drawable.wallet_guide_image_nine_ja)
            binding?.guidePicThree?.setImageResource(R.drawable.wallet_guide_image_six_ja)
            ConstraintSet().apply {
                clone(binding?.guidePicFourCl)
                setDimensionRatio(R.id.guide_pic_six, "268:133")
                applyTo(binding?.guidePicFourCl)
            }
        }
        // An empty listener still consumes taps, so nothing under the overlay reacts.
        binding?.guideView?.setOnClickListener { v ->
            // 实际跳转由 guide_pic_six / guide_pic_three 完成，外层遮罩只负责吞掉点击。
        }

        val firstAnim = ObjectAnimator.ofFloat(binding?.guidePicOne, "alpha", 0f, 1f).setDuration(500)
        val secondAnim = ObjectAnimator.ofFloat(binding?.guidePicTwoCl, "alpha", 0f, 1f).setDuration(500)
        val thirdAnim = ObjectAnimator.ofFloat(binding?.guidePicFourCl, "alpha", 0f, 1f).setDuration(500)

        // The overlay appears when the set starts, after the 500 ms start delay, and the three
        // groups fade in one after another for 500 ms each. The last one is fully visible at 500 +
        // 3 × 500 = 2000 ms.
        AnimatorSet().apply {
            playSequentially(firstAnim, secondAnim, thirdAnim)
            startDelay = 500
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    binding?.guideView?.show()
                }

                override fun onAnimationEnd(animation: Animator) {}

                override fun onAnimationCancel(animation: Animator) {}

                override fun onAnimationRepeat(animation: Animator) {}
            })
        }.start()

        // Both guide images lead to the same completion step.
        binding?.guidePicSix?.clickWithTrigger { onOnboardingClick(it) }
        binding?.guidePicThree?.clickWithTrigger { onGuidePicClick(it) }
    }

    private fun onOnboardingClick(v: View) {
        completeOnboarding()
    }

    private fun onGuidePicClick(v: View) {
        completeOnboarding()
    }

    /**
     * Hides the overlay, opens the rewards page if there is an activity and tracks it with source
     * "onboarding". The queue is released 500 ms later, even when no activity was found.
     */
    private fun completeOnboarding() {
        Tracker.trackElementClick("app_click", "pop_onboarding_task", "go", null)
        binding?.guideView?.hide()

        val activity = activity
        if (activity != null) {
            SocialWebActivity.launch(
                activity,
                ApiConfig.getLocalizedWebUrl(SocialLinks.rewardsPath()),
                StringUtil.getFormattedString(R.string.social_pt_rewards)
            )
            Tracker.trackElementClick(
                "app_view",
                "my_rewards",
                null,
                mapOf("source" to "onboarding")
            )
        }

        launchInFragment {
            delay(500)
            PopupQueue.onPopupDismissed()
        }
    }
}
