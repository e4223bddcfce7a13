/*
 * Hosts the main screen with three bottom tabs. Their fragments are built lazily by index and
 * swapped by hide and show in one container. Launch intents, push payloads, event-bus tab requests
 * and deferred scheme links are each routed to a tab and an optional second-level tab. Creation
 * wires the view model, IM observers and the event bus, then fetches the IM signature once the
 * main thread is idle; login runs directly, or after IM init reports success. Expiry or
 * kick-offline events clear the per-user cached signature and then either refresh it or force the
 * login dialog, while currentFragment and currentTabIndex hold the selection that showTab updates
 * and the view model reads.
 */
package com.selnenor.pulse.ui.social

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.auth.PulseTokenManager
import app.net.callback.SelnenorCallback
import constants.TabKeys
import app.social.group.SocialGroupExploreFragment
import app.im.ImLoginManager
import listener.ConfirmListener
import app.util.PulseActions
import upload.CastVideoUploader
import app.user.UserManager
import app.util2.MainDelay
import app.util2.PrefsUtils
import viewext.onSingleClick
import viewext.setGone
import viewext.visible
import com.jeremyliao.liveeventbus.LiveEventBus
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.selnenor.android.runtime.app.ActivityTracker
import com.selnenor.android.runtime.app.SelnenorActivity
import com.selnenor.android.runtime.log.Logs
import com.selnenor.pulse.R
import com.selnenor.pulse.common.exception.SelnenorException
import com.selnenor.pulse.common.util.StringUtil
import com.selnenor.pulse.databinding.ActivitySocialTradeMainBinding
import com.selnenor.pulse.manager.chat.message.AuthSigRepository
import com.selnenor.pulse.third.firebase.PushMessageHandler
import com.selnenor.pulse.third.firebase.RemoteConfigManager
import com.selnenor.pulse.third.firebase.SendbirdPushMsgBean
import com.selnenor.pulse.ui.base.BaseActivity
import com.selnenor.pulse.ui.init.SchemeHandlerManager
import com.selnenor.pulse.ui.login.march.PulseMarchLoginActivity
import com.selnenor.pulse.ui.smart.PulseBiometricVerificationActivity
import com.selnenor.pulse.ui.smart.SmartWalletNavigator
import com.selnenor.pulse.ui.social.group.fragment.GroupCastDelegate
import com.selnenor.pulse.ui.social.personal.PersonalHomePageActivity
import com.selnenor.pulse.ui.social.personal.PersonalHomeFragment
import com.selnenor.pulse.ui.social.personal.follow.ext.showConnectWalletDialogDelayed
import com.selnenor.pulse.ui.social.personal.follow.manager.FollowCountManager
import com.selnenor.pulse.ui.social.manager.SocialManager
import com.selnenor.pulse.ui.social.square.fragment.CastSquareFragment
import com.selnenor.pulse.ui.social.transaction.redpacket.dialog.PulseConfirmDialog
import com.selnenor.pulse.ui.social.wallet.WalletFragment
import com.selnenor.pulse.ui.social.wallet.swap.manager.SwapManager
import com.calnotro.common.util.ktx.launchInActivity
import com.calnotro.common.util.ktx.observeEventTyped
import com.calnotro.core.utils.util.ActivityUtils
import com.calnotro.core.utils.util.StringUtils
import com.calnotro.lib.model.im.IMAuthSigBean
import com.calnotro.lib.model.router.RouterMainTabIndexBean
import com.calnotro.lib.model.user.SocialUserInfo
import com.tencent.im.TencentImChat
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 社交交易主页面
 */
@NBSInstrumented
class SocialTradeMainActivity : BaseActivity() {

    companion object {
        /**
         * Extra key for the first-level tab index, shared by every launcher here and read by
         * handleTabIntent, where a missing value reads as -1.
         */
        private val tabIndexKey = TabKeys.TAB_INDEX

        /** 打开主页（默认 Wallet tab） */
        @JvmStatic
        fun start(context: Context?) {
            // Index 0 is the wallet tab, and secondTabIndex keeps its default of -1.
            startWithTab(context, 0)
        }

        /** 打开 My Groups tab */
        fun startMyGroups(context: Context?) {
            // Index 1 maps to the second factory, which builds the group explore fragment.
            startWithTab(context, 1)
        }

        /** 打开 Wallet tab */
        fun startWallet(context: Context?) {
            startWithTab(context, 0)
        }

        /** 打开当前用户的个人主页 */
        fun startPersonalHome(context: Context, secondTabIndex: Int) {
            // Opens a separate personal home page activity for the logged-in user, with an empty
            // last argument, instead of switching a tab here.
            PersonalHomePageActivity.start(context, UserManager.userId, "")
        }

        /**
         * 启动并切换到 Wallet tab 的指定二级 tab
         *
         * @param context       上下文
         * @param secondTabIndex 二级 tab 索引
         * @param sourceTag      来源标识，传给子页面用于区分入口
         */
        fun startWithSecondTab(
            context: Context?,
            secondTabIndex: Int = 0,
            sourceTag: String? = null
        ) {
            // A null context makes the call a no-op.
            if (context == null) return
            val intent = Intent(context, SocialTradeMainActivity::class.java).apply {
                putExtra(tabIndexKey, 0)
                // handleTabIntent reads this source tag, and only the value "group" sets the
                // version-checked flag to true.
                putExtra("KEY_FROM_PAGE_BASE", sourceTag)
                putExtra("key_second_tab_index", secondTabIndex)
                // SINGLE_TOP plus CLEAR_TOP reuse an existing instance in the task, finishing
                // anything above it and delivering the extras through onNewIntent.
                addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            }
            context.startActivity(intent)
        }

        /**
         * 启动并切换到指定 tab（清除其上的页面）
         *
         * @param context       上下文
         * @param tabIndex      一级 tab 索引：0=Wallet 1=My Groups 2=Explore
         * @param secondTabIndex 二级 tab 索引：-1=不切
         */
        fun startWithTab(
            context: Context?,
            tabIndex: Int,
            secondTabIndex: Int = -1
        ) {
            if (context == null) return
            val intent = Intent(context, SocialTradeMainActivity::class.java).apply {
                putExtra(tabIndexKey, tabIndex)
                putExtra("key_second_tab_index", secondTabIndex)
                addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            }
            context.startActivity(intent)
        }

        /** 从 push 点击启动（携带 push bean） */
        @JvmStatic
        fun startWithPush(context: Context?, pushMsg: SendbirdPushMsgBean?) {
            // Both the context and the payload must be non-null; otherwise nothing starts.
            if (context == null || pushMsg == null) return
            val intent = Intent(context, SocialTradeMainActivity::class.java).apply {
                // handleIntent checks this key before the tab key, so a push extra takes priority
                // and opens tab 1.
                putExtra("sendbird_push_msg", pushMsg)
                addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            }
            context.startActivity(intent)
        }

        /** 清空任务栈，重新打开主页 */
        fun startClearTop(context: Context) {
            val intent = Intent(context, SocialTradeMainActivity::class.java).apply {
                // NEW_TASK with CLEAR_TASK discards the task and starts a fresh instance without
                // extras, so handleIntent falls through to the default tab.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            }
            context.startActivity(intent)
        }
    }

    /**
     * Inflated in onCreate before any view access; touching it earlier throws.
     */
    private lateinit var mBinding: ActivitySocialTradeMainBinding
    /**
     * The fragment currently shown. It is null until the first showTab, and selectDefaultTab only
     * acts while it is null.
     */
    private var currentFragment: Fragment? = null
    /**
     * Last fetched IM signature; also used when IM init later reports success.
     */
    private var imAuthSig: IMAuthSigBean? = null
    /**
     * Holds only the latest refresh, so a new refreshImAuthSig cancels one still running.
     */
    private var refreshJob: Job? = null
    private var viewModel: SocialMainController? = null
    /**
     * Time of the last explore-tab tap that switched tabs, used for the 200 ms double-tap check.
     */
    private var lastTabClickTime = 0L

    private var messageManager: AuthSigRepository? = null
    /**
     * Stays -1 until showTab runs; the view model receives it in showTab and onResume.
     */
    private var currentTabIndex = -1

    /**
     * Lazy tab factories; fragment instances are created on first selection and reused afterwards.
     */
    private val tabFactories = mutableListOf<TabFactory>().apply {
        // List order defines the tab index: 0 wallet, 1 group explore, 2 square. This matches the
        // tags tag_0 to tag_2 used in showTab.
        add(TabFactory { createWalletFragment() })
        add(TabFactory { createFirstTabFragment() })
        add(TabFactory { createSquareFragment() })
    }

    /**
     * A fun interface, so each factory can be written as a lambda.
     */
    fun interface TabFactory {
        fun createFragment(): Fragment
    }

    override fun onWindowSettingsCreate(windowSettings: SelnenorActivity.WindowSettings) {
        super.onWindowSettingsCreate(windowSettings)
        windowSettings.enableFullScreen()
            .clearStatusBarColor()
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        NBSAppInstrumentation.activityCreateBeginIns(this)
        super.onCreate(null)


        mBinding = ActivitySocialTradeMainBinding.inflate(LayoutInflater.from(mContext))

        messageManager = AuthSigRepository()

        // Scoped to this activity, so the same controller survives configuration changes.
        viewModel = ViewModelProvider(this)[SocialMainController::class.java]

        setContentView(mBinding.root)

        // Observers are bound to this activity's lifecycle and receive values only while it is at
        // least started.
        observeData()
        viewModel?.onMainCreated(this)

        initView()

        viewModel?.registerForegroundCallback()

        // Routes the launch intent. An intent without extras shows the wallet tab.
        handleIntent(intent)

        // Register for event bus
        EventBus.getDefault().register(this)

        // The signature fetch waits until the main message queue is idle. With no looper, the
        // fetch is skipped.
        Looper.myLooper()?.queue?.addIdleHandler {
            runDeferredInit()
        }

        NBSAppInstrumentation.activityCreateEndIns()
    }

    private fun runDeferredInit(): Boolean {
        // Fetching the signature also chooses between IM login and IM init.
        loadImAuthSig()

        return false // IdleHandler only needs to run once
    }

    private fun observeData() {
        // Every status code passes through handleImErrorCode, and only two specific codes trigger
        // a refresh.
        ImLoginManager.loginStatus.observe(this) { code ->
            handleImErrorCode(code)
        }
        // A successful IM init logs in with the stored signature; false is ignored.
        TencentImChat.initState.observe(this) { success ->
            onLoginStateChanged(success)
        }
        // Only the expiry and kicked-offline strings are acted on; any other event string does
        // nothing.
        observeEventTyped("event_path_tim_sdk_listener_status", String::class.java) { event ->
            onImEvent(event)
        }
        // A positive count shows the dot on the groups tab, and zero or less hides it.
        observeEventTyped("event_path_unread_message_changed", Long::class.java) { unreadCount ->
            onUnreadChanged(unreadCount)
        }
    }

    private fun handleImErrorCode(code: kotlin.Int?) {
        // Only these two codes refresh the signature; null or any other code does nothing.
        if (code == 6206 || code == 70001) {
            refreshImAuthSig()
        }
    }

    private fun initView() {
        bindTabClicks()
        // Clickability is toggled with the drawer state, and the user's social info is refetched
        // on every open.
        mBinding.drawerLayout.addDrawerListener(object : DrawerLayout.DrawerListener {
            override fun onDrawerSlide(drawerView: View, slideOffset: kotlin.Float) {
            }

            override fun onDrawerOpened(drawerView: View) {
                // Make the drawer clickable and refresh the current user's social info
                drawerView.setClickable(true)
                // On success, the result is passed to UserManager even when it is null; failures
                // are ignored.
                SocialManager.getInstance()
                    .fetchUserInfo(
                        UserManager.userId,
                        object : SelnenorCallback<SocialUserInfo> {
                            override fun onSuccess(data: SocialUserInfo?) {
                                saveUserInfo(data)
                            }

                            override fun onFailure(e: SelnenorException) {
                            }

                            private fun saveUserInfo(user: SocialUserInfo?) {
                                UserManager.saveSocialUserInfo(user)
                            }
                        })
            }

            override fun onDrawerClosed(drawerView: View) {
                drawerView.setClickable(false)
            }

            override fun onDrawerStateChanged(newState: kotlin.Int) {
            }
        })

        // Follower-count polling is tied to this activity, and onDestroy resets the count to 0.
        initFollowManager()

        //处理 urlScheme 参数来判断要不要wallet connect
        handleUrlSchemeAuth()
    }

    private fun onLoginStateChanged(success: Boolean) {
        if (success) {
            // Uses whatever signature loadImAuthSig or refreshImAuthSig last stored.
            ImLoginManager.login(imAuthSig)
        }
    }

    private fun onImEvent(event: String) {
        when (event) {
            "im_user_sig_expired" -> {
                // The cache key includes the user id, so only the current user's cached signature
                // is cleared before a fresh one is fetched.
                PrefsUtils.putString(
                    UserManager.userId.toString() + "_remote_im_auth_sig_data_cache",
                    ""
                )
                refreshImAuthSig()
            }

            "im_kicked_offline" -> {
                PrefsUtils.putString(
                    UserManager.userId.toString() + "_remote_im_auth_sig_data_cache",
                    ""
                )
                onKickedOffline()
            }
        }
    }

    private fun onUnreadChanged(unreadCount: Long) {
        if (unreadCount > 0) {
            mBinding.myGroupsLayout.showDot()
        } else {
            mBinding.myGroupsLayout.hideDot()
        }
    }

    private fun createFirstTabFragment(): Fragment {
        return SocialGroupExploreFragment()
    }

    private fun createSquareFragment(): Fragment {
        return CastSquareFragment()
    }

    private fun onHomeTabClick(view: View) {
        // A second tap within 200 ms on the square tab refreshes its casts
        if (System.currentTimeMillis() - lastTabClickTime < 200 && currentFragment is CastSquareFragment) {
            // The event name doubles as its payload, and the early return skips showTab. The
            // stored time is not updated, so with a first tap at 1000 ms, a tap at 1150 ms posts
            // the refresh (150 < 200), one at 1250 ms posts again, and one at 1300 ms switches
            // normally.
            LiveEventBus.get(
                "event_path_refresh_home_page_casts", String::class.java
            )
                .post("event_path_refresh_home_page_casts")
            return
        }

        // Stored only for taps that reach the tab switch.
        lastTabClickTime = System.currentTimeMillis()

        showTab(2)
    }

    private fun onMyGroupsTabClick(view: View) {
        showTab(1)
    }

    private fun onWalletTabClick(view: View) {
        showTab(0)
    }

    private fun createWalletFragment(): Fragment {
        return WalletFragment()
    }

    /**
     * Clears the cached signature, logs IM out and shows a confirm dialog built from the
     * logged-in-elsewhere and got-it strings. Its login path opens the login screen.
     */
    fun onKickedOffline() {
        PrefsUtils.putString(
            UserManager.userId.toString() + "_remote_im_auth_sig_data_cache",
            ""
        )

        TencentImChat.onUserLogout()
        val dialog = PulseConfirmDialog.newInstance(
            0,
            StringUtil.getFormattedString(R.string.pulse_error_account_logged_in_elsewhere),
            "",
            StringUtil.getFormattedString(R.string.pulse_onboarding_got_it),
            "",
            true,
            false,
            false
        )

        dialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.BottomSheetDialog)
        // The fixed tag is passed to supportFragmentManager, and the listener is attached right
        // after show.
        dialog.show(supportFragmentManager, "PulseConfirmDialog-kickedOffline")

        dialog.setConfirmListener(object : ConfirmListener {
            override fun onLoginClick() {
                dialog.dismiss()
                PulseMarchLoginActivity.start(mContext)
                ActivityUtils.finishOtherActivities(PulseMarchLoginActivity::class.java)
            }

            override fun dismissDialog() {
                dialog.dismiss()
            }
        })
    }

    /**
     * Select the default tab (wallet).
     */
    fun selectDefaultTab() {
        // Show the wallet tab when no Fragment is active.
        if (currentFragment == null) {
            // This is the fallback for intents without routing keys, for out-of-range tabs and for
            // exceptions in handleIntent. It does nothing once a tab is showing.
            showTab(0)
        }
    }

    /**
     * Reset the version-checked flag while the app is in foreground.
     */
    private fun refreshGroupsIfLogged() {
        // Runs after the MainDelay post from onStop. The flag is reset only if the app is still in
        // the foreground at that moment.
        if (ActivityTracker.instance().isInForeground) {
            viewModel?.setVersionChecked(false)
        }
    }

    /**
     * Handle deep-link / scheme routing.
     */
    fun handleScheme() {
        SchemeHandlerManager.handlePendingUri(this)
    }

    /**
     * Show the requested tab by index.
     *
     * @param index 0 = wallet, 1 = my groups, 2 = explore
     */
    fun showTab(index: Int) {
        // Reset on every call, even when the current tab is selected again.
        viewModel?.setVersionChecked(false)
        val fragmentManager = supportFragmentManager
        currentTabIndex = index
        // The per-index tag finds an already-added fragment, so a factory normally runs only on a
        // tab's first selection.
        val tag = "tag_$index"
        var fragment = fragmentManager.findFragmentByTag(tag)
        if (fragment == null) {
            // An index outside 0 to 2 throws here; selectTab and handleTabIntent bound-check
            // before calling.
            fragment = tabFactories[index].createFragment()
        }
        // Selecting the shown tab again returns early. This skips tracking, the transaction, the
        // selection update and openGroupOrSquare, but the flag and currentTabIndex are already
        // set.
        if (fragment === currentFragment) {
            return
        }

        // Track tab switch
        viewModel?.trackTab(index)
        val transaction = fragmentManager.beginTransaction()
        // Hiding rather than removing keeps each tab's fragment and view state alive across
        // switches.
        currentFragment?.let {
            transaction.hide(it)
        }
        if (fragment.isAdded) {
            transaction.show(fragment)
        } else {
            transaction.add(
                R.id.fragmentLayout,
                fragment,
                tag
            )
        }
        // Allows committing after state is saved, for example when a push or event-bus call
        // arrives; the transaction is applied asynchronously.
        transaction.commitAllowingStateLoss()
        currentFragment = fragment
        // Update selected state
        updateTabSelection(index)

        // The non-null assertion requires onCreate to have created the view model first.
        viewModel!!.openGroupOrSquare(this, currentTabIndex)
    }

    /** Update selected state for bottom tabs. */
    fun updateTabSelection(selectedIndex: Int) {
        // 0 = wallet, 1 = my groups, 2 = explore
        mBinding.exploreGroupsLayout.setSelected(selectedIndex == 2)
        mBinding.myGroupsLayout.setSelected(selectedIndex == 1)
        mBinding.layoutWallet.setSelected(selectedIndex == 0)
    }

    fun bindTabClicks() {
        mBinding.exploreGroupsLayout.onSingleClick { v: View -> onHomeTabClick(v) }
        mBinding.myGroupsLayout.onSingleClick { v: View -> onMyGroupsTabClick(v) }
        mBinding.layoutWallet.onSingleClick { v: View -> onWalletTabClick(v) }

        // Wallet tab visibility is read from remote config each time the clicks are bound.
        if (RemoteConfigManager.isHiddenWalletTab()) mBinding.layoutWallet.setGone()
        else mBinding.layoutWallet.visible()
    }

    fun switchToWalletTab() {
        showTab(0)
    }

    override fun onDestroy() {
        // Unregister event bus
        EventBus.getDefault().unregister(this)
        // Shared singletons are released here, and the follower count is zeroed so a later
        // instance starts from 0.
        GroupCastDelegate.release()
        CastVideoUploader.release(this)
        SwapManager.stopPolling()
        FollowCountManager.followerCount = 0
        super.onDestroy()

    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // New extras from SINGLE_TOP or CLEAR_TOP launches are routed the same way as in onCreate.
        handleIntent(intent)
    }

    override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this)
        super.onResume()

        // Each resume runs cleanup, then token validation, then reopens the group or square state
        // for the current tab index.
        viewModel?.cleanup()

        PulseTokenManager.ensureValidToken()

        viewModel?.openGroupOrSquare(this, currentTabIndex)
        SmartWalletNavigator.ensureWalletBound(this)

        NBSAppInstrumentation.activityResumeEndIns()
    }

    override fun onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this)
        super.onRestart()
        NBSAppInstrumentation.activityRestartEndIns()
    }

    override fun onStart() {
        NBSAppInstrumentation.activityStartBeginIns(this)
        super.onStart()
        NBSAppInstrumentation.activityStartEndIns()
    }

    override fun onStop() {
        NBSAppInstrumentation.activityStop(this)
        super.onStop()
        // Scheduled through MainDelay rather than run directly; refreshGroupsIfLogged checks the
        // foreground state when it fires.
        MainDelay.postDelayed({ this.refreshGroupsIfLogged() })
    }

    /**
     * 切换到指定 tab，并把二级 tab 索引传给目标页面。
     */
    fun selectTab(tabIndex: Int, secondTabIndex: Int) {
        // Valid indexes are 0 to 2; anything else falls back to the default tab.
        if (tabIndex >= 0 && tabIndex < tabFactories.size) {
            showTab(tabIndex)
            // Checked after showTab, so the second-level index, even -1, goes to the fragment just
            // shown if it supports one.
            if (currentFragment is PersonalHomeFragment) {
                (currentFragment as PersonalHomeFragment).selectTabExternal(secondTabIndex)
            } else if (currentFragment is WalletFragment) {
                (currentFragment as WalletFragment).setSecondTab(secondTabIndex)
            }
        } else {
            selectDefaultTab()
        }
    }

    /**
     * 从 Intent 中路由到对应 tab 和二级 tab
     */
    fun handleTabIntent(intent: Intent) {
        // A missing extra reads as -1, which fails the range check and leads to the default tab.
        val tabIndex = intent.getIntExtra(tabIndexKey, -1)
        val secondTabIndex = intent.getIntExtra("key_second_tab_index", -1)

        if (tabIndex >= 0 && tabIndex < tabFactories.size) {
            showTab(tabIndex)

            // Forward the second tab index to the selected fragment.

            if (currentFragment is PersonalHomeFragment){
                (currentFragment as PersonalHomeFragment).selectTabExternal(secondTabIndex)
            }else if (currentFragment is WalletFragment){
                // Only a source tag equal to "group" sets the flag true. Any other or missing tag
                // sets it false, after showTab has already reset it.
                viewModel!!.setVersionChecked("group" == intent.getStringExtra("KEY_FROM_PAGE_BASE"))
                (currentFragment as WalletFragment).setSecondTab(secondTabIndex)
            }


        } else {
            selectDefaultTab()
        }
    }

    /**
     * Close the side drawer.
     */
    fun closeDrawer() {
        mBinding.drawerLayout.closeDrawer(Gravity.LEFT)
    }

    /**
     * Open the side drawer.
     */
    fun openDrawer() {
        mBinding.drawerLayout.openDrawer(Gravity.LEFT)
    }

    /**
     * WebView tab switches deliver the main-tab index through the shared event bus.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun changeTab(event: RouterMainTabIndexBean) {
        Logs.getLogger("SocialTradeMainActivity")
            .info("WebViewDispatcher   tab: " + event.tab)
        // Passes -1 as the second-level index. An out-of-range tab shows the default tab.
        selectTab(event.tab, -1)
    }

    fun loadImAuthSig() {
        // Runs in the activity's coroutine scope. The fetch finishes before the IM init state is
        // read.
        launchInActivity {
            imAuthSig = messageManager?.getAuthSig()
            // Comparing with a boxed true makes a null init state count as not initialised and go
            // to init. A later successful init reaches onLoginStateChanged and logs in.
            if (java.lang.Boolean.valueOf(true) == TencentImChat.initState.value) {
                ImLoginManager.login(imAuthSig)
            } else {
                ImLoginManager.init(imAuthSig)
            }
        }
    }

    fun initFollowManager() {
        FollowCountManager.startFollowerCountPolling(this)
    }

    fun handleIntent(intent: Intent?) {
        // Any exception while routing falls back to the default tab, so a failure still ends with
        // a tab shown.
        try {
            // Push clicks are handled only while biometric verification is not open.
            if (!ActivityTracker.instance().hasActivity(
                    PulseBiometricVerificationActivity::class.java
                )
            ) {
                // Runs for every intent, before its extras are read.
                PushMessageHandler.getInstance().handlePushClick(this)
            }
            // 处理推送消息
            if (intent != null && intent.extras != null) {
                val extras = intent.extras
                // Checks the push payload first, then the tab index, then falls back to the
                // default tab. All three paths reach the delayed scheme handling below.
                if (extras!!.containsKey("sendbird_push_msg")) {
                    val pushMsg =
                        extras.getSerializable("sendbird_push_msg") as SendbirdPushMsgBean?
                    // Push messages open the My Groups tab first.
                    showTab(1)
                    PulseActions.handlePushMessage(this, pushMsg)
                } else if (extras.containsKey(tabIndexKey)) {
                    handleTabIntent(intent)
                } else {
                    selectDefaultTab()
                }

                // Handle the pending scheme after a short delay.
                launchInActivity {
                    // The pending scheme is handled 500 ms after this routing.
                    delay(500)
                    handleScheme()
                }
            } else {
                // Without extras, as from startClearTop or a plain launch, no scheme handling is
                // scheduled here.
                selectDefaultTab()
            }
        } catch (_: Exception) {
            selectDefaultTab()
        }
    }

    fun refreshImAuthSig() {
        // Cancelling first keeps at most one refresh in flight, so only the newest signature is
        // stored and used to log in.
        refreshJob?.cancel()
        refreshJob = launchInActivity {
            imAuthSig = messageManager?.getAuthSig()
            // Logs in directly, without checking the IM init state the way loadImAuthSig does.
            ImLoginManager.login(imAuthSig)
        }
    }

    fun handleUrlSchemeAuth() {
        // The stored scheme is used once. The wallet dialog is scheduled 2000 ms later and the
        // stored value is cleared to empty, so later calls skip it.
        val urlScheme = PrefsUtils.getString2("pulse_app_url_scheme_auth", "")
        if (StringUtils.isNotBlank(urlScheme)) {
            showConnectWalletDialogDelayed(this, urlScheme!!, 2000L)
            PrefsUtils.putString("pulse_app_url_scheme_auth", "")
        }
    }

    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        // The instrumentation hook sees each touch before normal dispatch, and the dispatch result
        // is returned unchanged.
        NBSGestureInstrument.dispatchTouchEvent(event)
        return super.dispatchTouchEvent(event)
    }

    override fun onKeyDown(keyCode: kotlin.Int, event: KeyEvent?): Boolean {
        NBSActionInstrumentation.onKeyDownAction(keyCode)
        return super.onKeyDown(keyCode, event)
    }

}
