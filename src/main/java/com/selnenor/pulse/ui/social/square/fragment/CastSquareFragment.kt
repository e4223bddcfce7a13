/*
 * Runs a square screen with a two-tab pager and a red-packet marquee, plus header entries for the
 * drawer, the voting pool, posting and the red-packet page. initData reads the follow badge count,
 * registers all observers, builds the pager and sets up the marquee, then waits for an idle main
 * looper before asking the view model for the AI popup and geo settings. A geo result with
 * redPacket true starts a coroutine that requests the marquee list every minute while the fragment
 * is visible; each result replaces marqueeData through updateRedPacketList. Tapping a marquee row
 * opens the group chat at that message, or first runs a join flow when the row's group is not
 * joined. Join and leave bus events flip groupJoined on currentRedPacket and on the matching
 * adapter rows.
 */
package com.selnenor.pulse.ui.social.square.fragment

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.Checkable
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.launcher.ARouter
import com.jeremyliao.liveeventbus.LiveEventBus
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.selnenor.pulse.R
import com.selnenor.pulse.common.exception.SelnenorException
import com.selnenor.pulse.common.util.StringUtil
import com.selnenor.pulse.databinding.FragmentCastsSquareBinding
import com.selnenor.pulse.ui.base.BaseActivity
import com.selnenor.pulse.ui.base.BaseNewFragment
import com.selnenor.pulse.ui.social.SocialTradeMainActivity
import com.selnenor.pulse.ui.social.bean.GroupInfoBean
import com.selnenor.pulse.ui.social.bean.GroupItemBean
import com.selnenor.pulse.ui.social.group.cast.SocialCastPostActivity
import com.selnenor.pulse.ui.social.manager.SocialManager
import com.selnenor.pulse.ui.social.personal.follow.ext.showMintPulseTagDialog
import com.selnenor.pulse.ui.social.personal.follow.manager.FollowCountManager
import com.selnenor.pulse.ui.social.square.viewmodel.CastSquareViewModel
import com.selnenor.pulse.ui.social.transaction.redpacket.dialog.PulseConfirmDialog
import com.selnenor.pulse.ui.social.transaction.redpacket.view.marquee.LooperLayoutManager
import com.selnenor.pulse.ui.social.wallet.SelectTokenActivity
import com.selnenor.pulse.ui.social.wallet.manager.PulseWalletManager
import com.calnotro.common.util.ktx.dpToPx
import com.calnotro.common.util.ktx.launchInFragment
import com.calnotro.common.util.ktx.nullToEmpty
import com.calnotro.common.util.ktx.observeEventTyped
import com.calnotro.common.util.ktx.intToString
import com.calnotro.lib.model.redpacket.RedPacketMarqueeBean
import com.calnotro.lib.model.redpacket.RedPacketMarqueeListBean
import com.calnotro.lib.model.tag.TagAiGeneratePopupBean
import com.calnotro.lib.model.user.SocialUserInfo
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import app.util.PulseActions
import app.feed.adapter.RedPacketMarqueeAdapter
import app.feed.adapter.SquarePagerAdapter
import analytics.Tracker
import org.greenrobot.eventbus.EventBus
import app.net.callback.SelnenorCallback
import app.chat3.ChatLauncher
import group.communityOrGroupId
import group.marqueeGroupId
import groupchat.AssetTypes
import social.group.join.GroupJoinHelper
import helper.getViewLongTag
import helper.setViewLongTag
import listener.ConfirmListener
import listener.OnItemClickListener
import numeric.NumberUtils
import numeric.click
import numeric.show
import app.popup.PopupScheduler
import app.util2.PrefsUtils
import app.ui.SnackbarHelper
import app.user.UserManager

/**
 * 广场页：For You / Following 两个 Tab 及红包跑马灯
 * Square page with the For You / Following tabs and the red packet marquee.
 */
class CastSquareFragment : BaseNewFragment<CastSquareViewModel, FragmentCastsSquareBinding>() {

    /**
     * The base class inflates this layout into FragmentCastsSquareBinding, and binding is
     * nullable, so every view access below goes through a safe call.
     */
    override fun getLayoutId2(): Int = R.layout.fragment_casts_square


    /**
     * Built once in setupViewPager; the null check there stops a second call from replacing the
     * adapter.
     */
    private var pagerAdapter: SquarePagerAdapter? = null
    /**
     * Filled by initTabTitles; its size, 2, is the page count given to SquarePagerAdapter.
     */
    private var tabTitles: Array<String> = emptyArray()
    /**
     * Lazy, so the adapter is created on first use in initMarquee, after binding exists.
     */
    private val marqueeAdapter by lazy { createMarqueeAdapter() }
    /**
     * This one list instance is cleared and refilled in place and handed to the adapter; whether
     * it is empty decides if auto-run may start.
     */
    private val marqueeData = mutableListOf<RedPacketMarqueeBean>()//红包跑马灯

    /**
     * Selected page index, set in onPageSelected and read by refreshCasts to choose which tab's
     * refresh event to post.
     */
    public var currentTab: Int = 0
    /**
     * Set when the user confirms the join dialog, so later join or leave events can update its
     * groupJoined flag as well as the list rows.
     */
    public var currentRedPacket: RedPacketMarqueeBean? = null
        private set
    /**
     * Holds the polling coroutine started by startRedPacketPolling.
     */
    private var refreshJob: Job? = null

    override fun initData(savedInstanceState: Bundle?) {
        // Gives the badge its first state; later changes arrive through the new-follower event
        // observed in observeData.
        binding?.followDot?.visibility =
            if (FollowCountManager.followerCount > 0) View.VISIBLE else View.GONE
        observeData()
        setupViewPager()
        initMarquee()
        // The idle handler returns false, so it runs once, the first time the main queue has no
        // pending work; both requests wait until then. If there is no looper on this thread,
        // nothing is requested.
        Looper.myLooper()?.queue?.addIdleHandler {
            viewModel.getAiGeneratePopup()
            viewModel.requestPublicGeo()
            false
        }
    }

    /**
     * Read by the polling loop on every tick to skip requests while the square is hidden.
     */
    private var isVisibleToUser = false
    override fun onUserVisibleChanged(visible: Boolean) {
        super.onUserVisibleChanged(visible)
        if (visible) {
            // Start the marquee only if it has data
            if (marqueeData.isNotEmpty()) {
                binding?.marqueeRv?.startAutoRun()
            }
        } else {
            // Hiding always stops scrolling, even when the list is empty.
            binding?.marqueeRv?.stopAutoRun()
        }
        // Assigned after start or stop, and it is the only gate on network polling.
        this.isVisibleToUser = visible
    }

    override fun onResume() {
        super.onResume()
        // Same rule as in onUserVisibleChanged: resume restarts scrolling only when rows exist,
        // while onStop stops it in every case.
        if (marqueeData.isNotEmpty()) {
            binding?.marqueeRv?.startAutoRun()
        }
    }

    override fun onStop() {
        super.onStop()
        binding?.marqueeRv?.stopAutoRun()
    }

    /**
     * 初始化红包入口和跑马灯
     */
    private fun initMarquee() {
        binding?.redPacketIcon?.let {
            // The listener drops repeat taps that come within 500 ms, using a timestamp kept in a
            // view tag.
            it.setOnClickListener(RedPacketEntryClickListener(it, 500L))
        }
        marqueeAdapter.setListener(object : OnItemClickListener {
            override fun onItemClick(position: Int, redPacketMarqueeBean: RedPacketMarqueeBean) {
                handleRedPacketClick(redPacketMarqueeBean)
            }
        })
        binding?.marqueeRv?.run {
            // The layout manager loops the rows but has its own autoScroll off, and scrolling is
            // switched on through setAutoRun on the RecyclerView.
            val layoutManager = LooperLayoutManager()
            layoutManager.setLooping(true)
            layoutManager.autoScroll = false
            setLayoutManager(layoutManager)
            adapter = marqueeAdapter
            setAutoRun(true)
        }
        // The payload is a group id string, matched against both the numeric groupId and
        // tencentGroupId of each bean.
        observeEventTyped("event_path_refresh_join_group", String::class.java) {
            markGroupJoined(it)
        }
        observeEventTyped("event_path_group_leve", String::class.java) {
            markGroupLeft(it)
        }
    }

    /**
     * 标记加入群
     * @param groupId
     */
    private fun markGroupJoined(groupId: String) {
        // intToString lets a numeric id match its string form, so a groupId of 123 matches the
        // payload "123".
        if (currentRedPacket?.groupId.intToString() == groupId || currentRedPacket?.tencentGroupId == groupId)
            currentRedPacket?.let { it.groupJoined = true }
        // Every matching row is updated and rebound on its own, so several red packets from one
        // group all change state.
        marqueeAdapter.data.forEachIndexed { index: Int, it: RedPacketMarqueeBean ->
            if (it.groupId.intToString() == groupId || it.tencentGroupId == groupId) {
                it.groupJoined = true
                marqueeAdapter.notifyItemChanged(index)
            }
        }
    }

    /**
     * 标记退群
     * @param groupId
     */
    private fun markGroupLeft(groupId: String) {
        // Mirrors markGroupJoined, but sets groupJoined to false.
        if (currentRedPacket?.groupId.intToString() == groupId || currentRedPacket?.tencentGroupId == groupId)
            currentRedPacket?.let { it.groupJoined = false }

        marqueeAdapter.data.forEachIndexed { index: Int, it: RedPacketMarqueeBean ->
            if (it.groupId.intToString() == groupId || it.tencentGroupId == groupId) {
                it.groupJoined = false
                marqueeAdapter.notifyItemChanged(index)
            }
        }
    }

    /**
     * 跑马灯点击回调
     * @param redPacketMarqueeBean
     */
    private fun handleRedPacketClick(redPacketMarqueeBean: RedPacketMarqueeBean?) {
        // The click is tracked first, on every path, even when the bean is null.
        Tracker.trackElementClick(
            "app_click",
            "square_main",
            "red_packet_marquee",
            null
        )
        // Only an explicit false shows the join dialog; any other value falls through and opens
        // the chat.
        if (redPacketMarqueeBean != null && redPacketMarqueeBean.groupJoined == false) {
            Tracker.trackElementClick(
                "pop_group_join",
                "join_group_to_claim",
                null,
                null
            )
            val confirmDialog = PulseConfirmDialog.newInstance(
                title = StringUtil.getFormattedString(R.string.red_packet_marquee_join_group_to_claim),
                subTitle = StringUtil.getFormattedString(R.string.red_packet_marquee_join_the_group_to_claim),
                confirmText = StringUtil.getFormattedString(R.string.red_packet_marquee_join),
                cancelText = StringUtil.getFormattedString(R.string.red_packet_marquee_cancel)
            )
            confirmDialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.BottomSheetDialog)
            confirmDialog.show(
                childFragmentManager,
                "PulseConfirmDialog-red-packet"
            )
            // The confirm listener is attached after show, and it holds both the dialog and the
            // bean it must join for.
            confirmDialog.setConfirmListener(
                RedPacketDialogCallback(
                    confirmDialog,
                    redPacketMarqueeBean
                )
            )
            // Returning here means the chat opens only after the join flow succeeds.
            return
        }

        redPacketMarqueeBean?.run {
            // Opens the chat at the red-packet message: tencentMessageId is parsed to a long, a
            // missing redPacketId becomes 0 and the source is "marquee".
            ChatLauncher.openChatLocated(
                context,
                marqueeGroupId,
                2,
                groupName ?: "",
                "",
                NumberUtils.parseLong(tencentMessageId),
                redPacketId ?: 0L,
                "marquee"
            )
        }
    }

    /**
     * Inner, so confirming can call joinRedPacketGroup and set currentRedPacket on this fragment.
     */
    private inner class RedPacketDialogCallback(
        private val dialog: PulseConfirmDialog,
        private val bean: RedPacketMarqueeBean
    ) : ConfirmListener {
        override fun onCancel() {
            dialog.dismiss()
        }

        override fun onConfirm() {
            dialog.dismiss()
            bean.marqueeGroupId
            joinRedPacketGroup(bean)
            // Set right after the asynchronous join request is started, so the join event handled
            // by markGroupJoined can find this bean.
            currentRedPacket = bean
        }
    }

    /**
     * 加入红包所在的群
     */
    private fun joinRedPacketGroup(bean: RedPacketMarqueeBean) {
        val groupId = bean.marqueeGroupId
        // Group info is loaded first because its category decides which join path runs.
        SocialManager.getInstance().loadGroupInfo(
            groupId, object : SelnenorCallback<GroupInfoBean> {
                // A failure to load group info is tracked the same way as a failed join.
                override fun onFailure(e: SelnenorException) {
                    Tracker.trackElementClick(
                        "app_click",
                        "join_group_to_claim",
                        "join",
                        mutableMapOf<String, Any>("join_status" to "failure"),
                    )
                }

                override fun onSuccess(data: GroupInfoBean) {
                    // Stops silently when the response has no group info or the fragment is no
                    // longer attached.
                    val info = data.socialGroupInfoVO ?: return
                    val activity = activity ?: return
                    // Token and NFT groups go through showGroupEntry, which sends some join errors
                    // to wallet pages.
                    if (AssetTypes.isTokenOrNft(info.groupCategory)) {
                        showGroupEntry(info, bean)
                        return
                    }
                    GroupJoinHelper.joinGroupChecked(
                        activity,
                        info,
                        {
                            // Posting the join event reaches this fragment's own observer in
                            // initMarquee, which marks the rows joined before the chat opens.
                            LiveEventBus.get(
                                "event_path_refresh_join_group",
                                String::class.java
                            ).post(groupId.nullToEmpty())
                            openRedPacketRush(bean)
                            Tracker.trackElementClick(
                                "app_click",
                                "join_group_to_claim",
                                "join",
                                mutableMapOf<String, Any>("join_status" to "success"),
                            )
                        },
                        {
                            Tracker.trackElementClick(
                                "app_click",
                                "join_group_to_claim",
                                "join",
                                mutableMapOf<String, Any>("join_status" to "failure"),
                            )
                        },
                    )
                }
            }
        )
    }

    /**
     * 观察数据变化
     */
    private fun observeData() {
        // 监听用户信息变化
        UserManager.userInfoLive.observe(this) { userInfo ->
            updateAvatar(userInfo)
        }
        // Set click listeners for header icons
        binding?.avatarLayout?.click {
            // Opens the drawer only when the host is SocialTradeMainActivity; with any other host
            // the tap does nothing.
            onAvatarClick(it)
        }
        binding?.goVotePool?.click { openVotingPool(it) }
        binding?.publishPostIv?.let {
            it.setOnClickListener(PostEntryClickListener(it, 500L))
        }
        // Null or failed results are ignored, so the marquee keeps its last rows.
        viewModel.redPacketMarqueeListBean.observe(this) { result ->
            if (result != null && result.isSuccess) {
                updateRedPacketList(result.getResponseData())
            }
        }
        // The payload is ignored, and refreshCasts passes the refresh on to whichever tab is
        // selected.
        observeEventTyped(
            "event_path_refresh_home_page_casts",
            String::class.java
        ) { eventData ->
            refreshCasts(eventData)
        }

        // 观察 AI 弹窗数据
        viewModel.tagAiGeneratePopup.observe(this) { result ->
            if (result != null && result.isSuccess) {
                 val data = result.getResponseData()
                 if (data != null) {
                     // The flag is stored whenever data arrives, before PopupScheduler decides
                     // whether the popup actually appears.
                     PrefsUtils.putBoolean2("has_show_tag_ai_set_avatar_has_data",true) // 标记已成功获取过数据
                     PopupScheduler.maybeShow(data) {
                         showTagAiPopup(data)
                     }
                 }
            }
        }
        // 根据开关显示红包入口
        viewModel.publicGeoBean.observe(this) { result ->
            if (result != null && result.isSuccess) {
                val data = result.getResponseData()
                // Only a true redPacket flag starts polling and shows the entry; any other result
                // changes nothing.
                if (data?.redPacket == true) {
                    startRedPacketPolling()
                    binding?.redPacketIconFl?.show()
                }
            }
        }
        observeEventTyped(
            "event_path_new_follower_count",
            Int::class.java
        ) { count ->
            updateFollowDot(count)
        }
    }

    /**
     * 展示 AI 弹窗
     */
    private fun showTagAiPopup(bean: TagAiGeneratePopupBean) {
        // The dialog is shown on the host activity, cast to BaseActivity.
        showMintPulseTagDialog(activity as BaseActivity, bean)
    }

    private fun updateFollowDot(count: Int) {
        // A count above zero shows the dot, while zero or a negative count hides it.
        if (count > 0) {
            binding?.followDot?.visibility = View.VISIBLE
        } else {
            binding?.followDot?.visibility = View.GONE
        }
    }

    private fun updateAvatar(userInfo: SocialUserInfo?) {
        userInfo?.let {
            binding?.avatarLayout?.setUserAvatar(it)
            // The verified-badge size is 12 dp, converted to pixels.
            binding?.avatarLayout?.setAuthedSize(12f.dpToPx())
        }
    }

    private fun onAvatarClick(it: View) {
        (activity as? SocialTradeMainActivity)?.openDrawer()
    }

    /**
     * 跳转投票榜
     * @param it
     */
    private fun openVotingPool(it: View) {
        Tracker.trackElementClick(
            "app_click",
            "square",
            "voting_entrance",
            null
        )
        // Navigates by route path through ARouter, so no activity class is referenced here.
        ARouter.getInstance().build("/cast/CastVotingPoolActivity").navigation()
    }

    /**
     * 刷新当前 Tab 的帖子列表
     * @param eventData
     */
    private fun refreshCasts(eventData: String) {
        // Index 0 posts the For You refresh and any other index posts the Following refresh; the
        // payload is the event name itself.
        if (currentTab == 0) {
            LiveEventBus.get("event_path_refresh_casts_for_you", String::class.java)
                .post("event_path_refresh_casts_for_you")
        } else {
            LiveEventBus.get("event_path_refresh_casts_following", String::class.java)
                .post("event_path_refresh_casts_following")
        }
    }

    private fun createMarqueeAdapter(): RedPacketMarqueeAdapter {
        return RedPacketMarqueeAdapter()
    }

    private fun startRedPacketPolling() {
        // The loop fetches, then waits 60,000 ms. While the fragment is hidden it keeps ticking
        // without fetching, so after it becomes visible the next request comes within at most a
        // minute. It ends when the launchInFragment scope is cancelled.
        refreshJob = launchInFragment {
            while (true) {
                if (isVisibleToUser) {
                    viewModel.getRedPacketMarquee()
                }
                delay(60 * 1000L)
            }
        }
    }

    /**
     * Setup ViewPager and Tabs.
     * 设置 ViewPager 和 Tabs
     */
    private fun setupViewPager() {
        // Titles are built first because the page count and tab labels come from them.
        initTabTitles()

        // Guards against building a second adapter or adding a second page listener when this runs
        // again.
        if (pagerAdapter == null && tabTitles.isNotEmpty()) {
            pagerAdapter = SquarePagerAdapter(childFragmentManager, tabTitles.size)
            binding?.viewPager?.adapter = pagerAdapter

            binding?.tabLayout?.run {
                // 设置点击切换
                setSnapOnTabClick(true)
                setViewPager(binding?.viewPager, tabTitles)
            }

            // Initial page without smooth scroll
            setCurrentPage(currentTab, false)

            binding?.viewPager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) {}
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

                override fun onPageSelected(position: Int) {
                    // Cached entries are read with get(); an entry that returns null is skipped by
                    // the safe call, and each fragment that is returned is told whether it is now
                    // the visible page.
                    currentTab = position
                    // 通知缓存中的 Fragment 更新可见状态
                    pagerAdapter?.fragmentCache?.forEach { index, fragment ->
                        (fragment.get() as BaseNewFragment<*, *>?)?.setCurrentVisible(position == index)
                    }
                }
            })
        }
    }

    private fun setCurrentPage(position: Int, isSmoothScroll: Boolean) {
        binding?.viewPager?.setCurrentItem(position, isSmoothScroll)
    }

    /**
     * Initialize tab titles.
     * 初始化 Tab 标题
     */
    private fun initTabTitles() {
        // The order fixes the indices, 0 For You and 1 Following, which refreshCasts relies on.
        tabTitles = arrayOf(
            StringUtil.getFormattedString(R.string.pulse_square_forYou),
            StringUtil.getFormattedString(R.string.pulse_followings_list)
        )
    }

    /**
     * Open the group chat located at the red packet message.
     */
    public fun openRedPacketRush(redPacketInfoBean: RedPacketMarqueeBean?) {
        // A null bean still opens the chat launcher, with a null group id, an empty name, a parsed
        // null message id and a red-packet id of 0.
        val groupId = redPacketInfoBean?.run {marqueeGroupId}
        ChatLauncher.openChatLocated(
            context,
            groupId,
            2,
            redPacketInfoBean?.groupName ?: "",
            "",
            NumberUtils.parseLong(redPacketInfoBean?.tencentMessageId),
            redPacketInfoBean?.redPacketId ?: 0L,
            "red_packet_rush"
        )
    }

    /**
     * 更新红包区域
     * @param data
     */
    public fun updateRedPacketList(data: RedPacketMarqueeListBean?) {
        // Scrolling stops before the data is swapped, and it restarts only when the new list has
        // rows.
        binding?.marqueeRv?.stopAutoRun()
        marqueeData.clear()
        // A null response or null rows gives an empty list, which hides both the marquee and its
        // dot.
        marqueeData.addAll(data?.rows.orEmpty())
        marqueeAdapter.setNewData(marqueeData)
        if (marqueeData.isNotEmpty()) {
            binding?.marqueeRv?.startAutoRun()
            binding?.marqueeRv?.visibility = View.VISIBLE
            binding?.ivDot?.visibility = View.VISIBLE
        } else {
            binding?.marqueeRv?.visibility = View.GONE
            binding?.ivDot?.visibility = View.GONE
        }
    }

    /**
     * The view tag stores the time of the last accepted tap. With an interval of 500, taps at 1000
     * and 1300 ms pass only the first, while a tap at 1600 passes because 600 > 500. A Checkable
     * target always passes.
     */
    private class RedPacketEntryClickListener(
        private val target: View,
        private val interval: Long
    ) : View.OnClickListener {
        override fun onClick(v: View) {
            // The enter and exit calls bracket the whole handler, whether or not the tap is
            // accepted.
            NBSActionInstrumentation.onClickEventEnter(v)
            val currentTime = System.currentTimeMillis()
            val lastClickTime = target.getViewLongTag()
            if (currentTime - lastClickTime > interval || target is Checkable) {
                target.setViewLongTag(currentTime)
                (target as ImageView).let { activeView ->
                    Tracker.trackElementClick("app_click", "square_main", "red_packet_entry", null)
                    ARouter.getInstance().build("/chat/RedPacketRushActivity").navigation()
                }
            }
            NBSActionInstrumentation.onClickEventExit()
        }
    }

    /**
     * Inner because it needs the fragment's activity to launch the post screen.
     */
    private inner class PostEntryClickListener(
        private val target: View,
        private val interval: Long
    ) : View.OnClickListener {
        override fun onClick(v: View) {
            NBSActionInstrumentation.onClickEventEnter(v)
            val currentTime = System.currentTimeMillis()
            val lastClickTime = target.getViewLongTag()
            if (currentTime - lastClickTime > interval || target is Checkable) {
                target.setViewLongTag(currentTime)
                (target as ImageView).let { activeView ->
                    activity?.let { currentActivity ->
                        if (!PulseActions.intercept(currentActivity)) {
                            Tracker.trackElementClick(
                                "app_click", "cast", "post_entrance", mapOf("source" to "square")
                            )
                            // Launches the post screen with request value 1000 and an empty string
                            // argument.
                            SocialCastPostActivity.launchNew(
                                currentActivity,
                                1000,
                                ""
                            )
                        }
                    }
                }
            }
            NBSActionInstrumentation.onClickEventExit()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unregisters this fragment from EventBus when its view is destroyed.
        EventBus.getDefault().unregister(this)
    }

    /**
     * Only error codes 200234 and 200235 lead to a wallet page; any other code just shows its
     * message and returns. For those two codes, the message is shown inside a coroutine, and the
     * navigation below does not wait for it.
     */
    public fun handleJoinError(e: SelnenorException, groupInfo: GroupItemBean) {
        val activity = activity ?: return
        if (e.errorCode != 200234 && e.errorCode != 200235) {
            SnackbarHelper.showWarning(e.errorMsg)
            return
        }
        launchInFragment {
            SnackbarHelper.showWarning(e.errorMsg)
            delay(1000)
        }
        // NFT groups open wallet sub-tab 1. Otherwise the token receive page opens if smart wallets
        // exist, else wallet sub-tab 0.
        if (AssetTypes.isNft(groupInfo.groupCategory)) {
            // NFT groups open sub-tab 1 of the second main tab, with "group" as the source.
            SocialTradeMainActivity.startWithSecondTab(activity, 1, "group")
            return
        }
        if (PulseWalletManager.hasSmartWallets()) {
            SelectTokenActivity.startReceiveFromPage(
                activity,
                fromPage = "group"
            )
        } else {
            SocialTradeMainActivity.startWithSecondTab(activity, 0, "group")
        }
    }

    /**
     * GroupJoinHelper receives two success and error pairs. Both success callbacks mark the group
     * joined and open the chat, and both error callbacks call handleJoinError, but only the first
     * pair records tracking events.
     */
    public fun showGroupEntry(groupInfo: GroupItemBean, redPacketMarqueeBean: RedPacketMarqueeBean?) {
        val activity = activity ?: return
        GroupJoinHelper.joinGroupChecked(
            activity,
            groupInfo,
            {
                // markGroupJoined is called directly instead of posting the bus event, so only
                // this fragment's beans and rows are updated.
                markGroupJoined(groupInfo.communityOrGroupId())
                openRedPacketRush(redPacketMarqueeBean)
                Tracker.trackElementClick(
                    "app_click",
                    "join_group_to_claim",
                    "join",
                    mutableMapOf<String, Any>("join_status" to "success"),
                )
            },
            { e ->
                handleJoinError(e, groupInfo)
                Tracker.trackElementClick(
                    "app_click",
                    "join_group_to_claim",
                    "join",
                    mutableMapOf<String, Any>("join_status" to "failure"),
                )
            },
            {
                markGroupJoined(groupInfo.communityOrGroupId())
                openRedPacketRush(redPacketMarqueeBean)
            },
            { handleJoinError(it, groupInfo) },
        )
    }
}
