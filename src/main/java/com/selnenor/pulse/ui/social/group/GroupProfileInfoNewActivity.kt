/*
 * Shows a chat group's profile screen: a collapsing header with the group's avatar, tags and
 * owner/moderator row, a pager whose leaderboard tab gains an NFT community tab when the group's
 * category calls for it, and a menu for mute, pin, leave, share, feedback and settings. Data comes
 * in on two paths. The view model's group info response fills groupItem and drives the header,
 * tabs, join button and self rank. The IM presenter's group listener delivers the IM profile,
 * member count and name changes. The loaded IM profile is handed to the leaderboard fragment on
 * load and again whenever the pager adapter is rebuilt. Visitor mode skips the presenter and menu
 * wiring but keeps the join button.
 */
package com.selnenor.pulse.ui.social.group

import android.os.Bundle
import android.view.View
import android.widget.Checkable
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.google.android.material.appbar.AppBarLayout
import com.jeremyliao.liveeventbus.LiveEventBus
import com.selnenor.android.runtime.app.SelnenorActivity
import com.selnenor.pulse.R
import com.selnenor.pulse.common.util.GlideImageLoader
import com.selnenor.pulse.databinding.ActivityGroupProfileInfoNewBinding
import com.selnenor.pulse.ui.base.BaseNewActivity
import com.selnenor.pulse.ui.social.SocialTradeMainActivity
import com.selnenor.pulse.ui.social.bean.GroupItemBean
import com.selnenor.pulse.ui.social.group.fragment.GroupProfileLeadBoardFragment
import com.selnenor.pulse.ui.social.group.viewmodel.GroupProfileViewModel
import com.selnenor.pulse.ui.social.h5.SocialWebActivity
import com.selnenor.pulse.ui.social.manager.SocialManager
import com.selnenor.pulse.ui.social.setting.ProfileSettingActivity
import com.selnenor.pulse.ui.social.setting.PulseSettingActivity
import com.selnenor.pulse.ui.social.wallet.manager.PulseWalletManager
import com.calnotro.common.util.ktx.observeEventTyped
import com.calnotro.core.utils.util.ColorUtils
import com.calnotro.core.utils.util.LogUtil
import com.calnotro.core.utils.util.StatusBarUtils
import com.tencent.im.TencentImChat
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.imsdk.v2.V2TIMGroupChangeInfo
import com.tencent.qcloud.tuicore.interfaces.TUICallback
import com.tencent.qcloud.tuikit.timcommon.bean.GroupProfileBean
import com.tencent.qcloud.tuikit.timcommon.util.TIMCommonUtil
import com.tencent.qcloud.tuikit.tuichat.interfaces.GroupProfileListener
import com.tencent.qcloud.tuikit.tuichat.model.ProfileProvider
import com.tencent.qcloud.tuikit.tuichat.presenter.GroupProfilePresenter
import com.tencent.qcloud.tuikit.tuicontact.classicui.util.ClassicUIUtils
import app.util.DialogUtil
import app.group.members.GroupProfilePagerAdapter
import app.redpacket.RedPacketNavigator
import app.chat2.SendbirdManager
import app.ui.SnackbarHelper
import app.ext.NumberFormatUtils
import app.user.UserManager
import app.confirm.action.GroupConfirmDialogHelper
import app.groupmenu.GroupMenuItem
import app.listener.ItemSelectionListener
import app.image.loadWithPlaceholder
import analytics.Tracker
import ext.setVisible
import ext.toParam
import group.communityOrGroupId
import groupjoin.GroupJoinFlow
import helper.getViewLongTag
import helper.setViewLongTag

@Route(path = "/group/GroupProfileInfoNewActivity")
class GroupProfileInfoNewActivity :
        BaseNewActivity<GroupProfileViewModel, ActivityGroupProfileInfoNewBinding>() {

    /**
     * Nullable, so every use falls back with ?: "" or passes through toString/toParam. It is the
     * id used for the pager adapter, the presenter, the view model requests and the menu actions.
     */
    @JvmField
    @Autowired(name = "router_param_group_profile_info_bean_id")
    var groupId: String? = ""

    @JvmField
    @Autowired(name = "router_param_group_profile_info_bean_en_id")
    var groupEnId: String = ""

    /**
     * When true, the screen does not register the presenter listener, does not load the IM profile
     * and does not fetch the share link. The menu callbacks are not wired either.
     */
    @JvmField
    @Autowired(name = "router_param_group_profile_info_is_visitor")
    var isVisitor: Boolean = false

    private val defaultTab = 1
    /**
     * Holds one title, or two for an NFT-category group. The pager adapter is built with this
     * array's size, so the title count and the page count always match.
     */
    private var tabTitles: Array<String> = arrayOf()
    /**
     * Stays null until setupViewPager runs. It is replaced only when a group info response changes
     * the number of tabs.
     */
    private var pagerAdapter: GroupProfilePagerAdapter? = null
    /**
     * Updated from onPageSelected so that a rebuilt adapter can reopen the same page, clamped to
     * the new page count.
     */
    private var selectedTab: Int = 0
    /**
     * Kept so that a leaderboard fragment created by a later adapter rebuild can be given the
     * profile that was already loaded.
     */
    private var groupProfile: GroupProfileBean? = null
    /**
     * headerVisible and titleHidden together act as a two-state switch for the collapsed title.
     * Both start true, so the first offset callback below the threshold hides the title views
     * once.
     */
    private var titleHidden = true
    private var headerVisible = true
    /**
     * Set by the presenter's conversation check and applied to the menu only when the group
     * profile loads. If the check has not reported yet, the menu shows false.
     */
    private var pinned = false
    /**
     * Filled from the view model's group info response. Until that arrives it is null, so the
     * header, join flow, settings and share actions do nothing.
     */
    private var groupItem: GroupItemBean? = null
    private var scrollThreshold = 0
    var presenter: GroupProfilePresenter = GroupProfilePresenter()
    private val profileProvider = ProfileProvider()

    override fun getLayoutId(): Int {
        return R.layout.activity_group_profile_info_new
    }

    override fun onPostLayout() {
        StatusBarUtils.immersive(this)
        StatusBarUtils.setStatusBarLightMode(this, false)
        StatusBarUtils.setBarColor(this, ColorUtils.getColor(R.color.pulse_grey4))
        StatusBarUtils.setNavBarLightMode(this, false)
    }

    override fun onInitData(savedInstanceState: Bundle?) {
        // Must run before anything reads groupId or isVisitor, because setupViewPager below builds
        // the adapter with groupId.
        ARouter.getInstance().inject(this)
        binding.tabLayout.setOnTabSelectListener(EmptyTabSelectListener())

        // When groupItem has not been loaded yet, buildTabTitles produces only the leaderboard
        // title. When the group info later reports an NFT category, the adapter is rebuilt with
        // the second tab.
        setupViewPager()

        // 监听AppBarLayout的滚动偏移量
        setupAppBarListener()
        // The click passes the debounce only if more than 500 ms have passed since the last
        // accepted click, whose time is kept in the view's long tag.
        binding.titleBack.setOnClickListener(
                DebouncedBackClickListener(binding.titleBack, 500, this)
        )

        if (!isVisitor) {
            bindViewListeners()
            registerPresenterListener()
            // The presenter's group listener is registered only for non-visitors, while onDestroy
            // unregisters it in every case.
            presenter.registerGroupListener()
            presenter.loadGroupProfile(groupId ?: "")
        }

        // The join button is wired even in visitor mode and uses the same 500 ms view-tag debounce
        // before starting the join flow.
        binding.join.setOnClickListener(DebouncedJoinClickListener(binding.join, 500, this))
    }

    /**
     * Reads the last accepted click time from the target view's long tag. Example: with a last
     * click at 1000 ms, a click at 1400 ms is dropped and one at 1600 ms is accepted. A view that
     * implements Checkable bypasses the interval check.
     */
    private class DebouncedJoinClickListener(
            private val target: View,
            private val intervalMillis: Long,
            private val activity: GroupProfileInfoNewActivity
    ) : View.OnClickListener {
        override fun onClick(v: View?) {
            val currentTime = System.currentTimeMillis()
            val lastClickTime = target.getViewLongTag()

            if (currentTime - lastClickTime > intervalMillis || target is Checkable) {
                target.setViewLongTag(currentTime)
                activity.refreshGroupInfo()
            }
        }
    }

    /**
     * Same tag-based debounce as the join listener, but an accepted click finishes the activity.
     */
    private class DebouncedBackClickListener(
            private val target: View,
            private val intervalMillis: Long,
            private val activity: GroupProfileInfoNewActivity
    ) : View.OnClickListener {
        override fun onClick(v: View?) {
            val currentTime = System.currentTimeMillis()
            val lastClickTime = target.getViewLongTag()

            if (currentTime - lastClickTime > intervalMillis || target is Checkable) {
                target.setViewLongTag(currentTime)
                activity.finish()
            }
        }
    }

    /**
     * Called both before and after the group info arrives. With groupItem still null, the NFT
     * check is not true, so only the leaderboard title is produced.
     */
    private fun buildTabTitles() {
        tabTitles =
                if (groupItem?.groupCategoryIsNFT() == true) {
                    arrayOf(
                            getString(R.string.pulse_leader_board),
                            getString(R.string.group_profile_nft_community)
                    )
                } else {
                    arrayOf(getString(R.string.pulse_leader_board))
                }
    }

    /**
     * Does nothing until groupItem has loaded. When the join succeeds, the group id is broadcast
     * on the refresh-join event, recorded as joined, and its chat is opened before this screen
     * finishes. A failure only shows the error message as a warning snackbar.
     */
    private fun refreshGroupInfo() {
        groupItem?.let {
            GroupJoinFlow.checkAndJoin(
                    this,
                    it.toGroupInfo(),
                    null,
                    GroupConfirmDialogHelper(),
                    0,
                    { result ->
                        val groupId = groupItem?.communityOrGroupId().orEmpty()
                        LiveEventBus.get(
                                        "event_path_refresh_join_group",
                                        String::class.java
                                )
                                .post(groupId)
                        TencentImChat.joinedGroup(groupId)
                        ClassicUIUtils.startChatActivity(
                                groupId,
                                V2TIMConversation.V2TIM_GROUP,
                                groupItem?.groupName.orEmpty(),
                                ""
                        )
                        finish()
                    },
                    { e -> SnackbarHelper.showWarning(e.errorMsg) }
            )
        }
    }

    /**
     * Header data is passed to avatarNameView even when groupItem is null. The title, tags,
     * avatar, chain icon and join button are updated only when it is present.
     */
    private fun bindGroupHeader() {
        binding.avatarNameView.setGroupHeadData(groupItem)
        groupItem?.let { bean ->
            binding.tagDescView.setGroupProfileTagDesc(bean)
            binding.tvTitleName.text = bean.groupName
            binding.tvTitleMember.text =
                    getString(
                            R.string.pulse_group_member_format,
                            NumberFormatUtils.formatInt(bean.memberCount)
                    )
            binding.ivAvatarTitle.loadWithPlaceholder(
                    bean.profileUrl,
                    R.drawable.svg_ic_group_profile_default
            )

            // The chain icon is looked up only for a group with exactly one address. The chain
            // config is found by name, and an empty icon URL is turned into null so that it counts
            // as missing.
            if (bean.addressList.size == 1) {
                // 交易链类型
                val chainName = bean.chainName
                val config = PulseWalletManager.getChainConfigByName(chainName.orEmpty())
                val iconUrl = config?.iconUrl?.ifEmpty { null }

                if (iconUrl.isNullOrEmpty()) {
                } else {
                    GlideImageLoader.loadWithOptions(binding.ivChain, iconUrl)
                }
            }
            // The join button is hidden once the loaded group says the user has already joined.
            binding.join.setVisible(!bean.isJoined)
        }
    }

    /**
     * Installs the menu callbacks. It is called only for non-visitors, so in visitor mode these
     * views have no actions.
     */
    private fun bindViewListeners() {
        binding.ownerModeratorView.applyModeratorClick = {
            // 申请 moderator
            val url = SocialManager.getInstance().buildGroupUrl(groupId.toParam())
            SocialWebActivity.launch(
                    this,
                    url,
                    getString(R.string.pulse_apply_moderator),
            )
        }

        binding.funcView.leaveGroup = {
            // 弹框，退出群聊
            DialogUtil.showConfirmDialog(
                    this,
                    R.string.social_leave_group,
                    R.string.pulse_group_leave
            ) { quitGroup() }
        }
        // Choosing the unmute item sets isMute to true, and that same flag is passed to the SDK
        // request and to the success callback.
        binding.funcView.muteClick = { item ->
            val isMute = item == GroupMenuItem.UnmuteItem
            // 1、打开推送时，如果全局没有打开，就提示是否要去全局
            if (item == GroupMenuItem.UnmuteItem && !SendbirdManager.isConnected()) {
                // When the user is unmuting while SendbirdManager is not connected, a confirm
                // dialog is shown. Confirming opens the push settings and resets the menu's mute
                // state to false.
                DialogUtil.showConfirmDialog(
                        this,
                        R.string.pulse_push_open_global_title,
                        R.string.pulse_push_open_global_desc
                ) {
                    PulseSettingActivity.launch(this)
                    binding.funcView.updateMuteState(false)
                }
            }

            // 2、提交更新请求到 SDK
            presenter.setMessageRecvOpt(groupId.toString(), isMute, MessageRecvOptCallback(this, isMute))
        }

        // Choosing the pin item pins the conversation and choosing the other item unpins it. The
        // menu state changes only in the SDK success callback.
        binding.funcView.pinClick = { item ->
            val isPin = item == GroupMenuItem.PinItem
            setConversationPinned(groupId.toString(), isPin)
        }
        binding.funcView.feedback = {
            SocialWebActivity.launch(
                    this,
                    "https://docs.google.com/forms/d/e/YOUR_FORM_ID/viewform",
                    getString(R.string.pulse_group_feedback)
            )
        }
        // The share action does nothing until the share-invite response has stored a non-empty
        // link in the view model.
        binding.funcView.share = {
            // 调用二级分享项
            Tracker.trackElementClick("app_click", "group", "share", null)
            (viewModel.shareLink.takeIf { it.isNullOrEmpty().not() })?.let {
                RedPacketNavigator.joinGroupByInvite(this, groupItem, it)
            }
        }
        binding.funcView.setting = { groupItem?.let { ProfileSettingActivity.launch(this, it) } }
    }

    /**
     * Changes the menu's mute state only on success, using the flag the request was sent with.
     * Errors are only logged, so the menu keeps its previous state.
     */
    private class MessageRecvOptCallback(
            val activity: GroupProfileInfoNewActivity,
            val recvOn: Boolean
    ) : TUICallback() {
        override fun onSuccess() {
            LogUtil.info("PulseImLogTag", "setMessageRecvOpt onSuccess")
            activity.binding.funcView.updateMuteState(recvOn)
        }

        override fun onError(errorCode: Int, errorMessage: String?) {
            LogUtil.info(
                    "PulseImLogTag",
                    "setMessageRecvOpt onError errorCode:${errorCode} , errorMessage${errorMessage}"
            )
        }
    }

    /**
     * Turns the chat id into a conversation id, then pins or unpins it through profileProvider.
     * The menu's pin state follows only on success.
     */
    private fun setConversationPinned(chatID: String, b: Boolean) {
        val conversationID = TIMCommonUtil.getConversationIdByID(chatID, true)
        profileProvider.pinConversation(
                conversationID,
                b,
                object : TUICallback() {
                    override fun onSuccess() {
                        LogUtil.info("PulseImLogTag", "pinConversation onSuccess")
                        binding.funcView.updatePinState(b)
                    }

                    override fun onError(errorCode: Int, errorMessage: String?) {
                        LogUtil.info(
                                "PulseImLogTag",
                                "pinConversation onError errorCode:${errorCode} , errorMessage${errorMessage}"
                        )
                    }
                }
        )
    }

    private fun updateTagDesc() {
        groupItem?.let { bean -> binding.tagDescView.setGroupProfileTagDesc(bean) }
    }

    /**
     * On success it opens the main social screen on tab 1 and closes this one. On error it only
     * logs, and the user stays on the profile.
     */
    private fun quitGroup() =
            presenter.quitGroup(
                    groupId.toString(),
                    object : TUICallback() {
                        override fun onSuccess() {
                            LogUtil.info("PulseImLogTag", "quitGroup onSuccess")
                            SocialTradeMainActivity.startWithTab(this@GroupProfileInfoNewActivity, 1)
                            finish()
                        }

                        override fun onError(errorCode: Int, errorMessage: String?) {
                            LogUtil.info(
                                    "PulseImLogTag",
                                    "quitGroup onError errorCode:${errorCode} , errorMessage${errorMessage}"
                            )
                        }
                    }
            )

    private fun setCurrentPage(position: Int, smoothScroll: Boolean) {
        binding.viewPager.setCurrentItem(position, smoothScroll)
    }

    /**
     * Both this method and the group info observer create the adapter with tabTitles.size pages
     * and bind the tab layout to the same titles array.
     */
    private fun setupViewPager() {
        buildTabTitles()
        // buildTabTitles always yields at least one title, so only the null check decides. The
        // page listener is set up once; the adapter and tab binding are rebuilt when the group
        // info changes the tab count.
        if (pagerAdapter == null && tabTitles.isNotEmpty()) {
            pagerAdapter =
                    GroupProfilePagerAdapter(supportFragmentManager, tabTitles.size, groupId ?: "")
            binding.viewPager.adapter = pagerAdapter
            binding.tabLayout.setViewPager(binding.viewPager, tabTitles)
            setCurrentPage(selectedTab, false)
            // Added only on first creation. The view pager object is kept when the adapter is
            // swapped later, so the listener stays attached.
            binding.viewPager.addOnPageChangeListener(
                    object : ViewPager.OnPageChangeListener {
                        override fun onPageScrolled(
                                position: Int,
                                positionOffset: Float,
                                positionOffsetPixels: Int
                        ) {}

                        override fun onPageSelected(position: Int) {
                            selectedTab = position
                            onTabChanged(position)
                        }

                        override fun onPageScrollStateChanged(state: Int) {}
                    }
            )
        }
    }

    private fun onTabChanged(position: Int) {
    }

    /**
     * Shows the compact title row once the AppBarLayout has collapsed by at least the header's
     * height, and hides it when it expands back.
     */
    private fun setupAppBarListener() {
        binding.groupAppbarLayout.addOnOffsetChangedListener(
                object : AppBarLayout.OnOffsetChangedListener {
                    private var totalScrollRange: Float = 0f
                    private var absOffsetInt: Int = 0
                    private var offsetFromThreshold: Int = 0
                    private var headHeight: Float = 0f
                    private var viewHeight: Float = 0f
                    var absOffset: Float = 0f
                    var heightDiff: Float = 0f
                    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
                        // verticalOffset 会告诉我们AppBarLayout滚动了多少距离，默认情况下是负数。
                        totalScrollRange = appBarLayout.totalScrollRange.toFloat()
                        absOffsetInt = kotlin.math.abs(verticalOffset)
                        offsetFromThreshold = absOffsetInt - scrollThreshold
                        headHeight = binding.avatarNameView.headHeight.toFloat()
                        viewHeight = appBarLayout.height.toFloat()

                        // 获取绝对偏移量
                        absOffset = kotlin.math.abs(verticalOffset).toFloat()
                        heightDiff = viewHeight - totalScrollRange

                        // Example: with headHeight 300, an offset of -320 gives 320 ≥ 300, so the
                        // title views are shown. If the offset returns to -100, the title hides
                        // again. The two flags make each show or hide run only on a change, not on
                        // every scroll callback.
                        if (absOffset >= headHeight) {
                            // 滚动超过阈值，可以显示标题等内容
                            if (headerVisible) {
                                headerVisible = false
                                titleHidden = true
                                showTitleViews()
                            }
                        } else {
                            // 未达到阈值，可以隐藏或重置标题等内容
                            if (titleHidden) {
                                titleHidden = false
                                headerVisible = true
                                hideTitleViews()
                            }
                        }
                    }
                }
        )
    }

    private fun registerPresenterListener() {
        presenter.setGroupProfileListener(
                object : GroupProfileListener {
                    // Only the first flag is kept, as the pin state. It is applied the next time
                    // the profile loads.
                    override fun onConversationCheckResult(b: Boolean, b1: Boolean) {
                        pinned = b
                    }

                    // Updates only the title text. groupItem.memberCount stays as it is until the
                    // next group info response rebuilds the header.
                    override fun onGroupMemberCountChanged(memberCount: Int) {
                        binding.tvTitleMember.text =
                                getString(
                                        R.string.pulse_group_member_format,
                                        NumberFormatUtils.formatInt(memberCount)
                                )
                    }

                    override fun onGroupProfileChanged(v2TIMGroupChangeInfo: V2TIMGroupChangeInfo) {
                        onGroupInfoChanged(v2TIMGroupChangeInfo)
                    }

                    // Builds the menu from the view model's function list for this profile and
                    // restores mute and pin state. It then passes the profile to the leaderboard
                    // page if that fragment has already been created.
                    override fun onGroupProfileLoaded(groupProfile: GroupProfileBean) {
                        this@GroupProfileInfoNewActivity.groupProfile = groupProfile
                        binding.funcView.setGroupProfileFuncData(
                                viewModel.getFuncList2(groupProfile)
                        )
                        binding.funcView.updateMuteState(groupProfile.recvOpt != 2)
                        binding.funcView.updatePinState(pinned)
                        val leadBoardFragment = pagerAdapter?.getCachedFragment(0) as? GroupProfileLeadBoardFragment
                        leadBoardFragment?.setGroupProfile(groupProfile)
                    }
                }
        )
    }

    private fun showTitleViews() {
        // 显示标题
        binding.tvTitleName.setVisible(true)
        binding.tvTitleMember.setVisible(true)
        binding.ivAvatarTitle.setVisible(true)
    }

    private fun hideTitleViews() {
        binding.tvTitleName.setVisible(false)
        binding.tvTitleMember.setVisible(false)
        binding.ivAvatarTitle.setVisible(false)
    }

    /**
     * Requests the group info for every caller. The share-invite link is requested only for
     * non-visitors, so the share action has no link in visitor mode.
     */
    override fun initListeners() {
        observeViewModel()
        viewModel.getTGroupInfo(groupId ?: "")
        if (!isVisitor) {
            viewModel.getShareInviteInfo(groupId ?: "")
        }
    }

    private fun observeViewModel() {
        // Another screen's group-info-change event makes this screen fetch the group info again,
        // so the header, tabs and owner row are rebuilt from the new response.
        observeEventTyped("event_path_group_info_change", String::class.java) {
            viewModel.getTGroupInfo(groupId ?: "")
        }
        viewModel.groupInfoBean.observe(this) { data ->
            if (data != null && data.isSuccess) {
                groupItem = data.getResponseData()?.socialGroupInfoVO
                val previousTabCount = tabTitles.size
                buildTabTitles()
                // The adapter is rebuilt only when the tab count changes. Example: one tab before,
                // and an NFT group now gives two, so a two-page adapter is set. Going from two
                // tabs to one with selectedTab 1 opens page 0, because 1 is clamped to
                // tabTitles.size - 1 = 0.
                if (pagerAdapter != null && tabTitles.size != previousTabCount) {
                    pagerAdapter =
                            GroupProfilePagerAdapter(supportFragmentManager, tabTitles.size, groupId ?: "")
                    binding.viewPager.adapter = pagerAdapter
                    binding.tabLayout.setViewPager(binding.viewPager, tabTitles)
                    setCurrentPage(selectedTab.coerceAtMost(tabTitles.size - 1), false)
                    // The rebuilt leaderboard page is a new fragment; it gets the loaded profile again.
                    groupProfile?.let { (pagerAdapter?.getCachedFragment(0) as? GroupProfileLeadBoardFragment)?.setGroupProfile(it) }
                }

                // 群成员数据处理
                data.getResponseData()?.imUserPageWrap?.rows?.forEach {
                    // Every row in the returned member page is marked as owner and given the
                    // group's account name before the owner/moderator view shows it.
                    it.isOwner = true
                    it.socialAcctName = groupItem?.socialAcctName
                }
                binding.ownerModeratorView.setGroupProfileOwnerModeratorData(data.getResponseData()?.imUserPageWrap?.rows ?: emptyList())

                groupItem?.let { b ->
                    b.groupName = b.groupName
                    b.memberCount = b.memberCount
                    b.profileUrl = b.profileUrl
                    b.dayScore = b.dayScore
                    b.assetAmount = b.assetAmount
                    // A null chain name or token address becomes an empty string, and a null
                    // isPinned becomes false, before the header reads them.
                    b.chainName = b.chainName ?: ""
                    b.tokenAddress = b.tokenAddress ?: ""
                    b.memo = b.memo
                    b.bannedUserCount = b.bannedUserCount
                    b.groupNameChangeFlag = b.groupNameChangeFlag
                    b.isPinned = b.isPinned ?: false
                    b.joinConditions = groupItem?.joinConditions ?: ""
                    // The user can manage the group only when their user id equals the group's
                    // manager id. A missing manager id is compared as 0.
                    b.canManager = UserManager.getUserId() == (groupItem?.managerUserId ?: 0)
                }
                bindGroupHeader()
                // 群标签
                updateTagDesc()
                // 更新自身排名信息
                if (groupItem?.isJoined == true) {
                    val leadBoardFragment = pagerAdapter?.getCachedFragment(0) as? GroupProfileLeadBoardFragment
                    leadBoardFragment?.insertSelfRank(data.getResponseData()?.userBalanceRankResp)
                }
            }
        }
        // Stores the invite link built from the response's shareGroupId, or null when the response
        // has no data. The share menu reads it later.
        viewModel.shareInviteLink.observe(this) { resp ->
            if (resp != null && resp.isSuccess) {
                val shareLink =
                        if (resp.getResponseData() != null) {
                            resp.getResponseData()?.getInviteLink(
                                    resp.getResponseData()?.shareGroupId ?: "",
                                    ""
                            )
                        } else null
                viewModel.shareLink = shareLink
            }
        }
    }

    private fun onGroupInfoChanged(info: V2TIMGroupChangeInfo) {
        // Only name changes are shown, and only in the collapsed title. Other change types are
        // ignored.
        when (info.type) {
            V2TIMGroupChangeInfo.V2TIM_GROUP_INFO_CHANGE_TYPE_NAME -> {
                binding.tvTitleName.text = info.value
            }
        }
    }

    /**
     * Does nothing when a tab is selected or removed. Page changes are followed through the view
     * pager's own listener instead.
     */
    private class EmptyTabSelectListener : ItemSelectionListener {
        override fun onItemSelected(position: Int) {}

        override fun onItemRemoved(position: Int) {}
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the presenter's group listener so it no longer calls back into this finished
        // activity.
        presenter.unregisterGroupListener()
    }

    override fun onWindowSettingsCreate(settings: SelnenorActivity.WindowSettings) {
        super.onWindowSettingsCreate(settings)
        settings.enableFullScreen().clearStatusBarColor()
    }
}
