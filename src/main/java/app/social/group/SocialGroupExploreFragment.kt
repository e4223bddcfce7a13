/*
 * Shows the group-chat explore screen: a header with the user's avatar, a follower dot and an IM
 * connection title, above a tab pager of group lists. initData wires it up in order: views and
 * click handlers, then the pager, then event observers that keep the connection banner and the
 * follower dot current. Connection state arrives both as string events and through
 * ImLoginManager's loginStatus, and both paths end in showConnected, showConnecting or
 * showDisconnected. The add button opens a chat dialog whose scan action asks for camera
 * permission, launches a QR scanner and routes the scanned text as a deep link, app route or web
 * URL.
 */
package app.social.group

import android.Manifest
import android.os.Bundle
import android.view.View
import android.widget.Checkable
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager
import com.selnenor.pulse.R
import com.selnenor.pulse.common.util.PermissionUtil
import com.selnenor.pulse.common.util.StringUtil
import com.selnenor.pulse.databinding.FragmentSocialGroupExploreNewBinding
import com.selnenor.pulse.ui.base.BaseNewFragment
import com.selnenor.pulse.ui.common.CaptureActivity
import com.selnenor.pulse.ui.social.SocialTradeMainActivity
import com.selnenor.pulse.ui.social.explore.group.SearchGroupV2Activity
import com.selnenor.pulse.ui.social.manager.SocialLinkHandler
import com.selnenor.pulse.ui.social.personal.follow.manager.FollowCountManager
import com.calnotro.common.base.NoViewModel
import com.calnotro.common.util.ktx.dpToPx
import com.calnotro.common.util.ktx.observeEventTyped
import com.calnotro.lib.model.user.SocialUserInfo
import analytics.Tracker
import app.chat.dialog.NewChatDialog
import app.groupchat.GroupPagerAdapter
import helper.getViewLongTag
import helper.setViewLongTag
import app.im.ImLoginManager
import numeric.setSafeOnClickListener
import app.permission.PermissionCallback
import app.permission.PermissionRequest
import pulse.router.RouterHelper
import com.journeyapps.barcodescanner.ScanOptions
import com.journeyapps.barcodescanner.ScanContract
import com.journeyapps.barcodescanner.ScanIntentResult
import twitterauth.TwitterAuthManager
import app.ui.SnackbarHelper
import app.user.UserManager

class SocialGroupExploreFragment : BaseNewFragment<NoViewModel, FragmentSocialGroupExploreNewBinding>() {
    
    private lateinit var imManager: TwitterAuthManager
    /**
     * Index of the selected pager page, updated by the page-change listener and used as the
     * starting page when the pager is set up.
     */
    private var currentTab = 0
    /**
     * One title per pager page, so with this single entry the adapter gets exactly one page.
     */
    private val tabTitles: Array<String> = arrayOf(StringUtil.getFormattedString(R.string.red_packet_marquee_all))
    private var pagerAdapter: GroupPagerAdapter? = null

    /**
     * Registered in a field initializer so it happens during fragment construction, since the
     * Activity Result API requires registration before the fragment is started; results go to
     * onScanResult.
     */
    private val scanLauncher: ActivityResultLauncher<ScanOptions> =
        registerForActivityResult(ScanContract()) { result -> onScanResult(result) }

    override fun getLayoutId2(): Int = R.layout.fragment_social_group_explore_new

    override fun initData(savedInstanceState: Bundle?) {
        imManager = TwitterAuthManager(requireContext(), this)

        initView()
        setupViewPager()
        observeEvents()
    }

    

    private fun initView() {
        binding?.apply {
            
            // Initial dot state comes from the manager's stored count; later changes arrive
            // through the new-follower event in observeEvents.
            if (FollowCountManager.followerCount > 0) {
                followDot.visibility = View.VISIBLE
            } else {
                followDot.visibility = View.GONE
            }

            // Ignore repeated clicks within 500 ms
            ivAdd.setOnClickListener {
                val currentTimeMillis = System.currentTimeMillis()
                // The time of the last accepted click is kept in the view's long tag, and a
                // Checkable view passes regardless of the interval. Example: clicks at 1000 and
                // 1300 ms give 300, which is not above 500, so the second click is dropped.
                if (currentTimeMillis - ivAdd.getViewLongTag() > 500L || ivAdd is Checkable) {
                    ivAdd.setViewLongTag(currentTimeMillis)
                    Tracker.trackClick("dechat", "plus")
                    // The dialog's callback is its scan action: it logs the click and starts the
                    // camera permission flow that leads to the scanner.
                    NewChatDialog(requireContext()) {
                        Tracker.trackClick("dechat", "scan")
                        requestCameraPermission()
                    }.show()
                }
            }

            searchIcon.setSafeOnClickListener {
                openSearch(it)
            }

            // Ignore repeated clicks within 500 ms
            avatarLayout.setOnClickListener {
                val currentTimeMillis = System.currentTimeMillis()
                // Uses the same tag-based debounce as the add button; the drawer opens only when
                // the host is SocialTradeMainActivity, and otherwise nothing happens.
                if (currentTimeMillis - avatarLayout.getViewLongTag() > 500L || avatarLayout is Checkable) {
                    avatarLayout.setViewLongTag(currentTimeMillis)
                    (activity as? SocialTradeMainActivity)?.openDrawer()
                }
            }

            // Tied to the fragment's lifecycle; each emitted user info re-binds the avatar.
            UserManager.userInfoLive.observe(this@SocialGroupExploreFragment) { userInfo ->
                bindUserInfo(this, userInfo)
            }
        }
    }

    private fun bindUserInfo(binding: FragmentSocialGroupExploreNewBinding, info: SocialUserInfo?) {
        // A null user leaves the avatar as it was.
        if (info == null) return
        binding.avatarLayout.setUserAvatar(info)
        binding.avatarLayout.setAuthedSize(12f.dpToPx())
    }

    private fun openSearch(view: View) {
        SearchGroupV2Activity.start(view.context, 0)
        Tracker.trackClick("group", "search")
    }

    private fun setupViewPager() {
        // The null check stops a second call from creating another adapter or adding a second page
        // listener; an empty title list leaves the pager without an adapter.
        if (pagerAdapter == null && tabTitles.isNotEmpty()) {
            pagerAdapter = GroupPagerAdapter(childFragmentManager, tabTitles.size)
            binding?.viewPager?.adapter = pagerAdapter
            binding?.tabLayout?.setSnapOnTabClick(true)
            binding?.tabLayout?.setViewPager(binding?.viewPager, tabTitles)
            binding?.viewPager?.offscreenPageLimit = 2
            // Moves to the stored tab without animation; on a fresh fragment currentTab is 0.
            scrollToTab(currentTab, false)
            binding?.viewPager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
                // Only selection is tracked; the scroll callbacks are left empty.
                override fun onPageSelected(position: Int) { currentTab = position }
                override fun onPageScrollStateChanged(state: Int) {}
            })
        }
    }

    private fun scrollToTab(position: Int, isSmoothScroll: Boolean) {
        binding?.viewPager?.setCurrentItem(position, isSmoothScroll)
    }

    private fun observeEvents() {
        // String status events are mapped to banner states by onImStatusChanged.
        observeEventTyped("event_path_tim_sdk_listener_status", String::class.java, Observer {
            onImStatusChanged(it)
        })

        observeEventTyped("event_path_new_follower_count", Int::class.java, Observer { count ->
            updateFollowDot(count)
        })

        // Sets the banner from the current login state right away, because the events only report
        // later changes.
        refreshConnectionStatus()

            // Each loginStatus emission re-reads the state through refreshConnectionStatus.
            val statusLiveData = ImLoginManager.loginStatus
            statusLiveData.observe(this) { status ->
                refreshOnReconnect(status)
            }
    }

    private fun onImStatusChanged(event: String) {
        // Strings not listed leave the banner unchanged; an expired signature is shown the same
        // way as a failed connection.
        when (event) {
            "im_connect_connecting" -> showConnecting()
            "im_connect_success" -> showConnected()
            "im_connect_failed", "im_user_sig_expired" -> showDisconnected()
        }
    }

    private fun updateFollowDot(count: Int) {
        binding?.followDot?.visibility = if (count > 0) View.VISIBLE else View.GONE
    }

    private fun refreshOnReconnect(integer: Int?) {
        refreshConnectionStatus()
    }


    fun refreshConnectionStatus() {
        val manager = ImLoginManager
        // Checked in order: logged in wins, then not logged in shows connecting, and any other
        // state counts as disconnected.
        when {
            manager.isLoggedIn() -> showConnected()
            manager.isNotLoggedIn() -> showConnecting()
            else -> showDisconnected()
        }
    }


    fun showConnected() {
        // Each show method returns early when the fragment is detached, since the string resources
        // need a context.
        val context = context ?: return
        binding?.layoutConnectError?.visibility = View.GONE
        binding?.tvTitle?.text = context.getString(R.string.dechat)
    }

    fun showConnecting() {
        val context = context ?: return
        // The error layout stays hidden here even though its tip text is updated; only
        // showDisconnected makes it visible.
        binding?.layoutConnectError?.visibility = View.GONE
        binding?.tvError?.text = context.getString(R.string.pulse_group_connecting_tips)
        binding?.tvTitle?.text = context.getString(R.string.pulse_group_connecting)
    }

    fun showDisconnected() {
        val context = context ?: return
        binding?.layoutConnectError?.visibility = View.VISIBLE
        binding?.tvError?.text = context.getString(R.string.pulse_group_disconnect_tips)
        binding?.tvTitle?.text = context.getString(R.string.pulse_group_disconnect)
    }

    private fun onScanResult(result: ScanIntentResult) {
        // A cancelled scan or an empty result ends here without any message.
        if (result.contents.isNullOrEmpty()) return
        handleScanResult(result.contents)
    }

    private fun handleScanResult(text: String) {

        if (SocialLinkHandler.handleDeepLink(requireContext(), text, "scan")) {
            return
        }

        if (text.startsWith("pulse://")) {
            RouterHelper.jumpToPage(requireContext(), text)
            return
        }

        if (SocialLinkHandler.openWebUrl(requireContext(), text)) {
            return
        }

        // Skipped if the fragment is no longer attached to an activity.
        activity?.let { act ->
            SnackbarHelper.builderForActivity(act)
                .showInfoRes(R.string.pulse_invalid_qr_code)
        }
    }

    private fun requestCameraPermission() {
        // The context captured here is reused by both permission callbacks.
        val context = this.context ?: return
        PermissionRequest.create(context)
            .add(Manifest.permission.CAMERA)
            .request(object : PermissionCallback {
                override fun onGranted() {
                    val request = ScanOptions()
                    // CaptureActivity provides the scanner screen, and its result comes back
                    // through scanLauncher's callback.
                    request.setCaptureActivity(CaptureActivity::class.java)
                    scanLauncher.launch(request)
                }

                override fun onDenied(permissions: List<String>, permanentlyDenied: Boolean) {
                    // Denial, whether permanent or not, gets the same handling from
                    // PermissionUtil, and no scan starts.
                    PermissionUtil.onPermissionDenied(context)
                }
            })
    }
}
