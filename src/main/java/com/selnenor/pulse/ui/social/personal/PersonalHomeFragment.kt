/*
 * Shows one user's profile page. It has a header card with avatar, banner, counts, bio, links and
 * follow controls, and a collapsing app bar that cross-fades into a compact title bar. Below is a
 * single pager page holding a PersonalCastView, whose content type follows three tab labels. The
 * host calls setUserAndSource before the view exists; onRootViewCreated then builds the header and
 * pager through initView and subscribes to follow events in bindListeners. Each time the fragment
 * becomes visible, loadProfile collects user info into bindUserInfo and fetches panel data for the
 * points total. If userId was still 0, it adopts the panel's uid and runs initView then.
 */
package com.selnenor.pulse.ui.social.personal

import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Checkable
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.launcher.ARouter
import com.google.android.material.appbar.AppBarLayout
import com.jeremyliao.liveeventbus.LiveEventBus
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.selnenor.pulse.R
import com.selnenor.pulse.common.exception.SelnenorException
import com.selnenor.pulse.common.util.DateUtil
import com.selnenor.pulse.common.util.ImageUtil2
import com.selnenor.pulse.common.util.StringUtil
import com.selnenor.pulse.databinding.FragmentPersonalHomePageBinding
import com.selnenor.pulse.ui.base.BaseFragment
import com.selnenor.pulse.ui.common.ListPagerAdapter
import com.selnenor.pulse.ui.social.bean.PanelInfoBean
import com.selnenor.pulse.ui.social.group.cast.SocialCastPostActivity
import com.selnenor.pulse.ui.social.h5.SocialWebActivity
import com.selnenor.pulse.ui.social.manager.SocialManager
import com.selnenor.pulse.ui.social.personal.follow.manager.FollowCountManager
import com.selnenor.pulse.ui.social.personal.follow.popup.ChatTipsPopup
import com.selnenor.pulse.ui.social.setting.PulseSettingActivity
import com.selnenor.pulse.ui.social.tag.dialog.AvatarTipsPopup
import com.calnotro.common.util.ktx.blankToEmpty
import com.calnotro.common.util.ktx.dpToPx
import com.calnotro.common.util.ktx.intToString
import com.calnotro.common.util.ktx.launchInFragment
import com.calnotro.common.util.ktx.observeEventTyped
import com.calnotro.lib.model.event.FollowStatusChangeEvent
import com.calnotro.lib.model.user.SocialUserInfo
import com.tencent.im.TencentImChat
import com.tencent.qcloud.tuikit.tuicontact.classicui.util.ClassicUIUtils
import navigation.PermissionNavigator
import pulse.router.RouterHelper
import app.image.loadResized
import app.config.ApiConfig
import app.config.SocialLinks
import app.dialog2.LeaveDialog
import app.net.callback.SelnenorCallback
import app.ui.SnackbarHelper
import app.user.UserManager
import app.util.NumberFormatter
import app.util.PulseActions
import app.util2.DisplayUtils
import util.DrawableUtils
import app.util2.PrefsUtils
import analytics.Tracker
import unnamed.SocialUserRepository
import views.bindClick
import views.hide
import views.show
import brarovo.EggBraroVo
import app.bridge.JsWalletBridge
import ui.helper.getViewLongTag
import ui.helper.setViewLongTag
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlin.math.abs
import kotlin.math.roundToInt

@NBSInstrumented
class PersonalHomeFragment : BaseFragment {
    /**
     * Profile owner's id. A value of 0 means not yet known, and initView then skips building the
     * pager until the panel response supplies a uid.
     */
    private var userId = 0
    private var textColorNormal = 0
    private var mainColor = 0
    private lateinit var mBinding: FragmentPersonalHomePageBinding
    private var castView: PersonalCastView? = null
    /**
     * Index of the highlighted tab label. The values 0, 1 and 2 map to the CAST, REPLY and LIKE
     * types in updateTabSelection.
     */
    private var selectedTab = 0
    /**
     * Set once initView has built the pager, so the panel callback runs initView only when the id
     * arrived late.
     */
    private var userLoaded = false

    /**
     * Latest repository emission. The chat, group and follow-list handlers read this field at tap
     * time, so they act on the newest data rather than the value bound with the listener.
     */
    private var userInfo: SocialUserInfo? = null
    private var source: String? = null
    /**
     * Pending job that reveals the bottom follow bar. It is cancelled on each update, so only the
     * newest status is applied.
     */
    private var refreshJob: Job? = null
    /**
     * Collection started by loadProfile. It is replaced on each visibility change so collectors do
     * not pile up.
     */
    private var profileJob: Job? = null
    /**
     * Last avatar and banner URLs drawn. Repeated emissions carrying the same URLs skip reloading
     * the images.
     */
    private var profileUrl = ""
    private var backdropUrl = ""
    /**
     * Stays true until the scan follow guide has been scheduled, once per instance.
     */
    private var followGuideShown = true
    private var isInMainTab = false
    /**
     * The no-argument constructor leaves isInMainTab false, which gives the standalone layout with
     * back buttons and the follow title bar.
     */
    constructor()

    constructor(isInMainTab: Boolean) : this() {
        this.isInMainTab = isInMainTab
    }

    override fun inflateRootView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View {
        mBinding = FragmentPersonalHomePageBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    /**
     * Runs after inflateRootView has assigned mBinding, so initView and bindListeners can reach
     * the views.
     */
    override fun onRootViewCreated(root: View) {
        textColorNormal = ContextCompat.getColor(requireContext(), R.color.text_h1)
        mainColor = ContextCompat.getColor(requireContext(), R.color.main)

        initView()
        bindListeners()
    }

    /**
     * Becoming visible reloads profile, panel and cast data every time, not just the first time.
     * Hiding only passes the flag to the cast view.
     */
    override fun onUserVisibleChanged(visible: Boolean) {
        castView?.setListVisible(visible)
        if (visible) {
            loadProfile()
            castView?.loadInitialData()
        }
    }

    /**
     * Opens the soul pass through JsWalletBridge with the profile_center_card source. Both PSP
     * header rows lead here.
     */
    fun trackProfileCenterClick() {
        JsWalletBridge.getInstance().openSoulPass(context, "profile_center_card")
    }

    /**
     * Negative indexes are ignored. Any other index goes through selectTab, so 0 to 2 also set the
     * cast type.
     */
    fun selectTabExternal(tab: Int) {
        if (tab < 0) return
        selectTab(tab)

    }

    /**
     * Must run before the view is created for initView to build the pager with this id. A source
     * of "Scan" hides the bottom follow bar and enables the follow guide.
     */
    fun setUserAndSource(userId: Int, source: String?) {
        this.userId = userId
        this.source = source
    }

    /**
     * Cancels any pending reveal first. It then either hides the bar or schedules it to appear
     * after 3 s with the avatar, the name ("--" when missing) and the follow state of whatever
     * userInfo holds at that moment. A null userInfo or a null status also schedules the bar.
     */
    fun updateBottomFollowBar() {
        refreshJob?.cancel()
        if ("Scan" == source) {
            mBinding.bottomFollowCl.visibility = View.GONE
            return
        }
        // The follow bar only appears for users whose relationship status is neither 1 nor 3
        if (userInfo == null || userInfo!!.relationshipStatus == null || userInfo!!.relationshipStatus != 1 && userInfo!!.relationshipStatus != 3) {
            refreshJob = launchInFragment {
                delay(3000)
                mBinding.bottomFollowCl.visibility = View.VISIBLE
                mBinding.bottomFollowAvatar.loadResized(
                    userInfo?.profileUrl ?: "",
                    40f.roundToInt().dpToPx(),
                    40f.roundToInt().dpToPx(),
                    R.drawable.svg_ic_group_profile_default
                )
                mBinding.bottomFollowName.text = userInfo?.nickName ?: "--"
                mBinding.bottomFollow.screenName = "pop_profile"
                mBinding.bottomFollow.setFollowStatus(userInfo)
            }
        } else {
            mBinding.bottomFollowCl.visibility = View.GONE
        }
    }

    /**
     * Runs at most once per instance and only for the "Scan" source. Posting to the follow
     * button's queue defers the popup until pending layout work has run.
     */
    fun maybeShowFollowGuide() {
        if ("Scan" == source && followGuideShown) {
            followGuideShown = false
            mBinding.headCard.follow.post { showFollowGuide() }
        }
    }

    /**
     * Waits 1 s, gives up if the fragment is no longer attached, then anchors the tips popup above
     * the chat button for status 1 or 3 and above the follow button otherwise.
     */
    private fun showFollowGuide() {
        launchInFragment {
            delay(1000)
            val activity = activity ?: return@launchInFragment
            val isFollowing =
                userInfo != null && (userInfo!!.relationshipStatus == 1 || userInfo!!.relationshipStatus == 3)
            val popup = ChatTipsPopup(activity, isFollowing)
            if (isFollowing) {
                popup.showAboveAnchor(mBinding.headCard.goChat)
            } else {
                popup.showAboveAnchor(mBinding.headCard.follow)
            }
        }
    }

    /**
     * The badge shows only on the signed-in user's own profile. For example, 150 shows "99+" and 7
     * shows "7"; zero or a negative count hides it.
     */
    fun updateFollowCount(count: Int) {
        if (userId != UserManager.userId) {
            return
        }
        if (count > 0) {
            mBinding.headCard.tvFollowCount.visibility = View.VISIBLE
            mBinding.headCard.tvFollowCount.text = if (count > 99) "99+" else "" + count
        } else {
            mBinding.headCard.tvFollowCount.visibility = View.GONE
        }
    }

    /**
     * The back button is bound before the userId check, so the page can be closed while the id is
     * unknown. Everything after the check runs again from the panel callback when userId was 0.
     */
    private fun initView() {
        mBinding.headCard.headBtnBack.bindClick {
            activity?.finish()
        }
        if (userId == 0) return
        bindHeaderActions()

        val tabs = mutableListOf<View>()
        // The pager holds only this one page. The three tab labels switch its content type, not
        // the page.
        val castView = PersonalCastView(requireContext(), userId)
        tabs.add(castView)
        this.castView = castView

        // The replies and likes labels are offered only on one's own profile.
        if (userId != UserManager.currentUserInfo.userId) {
            mBinding.replyTv.visibility = View.GONE
            mBinding.likeTv.visibility = View.GONE
        }

        mBinding.viewPager.adapter = ListPagerAdapter(tabs, null)
        // Marks setup as done so later panel responses do not rebuild the pager.
        userLoaded = true
        mBinding.castsTv.setSelect(true)
        // Seeds the badge from the stored count. Later changes arrive through the follower-count
        // event.
        updateFollowCount(FollowCountManager.followerCount)
        showAvatarTip()
    }

    /**
     * Wires the header and title-bar buttons and picks the main-tab or standalone chrome. It shows
     * own-profile entries, or registers follow observers on another user's profile. It is called
     * from initView, so it runs again whenever initView does.
     */
    fun bindHeaderActions() {
        val headCard = mBinding.headCard
        mBinding.titleBackIv.setOnClickListener { closeOnBack(it) }
        headCard.headBtnSetting.setOnClickListener { openSettings(it) }
        mBinding.titleSettingIv.setOnClickListener { openSettingsFromTitle(it) }

        headCard.headBtnBack.background =
            DrawableUtils.createOval(Color.parseColor("#33000000"), 32)
        headCard.headBtnSetting.background =
            DrawableUtils.createOval(Color.parseColor("#33000000"), 32)
        mBinding.titleSettingIv.background =
            DrawableUtils.createOval(Color.parseColor("#33000000"), 32)

        // Inside the main tab, settings replace back and the follow title bar is hidden.
        // Standalone pages show back and let the title bar observe follow status.
        if (isInMainTab) {
            mBinding.titleBackIv.visibility = View.GONE
            headCard.headBtnBack.visibility = View.GONE
            mBinding.titleSettingIv.visibility = View.VISIBLE
            headCard.headBtnSetting.visibility = View.VISIBLE
            mBinding.followTitleBar.visibility = View.GONE
        } else {
            mBinding.titleBackIv.visibility = View.VISIBLE
            headCard.headBtnBack.visibility = View.VISIBLE
            mBinding.titleSettingIv.visibility = View.GONE
            headCard.headBtnSetting.visibility = View.GONE
            mBinding.followTitleBar.visibility = View.VISIBLE
            mBinding.followTitleBar.registerStatusObserver()
        }

        mBinding.appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
            onAppBarOffsetChanged(verticalOffset)
        })

        // Own profile gets the edit, QR code and post entries plus tappable points. Other profiles
        // hide these, and both follow buttons observe status changes instead.
        if (userId == UserManager.currentUserInfo.userId) {
            headCard.editLayout.show()
            headCard.personalQrCodeLayout.show()
            mBinding.publishPostIv.show()
            headCard.totalPointsLayout.setOnClickListener { openPulseRewards(it) }
            // Tapping one's own avatar opens permission settings through PermissionNavigator.
            mBinding.headCard.avatarLayout.setOnClickListener {
                val currentTimeMillis = System.currentTimeMillis()
                // Ignore repeated taps within 500 ms
                if ((currentTimeMillis - headCard.avatarLayout.getViewLongTag() > 500) || headCard.avatarLayout is Checkable) {
                    headCard.avatarLayout.setViewLongTag(currentTimeMillis)
                    headCard.avatarLayout.let { avatarLayout ->
                        activity?.let {
                            PermissionNavigator.openPermissionSettings(
                                it
                            )
                        }

                    }
                }
            }
            headCard.personalQrCodeLayout.bindClick { openQrCodePage(it) }
            mBinding.publishPostIv.bindClick { openCastPost(it) }

        } else {

            headCard.personalQrCodeLayout.hide()
            headCard.editLayout.hide()
            headCard.totalPointsArrowIv.hide()
            mBinding.publishPostIv.hide()
            headCard.follow.registerStatusObserver()
            mBinding.bottomFollow.registerStatusObserver()
        }

        headCard.editLayout.setOnClickListener { openEditProfile(it) }
        headCard.collectionLayout.setOnClickListener { openCollection(it) }
        headCard.mintPspLayout.setOnClickListener { openMintPsp(it) }
        headCard.pspHolderLayout.setOnClickListener { openPspHolder(it) }

        // Opens the followers list with list-from 0. It then clears the stored new-follower count
        // and posts 0 on the count event, which bindListeners routes to updateFollowCount to hide
        // the badge. The reset happens even while userInfo is null.
        headCard.followersLL.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            // Same 500 ms throttle as the avatar. Because the condition is an OR, a view
            // implementing Checkable bypasses the throttle.
            if ((currentTimeMillis - headCard.followersLL.getViewLongTag() > 500)||headCard.followersLL is Checkable) {
                headCard.followersLL.setViewLongTag(currentTimeMillis)
                headCard.followersLL.let { followersLL ->
                    userInfo?.let {
                        ARouter.getInstance().build("/follow/FollowListActivity")
                            .withInt("router_param_page_list_from", 0)
                            .withParcelable("router_param_profile_info_bean", it)
                            .navigation()
                    }
                    FollowCountManager.followerCount = 0
                    LiveEventBus.get(
                        "event_path_new_follower_count",
                        Int::class.javaObjectType
                    ).post(0)

                }
            }
        }


        // Opens the following list with list-from 1 and leaves the follower count untouched.
        headCard.followingLL.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            if ((currentTimeMillis - headCard.followingLL.getViewLongTag() > 500)||headCard.followingLL is Checkable) {
                headCard.followingLL.setViewLongTag(currentTimeMillis)
                headCard.followingLL.let { followingLL ->
                    userInfo?.let {
                        ARouter.getInstance().build("/follow/FollowListActivity")
                            .withInt("router_param_page_list_from", 1)
                            .withParcelable("router_param_profile_info_bean", it)
                            .navigation()
                    }

                }
            }
        }

    }

    /**
     * Shows the avatar tip at most once, and only if the first flag is already set. After 2 s it
     * shows the popup only while the second flag is still false, then sets that flag so later
     * calls show nothing.
     */
    fun showAvatarTip() {
        val hasShowTag =
            PrefsUtils.getBoolean2(
                "has_show_tag_ai_set_avatar_has_data",
                false
            )
        if (!hasShowTag) {
            return
        }
        launchInFragment {
            delay(2000)
            val hasShow =
                !PrefsUtils.getBoolean2(
                    "has_show_tag_ai_set_avatar_tips",
                    false
                )
            if (hasShow) {
                activity?.let { activity ->
                    val avatarTipsPopup = AvatarTipsPopup(activity)
                    avatarTipsPopup.showBelow(mBinding.headCard.avatarLayout)
                    PrefsUtils.putBoolean2(
                        "has_show_tag_ai_set_avatar_tips",
                        true
                    )
                }
            }
        }
    }

    /**
     * TextUtils.isEmpty treats null and "" alike, so both display "--".
     */
    fun updateTotalPoints(penalPoints: PanelInfoBean) {
        val headCard = mBinding.headCard
        headCard.totalPointsTv.text = if (TextUtils.isEmpty(penalPoints.totalPoints)
        ) "--" else penalPoints.totalPoints
    }

    /**
     * A selectedTab outside 0 to 2 highlights no label and leaves the cast view's type unchanged.
     */
    fun updateTabSelection() {
        mBinding.castsTv.setSelect(selectedTab == 0)
        mBinding.replyTv.setSelect(selectedTab == 1)
        mBinding.likeTv.setSelect(selectedTab == 2)

        when (selectedTab) {
            0 -> castView?.setCastType("CAST")
            1 -> castView?.setCastType("REPLY")
            2 -> castView?.setCastType("LIKE")
        }
    }


    /**
     * The repository flow keeps emitting while the job lives, so bindUserInfo may run many times
     * per visit; null emissions are skipped. The panel fetch runs alongside and reports a failure
     * as a warning snackbar.
     */
    private fun loadProfile() {
        activity?.let { activity ->
            profileJob?.cancel()
            profileJob = launchInFragment {
                // Uses the signed-in id and the profile id as they are at launch. A later change
                // to userId from the panel callback does not restart this collection.
                SocialUserRepository.getInstance(activity).observeUserInfo(UserManager.userId, userId).collect { data ->
                    if (data != null) bindUserInfo(data)
                }
            }
        }
        SocialManager.getInstance().fetchPanel(userId, object : SelnenorCallback<PanelInfoBean> {
            override fun onFailure(e: SelnenorException?) {
                SnackbarHelper.showWarning(e?.errorMsg)
            }

            override fun onSuccess(data: PanelInfoBean) {
                val penalPointsBean = data
                // When no id was set, the panel's uid becomes the profile id and the setup
                // deferred in initView runs now.
                if (!userLoaded) {
                    userId = penalPointsBean.uid
                    initView()
                }
                updateTotalPoints(penalPointsBean)
            }
        })
    }

    /**
     * Applies one repository emission to the header and title bar. Image loads are skipped when
     * the cached URLs match. Everything else is rebound on each call, including click listeners,
     * which replace the earlier ones.
     */
    fun bindUserInfo(userInfo: SocialUserInfo) {
        val headCard = mBinding.headCard
        this.userInfo = userInfo
        if (profileUrl != userInfo.profileUrl) {
            headCard.avatarLayout.setUserAvatar(userInfo)
            ImageUtil2.loadAvatar(requireContext(), mBinding.titleAvatarIv, userInfo.profileUrl)
            profileUrl = userInfo.profileUrl ?: ""
        }
        // Without a backdrop, the banner is loaded from the avatar URL alone on every call, and
        // the cached backdropUrl stays as it was.
        if (!userInfo.backdropUrl.isNullOrEmpty()) {
            if (backdropUrl != userInfo.backdropUrl) {
                PulseActions.loadBanner(
                    userInfo.backdropUrl,
                    userInfo.profileUrl ?: "",
                    headCard.topBgIv
                )
                backdropUrl = userInfo.backdropUrl ?: ""
            }
        } else {
            PulseActions.loadBanner(null, userInfo.profileUrl ?: "", headCard.topBgIv)
        }
        // A null count leaves the text null, so the field shows empty.
        headCard.followersTv.text = userInfo.followerCount?.let { NumberFormatter.formatCompact(it) }
        headCard.followingTv.text = userInfo.followeeCount?.let { NumberFormatter.formatCompact(it) }

        // Own profile never shows chat or follow. For other profiles, the follow bar, the scan
        // guide and both follow buttons are refreshed from this userInfo.
        if (userId == UserManager.currentUserInfo.userId) {
            headCard.goChat.visibility = View.GONE
            headCard.follow.visibility = View.GONE
        } else {
            updateBottomFollowBar()
            maybeShowFollowGuide()

            headCard.follow.source = "profile"
            headCard.follow.screenName = "profile"
            headCard.follow.setFollowStatus(userInfo)
            mBinding.followTitleBar.setFollowStatus(userInfo)

            headCard.goChat.visibility = View.VISIBLE
            headCard.follow.visibility = View.VISIBLE
            // Starts a chat with the id and nickname read from the field at tap time, throttled
            // like the header taps.
            headCard.goChat.setOnClickListener {
                val currentTimeMillis = System.currentTimeMillis()
                if ((currentTimeMillis - headCard.goChat.getViewLongTag() > 500)||headCard.goChat is Checkable) {
                    headCard.goChat.setViewLongTag(currentTimeMillis)
                    headCard.goChat.let { goChat ->
                        ClassicUIUtils.startChatActivity(
                            this.userInfo?.userId.toString(),
                            1,
                            this.userInfo?.nickName ?: "",
                            ""
                        )
                    }
                }

            }
        }

        headCard.nickNameTv.text = userInfo.nickName
        EggBraroVo.applyNameColor(
            headCard.nickNameTv,
            userInfo.effectiveTool,
            userInfo.effectiveToolExpireTime?.toLong() ?: 0L,
            ContextCompat.getColor(requireContext(), R.color.pulse_text1)
        )

        if (!userInfo.bio.isNullOrEmpty()) {
            headCard.descTv.text = userInfo.bio
            headCard.descTv.visibility = View.VISIBLE
        } else {
            headCard.descTv.visibility = View.GONE
        }

        // Hides the combined row when there is neither a website nor a managed public group; the
        // two checks below handle each part.
        if (userInfo.website.isNullOrEmpty() && !userInfo.hasManagePublicGroup()) {
            headCard.websiteGroupLayout.visibility = View.GONE
        }

        if (!userInfo.website.isNullOrEmpty()) {
            headCard.websiteTv.text = userInfo.website
            headCard.websiteLayout.visibility = View.VISIBLE
            headCard.websiteLayout.setOnClickListener { openWebsite(userInfo, it) }
        } else {
            headCard.websiteLayout.visibility = View.GONE
        }

        if (!userInfo.hasManagePublicGroup()) {
            headCard.managerGroupLayout.visibility = View.GONE
        } else {
            headCard.managerGroupLayout.visibility = View.VISIBLE
            headCard.groupNameTv.text = userInfo.managerGroupName ?: ""
            headCard.managerGroupLayout.setOnClickListener {
                val currentTimeMillis = System.currentTimeMillis()
                // If TencentImChat reports the group as joined, the group chat opens. Otherwise
                // openGroupIfAllowed gets the first try, and only when it returns false does the
                // group profile open in visitor mode. A missing group id becomes 0 for that call.
                if ((currentTimeMillis - headCard.managerGroupLayout.getViewLongTag() > 500)||headCard.managerGroupLayout is Checkable) {
                    headCard.managerGroupLayout.setViewLongTag(currentTimeMillis)
                    headCard.managerGroupLayout.let { managerGroupLayout ->
                        activity?.let { activity ->
                            if (TencentImChat
                                    .isJoinedGroup(this.userInfo?.managerGroupId.intToString())
                            ) {
                                ClassicUIUtils.startChatActivity(
                                    this.userInfo?.managerGroupId.intToString(),
                                    2,
                                    this.userInfo?.managerGroupName.blankToEmpty(),
                                    ""
                                )
                            } else if (!PulseActions.openGroupIfAllowed(
                                    activity,
                                    this.userInfo?.managerGroupId ?: 0
                                )
                            ) {
                                ARouter.getInstance()
                                    .build("/group/GroupProfileInfoNewActivity")
                                    .withString(
                                        "router_param_group_profile_info_bean_id",
                                        this.userInfo?.managerGroupId.intToString()
                                    )
                                    .withBoolean("router_param_group_profile_info_is_visitor", true)
                                    .navigation()
                            }
                        }

                    }
                }
            }
        }

        // A null createAt is formatted as time 0.
        headCard.joinDateTv.text = StringUtil.getFormattedString(
            R.string.pulse_joined,
            DateUtil.formatTime(userInfo.createAt?.toLong() ?: 0L, DateUtil.DATE_PATTERN)
        )

        mBinding.titleTv.text = userInfo.nickName
        if (!userInfo.socialAccName.isNullOrEmpty()) {
            headCard.xIv.visibility = View.VISIBLE
            headCard.xIv.setOnClickListener { copySocialAccount(userInfo, it) }
        } else {
            headCard.xIv.visibility = View.GONE
        }

        if (userInfo.official == true) {
            mBinding.titleAuthedIv.visibility = View.VISIBLE
        } else {
            mBinding.titleAuthedIv.visibility = View.GONE
        }

        // With no pass, or a pass id of 0, the holder row is hidden and only the owner sees the
        // mint entry. Otherwise the holder row shows the pass id and mint is hidden.
        if (userInfo.soulPass == null || userInfo.soulPass?.soulPassId == 0
        ) {
            headCard.pspHolderLayout.visibility = View.GONE
            if (userId == UserManager.currentUserInfo.userId) {
                headCard.mintPspLayout.visibility = View.VISIBLE
            } else {
                headCard.mintPspLayout.visibility = View.GONE
            }
        } else {
            headCard.pspHolderLayout.visibility = View.VISIBLE
            headCard.mintPspLayout.visibility = View.GONE
            headCard.pspHolderTv.text = StringUtil.getFormattedString(
                R.string.pulse_PSPHolder,
                userInfo.soulPass?.soulPassId
            )
        }

    }


    /**
     * Offset is 0 when fully expanded and turns negative while collapsing. Example: collapsing
     * layout 600 px, 75 dp as 225 px, offset -150 gives alpha = 150/375 = 0.4, so the title bar
     * draws at 0.4 and the header at 0.6. At -500 the ratio 1.33 clamps to 1.
     */
    private fun onAppBarOffsetChanged(verticalOffset: Int) {
        if (verticalOffset >= 0) {
            mBinding.titleBar.visibility = View.GONE
            mBinding.headCard.root.alpha = 1f
            return
        }

        mBinding.titleBar.visibility = View.VISIBLE
        // Fade the title bar in as the header collapses
        val alpha =
            (abs(verticalOffset) * 1f / (mBinding.collapsingToolbarLayout.height - DisplayUtils.dpToPx(75f)))
                .coerceAtLeast(0f).coerceAtMost(1f)
        // If the layout is no taller than 75 dp, the ratio comes out infinite or negative, and the
        // clamps pin it to 1 or 0.
        mBinding.titleBar.alpha = alpha
        mBinding.headCard.root.alpha = 1 - alpha
    }

    /**
     * Tab labels route through selectTab. The follow-status observer updates the cached
     * relationship only when the event's user matches the shown user, then reruns
     * updateBottomFollowBar, which restarts its 3 s delay. The follower-count observer feeds
     * updateFollowCount, which ignores other users' profiles.
     */
    private fun bindListeners() {
        mBinding.castsTv.setOnClickListener { selectTab(0) }
        mBinding.replyTv.setOnClickListener { selectTab(1) }
        mBinding.likeTv.setOnClickListener { selectTab(2) }

        observeEventTyped(
            "event_path_follow_status_change",
                FollowStatusChangeEvent::class.java,Observer{ event ->
                if (userInfo != null && userInfo!!.userId == event.userId) {
                    if (userInfo != null) userInfo!!.relationshipStatus = event.relationshipStatus
                    updateBottomFollowBar()
                }

            })


        observeEventTyped(
            "event_path_new_follower_count",
                Int::class.java,Observer{ newCount ->
                updateFollowCount(newCount)
            })
    }

    /**
     * Indexes 0 to 2 all map to pager page 0, and anything higher maps to page 1. selectedTab
     * keeps the raw index for updateTabSelection. Example: selectTab(2) shows page 0 with the
     * likes label and type "LIKE".
     */
    private fun selectTab(selectIndex: Int) {
        mBinding.viewPager.setCurrentItem(if (selectIndex <= 2) 0 else 1)
        selectedTab = selectIndex
        updateTabSelection()
    }

    /**
     * The website is not opened directly; a LeaveDialog is built with the URL instead.
     */
    private fun openWebsite(userInfo: SocialUserInfo, view: View) {
        LeaveDialog(requireContext(), userInfo.website ?: "").show()
    }

    /**
     * Hands socialAccName to RouterHelper.openUrlInBrowser; nothing is copied here.
     */
    private fun copySocialAccount(userInfo: SocialUserInfo, view: View) {
        RouterHelper.openUrlInBrowser(context, userInfo.socialAccName)
    }

    /**
     * Logs the click, then opens the localized rewards page in SocialWebActivity. Does nothing
     * while detached.
     */
    private fun openPulseRewards(view: View) {
        context?.let { context ->
            Tracker.trackClick("profile_center", "click_pulse_entrance")
            SocialWebActivity.launch(
                context,
                ApiConfig.getLocalizedWebUrl(SocialLinks.rewardsPath()),
                getString(R.string.social_pt_rewards)
            )
        }
    }

    /**
     * Sends the current userInfo, which may still be null, to the QR code page.
     */
    private fun openQrCodePage(view: View) {
        // arouter-api 1.5.2 takes the support-library ActivityOptionsCompat; the same custom
        // animation is given as a transition, which needs the activity as context.
        ARouter.getInstance().build("/user/PersonalQrCodeActivity")
            .withParcelable("router_param_profile_info_bean", userInfo)
            .withTransition(R.anim.slide_in_bottom, R.anim.slide_out_top).navigation(requireActivity())
    }
    /**
     * Only when openGroupIfAllowed returns false is the click logged with source own_profile and a
     * new cast post screen opened; a true result ends here.
     */
    private fun openCastPost(view: View) {
        activity?.let { activity ->
            if (!PulseActions.openGroupIfAllowed(activity)) {
                Tracker.trackElementClick("app_click", "cast", "post_entrance", mapOf("source" to "own_profile"))
                SocialCastPostActivity.launchNew(activity, 1000, "")
            }
        }
    }
    /**
     * Leads to permission settings, the same target as a tap on one's own avatar.
     */
    private fun openEditProfile(view: View) {
        PermissionNavigator.openPermissionSettings(requireContext())
    }

    /**
     * Needs loaded userInfo. The owner gets the tag collection list and others get the other-user
     * list, both carrying the user info.
     */
    private fun openCollection(view: View) {
        val user = userInfo ?: return
        if (userId == UserManager.currentUserInfo.userId) {
            ARouter.getInstance().build("/tag/TagCollectionListActivity")
                .withParcelable("router_param_profile_info_bean", user)
                .navigation()
        } else {
            ARouter.getInstance().build("/tag/OtherUserTagAiCollectionListActivity")
                .withParcelable("router_param_profile_info_bean", user)
                .navigation()
        }
    }

    private fun closeOnBack(view: View) {
        activity?.finish()
    }
    /**
     * The header and title-bar settings buttons lead to the same screen. The title-bar one sits in
     * the bar that appears on collapse.
     */
    private fun openSettings(view: View) {
        PulseSettingActivity.launch(requireContext())
    }
    private fun openSettingsFromTitle(view: View) {
        PulseSettingActivity.launch(requireContext())
    }

    /**
     * The mint and holder rows both open the soul pass through trackProfileCenterClick.
     */
    private fun openMintPsp(view: View) {
        trackProfileCenterClick()
    }

    private fun openPspHolder(view: View) {
        trackProfileCenterClick()
    }

}
